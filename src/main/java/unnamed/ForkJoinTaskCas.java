/*
 * Atomically changes the field from value to null, returning true when this call made the swap and
 * false once the field holds anything else; a failed swap while the field still reads value is
 * retried.
 */
package unnamed;

import java9.util.concurrent.ForkJoinTask;

import sun.misc.Unsafe;

public abstract class ForkJoinTaskCas {
    public static boolean casClearTask(Unsafe U, Object node, long nodeOffset, ForkJoinTask value) {
        for (;;) {
            if (U.compareAndSwapObject(node, nodeOffset, value, null)) {
                return true;
            } else if (U.getObject(node, nodeOffset) != value) {
                return false;
            }
        }
    }
}
