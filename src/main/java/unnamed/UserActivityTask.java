/*
 * Runnable that binds a UserActivity, a String and an index; run passes the activity and string to
 * openWebApi, openWebUrl or openApiWeb, depending on the index.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.UserActivity;

public final class UserActivityTask implements Runnable {
   public final int index;
   public final UserActivity activity;
   public final String argument;

   public UserActivityTask(UserActivity activity, String argument, int index) {
      super();
      this.index = index;
      this.activity = activity;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // Indexes 0 and 1 choose the first two methods; any other value reaches openApiWeb.
      switch(this.index) {
         case 0:
            UserActivity.openWebApi(this.activity, this.argument);
            return;
         case 1:
            UserActivity.openWebUrl(this.activity, this.argument);
            return;
         default:
            UserActivity.openApiWeb(this.activity, this.argument);
      }
   }
}
