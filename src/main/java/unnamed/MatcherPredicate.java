/*
 * androidx Predicate that tests an argument against a held value, with kind choosing how. The
 * options are ComponentName equality, a PredicateUtils2 equality check, a PredicateUtils2.testNot
 * call on a held predicate, or a UriMatcherCompat check against a held UriMatcher. and, or and
 * negate combine through PredicateUtils2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class MatcherPredicate implements Predicate {
    // Selects which check test() performs on the held value.
    public final int kind;
    /**
     * The type must fit kind: ComponentName for 0, any object for 1, Predicate for 2, and
     * UriMatcher for 3 and above. Otherwise the cast in test throws.
     */
    public final Object value;

    public MatcherPredicate(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @NonNull
    @Override
    public final Predicate and(@NonNull Predicate predicate) {
        // Every kind reaches the same PredicateUtils2.and call.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return PredicateUtils2.and(this, predicate);
        }
    }

    @NonNull
    @Override
    public final Predicate negate() {
        // Both branches call wrapPredicate(this), so kind does not matter here.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return PredicateUtils2.wrapPredicate(this);
            case 3:
            default:
                return PredicateUtils2.wrapPredicate(this);
        }
    }

    @NonNull
    @Override
    public final Predicate or(@NonNull Predicate predicate) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                return PredicateUtils2.or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                // The held name is the receiver, so a null argument gives false but a null held
                // value throws.
                return ((ComponentName) this.value).equals((ComponentName) obj);
            case 1:
                return PredicateUtils2.objectsEqual(this.value, obj);
            case 2:
                return PredicateUtils2.testNot((Predicate) this.value, obj);
            case 3:
            // Kind 3 and every value outside 0 to 2 use the UriMatcher check, and the argument
            // must be a Uri.
            default:
                return UriMatcherCompat.a((UriMatcher) this.value, (Uri) obj);
        }
    }
}
