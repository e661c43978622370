/*
 * A click listener that forwards each click, with its dialog and the clicked view, to one of two
 * static TrackDialog handlers. Type 0 selects onPrimaryClick, and any other value selects
 * onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.TrackDialog;

public final class TrackDialogClickListener implements View.OnClickListener {
    public final int type;

    public final TrackDialog dialog;

    public TrackDialogClickListener(TrackDialog trackDialog, int i) {
        this.type = i;
        this.dialog = trackDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TrackDialog.onPrimaryClick(this.dialog, view);
                break;
            default:
                TrackDialog.onSecondaryClick(this.dialog, view);
                break;
        }
    }
}
