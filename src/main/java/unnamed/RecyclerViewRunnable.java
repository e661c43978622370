/*
 * Runnable that applies one of seven focus, scroll or refresh helpers from HomeActivity,
 * HomeFragment3 or MiniWeatherManager to the held RecyclerView. kind, fixed at construction, picks
 * the helper, so the chosen action can be passed anywhere a Runnable is accepted.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;
import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class RecyclerViewRunnable implements Runnable {
    // Selects which RecyclerView task run() performs.
    public final int kind;
    /**
     * Passed to each helper as held; no null check is made here.
     */
    public final RecyclerView recyclerView;

    public RecyclerViewRunnable(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 call HomeActivity, 2 to 4 call HomeFragment3, and 5 and every other value
        // call MiniWeatherManager. For example, kind 9 runs requestInitialFocus.
        switch (this.kind) {
            case 0:
                HomeActivity.focusRecycler(this.recyclerView);
                return;
            case 1:
                HomeActivity.scrollRecyclerToStart(this.recyclerView);
                return;
            case 2:
                HomeFragment3.focusRecycler(this.recyclerView);
                return;
            case 3:
                HomeFragment3.scrollRecyclerToStart(this.recyclerView);
                return;
            case 4:
                HomeFragment3.refreshRecycler(this.recyclerView);
                return;
            case 5:
                MiniWeatherManager.focusFirstChild(this.recyclerView);
                return;
            default:
                MiniWeatherManager.requestInitialFocus(this.recyclerView);
                return;
        }
    }
}
