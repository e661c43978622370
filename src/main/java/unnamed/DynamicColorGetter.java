/*
 * Function that maps a DynamicScheme to the result of one of thirty static MaterialDynamicColors
 * methods, selected by the integer kind fixed at construction. Since kind never changes, one
 * instance always calls the same method, and only the scheme passed in varies between calls.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorGetter implements Function {
    /**
     * Values 0 to 28 each select their own method; any other value, negatives included, falls to
     * the default branch.
     */
    public final int kind;

    public DynamicColorGetter(int i) {
        this.kind = i;
    }

    /**
     * The result is whatever the chosen method returns, typed as Object because the raw Function
     * interface is used.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.kind;
        // The cast happens before the switch, so a non-DynamicScheme argument throws
        // ClassCastException whatever the kind.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            // Each case passes the scheme straight through and returns the method's result without
            // change.
            case 0:
                return MaterialDynamicColors.n1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.b2(dynamicScheme);
            case 2:
                return MaterialDynamicColors.N(dynamicScheme);
            case 3:
                return MaterialDynamicColors.l(dynamicScheme);
            case 4:
                return MaterialDynamicColors.n(dynamicScheme);
            case 5:
                return MaterialDynamicColors.n0(dynamicScheme);
            case 6:
                return MaterialDynamicColors.s(dynamicScheme);
            case 7:
                return MaterialDynamicColors.e(dynamicScheme);
            case 8:
                return MaterialDynamicColors.G(dynamicScheme);
            case 9:
                return MaterialDynamicColors.b0(dynamicScheme);
            case 10:
                return MaterialDynamicColors.e0(dynamicScheme);
            case 11:
                return MaterialDynamicColors.F0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.i(dynamicScheme);
            case 13:
                return MaterialDynamicColors.E0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.e2(dynamicScheme);
            case 15:
                return MaterialDynamicColors.C0(dynamicScheme);
            case 16:
                return MaterialDynamicColors.V(dynamicScheme);
            case 17:
                return MaterialDynamicColors.a2(dynamicScheme);
            case 18:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 19:
                return MaterialDynamicColors.p(dynamicScheme);
            case 20:
                return MaterialDynamicColors.t1(dynamicScheme);
            case 21:
                return MaterialDynamicColors.T1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.g0(dynamicScheme);
            case 23:
                return MaterialDynamicColors.z0(dynamicScheme);
            case 24:
                return MaterialDynamicColors.Y(dynamicScheme);
            case 25:
                return MaterialDynamicColors.W0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.I(dynamicScheme);
            case 27:
                return MaterialDynamicColors.H(dynamicScheme);
            case 28:
                return MaterialDynamicColors.w(dynamicScheme);
            // Reached for kind 29 and above or below 0; for example kind 29 and kind -1 both call
            // I1.
            default:
                return MaterialDynamicColors.I1(dynamicScheme);
        }
    }
}
