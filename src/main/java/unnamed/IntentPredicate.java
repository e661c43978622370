/*
 * Tests a value against the string captured at construction. Kind 1 compares a String for
 * equality, kind 2 passes a ComponentName to an IntentSanitizer.Builder check, and kinds 0, 3, 4
 * and any other kind each pass a Uri to a different Builder check. The and, or and negate methods
 * build combined predicates through PredicateUtils2.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentPredicate implements Predicate {
    public final int kind;
    public final String value;

    public IntentPredicate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateUtils2.and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }
        return PredicateUtils2.wrapPredicate(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateUtils2.or(this, predicate);
    }

    /**
     * The cast follows the kind, so the wrong argument type throws ClassCastException.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.g(this.value, (Uri) obj);
            case 1:
                // String.equals returns false for a null obj, and matching is case-sensitive, so
                // "A" does not equal "a".
                return this.value.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(this.value, (ComponentName) obj);
            case 3:
                return IntentSanitizer.Builder.n(this.value, (Uri) obj);
            case 4:
                return IntentSanitizer.Builder.d(this.value, (Uri) obj);
            default:
                return IntentSanitizer.Builder.h(this.value, (Uri) obj);
        }
    }
}
