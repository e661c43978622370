/*
 * Handles clicks inside a subtitle dialog, sending the clicked view to the action or option
 * handler selected by type.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.SubtitleDialog;

public final class SubtitleClickListener implements View.OnClickListener
{
    public final int type;
    public final SubtitleDialog dialog;
    
    public final void onClick(final View view) {
        // Only type 0 is the action route; every other value goes to onOptionClick.
        switch (this.type) {
            case 0: {
                SubtitleDialog.onActionClick(this.dialog, view);
                return;
            }
            default: {
                SubtitleDialog.onOptionClick(this.dialog, view);
                return;
            }
        }
    }
    
    public SubtitleClickListener(final SubtitleDialog dialog, final int type) {
        this.type = type;
        this.dialog = dialog;
    }
}
