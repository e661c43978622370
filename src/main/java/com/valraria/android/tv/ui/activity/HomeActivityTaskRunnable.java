/*
 * Defers one of two calls on a HomeActivity$4 instance: kind 0 runs handleSuccess on the target,
 * and any other kind runs handleError.
 */
package com.valraria.android.tv.ui.activity;

public final class HomeActivityTaskRunnable implements Runnable {
    public final int kind;
    public final HomeActivity$4 target;

    public HomeActivityTaskRunnable(HomeActivity$4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only 0 picks the success path, so 1, -1 or any other value reaches handleError.
        switch (kind) {
            case 0:
                HomeActivity$4.handleSuccess(target);
                break;
            default:
                HomeActivity$4.handleError(target);
                break;
        }
    }
}
