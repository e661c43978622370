/*
 * Exposes a BiMap's value view as a plain Collection through one stateless static call.
 */
package unnamed;

import com.google.common.collect.BiMap;

import java.util.Collection;

// BiMap.values() 的静态包装
public abstract class BiMapUtils {

    public static Collection values(BiMap biMap) {
        return biMap.values();
    }
}
