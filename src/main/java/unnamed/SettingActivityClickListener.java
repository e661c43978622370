/*
 * Click listener that lets one class serve sixteen views of a SettingActivity. The activity and an
 * index are fixed at construction, and every click forwards the activity and the clicked view to
 * the static handler that the index selects.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingActivity;

public final class SettingActivityClickListener implements View.OnClickListener {
   /**
    * Never changes after construction, so a given listener always reaches the same handler.
    */
   public final int index;
   public final SettingActivity activity;

   public SettingActivityClickListener(SettingActivity activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Indexes 0 to 14 reach the handler with the same number; 15 and any value outside 0 to 14,
      // for example 99 or -1, reach onViewClick15.
      switch(this.index) {
         case 0:
            SettingActivity.onViewClick0(this.activity, view);
            break;
         case 1:
            SettingActivity.onViewClick1(this.activity, view);
            break;
         case 2:
            SettingActivity.onViewClick2(this.activity, view);
            break;
         case 3:
            SettingActivity.onViewClick3(this.activity, view);
            break;
         case 4:
            SettingActivity.onViewClick4(this.activity, view);
            break;
         case 5:
            SettingActivity.onViewClick5(this.activity, view);
            break;
         case 6:
            SettingActivity.onViewClick6(this.activity, view);
            break;
         case 7:
            SettingActivity.onViewClick7(this.activity, view);
            break;
         case 8:
            SettingActivity.onViewClick8(this.activity, view);
            break;
         case 9:
            SettingActivity.onViewClick9(this.activity, view);
            break;
         case 10:
            SettingActivity.onViewClick10(this.activity, view);
            break;
         case 11:
            SettingActivity.onViewClick11(this.activity, view);
            break;
         case 12:
            SettingActivity.onViewClick12(this.activity, view);
            break;
         case 13:
            SettingActivity.onViewClick13(this.activity, view);
            break;
         case 14:
            SettingActivity.onViewClick14(this.activity, view);
            break;
         default:
            SettingActivity.onViewClick15(this.activity, view);
      }

   }
}
