/*
 * Click listener bound to an Activity that forwards each click, with its View, to HomeUtils: type
 * 0 calls onHomeClick0 and every other type calls onHomeClick1.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.valraria.android.tv.lvdou.HomeUtils;

public final class HomeUtilsClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public HomeUtilsClickListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeUtils.onHomeClick0(this.activity, view);
                return;
            default:
                HomeUtils.onHomeClick1(this.activity, view);
                return;
        }
    }
}
