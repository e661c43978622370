/*
 * Defers one of three calls on a MallActivity$3 instance: kind 0 runs showQrFailure, kind 1 runs
 * showPlaceholderNow, and any other kind runs showPlaceholderLater.
 */
package com.valraria.android.tv.ui.activity;

public final /* synthetic */ class MallActivityTaskRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MallActivity$3 target;

    public /* synthetic */ MallActivityTaskRunnable(MallActivity$3 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind not 0 or 1 falls into the default, so a stray value silently takes the
        // placeholder-later path.
        switch (kind) {
            case 0:
                MallActivity$3.showQrFailure(target);
                break;
            case 1:
                MallActivity$3.showPlaceholderNow(target);
                break;
            default:
                MallActivity$3.showPlaceholderLater(target);
                break;
        }
    }
}
