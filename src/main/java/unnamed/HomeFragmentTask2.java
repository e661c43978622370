/*
 * Captures a fragment and an index so one of two fragment index routines can run later as a
 * Runnable.
 */
package unnamed;

import com.valraria.android.tv.ui.fragment.HomeFragment3;

public final class HomeFragmentTask2 implements Runnable
{
    public final int type;
    public final HomeFragment3 fragment;
    public final int index;
    
    public final void run() {
        // Type 0 calls handleIndex; every other value calls updateIndex with the same captured
        // index.
        switch (this.type) {
            default: {
                HomeFragment3.updateIndex(this.fragment, this.index);
                return;
            }
            case 0: {
                HomeFragment3.handleIndex(this.fragment, this.index);
                return;
            }
        }
    }
    
    public HomeFragmentTask2(final HomeFragment3 fragment, final int index, final int type) {
        this.type = type;
        this.fragment = fragment;
        this.index = index;
    }
}
