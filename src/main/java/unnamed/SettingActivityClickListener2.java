/*
 * One listener class for twenty-one click targets on SettingCustomActivity. It picks the static
 * handler by an action index fixed when the listener is built. Each click passes the activity and
 * the clicked view to that handler, so the handlers hold all the behavior and this class holds
 * only the routing.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingCustomActivity;

public final class SettingActivityClickListener2 implements View.OnClickListener {
   /**
    * Case key read by onClick on every click; it is set once in the constructor.
    */
   public final int actionIndex;
   public final SettingCustomActivity activity;

   @Override
   public final void onClick(View view) {
      // Indexes 0 to 19 map one to one to handlers, so 0 calls onFirstViewClick and 19 calls
      // onTwentiethViewClick. Index 20 and any value outside 0 to 19, negatives included, reach
      // onTwentyFirstViewClick.
      switch (this.actionIndex) {
         case 0:
            SettingCustomActivity.onFirstViewClick(this.activity, view);
            break;
         case 1:
            SettingCustomActivity.onSecondViewClick(this.activity, view);
            break;
         case 2:
            SettingCustomActivity.onThirdViewClick(this.activity, view);
            break;
         case 3:
            SettingCustomActivity.onFourthViewClick(this.activity, view);
            break;
         case 4:
            SettingCustomActivity.onFifthViewClick(this.activity, view);
            break;
         case 5:
            SettingCustomActivity.onSixthViewClick(this.activity, view);
            break;
         case 6:
            SettingCustomActivity.onSeventhViewClick(this.activity, view);
            break;
         case 7:
            SettingCustomActivity.onEighthViewClick(this.activity, view);
            break;
         case 8:
            SettingCustomActivity.onNinthViewClick(this.activity, view);
            break;
         case 9:
            SettingCustomActivity.onTenthViewClick(this.activity, view);
            break;
         case 10:
            SettingCustomActivity.onEleventhViewClick(this.activity, view);
            break;
         case 11:
            SettingCustomActivity.onTwelfthViewClick(this.activity, view);
            break;
         case 12:
            SettingCustomActivity.onThirteenthViewClick(this.activity, view);
            break;
         case 13:
            SettingCustomActivity.onFourteenthViewClick(this.activity, view);
            break;
         case 14:
            SettingCustomActivity.onFifteenthViewClick(this.activity, view);
            break;
         case 15:
            SettingCustomActivity.onSixteenthViewClick(this.activity, view);
            break;
         case 16:
            SettingCustomActivity.onSeventeenthViewClick(this.activity, view);
            break;
         case 17:
            SettingCustomActivity.onEighteenthViewClick(this.activity, view);
            break;
         case 18:
            SettingCustomActivity.onNineteenthViewClick(this.activity, view);
            break;
         case 19:
            SettingCustomActivity.onTwentiethViewClick(this.activity, view);
            break;
         // Any new handler needs its own case above this default; otherwise its index would be
         // routed to onTwentyFirstViewClick.
         default:
            SettingCustomActivity.onTwentyFirstViewClick(this.activity, view);
      }
   }

   /**
    * The index must match the view the listener is attached to, because onClick trusts it without
    * checking.
    */
   public SettingActivityClickListener2(SettingCustomActivity activity, int actionIndex) {
      this.actionIndex = actionIndex;
      this.activity = activity;
   }
}
