/*
 * androidx Predicate whose test delegates, by kind, to one of eleven IntentSanitizer.Builder
 * checks or to a null check. The argument is cast to ComponentName, String, Uri or ClipData to
 * suit the chosen check, so input of the wrong type throws ClassCastException. and, or and negate
 * build their results through PredicateUtils2, with this predicate as the first operand.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    // Selects which sanitizer check test() performs.
    public final int kind;

    public IntentSanitizerPredicate(int i) {
        this.kind = i;
    }

    @NonNull
    @Override
    public final Predicate and(@NonNull Predicate predicate) {
        // Every kind, listed or not, takes the same path, so kind does not affect the result.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            default:
                return PredicateUtils2.and(this, predicate);
        }
    }

    @NonNull
    @Override
    public final Predicate negate() {
        // Both branches call wrapPredicate(this), so kind has no effect here.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return PredicateUtils2.wrapPredicate(this);
            case 11:
            default:
                return PredicateUtils2.wrapPredicate(this);
        }
    }

    @NonNull
    @Override
    public final Predicate or(@NonNull Predicate predicate) {
        // As with and, every kind reaches the same PredicateUtils2.or call.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            default:
                return PredicateUtils2.or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kinds 1 and 10 pass the object uncast. Kinds 0 and 7 expect a ComponentName; 2, 4, 5 and
        // 6 a String; 3 and 8 a Uri; 9 a ClipData.
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.j((ComponentName) obj);
            case 1:
                return IntentSanitizer.Builder.i(obj);
            case 2:
                return IntentSanitizer.Builder.p((String) obj);
            case 3:
                return IntentSanitizer.Builder.l((Uri) obj);
            case 4:
                return IntentSanitizer.Builder.b((String) obj);
            case 5:
                return IntentSanitizer.Builder.k((String) obj);
            case 6:
                return IntentSanitizer.Builder.f((String) obj);
            case 7:
                return IntentSanitizer.Builder.a((ComponentName) obj);
            case 8:
                return IntentSanitizer.Builder.m((Uri) obj);
            case 9:
                return IntentSanitizer.Builder.q((ClipData) obj);
            case 10:
                return IntentSanitizer.Builder.o(obj);
            // Kind 11 and any value outside 0 to 10 use PredicateUtils2.isNullValue on the
            // argument.
            case 11:
            default:
                return PredicateUtils2.isNullValue(obj);
        }
    }
}
