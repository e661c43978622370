/*
 * Focus-change listener whose fixed index routes every focus event, with the view and its new
 * focus state, to one of eight static handlers. These are spread over the home fragments, the mini
 * weather widget and the weather settings screen. It holds no screen reference, so each handler
 * works only from the view it is given.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.SettingWeatherActivity;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.fragment.HomeFragment;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class FocusChangeDispatcher2 implements View.OnFocusChangeListener {
   public final int index;

   public FocusChangeDispatcher2(int index) {
      super();
      this.index = index;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      // Index 0 goes to HomeFragment, 1 to 5 to the HomeFragment3 handler with the same number,
      // and 6 to MiniWeatherManager; 7 and any other value reach SettingWeatherActivity.
      switch(this.index) {
         case 0:
            HomeFragment.onViewFocusChange(view, hasFocus);
            break;
         case 1:
            HomeFragment3.onViewFocusChange1(view, hasFocus);
            break;
         case 2:
            HomeFragment3.onViewFocusChange2(view, hasFocus);
            break;
         case 3:
            HomeFragment3.onViewFocusChange3(view, hasFocus);
            break;
         case 4:
            HomeFragment3.onViewFocusChange4(view, hasFocus);
            break;
         case 5:
            HomeFragment3.onViewFocusChange5(view, hasFocus);
            break;
         case 6:
            MiniWeatherManager.setButtonFocusBackground(view, hasFocus);
            break;
         default:
            SettingWeatherActivity.setButtonFocusStyle(view, hasFocus);
      }

   }
}
