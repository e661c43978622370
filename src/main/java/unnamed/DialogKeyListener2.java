/*
 * Key listener for a dialog's text input that forwards each key event, with the stored EditText
 * and AlertDialog, to a static handler on its host, HomeFragment3 or MiniWeatherManager as chosen
 * by kind. The handler's boolean is returned as is, so it decides whether the event counts as
 * consumed.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class DialogKeyListener2 implements View.OnKeyListener {
    public final int kind;
    public final AlertDialog dialog;
    public final Object host;
    public final EditText input;

    public DialogKeyListener2(Object host, EditText input, AlertDialog dialog, int i) {
        this.kind = i;
        this.host = host;
        this.input = input;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                EditText editText = this.input;
                AlertDialog alertDialog = this.dialog;
                return HomeFragment3.onInputKeyEvent((HomeFragment3) this.host, editText, alertDialog, view, keyCode, keyEvent);
            // Any kind other than 0 casts the host to MiniWeatherManager, so a host of another
            // type throws ClassCastException here.
            default:
                EditText editText2 = this.input;
                AlertDialog alertDialog2 = this.dialog;
                return MiniWeatherManager.onSearchKeyEvent((MiniWeatherManager) this.host, editText2, alertDialog2, view, keyCode, keyEvent);
        }
    }
}
