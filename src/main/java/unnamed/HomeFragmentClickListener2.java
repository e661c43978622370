/*
 * Routes clicks from one listener class to one of seven static handlers on HomeFragment3, passing
 * the fragment and the clicked view; the handler is picked by the mode fixed at construction.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class HomeFragmentClickListener2 implements View.OnClickListener {
   public final HomeFragment3 fragment;
   public final int mode;

   @Override
   public final void onClick(View view) {
      // Modes 0 to 5 each map to their own handler; 6 and any value outside 0 to 5 go to
      // onSeventhViewClick.
      switch (this.mode) {
         case 0:
            HomeFragment3.onFirstViewClick(this.fragment, view);
            break;
         case 1:
            HomeFragment3.onSecondViewClick(this.fragment, view);
            break;
         case 2:
            HomeFragment3.onThirdViewClick(this.fragment, view);
            break;
         case 3:
            HomeFragment3.onFourthViewClick(this.fragment, view);
            break;
         case 4:
            HomeFragment3.onFifthViewClick(this.fragment, view);
            break;
         case 5:
            HomeFragment3.onSixthViewClick(this.fragment, view);
            break;
         default:
            HomeFragment3.onSeventhViewClick(this.fragment, view);
      }
   }

   public HomeFragmentClickListener2(HomeFragment3 fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }
}
