/*
 * DialogInterface click listener that passes a button click to a static handler of the stored
 * target; kind picks the handler.
 */
package unnamed;

import android.content.DialogInterface;

import com.valraria.android.tv.ui.activity.HistoryActivity;
import com.valraria.android.tv.ui.activity.SettingNavActivity;
import com.valraria.android.tv.ui.activity.SettingWeatherActivity;
import com.valraria.android.tv.ui.dialog.LoginDialog;
import com.valraria.android.tv.ui.fragment.HomeFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which owner's dialog handler is invoked.
    public final int kind;
    /**
     * Typed as Object and cast only inside onClick, so a wrong type is found at click time, not at
     * construction.
     */
    public final Object target;

    /**
     * Values 0 and 1 have no case of their own. Like every value outside 2 to 5, they go to
     * SettingWeatherActivity.
     */
    public DialogClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // target must match kind: 2 HistoryActivity, 3
        // HomeFragment, 4 LoginDialog, 5 SettingNavActivity, any other SettingWeatherActivity. A
        // mismatch throws ClassCastException on click. The button index is forwarded unchanged.
        switch (this.kind) {
            case 2:
                // Each handler gets the target, the dialog and the button index, so it can tell
                // which button was pressed.
                HistoryActivity.onDialogClick((HistoryActivity) this.target, dialogInterface, i);
                return;
            case 3:
                HomeFragment.onDialogClick((HomeFragment) this.target, dialogInterface, i);
                return;
            case 4:
                LoginDialog.onRestartConfirm((LoginDialog) this.target, dialogInterface, i);
                return;
            case 5:
                SettingNavActivity.onDialogClick((SettingNavActivity) this.target, dialogInterface, i);
                return;
            default:
                SettingWeatherActivity.openWeatherSite((SettingWeatherActivity) this.target, dialogInterface, i);
                return;
        }
    }
}
