/*
 * Holds only a kind and no target, so every branch calls a static method. Kinds 0 and 1 call
 * MallActivity$4's balance error toast or pay failure handlers, kind 2 calls
 * SettingWeatherActivity$1's key type error, and any other kind calls its key saved toast.
 */
package com.valraria.android.tv.ui.activity;

public final /* synthetic */ class IntTaskRunnable implements Runnable {
    public final /* synthetic */ int kind;

    public /* synthetic */ IntTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MallActivity$4.showBalanceErrorToast();
                break;
            case 1:
                MallActivity$4.showBalancePayFailure();
                break;
            case 2:
                SettingWeatherActivity$1.showKeyTypeError();
                break;
            default:
                SettingWeatherActivity$1.showKeySavedToast();
                break;
        }
    }
}
