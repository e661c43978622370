/*
 * Defers a static call that takes one string: kind 0 passes it to
 * MallActivity$4.showBalanceMessage, and any other kind passes it to
 * SettingWeatherActivity$1.showKeySaveError.
 */
package com.valraria.android.tv.ui.activity;

public final /* synthetic */ class StringTaskRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ String text;

    public /* synthetic */ StringTaskRunnable(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MallActivity$4.showBalanceMessage(text);
                break;
            default:
                SettingWeatherActivity$1.showKeySaveError(text);
                break;
        }
    }
}
