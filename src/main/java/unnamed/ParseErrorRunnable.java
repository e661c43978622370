/*
 * Handles a caught exception later as a Runnable. Modes 0 and 1 pass it to two Action handlers,
 * and any other mode only logs a warning under the ParseJob tag.
 */
package unnamed;

import android.util.Log;

import com.valraria.android.tv.server.process.Action;

public final class ParseErrorRunnable implements Runnable {
   public final Exception exception;
   public final int mode;

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            Action.onFirstError(this.exception);
            break;
         case 1:
            Action.onSecondError(this.exception);
            break;
         default:
            // getMessage() may return null, which is then logged as the text null.
            Log.w("ParseJob", "🛡️ getHeader解析异常已忽略: " + this.exception.getMessage());
      }
   }

   public ParseErrorRunnable(Exception exception, int mode) {
      this.mode = mode;
      this.exception = exception;
   }
}
