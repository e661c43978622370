/*
 * LiveData Observer that hands each emitted Result, together with the stored SiteViewModel, to a
 * static callback on one of four home fragment classes chosen by selector.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.ui.fragment.HomeFragment;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.valraria.android.tv.ui.fragment.HomeFragment4;
import com.valraria.android.tv.ui.fragment.HomeFragment5;

public final class HomeResultObserver implements Observer {
    public final SiteViewModel viewModel;
    /**
     * Declared as HomeFragment, but selectors 1, 2 and higher cast it to HomeFragment3,
     * HomeFragment4 or HomeFragment5. The instance must actually be of that class, or onChanged
     * throws ClassCastException.
     */
    public final HomeFragment fragment;
    public final int selector;

    public HomeResultObserver(final HomeFragment fragment,
                       final SiteViewModel viewModel,
                       final int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(final Object content) {
        // Selector 0 keeps the declared HomeFragment type. Selector 3 and every other value go to
        // HomeFragment5's handler. Every branch needs content to be a Result.
        switch (selector) {
            case 0: HomeFragment.onHomeResult(fragment, viewModel, (Result) content);
                break;
            case 1: HomeFragment3.onHomeContentResult((HomeFragment3) fragment, viewModel,
                        (Result) content);
                break;
            case 2: HomeFragment4.onRecommendLoaded((HomeFragment4) fragment,
                        viewModel, (Result) content);
                break;
            default: HomeFragment5.onRecommendCategoryResult(
                         (HomeFragment5) fragment, viewModel, (Result) content);
        }
    }
}
