/*
 * Runs one of two static MallActivity tasks on the stored activity: runFirstTask for mode 0 and
 * runSecondTask for any other mode.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.MallActivity;

public final class MallActivityRunnable implements Runnable {
   public final MallActivity activity;
   public final int mode;

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            MallActivity.runFirstTask(this.activity);
            break;
         default:
            MallActivity.runSecondTask(this.activity);
      }
   }

   public MallActivityRunnable(MallActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
