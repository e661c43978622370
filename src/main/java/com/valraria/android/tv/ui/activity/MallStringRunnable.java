/*
 * Carries a string to a MallActivity$3 instance. Kind 0 treats the text as input to loadQrImage,
 * and any other kind passes it to showErrorMessage, so one field holds either a QR source or an
 * error message depending on kind.
 */
package com.valraria.android.tv.ui.activity;

public final /* synthetic */ class MallStringRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MallActivity$3 target;
    public final /* synthetic */ String text;

    public /* synthetic */ MallStringRunnable(MallActivity$3 target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MallActivity$3.loadQrImage(target, text);
                break;
            default:
                MallActivity$3.showErrorMessage(target, text);
                break;
        }
    }
}
