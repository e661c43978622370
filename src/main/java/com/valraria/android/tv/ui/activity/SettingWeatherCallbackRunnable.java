/*
 * Defers the outcome of a weather request to a SettingWeatherActivity$3 instance, together with
 * the dialog and message. The error field is typed Serializable so that one slot can carry an
 * IOException, a String result or a general Exception. kind decides which one it is: 0 reports a
 * request failure, 1 shows a result, and any other kind reports a processing error.
 */
package com.valraria.android.tv.ui.activity;

import android.app.ProgressDialog;

import java.io.IOException;
import java.io.Serializable;

public final /* synthetic */ class SettingWeatherCallbackRunnable implements Runnable {
    public final /* synthetic */ ProgressDialog dialog;
    /**
     * The field holds a String for kind 1 and an exception otherwise. For example, kind 1 with an
     * IOException stored fails the String cast in run().
     */
    public final /* synthetic */ Serializable error;
    public final /* synthetic */ String message;
    public final /* synthetic */ int kind;
    public final /* synthetic */ SettingWeatherActivity$3 target;

    public /* synthetic */ SettingWeatherCallbackRunnable(SettingWeatherActivity$3 target, ProgressDialog dialog, String message, Serializable error, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.message = message;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SettingWeatherActivity$3.reportRequestFailure(target, dialog, message, (IOException) error);
                break;
            case 1:
                SettingWeatherActivity$3.showWeatherResult(target, dialog, message, (String) error);
                break;
            default:
                SettingWeatherActivity$3.reportProcessError(target, dialog, message, (Exception) error);
                break;
        }
    }
}
