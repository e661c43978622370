/*
 * Click listener shared by many views of a ConfigurationActivity. Each instance holds the activity
 * and a fixed index, and every click forwards the activity and the clicked view to the static
 * handler that the index selects. One class thus stands in for fourteen separate listeners.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.ConfigurationActivity;

public final class ConfigurationActivityClickListener implements View.OnClickListener {
   /**
    * Set at construction and never changed, so a given listener always routes to the same handler.
    */
   public final int index;
   public final ConfigurationActivity activity;

   public ConfigurationActivityClickListener(ConfigurationActivity activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Indexes 0 to 12 map to the handler with the same number; 13 and any value outside 0 to 12,
      // such as 20 or -1, reach onViewClick13.
      switch(this.index) {
         case 0:
            ConfigurationActivity.onViewClick0(this.activity, view);
            break;
         case 1:
            ConfigurationActivity.onViewClick1(this.activity, view);
            break;
         case 2:
            ConfigurationActivity.onViewClick2(this.activity, view);
            break;
         case 3:
            ConfigurationActivity.onViewClick3(this.activity, view);
            break;
         case 4:
            ConfigurationActivity.onViewClick4(this.activity, view);
            break;
         case 5:
            ConfigurationActivity.onViewClick5(this.activity, view);
            break;
         case 6:
            ConfigurationActivity.onViewClick6(this.activity, view);
            break;
         case 7:
            ConfigurationActivity.onViewClick7(this.activity, view);
            break;
         case 8:
            ConfigurationActivity.onViewClick8(this.activity, view);
            break;
         case 9:
            ConfigurationActivity.onViewClick9(this.activity, view);
            break;
         case 10:
            ConfigurationActivity.onViewClick10(this.activity, view);
            break;
         case 11:
            ConfigurationActivity.onViewClick11(this.activity, view);
            break;
         case 12:
            ConfigurationActivity.onViewClick12(this.activity, view);
            break;
         default:
            ConfigurationActivity.onViewClick13(this.activity, view);
      }

   }
}
