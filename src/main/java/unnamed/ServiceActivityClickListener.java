/*
 * Click listener that holds a ServiceActivity and an index; each click forwards the activity and
 * the view to onViewClick0 when the index is 0 and to onViewClick1 for every other value.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.ServiceActivity;

public final class ServiceActivityClickListener implements View.OnClickListener {
   public final int index;
   public final ServiceActivity activity;

   public ServiceActivityClickListener(ServiceActivity activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.index) {
         case 0:
            ServiceActivity.onViewClick0(this.activity, view);
            return;
         default:
            ServiceActivity.onViewClick1(this.activity, view);
      }
   }
}
