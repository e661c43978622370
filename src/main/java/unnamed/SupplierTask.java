/*
 * Defers one of two calls behind a java9 Supplier. Type 0 passes the target, name and extra, all
 * as CharSequence, to Collectors.k. Any other type calls Spider.callFunction, with the target as a
 * Spider, the name cast to String and the extra as the Object[] argument list, so a name that is
 * not a String throws there.
 */
package unnamed;

import com.valraria.quickjs.crawler.Spider;

import java9.util.function.Supplier;
import java9.util.stream.Collectors;

public final class SupplierTask implements Supplier {
    public final int type;
    public final CharSequence name;
    public final Object target;
    public final Object extra;

    public SupplierTask(Object obj, CharSequence charSequence, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.name = charSequence;
        this.extra = obj2;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                CharSequence charSequence = (CharSequence) this.extra;
                return Collectors.k((CharSequence) this.target, this.name, charSequence);
            default:
                Object[] objArr = (Object[]) this.extra;
                return Spider.callFunction((Spider) this.target, (String) this.name, objArr);
        }
    }
}
