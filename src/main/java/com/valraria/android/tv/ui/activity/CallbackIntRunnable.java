/*
 * Defers a call that hands an int to a callback: run() casts the stored callback by kind and
 * passes value to HomeActivity$24.handleValue for kind 0, or to HomeActivity$25.handleValue for
 * any other kind.
 */
package com.valraria.android.tv.ui.activity;

import com.valraria.android.tv.impl.Callback;

public final /* synthetic */ class CallbackIntRunnable implements Runnable {
    public final /* synthetic */ Callback callback;
    public final /* synthetic */ int kind;
    public final /* synthetic */ int value;

    /**
     * Argument order differs from field order: value comes before kind. The callback must be of
     * the class that kind selects, or the cast in run() throws ClassCastException.
     */
    public /* synthetic */ CallbackIntRunnable(Callback callback, int value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HomeActivity$24.handleValue((HomeActivity$24) callback, value);
                break;
            default:
                HomeActivity$25.handleValue((HomeActivity$25) callback, value);
                break;
        }
    }
}
