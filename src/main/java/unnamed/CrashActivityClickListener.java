/*
 * Routes a click to one of two static CrashActivity handlers with the captured activity and the
 * clicked view. Kind 0 uses handleClick, and any other value uses handleButtonClick.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.CrashActivity;

public final class CrashActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final CrashActivity activity;

    public CrashActivityClickListener(CrashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                CrashActivity.handleClick(activity, view);
                return;
            default:
                CrashActivity.handleButtonClick(activity, view);
        }
    }
}
