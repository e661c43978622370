package com.valraria.android.tv.ui.activity;

/**
 * Runs either the success or the error handler of the stored target.
 */
public final /* synthetic */ class HomeActivityTaskRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ HomeActivity$4 target;

    public /* synthetic */ HomeActivityTaskRunnable(HomeActivity$4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 means success; any other value runs the error path.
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
