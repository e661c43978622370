/*
 * Runnable that passes the captured fragment and RecyclerView to one of two static HomeFragment3
 * methods. Kind 0 calls updateRecyclerView, and every other value calls refreshRecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class HomeFragmentRecyclerTask implements Runnable {
    public final int kind;
    public final HomeFragment3 fragment;
    /**
     * Captured at construction; run passes this same instance, not whatever view the fragment
     * holds at run time.
     */
    public final RecyclerView recyclerView;

    public HomeFragmentRecyclerTask(HomeFragment3 fragment, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HomeFragment3.updateRecyclerView(fragment, recyclerView);
                return;
            default:
                HomeFragment3.refreshRecyclerView(fragment, recyclerView);
        }
    }
}
