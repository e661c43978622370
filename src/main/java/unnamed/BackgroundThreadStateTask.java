/*
 * Runnable that carries a handler, a value and a case index; on run it passes the handler and
 * value to one of two static BackgroundThreadStateHandler methods.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class BackgroundThreadStateTask implements Runnable {
   public final int index;
   public final BackgroundThreadStateHandler handler;
   public final Object value;

   public BackgroundThreadStateTask(BackgroundThreadStateHandler handler, Object value, int index) {
      super();
      this.index = index;
      this.handler = handler;
      this.value = value;
   }

   @Override
   public final void run() {
      // Index 0 calls b; any other index, negative ones included, calls c.
      switch(this.index) {
         case 0:
            BackgroundThreadStateHandler.b(this.handler, this.value);
            return;
         default:
            BackgroundThreadStateHandler.c(this.handler, this.value);
      }
   }
}
