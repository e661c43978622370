/*
 * A click listener that forwards clicks from one of three configuration items to static
 * HomeFragment4 handlers, passing the owning fragment and the view.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.fragment.HomeFragment4;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment4 fragment;

    public HomeFragmentClickListener(HomeFragment4 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 maps to item 1 and kind 1 to item 2. Every other value, including negatives, maps
        // to item 3.
        switch (this.kind) {
            case 0:
                HomeFragment4.onConfigItem1Click(this.fragment, view);
                return;
            case 1:
                HomeFragment4.onConfigItem2Click(this.fragment, view);
                return;
            default:
                HomeFragment4.onConfigItem3Click(this.fragment, view);
        }
    }
}
