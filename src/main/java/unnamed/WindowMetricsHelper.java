/*
 * Thin static access to the shared WindowMetricsCalculator companion: fetch the current
 * calculator, install a decorator that wraps it, or reset it to the default.
 */
package unnamed;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

public abstract class WindowMetricsHelper {

    static {
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
    }

    public static WindowMetricsCalculator getCalculator() {
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    /**
     * The decorator applies to calculators returned by getOrCreate afterwards, process-wide, until
     * resetCalculator runs.
     */
    public static void overrideDecorator(final WindowMetricsCalculatorDecorator decorator) {
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    public static void resetCalculator() {
        WindowMetricsCalculator.Companion.reset();
    }
}
