/*
 * Turns a DynamicScheme into a dynamic colour through a shared MaterialDynamicColors instance. The
 * int kind picks one of eleven static lookups on that class. This implements
 * java.util.function.Function, so it plugs into the JDK functional API rather than the java9
 * backport used elsewhere.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final int kind;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int kind) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object scheme) {
        // The default branch comes first in the text, but Java still tests cases 0 to 9 first.
        // Only a kind outside that range calls highestSurface.
        switch (kind) {
            default:
                return colors.highestSurface((DynamicScheme) scheme);
            case 0:
                // Each numbered case passes the captured colours object and the scheme to a
                // different static method on MaterialDynamicColors.
                return MaterialDynamicColors.q1(colors, (DynamicScheme) scheme);
            case 1:
                return MaterialDynamicColors.v1(colors, (DynamicScheme) scheme);
            case 2:
                return MaterialDynamicColors.h(colors, (DynamicScheme) scheme);
            case 3:
                return MaterialDynamicColors.J1(colors, (DynamicScheme) scheme);
            case 4:
                return MaterialDynamicColors.A0(colors, (DynamicScheme) scheme);
            case 5:
                return MaterialDynamicColors.f1(colors, (DynamicScheme) scheme);
            case 6:
                return MaterialDynamicColors.s0(colors, (DynamicScheme) scheme);
            case 7:
                return MaterialDynamicColors.a(colors, (DynamicScheme) scheme);
            case 8:
                return MaterialDynamicColors.f(colors, (DynamicScheme) scheme);
            case 9:
                return MaterialDynamicColors.y0(colors, (DynamicScheme) scheme);
        }
    }
}
