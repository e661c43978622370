/*
 * Tests an Intent for kind 0, or an Activity for any other kind, against the set captured at
 * construction, delegating the check to EmbeddingAdapter; passing the wrong object type for the
 * kind throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;

import java.util.Set;
import java.util.function.Predicate;

public final class EmbeddingPredicate implements Predicate {
    public final int kind;
    public final Set set;

    public EmbeddingPredicate(Set set, int i) {
        this.kind = i;
        this.set = set;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return EmbeddingAdapter.c(this.set, (Intent) obj);
            default:
                return EmbeddingAdapter.b(this.set, (Activity) obj);
        }
    }
}
