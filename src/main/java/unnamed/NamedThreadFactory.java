/*
 * Creates threads by passing a fixed name and the runnable to one of two media3 Util helpers
 * chosen by mode: 0 uses Util.e, and anything else uses Util.d.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final String threadName;
   public final int mode;

   @Override
   public final Thread newThread(Runnable runnable) {
      switch (this.mode) {
         case 0:
            return Util.e(this.threadName, runnable);
         default:
            return Util.d(this.threadName, runnable);
      }
   }

   public NamedThreadFactory(String threadName, int mode) {
      this.mode = mode;
      this.threadName = threadName;
   }
}
