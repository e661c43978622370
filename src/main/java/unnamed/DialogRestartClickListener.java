/*
 * Routes clicks on a DialogRestartLayout to its static option handlers. Each listener holds the
 * layout and an int type fixed at construction, and onClick passes both the layout and the clicked
 * View to the handler the type selects. Types 0 to 20 map one to one onto onOptionClick0 through
 * onOptionClick20, and any other value, 21 or negative or larger, reaches onOptionClick21, so one
 * class serves every option view.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.dialog.DialogRestartLayout;

public final class DialogRestartClickListener implements View.OnClickListener {
    /**
     * Handler index. Values below 0 or above 20 all share the default handler, so a new option
     * needs its own case ahead of the default, not just a new number.
     */
    public final int type;
    /**
     * Passed as the first argument to every handler, so all options act on the same layout
     * instance.
     */
    public final DialogRestartLayout layout;

    public DialogRestartClickListener(DialogRestartLayout dialogRestartLayout, int i) {
        this.type = i;
        this.layout = dialogRestartLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DialogRestartLayout.onOptionClick0(this.layout, view);
                return;
            case 1:
                DialogRestartLayout.onOptionClick1(this.layout, view);
                return;
            case 2:
                DialogRestartLayout.onOptionClick2(this.layout, view);
                return;
            case 3:
                DialogRestartLayout.onOptionClick3(this.layout, view);
                return;
            case 4:
                DialogRestartLayout.onOptionClick4(this.layout, view);
                return;
            case 5:
                DialogRestartLayout.onOptionClick5(this.layout, view);
                return;
            case 6:
                DialogRestartLayout.onOptionClick6(this.layout, view);
                return;
            case 7:
                DialogRestartLayout.onOptionClick7(this.layout, view);
                return;
            case 8:
                DialogRestartLayout.onOptionClick8(this.layout, view);
                return;
            case 9:
                DialogRestartLayout.onOptionClick9(this.layout, view);
                return;
            case 10:
                DialogRestartLayout.onOptionClick10(this.layout, view);
                return;
            case 11:
                DialogRestartLayout.onOptionClick11(this.layout, view);
                return;
            case 12:
                DialogRestartLayout.onOptionClick12(this.layout, view);
                return;
            case 13:
                DialogRestartLayout.onOptionClick13(this.layout, view);
                return;
            case 14:
                DialogRestartLayout.onOptionClick14(this.layout, view);
                return;
            case 15:
                DialogRestartLayout.onOptionClick15(this.layout, view);
                return;
            case 16:
                DialogRestartLayout.onOptionClick16(this.layout, view);
                return;
            case 17:
                DialogRestartLayout.onOptionClick17(this.layout, view);
                return;
            case 18:
                DialogRestartLayout.onOptionClick18(this.layout, view);
                return;
            case 19:
                DialogRestartLayout.onOptionClick19(this.layout, view);
                return;
            case 20:
                DialogRestartLayout.onOptionClick20(this.layout, view);
                return;
            // The default branch also serves as case 21, so onOptionClick21 must get its own case
            // before any higher number is given a handler.
            default:
                DialogRestartLayout.onOptionClick21(this.layout, view);
                return;
        }
    }
}
