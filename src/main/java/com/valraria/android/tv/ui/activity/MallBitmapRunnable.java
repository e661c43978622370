/*
 * Carries a Bitmap to a MallActivity$3 instance. Kind 0 passes it to showQrOrPlaceholder, and any
 * other kind passes it to showQrAndStartQuery. A single class serves both paths, and only kind
 * tells them apart.
 */
package com.valraria.android.tv.ui.activity;

import android.graphics.Bitmap;

public final /* synthetic */ class MallBitmapRunnable implements Runnable {
    public final /* synthetic */ Bitmap bitmap;
    public final /* synthetic */ int kind;
    public final /* synthetic */ MallActivity$3 target;

    public /* synthetic */ MallBitmapRunnable(MallActivity$3 target, Bitmap bitmap, int kind) {
        this.kind = kind;
        this.target = target;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MallActivity$3.showQrOrPlaceholder(target, bitmap);
                break;
            default:
                MallActivity$3.showQrAndStartQuery(target, bitmap);
                break;
        }
    }
}
