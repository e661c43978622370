/*
 * Runs a show callback for one of two dialog owners chosen by type, passing along the shown dialog
 * interface.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valraria.android.tv.ui.dialog.BaseDialog;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class DialogShowListener implements DialogInterface.OnShowListener
{
    public final int type;
    public final Object owner;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, letting one field hold
     * the BottomSheetDialog for type 0 or the View for other types.
     */
    public final KeyEvent.Callback callback;
    
    public final void onShow(final DialogInterface dialogInterface) {
        // Only 0 selects the BaseDialog route; every other value casts owner to RecyclerView.
        switch (this.type) {
            case 0: {
                BaseDialog.onDialogShown((BaseDialog)this.owner, (BottomSheetDialog)this.callback, dialogInterface);
                return;
            }
            default: {
                HomeFragment3.onDialogShown((RecyclerView)this.owner, (View)this.callback, dialogInterface);
                return;
            }
        }
    }
    
    public DialogShowListener(final Object owner, final KeyEvent.Callback callback, final int type) {
        this.type = type;
        this.owner = owner;
        this.callback = callback;
    }
}
