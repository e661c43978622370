/*
 * Keyboard and focus helpers for a group of EditTexts. attachFocusListeners gives all fields one
 * shared FocusChangeDispatcher and, 100 ms later, posts an ActionDispatcher on the first field.
 * hideKeyboardIfUnfocused hides the keyboard only when no field in the array holds focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class FocusHelper {

    public static void hideKeyboardIfUnfocused(EditText[] editTexts, View view, boolean finished) {
        for (EditText editText : editTexts) {
            if (editText.hasFocus()) {
                return;
            }
        }

        ViewUtils.hideKeyboard(view, false);
    }

    public static void focusAndShowKeyboard(View view) {
        ViewUtils.requestFocusAndShowKeyboard(view, false);
    }

    public static void attachFocusListeners(final EditText... editTexts) {
        // An empty array returns at once, because reading editTexts[0] below would throw.
        if (editTexts.length == 0) {
            return;
        }

        FocusChangeDispatcher listener = new FocusChangeDispatcher(editTexts, 0);
        for (EditText editText : editTexts) {
            editText.setOnFocusChangeListener(listener);
        }

        View anyView = editTexts[0];
        final int delayMs = 100;
        anyView.postDelayed(new ActionDispatcher(anyView, 16), delayMs);
    }
}
