/*
 * Predicate over android.util.Pair values that delegates to one of two static EmbeddingAdapter
 * methods, passing the adapter and the held set.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPairPredicate implements Predicate {
    public final EmbeddingAdapter adapter;
    // Selects which adapter check test() performs.
    public final int kind;
    public final Set values;

    public EmbeddingPairPredicate(EmbeddingAdapter embeddingAdapter, Set set, int i) {
        this.kind = i;
        this.adapter = embeddingAdapter;
        this.values = set;
    }

    @Override
    public final boolean test(Object obj) {
        // kind 0 calls EmbeddingAdapter.a; any other value calls d. A non-Pair argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return EmbeddingAdapter.a(this.adapter, this.values, (Pair) obj);
            default:
                return EmbeddingAdapter.d(this.adapter, this.values, (Pair) obj);
        }
    }
}
