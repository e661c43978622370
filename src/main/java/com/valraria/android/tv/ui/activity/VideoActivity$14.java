package com.valraria.android.tv.ui.activity;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.presenter.ArrayPresenter;

import java.util.List;

/**
 * The pages of the array row ("1-20", "21-40", ...) of a line with many episodes: choosing a page
 * shows its episodes in the episode row.
 */
final class VideoActivity$14 implements ArrayPresenter.OnClickListener {

    final VideoActivity activity;

    VideoActivity$14(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(String page) {
        if (activity.mFlag == null) return;
        List<?> episodes = activity.mFlag.getEpisodes();
        int start = Integer.parseInt(page.substring(0, page.indexOf('-'))) - 1;
        App.post(new VideoListRunnable(this, episodes.subList(start, Math.min(start + VideoActivity.PAGE, episodes.size())), 0));
    }

    /** Shows a page of episodes in the episode row. */
    static void showItems(VideoActivity$14 target, List items) {
        target.activity.mEpisodeAdapter.setItems(items, null);
    }

    /** Sets the pages of the array row; the row shows only when there is more than one. */
    static void updateItems(VideoActivity$14 target, List items) {
        target.activity.mArrayAdapter.setItems(items, null);
        target.activity.mBinding.array.setVisibility(items.size() > 1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
