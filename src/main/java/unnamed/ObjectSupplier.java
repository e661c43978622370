/*
 * Defers a call on a captured object until get is invoked. Kind 0 returns
 * AbstractNetwork.d(target), and every other kind returns AbstractNetwork.e(target).
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class ObjectSupplier implements Supplier {
    public final int kind;
    public final Object target;

    @Override
    public final Object get() {
        return kind != 0 ? AbstractNetwork.e(target) : AbstractNetwork.d(target);
    }

    public ObjectSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
