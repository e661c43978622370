/*
 * A single java9 Supplier that builds one of fifteen containers, chosen by the kind fixed at
 * construction. Collector-style code can use it to get a fresh accumulator or result holder on
 * each call. Kinds 0, 3, 8, 9, 12 and 13 delegate to static Collectors methods. The other kinds
 * construct a map, a set, a list, summary statistics or a StringBuilder directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

import java9.util.DoubleSummaryStatistics;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.function.Supplier;
import java9.util.stream.Collectors;

public final class CollectionSupplier implements Supplier {
    public final int kind;

    public CollectionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Each call to get runs this switch again, so the `new` branches hand out a distinct
        // object every time.
        switch (this.kind) {
            case 0:
                return Collectors.U();
            case 1:
                return new HashMap();
            case 2:
                return new ConcurrentHashMap();
            case 3:
                return Collectors.K();
            case 4:
                return new DoubleSummaryStatistics();
            case 5:
                return new IntSummaryStatistics();
            case 6:
                return new LongSummaryStatistics();
            case 7:
                return new ArrayList();
            case 8:
                return Collectors.j();
            case 9:
                return Collectors.d();
            case 10:
                return new StringBuilder();
            case 11:
                return new HashSet();
            case 12:
                return Collectors.B();
            case 13:
                return Collectors.t0();
            // Every kind from 14 up, and any negative kind, ends here and yields a new
            // LinkedHashSet.
            default:
                return new LinkedHashSet();
        }
    }
}
