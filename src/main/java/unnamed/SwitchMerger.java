/*
 * Combiner that merges two partial collector containers of the same type, with the merge chosen by
 * kind. The operands can be double, long or int arrays, sets, lists, collections, maps, string
 * builders, string joiners or summary statistics. Kinds 0 to 15 each map to one merge, and any
 * other kind merges two Lists with Collectors.k0.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.StringJoiner;
import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;
import java9.util.stream.Collectors;

/**
 * Binary operator that merges two values with one of several merge functions, chosen by kind.
 */
public final class SwitchMerger implements BinaryOperator {
    public final int kind;

    public SwitchMerger(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object apply(Object t, Object u) {
        // Both operands must be of the type the kind expects, or ClassCastException is thrown. The
        // result is whatever the chosen merge returns, so callers should use the return value
        // rather than assume t was updated.
        switch (kind) {
           case 0: return Collectors.J((double[])t, (double[]) u);
           case 1: return Collectors.Y((double[])t, (double[]) u);
           case 2: return Collectors.r((Set)t,(Set)u);
           // Appends u's content to t without u's prefix or suffix and returns t, as
           // StringJoiner.merge does.
           case 3: return ((StringJoiner)t).merge((StringJoiner) u);
           case 4: return Collectors.n0((List)t,(List)u);
           case 5: return Collectors.Z((Set)t,(Set)u);
           case 6: return Collectors.E((DoubleSummaryStatistics)t, (DoubleSummaryStatistics) u);
           case 7: return Collectors.l0((Collection) t, (Collection) u);
           case 8: return Collectors.O((LongSummaryStatistics)t, (LongSummaryStatistics) u);
           case 9: return Collectors.G((long[])t, (long[]) u);
           case 10: return Collectors.n((IntSummaryStatistics)t, (IntSummaryStatistics) u);
           case 11: return Collectors.a0((long[])t, (long[]) u);
           case 12: return Collectors.p((int[])t, (int[]) u);
           case 13: return Collectors.I((StringBuilder)t,(StringBuilder)u);
           case 14: return Collectors.a((Map)t, (Map) u);
           case 15: return Collectors.h((long[])t, (long[]) u);
           default: break;
        }
        return Collectors.k0((List)t,(List)u);
    }

    /**
     * Composes this merge with function, so function receives the merged result.
     */
    @Override
    public final BiFunction andThen(Function function) {
        return BiFunctionHelper.andThen(this, function);
    }

}
