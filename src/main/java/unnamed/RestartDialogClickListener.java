/*
 * DialogInterface click handler that forwards to one of eight DialogRestartLayout static methods
 * by kind, passing the layout, dialog and which unchanged. Kinds 0 to 6 pick the positive,
 * negative, neutral, item, choice, option and list handlers. Any other value goes to onMenuClick.
 * For button clicks, which holds a negative DialogInterface.BUTTON_ constant, and for list rows it
 * holds the row index, so each target must read it to match.
 */
package unnamed;

import android.content.DialogInterface;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

public final class RestartDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final DialogRestartLayout layout;

    public RestartDialogClickListener(DialogRestartLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                DialogRestartLayout.onPositiveClick(this.layout, dialog, which);
                return;
            }
            case 1: {
                DialogRestartLayout.onNegativeClick(this.layout, dialog, which);
                return;
            }
            case 2: {
                DialogRestartLayout.onNeutralClick(this.layout, dialog, which);
                return;
            }
            case 3: {
                DialogRestartLayout.onItemClick(this.layout, dialog, which);
                return;
            }
            case 4: {
                DialogRestartLayout.onChoiceClick(this.layout, dialog, which);
                return;
            }
            case 5: {
                DialogRestartLayout.onOptionClick(this.layout, dialog, which);
                return;
            }
            case 6: {
                DialogRestartLayout.onListClick(this.layout, dialog, which);
                return;
            }
            default: {
                DialogRestartLayout.onMenuClick(this.layout, dialog, which);
            }
        }
    }
}
