/*
 * Click listener bound to an AlertDialog that forwards each click to either HomeFragment3 or
 * MiniWeatherManager. Both receive the dialog and the clicked view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogClickListener3(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects HomeFragment3; every other value selects MiniWeatherManager.
        switch (kind) {
            case 0:
                HomeFragment3.onDialogViewClick(dialog, view);
                return;
            default:
                MiniWeatherManager.onDialogViewClick(dialog, view);
        }
    }
}
