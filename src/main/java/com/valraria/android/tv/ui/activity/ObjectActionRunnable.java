/*
 * Runs one of nine actions on a single untyped target. kind picks both the static method and the
 * cast applied to target. Kinds 0–2 pass a HomeFragment3, HomeFragment4 or HomeFragment to
 * HomeActivity$17. Kinds 3–6 pass instances of HomeActivity$7, MallActivity$2, MallActivity$4 and
 * MallActivity$5 to their own methods. Kind 7 passes a View to the ranking adapter. Any other kind
 * passes a ProgressDialog to SettingWeatherActivity$2.
 */
package com.valraria.android.tv.ui.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.valraria.android.tv.ui.fragment.HomeFragment;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.valraria.android.tv.ui.fragment.HomeFragment4;

public final /* synthetic */ class ObjectActionRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    /**
     * No type check happens here. A target that does not match its kind only fails with
     * ClassCastException when run() executes.
     */
    public /* synthetic */ ObjectActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HomeActivity$17.updateFragment3((HomeFragment3) target);
                break;
            case 1:
                HomeActivity$17.updateFragment4((HomeFragment4) target);
                break;
            case 2:
                HomeActivity$17.updateFragment((HomeFragment) target);
                break;
            case 3:
                HomeActivity$7.runPostedTask((HomeActivity$7) target);
                break;
            case 4:
                MallActivity$2.runApplyPayConfig((MallActivity$2) target);
                break;
            case 5:
                MallActivity$4.paySuccessTask((MallActivity$4) target);
                break;
            case 6:
                MallActivity$5.stopQueryAndPaySuccess((MallActivity$5) target);
                break;
            case 7:
                RankingActivity.SimpleRankingAdapter.clearSelected((View) target);
                break;
            // Every kind above 7 or below 0 lands here and expects a ProgressDialog.
            default:
                SettingWeatherActivity$2.dismissAndShowTypeError((ProgressDialog) target);
                break;
        }
    }
}
