/*
 * Consumer whose action depends on kind: 0 calls Guava's Preconditions.checkNotNull, which throws
 * NullPointerException on null, and any other kind casts the argument to Hashtable.Entry and calls
 * clear.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

import org.mozilla.javascript.Hashtable;

public final class NullCheckConsumer implements Consumer {
    public final int kind;

    public NullCheckConsumer(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull(obj);
                return;
            default:
                ((Hashtable.Entry) obj).clear();
                return;
        }
    }
}
