/*
 * Static wrappers: one marks a view as an accessibility heading, and the other starts a
 * PrecomputedText.Params.Builder from a TextPaint for further settings.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.View;

public abstract class ViewTextHelper {

    public static void setAccessibilityHeading(final View view) {
        view.setAccessibilityHeading(true);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(final TextPaint paint) {
        final PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(paint);
        return builder;
    }
}
