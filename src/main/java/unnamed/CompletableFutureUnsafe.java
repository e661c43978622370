/*
 * Atomically stores a value into a CompletableFuture field at an Unsafe offset, but only while
 * that field is null.
 */
package unnamed;

import java9.util.concurrent.CompletableFuture;

import sun.misc.Unsafe;

public abstract class CompletableFutureUnsafe {
  public static boolean tryCompleteFuture(Unsafe unsafe, CompletableFuture future, long offset, Object expected) {
    // Retries while the field still reads null; returns false as soon as another writer has set
    // it, true once this call stored the value.
    while(!unsafe.compareAndSwapObject(future, offset, null, expected)) {
      if (unsafe.getObject(future, offset) != null) {
        return false;
      }
    }

    return true;
  }
}
