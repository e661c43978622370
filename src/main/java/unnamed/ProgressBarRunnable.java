/*
 * Runs one of four static ContentLoadingProgressBar methods on a stored bar, picked by the mode
 * fixed at construction.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
   public final ContentLoadingProgressBar progressBar;
   public final int mode;

   @Override
   public final void run() {
      // Modes 0, 1 and 2 call d, c and a; 3 and any other value call b.
      switch (this.mode) {
         case 0:
            ContentLoadingProgressBar.d(this.progressBar);
            break;
         case 1:
            ContentLoadingProgressBar.c(this.progressBar);
            break;
         case 2:
            ContentLoadingProgressBar.a(this.progressBar);
            break;
         default:
            ContentLoadingProgressBar.b(this.progressBar);
      }
   }

   public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int mode) {
      this.mode = mode;
      this.progressBar = progressBar;
   }
}
