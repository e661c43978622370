/*
 * One View.OnClickListener type serves three CardDialog click paths. The constructor fixes the
 * dialog and kind, and onClick forwards the clicked view according to kind.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.CardDialog;

//unnamed/CardDialogClickListener.java
public final class CardDialogClickListener implements View.OnClickListener {
    /**
     * 0 calls handleViewClick, 1 calls numberClick, and any other value calls handleActionClick.
     */
    public final int kind;
    public final CardDialog dialog;
    
    public CardDialogClickListener(CardDialog dialogInstance, int clickType) {
        this.dialog = dialogInstance;
        this.kind = clickType;
    }
    
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CardDialog.handleViewClick(dialog, v);
                break;
            case 1:
                dialog.numberClick(v);
                break;
            default:
                CardDialog.handleActionClick(dialog, v);
                break;
        }
    }
}
