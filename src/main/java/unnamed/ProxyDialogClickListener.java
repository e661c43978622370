/*
 * Click listener that forwards each click, with the clicked view, to a static ProxyDialog handler:
 * kind 0 to onPrimaryClick, and every other kind to onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.ProxyDialog;

public final class ProxyDialogClickListener implements View.OnClickListener
{
    public final int kind;
    public final ProxyDialog dialog;

    public ProxyDialogClickListener(ProxyDialog dialog, int i)
    {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        // Only 0 is special, so any non-zero kind behaves the same.
        switch (this.kind)
        {
            case 0:
                ProxyDialog.onPrimaryClick(this.dialog, view);
                return;
            default:
                ProxyDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
