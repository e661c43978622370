/*
 * Runnable that calls one of seven static methods on the stored HomeFragment5. Kinds 0 to 5 pick
 * banner retry, data refresh, hot-rank retry, banner focus, toolbar and banner config, and every
 * other value falls through to tickClock. This lets the fragment post each step through a handler.
 * The fragment stays referenced until the task runs or is removed.
 */
package unnamed;

import com.valraria.android.tv.ui.fragment.HomeFragment5;

public final class HomeFragment5Task implements Runnable {
    public final int kind;
    public final HomeFragment5 fragment;

    public HomeFragment5Task(HomeFragment5 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0x0: {
                HomeFragment5.retryLoadBanner(this.fragment);
                return;
            }
            case 1: {
                HomeFragment5.refreshData(this.fragment);
                return;
            }
            case 2: {
                HomeFragment5.retryLoadHotRank(this.fragment);
                return;
            }
            case 0x3: {
                HomeFragment5.requestBannerFocus(this.fragment);
                return;
            }
            case 4: {
                HomeFragment5.applyUi5Toolbar(this.fragment);
                return;
            }
            case 0x5: {
                HomeFragment5.applyHomeBannerConfig(this.fragment);
                return;
            }
            default: {
                HomeFragment5.tickClock(this.fragment);
            }
        }
    }
}
