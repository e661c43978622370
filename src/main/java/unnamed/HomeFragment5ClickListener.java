/*
 * Lets one listener class serve sixteen views on HomeFragment5, each click being routed to a
 * static handler chosen by the index fixed at construction. The handlers cover the navigation
 * buttons, the content-category buttons, the banner and the toolbar buttons. Each one receives the
 * fragment and the clicked view. The listener keeps no state of its own, so one instance per view
 * and index is enough.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.fragment.HomeFragment5;

/**
 * 点击监听：按索引转发到 HomeFragment5 中对应的点击处理方法。
 */
public final class HomeFragment5ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 15 map to one handler each, in the order of the switch; any other value,
     * negative included, runs the keep-toolbar handler.
     */
    public final int index;
    public final HomeFragment5 fragment;

    public HomeFragment5ClickListener(HomeFragment5 fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Mixing up indexes is not detected: a wrong index silently runs another view's handler,
        // because every case takes the same argument types.
        switch (index) {
            case 0:  HomeFragment5.onUserNavClick(fragment, v);       break;
            case 1:  HomeFragment5.onLiveNavClick(fragment, v);       break;
            case 2:  HomeFragment5.onRankingNavClick(fragment, v);    break;
            case 3:  HomeFragment5.onKeepNavClick(fragment, v);       break;
            case 4:  HomeFragment5.onHistoryNavClick(fragment, v);    break;
            case 5:  HomeFragment5.onRestartNavClick(fragment, v);    break;
            case 6:  HomeFragment5.onSettingNavClick(fragment, v);    break;
            case 7:  HomeFragment5.onMovieCategoryClick(fragment, v); break;
            case 8:  HomeFragment5.onTvSeriesCategoryClick(fragment, v); break;
            case 9:  HomeFragment5.onVarietyCategoryClick(fragment, v); break;
            case 10: HomeFragment5.onAnimeCategoryClick(fragment, v); break;
            case 11: HomeFragment5.onDocumentaryCategoryClick(fragment, v); break;
            case 12: HomeFragment5.onKidsCategoryClick(fragment, v);  break;
            case 13: HomeFragment5.onBannerInfoClick(fragment, v);    break;
            case 14: HomeFragment5.onSearchToolbarClick(fragment, v); break;
            case 15: HomeFragment5.onHistoryToolbarClick(fragment, v); break;
            default: HomeFragment5.onKeepToolbarClick(fragment, v);   break;
        }
    }
}
