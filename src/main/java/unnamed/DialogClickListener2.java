/*
 * Click listener that forwards the clicked view, along with a stored EditText and AlertDialog, to
 * a confirm handler on HomeFragment3 or on MiniWeatherManager, chosen by selector.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * The owner's type must match the selector: HomeFragment3 for 0, and MiniWeatherManager for
     * any other value. Otherwise onClick throws ClassCastException.
     */
    public final Object owner;
    public final EditText text;
    public final AlertDialog dialog;
    public final int selector;

    public DialogClickListener2(final Object owner,
                         final EditText text,
                         final AlertDialog dialog,
                         final int selector) {
        this.selector = selector;
        this.owner = owner;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        switch (selector) {
            case 0: HomeFragment3.onDialogConfirmClick((HomeFragment3) owner, text, dialog, view);
                break;
            default: MiniWeatherManager.onSearchConfirmClick((MiniWeatherManager) owner,
                         text, dialog, view);
        }
    }
}
