/*
 * Builds a TV home screen from four blocks: a three-tile grid taken from admin home-config
 * entries, a "total" ranking list fetched over HTTP, short recent-history and favorite lists read
 * from local stores, and a horizontal recommendation row. The base class obtains the layout
 * through getBinding and the code expects initView to run afterwards; initView wires the blocks in
 * a fixed order, and onResume reloads history, favorites and ranking. Local reads run through
 * App.execute and their results return through App.post before views are touched. Recommendation
 * loading starts when addVideo is called and is serialised by mIsLoadingRecommend. mHandler only
 * drives the delayed ranking retry.
 */
package com.valraria.android.tv.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Class;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.FragmentHomeUi4Binding;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.HomeVodConfig;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.activity.CollectActivity;
import com.valraria.android.tv.ui.activity.LiveActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.activity.WebActivity;
import com.valraria.android.tv.ui.custom.CustomRowPresenter;
import com.valraria.android.tv.ui.custom.CustomSelector;
import com.valraria.android.tv.ui.presenter.HeaderPresenter;
import com.valraria.android.tv.ui.presenter.VodPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AvatarLoader;
import unnamed.DisplayUtils;
import unnamed.SiteViewModel;
import unnamed.StateHolder;
import unnamed.ToastUtil;

/**
 * Ui4 模板首页：顶部3个宫格、总榜热播榜、历史记录与收藏列表、推荐区域
 */
public class HomeFragment4 extends HomeFragment {

    static { System.loadLibrary("app_core"); }

    /**
     * Assigned in getBinding; every later UI method checks it for null because callbacks can
     * arrive after the view is gone.
     */
    public FragmentHomeUi4Binding mUi4Binding;

    /**
     * Holds at most three entries, and entry i feeds tile i+1; the click handlers index straight
     * into it.
     */
    private List<HomeConfigItem> homeConfigItems = new ArrayList<>();
    private SimpleTextAdapter historyAdapter;
    private SimpleTextAdapter favoriteAdapter;
    RankAdapter rankAdapter;

    /**
     * Rows of the recommendation area: index 0 is the header added in initRecommendList, and
     * addVodRow keeps at most one video row after it.
     */
    private ArrayObjectAdapter mUi4Adapter;
    /**
     * True while a recommendation request is in flight. Every path that ends a request, including
     * empty results, failures and the finally in processRecommendVideos, sets it back to false so
     * the next addVideo can start one.
     */
    private boolean mIsLoadingRecommend = false;

    /**
     * Main-looper handler created in onCreateView and emptied in onDestroyView; it is used only
     * for the ranking retry.
     */
    private android.os.Handler mHandler;

    // ==================== 宫格 ====================

    private void initHomeConfigGrid() {
        try {
            // The config must load first, because setupGridClickListeners decides which tiles get
            // a listener from the size of homeConfigItems.
            loadHomeConfigFromBackend();
            setupGridClickListeners();
        } catch (Exception e) {
            Log.e("HomeFragment4", "初始化3宫格配置失败: " + e.getMessage());
        }
    }

    private void loadHomeConfigFromBackend() {
        if (getActivity() == null) return;

        try {
            List<Adm.DataBean.HomeConfigBean> configList = HawkAdm.getHomeConfig();
            // Cleared so a repeated load replaces the tiles instead of appending more.
            homeConfigItems.clear();

            if (configList != null && configList.size() > 0) {
                // Only the first three entries are used; with five entries only indices 0 to 2
                // become tiles, and with two entries only two tiles are filled.
                for (int i = 0; i < Math.min(3, configList.size()); i++) {
                    Adm.DataBean.HomeConfigBean config = configList.get(i);
                    String title = config.getTitle();
                    String imageUrl = Utils.getAdminUrl(config.getCoverimage());
                    String parameter = config.getParameter();

                    HomeConfigItem item = new HomeConfigItem(title, imageUrl);
                    item.config = config;
                    homeConfigItems.add(item);

                    Log.d("HomeFragment4", "加载配置项 " + i + ": " + title + ", 图片: " + imageUrl);
                }
            } else {
                Log.w("HomeFragment4", "没有后端配置数据，使用默认数据");
                // Default tiles have an empty image URL and no config, so updateConfigItem loads
                // no image and handleConfigClick only shows a toast for them.
                homeConfigItems.add(new HomeConfigItem("热门推荐", ""));
                homeConfigItems.add(new HomeConfigItem("最新上架", ""));
                homeConfigItems.add(new HomeConfigItem("分类浏览", ""));
            }
            updateHomeConfigUI();
        } catch (Exception e) {
            Log.e("HomeFragment4", "加载首页配置失败: " + e.getMessage(), e);
            // Discards any entries added before the failure; if entry 2 throws after entries 0 and
            // 1 were added, all three tiles fall back to the defaults.
            homeConfigItems.clear();
            homeConfigItems.add(new HomeConfigItem("热门推荐", ""));
            homeConfigItems.add(new HomeConfigItem("最新上架", ""));
            homeConfigItems.add(new HomeConfigItem("分类浏览", ""));
            updateHomeConfigUI();
        }
    }

    private void updateHomeConfigUI() {
        // Tiles without a matching item keep whatever the layout shows.
        if (mUi4Binding == null || homeConfigItems.isEmpty()) return;

        try {
            if (homeConfigItems.size() > 0) {
                updateConfigItem(mUi4Binding.configTitle1, mUi4Binding.configImage1,
                        mUi4Binding.configIcon1, homeConfigItems.get(0));
            }
            if (homeConfigItems.size() > 1) {
                updateConfigItem(mUi4Binding.configTitle2, mUi4Binding.configImage2,
                        mUi4Binding.configIcon2, homeConfigItems.get(1));
            }
            if (homeConfigItems.size() > 2) {
                updateConfigItem(mUi4Binding.configTitle3, mUi4Binding.configImage3,
                        mUi4Binding.configIcon3, homeConfigItems.get(2));
            }
        } catch (Exception e) {
            Log.e("HomeFragment4", "更新3宫格UI失败: " + e.getMessage());
        }
    }

    /**
     * Passes a null logo view, so the logo step in the four-argument version is skipped.
     */
    private void updateConfigItem(TextView title, ImageView image, HomeConfigItem item) {
        updateConfigItem(title, image, null, item);
    }

    private void updateConfigItem(TextView title, ImageView image, ImageView logoIconView, HomeConfigItem item) {
        if (title != null) title.setText(item.title);
        if (image != null) {
            // An empty URL skips loading and leaves the image view untouched.
            if (!item.imageUrl.isEmpty()) {
                // ShapeableImageView tiles go through AvatarLoader, which also receives the title;
                // other image views are loaded directly with Glide.
                if (image instanceof ShapeableImageView) {
                    AvatarLoader.load(item.title, item.imageUrl, (ShapeableImageView) image);
                } else {
                    Glide.with(this).load(item.imageUrl).into(image);
                }
            }
        }
        // The logo is drawn only for backend items, since default items carry no config.
        if (logoIconView != null && item.config != null) {
            HomeVodConfig.setLogo(logoIconView, item.config.getLogo_text(),
                    item.config.getLogo_image(), item.config.getLogo_icon());
        }
    }

    private void setupGridClickListeners() {
        if (mUi4Binding == null) return;

        // 按钮1 - Item 1
        if (mUi4Binding.configItem1 != null && homeConfigItems.size() > 0) {
            mUi4Binding.configItem1.setOnClickListener(this::onConfigItem1Click);
        }

        // 按钮2 - Item 2
        if (mUi4Binding.configItem2 != null && homeConfigItems.size() > 1) {
            mUi4Binding.configItem2.setOnClickListener(this::onConfigItem2Click);
        }

        // 按钮3 - Item 3
        if (mUi4Binding.configItem3 != null && homeConfigItems.size() > 2) {
            mUi4Binding.configItem3.setOnClickListener(this::onConfigItem3Click);
        }
    }

    private void onConfigItem1Click(View v) {
        handleConfigClick(homeConfigItems.get(0));
    }

    private void onConfigItem2Click(View v) {
        handleConfigClick(homeConfigItems.get(1));
    }

    private void onConfigItem3Click(View v) {
        handleConfigClick(homeConfigItems.get(2));
    }

    /**
     * 宫格点击：按参数打开视频、直播、网页或搜索页面
     */
    private void handleConfigClick(HomeConfigItem item) {
        // Only the default tiles lack a config; for them a toast naming the tile replaces
        // navigation.
        Adm.DataBean.HomeConfigBean config = item.config;
        if (config == null) {
            ToastUtil.showToast("点击了：" + item.title);
            return;
        }

        try {
            String title = config.getTitle();
            String parameter = config.getParameter();

            Log.d("HomeFragment4", "========== 首页配置点击 ==========");
            Log.d("HomeFragment4", "标题: " + title);
            Log.d("HomeFragment4", "参数: " + parameter);

            // With no parameter the tile title becomes the search text.
            if (parameter == null || parameter.isEmpty()) {
                Log.e("HomeFragment4", "参数为空，进入搜索页面");
                CollectActivity.start(getActivity(), title);
                return;
            }

            // 判断参数格式：包含"==="时按前缀区分直播、网页或视频参数（key===id）
            if (parameter.contains("===")) {
                String coverImage = config.getCoverimage();
                String[] parts = parameter.split("===");
                // The prefix is tested on the whole parameter, so "live===x" and also
                // "livestream===42" open the live screen, and the text after "===" is ignored for
                // live.
                if (parameter.startsWith("live")) {
                    // 直播频道，打开直播页面
                    Log.d("HomeFragment4", "打开直播页面");
                    LiveActivity.start(getActivity());
                } else if (parameter.startsWith("web")) {
                    // web参数，打开网页
                    Log.d("HomeFragment4", "打开网页: " + parts[1]);
                    // parts[1] is the text between the first and second "==="; "web===page" opens
                    // page.
                    WebActivity.start(getActivity(), parts[1]);
                } else {
                    // key===id 格式，直接打开VideoActivity
                    String siteKey = parts[0];
                    String videoId = parts[1];

                    Log.d("HomeFragment4", "解析视频参数:");
                    Log.d("HomeFragment4", "  - 站点key: " + siteKey);
                    Log.d("HomeFragment4", "  - 视频ID: " + videoId);
                    Log.d("HomeFragment4", "  - 标题: " + title);
                    Log.d("HomeFragment4", "  - 图片: " + Utils.getAdminUrl(coverImage));

                    try {
                        // The extras key, id, name and pic are read by VideoActivity; the cover
                        // image goes through Utils.getAdminUrl, as it does for the tiles.
                        Intent intent = new Intent(getActivity(), VideoActivity.class);
                        intent.putExtra("key", siteKey);
                        intent.putExtra("id", videoId);
                        intent.putExtra("name", title);
                        intent.putExtra("pic", Utils.getAdminUrl(coverImage));
                        getActivity().startActivity(intent);

                        Log.d("HomeFragment4", "✅ 成功打开 VideoActivity，传递参数：key=" + siteKey + ", id=" + videoId);
                    } catch (Exception e) {
                        Log.e("HomeFragment4", "❌ 打开 VideoActivity 失败: " + e.getMessage());
                        e.printStackTrace();
                        // 回退方案：进入搜索页面
                        CollectActivity.start(getActivity(), title);
                    }
                }
            } else {
                // 其他参数，进入搜索页面
                Log.e("HomeFragment4", "参数不包含===，进入搜索页面");
                CollectActivity.start(getActivity(), title);
            }

            Log.d("HomeFragment4", "========== 处理完成 ==========");
        } catch (Exception e) {
            // Any other failure during routing is logged and reported with a generic toast instead
            // of crashing the click.
            Log.e("HomeFragment4", "处理点击事件失败: " + e.getMessage(), e);
            ToastUtil.showToast("操作失败");
        }
    }

    // ==================== 历史记录和收藏列表 ====================

    private void initHistoryAndFavoriteList() {
        if (mUi4Binding == null) return;

        if (mUi4Binding.historyList != null) {
            // A vertical list with the container itself unfocusable: with FOCUS_BEFORE_DESCENDANTS
            // and no focusable parent, D-pad focus falls through to the row views.
            mUi4Binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
            mUi4Binding.historyList.setFocusable(false);
            mUi4Binding.historyList.setFocusableInTouchMode(false);
            mUi4Binding.historyList.setDescendantFocusability(
                    android.view.ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            // Starts empty; rows are filled by loadHistoryData, and each click is routed to
            // openHistoryItem.
            historyAdapter = new SimpleTextAdapter(new ArrayList<>(), this::openHistoryItem);
            mUi4Binding.historyList.setAdapter(historyAdapter);
            loadHistoryData();
        }

        if (mUi4Binding.favoriteList != null) {
            mUi4Binding.favoriteList.setLayoutManager(new LinearLayoutManager(getContext()));
            mUi4Binding.favoriteList.setFocusable(false);
            mUi4Binding.favoriteList.setFocusableInTouchMode(false);
            mUi4Binding.favoriteList.setDescendantFocusability(
                    android.view.ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            favoriteAdapter = new SimpleTextAdapter(new ArrayList<>(), this::openKeepItem);
            mUi4Binding.favoriteList.setAdapter(favoriteAdapter);
            // Loads favorites once at setup; onResume calls loadFavoriteData again on each return
            // to the screen.
            loadFavoriteData();
        }
    }

    private void loadHistoryData() {
        if (historyAdapter == null) return;
        // History.get runs inside App.execute, and the result comes back through App.post, which
        // is where the views are updated.
        App.execute(this::fetchHistoryEntries);
    }

    private void fetchHistoryEntries() {
        List<History> historyList = History.get();
        List<History> limitedList;
        // Keeps the first ten entries; with 25 history rows only rows 0 to 9 are shown, and with 4
        // rows all 4 are.
        if (historyList.size() > 10) {
            // A new list is built so the posted list is separate from the one History.get
            // returned.
            limitedList = new java.util.ArrayList<>(historyList.subList(0, 10));
        } else {
            limitedList = new java.util.ArrayList<>(historyList);
        }
        App.post(() -> applyHistoryList(limitedList));
    }

    private void applyHistoryList(List<?> limitedList) {
        // The post may run after the view is destroyed, so the binding and adapter are checked
        // again.
        if (historyAdapter == null || mUi4Binding == null || mUi4Binding.historyList == null) return;
        historyAdapter.setItems(limitedList);
        if (limitedList.size() > 0) {
            // The scroll is posted to the list so it runs after the new rows are laid out.
            mUi4Binding.historyList.post(this::scrollHistoryListToTop);
        }
    }

    private void openHistoryItem(Object item) {
        // SimpleTextAdapter hands back plain objects, so the type is checked before building the
        // VideoActivity start.
        if (item instanceof History) {
            History history = (History) item;
            VideoActivity.start(getActivity(), history.getSiteKey(), history.getVodId(),
                    history.getVodName(), history.getVodPic());
        }
    }

    private void scrollHistoryListToTop() {
        if (mUi4Binding != null && mUi4Binding.historyList != null) {
            mUi4Binding.historyList.smoothScrollToPosition(0);
        }
    }

    private void loadFavoriteData() {
        if (favoriteAdapter == null) return;
        App.execute(this::fetchFavoriteEntries);
    }

    /**
     * Same flow as fetchHistoryEntries, but over Keep.getVod with the same limit of ten.
     */
    private void fetchFavoriteEntries() {
        List<Keep> keepList = Keep.getVod();
        List<Keep> limitedList;
        if (keepList.size() > 10) {
            limitedList = new java.util.ArrayList<>(keepList.subList(0, 10));
        } else {
            limitedList = new java.util.ArrayList<>(keepList);
        }
        App.post(() -> applyFavoriteList(limitedList));
    }

    private void applyFavoriteList(List<?> limitedList) {
        // Rechecked for the same reason as in applyHistoryList.
        if (favoriteAdapter == null || mUi4Binding == null || mUi4Binding.favoriteList == null) return;
        favoriteAdapter.setItems(limitedList);
        if (limitedList.size() > 0) {
            mUi4Binding.favoriteList.post(this::scrollFavoriteListToTop);
        }
    }

    private void openKeepItem(Object item) {
        // Only Keep rows open a video; anything else is ignored.
        if (item instanceof Keep) {
            Keep keep = (Keep) item;
            VideoActivity.start(getActivity(), keep.getSiteKey(), keep.getVodId(),
                    keep.getVodName(), keep.getVodPic());
        }
    }

    private void scrollFavoriteListToTop() {
        if (mUi4Binding != null && mUi4Binding.favoriteList != null) {
            mUi4Binding.favoriteList.smoothScrollToPosition(0);
        }
    }

    // ==================== 热播榜 ====================

    private void initRankList() {
        if (mUi4Binding == null) return;
        if (mUi4Binding.rankList != null) {
            // Same focus arrangement as the history and favorite lists.
            mUi4Binding.rankList.setLayoutManager(new LinearLayoutManager(getContext()));
            mUi4Binding.rankList.setFocusable(false);
            mUi4Binding.rankList.setFocusableInTouchMode(false);
            mUi4Binding.rankList.setDescendantFocusability(
                    android.view.ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            // Created empty; rows arrive from loadRankData through applyRankingList.
            rankAdapter = new RankAdapter(new ArrayList<>(), this::openRankingItem);
            mUi4Binding.rankList.setAdapter(rankAdapter);
            loadRankData();
        }
    }

    private void loadRankData() {
        // Nothing to fill before initRankList has built the adapter, for example when onResume
        // runs without the rank list in the layout.
        if (rankAdapter == null) return;

        String url = Utils.getApi("api/ranking/getRankingList");
        if (url == null || url.isEmpty()) {
            Log.w("HomeFragment4", "API URL 为空，后台配置可能未加载完成，延迟重试");
            // Each retry calls loadRankData again, which reschedules itself while the URL is still
            // empty, so it tries every two seconds until the URL is available, the handler is
            // emptied in onDestroyView, or the activity is finishing.
            if (mHandler != null) {
                mHandler.postDelayed(this::retryRankLoadIfActive, 2000);
            }
            return;
        }

        Log.d("HomeFragment4", "开始加载总榜热播榜数据");

        // Asks for the "total" ranking with a limit of 20 entries.
        OkGo.<String>get(url)
                .params("type", "total")
                .params("limit", "20")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body passes through Utils.dataDecryption before being parsed as
                            // JSON.
                            String decrypt = Utils.dataDecryption(response.body(), "排行榜数据", false);
                            JSONObject jsonObject = new JSONObject(decrypt);
                            // Only code 1 counts as success; any other code logs the msg field and
                            // leaves the current list in place.
                            if (jsonObject.getInt("code") == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray rankings = data.getJSONArray("rankings");
                                List<RankingVod> list = new ArrayList<>();
                                // vod_id, vod_name, vod_pic and site_key are read with getString,
                                // which throws when a key is missing; the throw leaves the loop
                                // before App.post, so one bad entry drops the whole batch.
                                for (int i = 0; i < rankings.length(); i++) {
                                    JSONObject ranking = rankings.getJSONObject(i);
                                    RankingVod vod = new RankingVod();
                                    vod.setVodId(ranking.getString("vod_id"));
                                    vod.setVodName(ranking.getString("vod_name"));
                                    vod.setVodPic(ranking.getString("vod_pic"));
                                    // play_count is optional and defaults to 0, which
                                    // formatPlayCount shows as "0".
                                    vod.setPlayCount(ranking.optInt("play_count", 0));
                                    String siteKey = ranking.getString("site_key");
                                    Site site = StateHolder.state.getSite(siteKey);
                                    // A site_key the app has not loaded (yet) is kept as it is;
                                    // the video screen looks the site up when it opens.
                                    if (site != null) vod.setSite(site.isEmpty() ? Site.get(siteKey) : site);
                                    list.add(vod);
                                }
                                // Posted so the adapter is updated through App.post, like the
                                // history and favorite lists.
                                App.post(() -> applyRankingList(list));
                            } else {
                                Log.w("HomeFragment4", "加载失败: " + jsonObject.optString("msg", "未知错误"));
                            }
                        } catch (Exception e) {
                            Log.e("HomeFragment4", "数据解析失败: " + e.getMessage(), e);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("HomeFragment4", "网络请求失败");
                        // Not every failure carries an exception, so the stack trace is logged
                        // only when one is present.
                        if (response.getException() != null) {
                            Log.e("HomeFragment4", "错误详情", response.getException());
                        }
                    }
                });
    }

    private void applyRankingList(List<RankingVod> list) {
        // Only a missing adapter stops the update.
        if (rankAdapter == null) return;
        rankAdapter.setItems(list);
        Log.d("HomeFragment4", "排行榜数据加载成功: " + list.size() + " 项");
    }

    private void openRankingItem(Object item) {
        // RankAdapter passes its RankingVod item; the site key comes from the Vod base class.
        if (item instanceof RankingVod) {
            RankingVod rankingVod = (RankingVod) item;
            VideoActivity.start(getActivity(), rankingVod.getSiteKey(), rankingVod.getVodId(),
                    rankingVod.getVodName(), rankingVod.getVodPic());
        }
    }

    private void retryRankLoadIfActive() {
        // Skips the retry once the host activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            loadRankData();
        }
    }

    // ==================== 推荐区域 ====================

    private void initRecommendList() {
        // Integer items render as a header and ListRow items as a horizontal row of videos.
        CustomSelector selector = new CustomSelector();
        selector.addPresenter(Integer.class, new HeaderPresenter());
        selector.addPresenter(ListRow.class, new CustomRowPresenter(16), VodPresenter.class);
        mUi4Adapter = new ArrayObjectAdapter(selector);
        mUi4Binding.recycler.setAdapter(new ItemBridgeAdapter(mUi4Adapter));
        mUi4Binding.recycler.setSelectedPosition(0);
        mUi4Binding.recycler.setVerticalSpacing(DisplayUtils.dpToPx(16));
        mUi4Binding.recycler.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(@NonNull RecyclerView parent, @Nullable RecyclerView.ViewHolder child, int position, int subPosition) {
                onChildSelected(child, position, subPosition);
            }
        });
        // The string resource id is stored as an Integer, which the selector maps to
        // HeaderPresenter; this header is the entry that addVodRow keeps at index 0.
        mUi4Adapter.add(R.string.home_recommend);
    }

    final void onChildSelected(RecyclerView.ViewHolder child, int position, int subPosition) {
        // Returns for the header at position 0, which is an Integer rather than a ListRow, and for
        // any index outside the row's items.
        if (mUi4Adapter == null || mUi4Adapter.size() == 0 ||
                position < 0 || position >= mUi4Adapter.size()) return;
        Object item = mUi4Adapter.get(position);
        if (!(item instanceof ListRow)) return;
        ListRow row = (ListRow) item;
        if (row.getAdapter().size() <= subPosition || subPosition < 0) return;
        boolean isVodRow = row.getAdapter().get(subPosition) instanceof Vod;
    }

    @Override
    public void addVideo(Result result) {
        // The binding and adapter must exist, which they do only after getBinding and
        // initRecommendList.
        if (mUi4Binding == null) {
            Log.e("HomeFragment4", "mUi4Binding is null");
            return;
        }
        if (mUi4Adapter == null) {
            Log.e("HomeFragment4", "mUi4Adapter is null");
            return;
        }
        // A null result or one with no categories ends loading with the empty state.
        if (result == null || result.getTypes() == null || result.getTypes().isEmpty()) {
            if (mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            mIsLoadingRecommend = false;
            return;
        }
        // Only the first category feeds the recommendation; for types [A, B] only A's type id is
        // requested.
        Class typeClass = result.getTypes().get(0);
        if (typeClass == null || typeClass.getTypeId() == null) {
            if (mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            mIsLoadingRecommend = false;
            return;
        }
        // A request already in flight absorbs this call, so no second request starts.
        if (mIsLoadingRecommend) return;
        if (mUi4Binding.recycler != null) {
            // Posted to the recycler; loadRecommendIfIdle checks the flag again because two
            // addVideo calls made before either post runs both pass the check above.
            mUi4Binding.recycler.post(() -> loadRecommendIfIdle(result, typeClass));
        } else {
            // Without the recycler the request starts directly on this thread.
            if (!mIsLoadingRecommend) {
                mIsLoadingRecommend = true;
                loadRecommendFromCategory(result, typeClass.getTypeId());
            }
        }
    }

    private void loadRecommendIfIdle(Result result, Class typeClass) {
        // Second check of the flag; only the first queued post starts a request.
        if (mIsLoadingRecommend || mUi4Binding == null || mUi4Binding.recycler == null) return;
        mIsLoadingRecommend = true;
        loadRecommendFromCategory(result, typeClass.getTypeId());
    }

    private void loadRecommendFromCategory(Result result, String typeId) {
        // Each early exit shows the empty state and clears the flag so a later addVideo can try
        // again.
        if (result == null || typeId == null || typeId.isEmpty() || mUi4Binding == null) {
            if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            mIsLoadingRecommend = false;
            return;
        }
        // Recommendations come from the current home site; without a usable key there is nothing
        // to query.
        Site site = StateHolder.state.getHome();
        if (site == null || site.getKey() == null || site.getKey().isEmpty()) {
            if (mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            mIsLoadingRecommend = false;
            return;
        }
        String siteKey = site.getKey();
        // A ViewModelProvider scoped to this fragment returns the same SiteViewModel on later
        // calls, so repeated loads share one instance.
        SiteViewModel siteViewModel = new ViewModelProvider(
                this,
                new ViewModelProvider.NewInstanceFactory()
        ).get(SiteViewModel.class);
        // Each delivered value goes to applyRecommendResult, which detaches the observers first.
        siteViewModel.loadingState.observe(this, recommendResult -> applyRecommendResult(siteViewModel, recommendResult));
        // The home site key and the first category's type id drive the request, with an empty
        // filter map.
        siteViewModel.requestAsync(siteKey, typeId, "1", new HashMap<>());
    }

    private void applyRecommendResult(SiteViewModel siteViewModel, Result recommendResult) {
        // Detaches this fragment's observers on the first value, so one observe call handles one
        // result.
        siteViewModel.loadingState.removeObservers(this);
        if (recommendResult != null && recommendResult.getList() != null &&
                !recommendResult.getList().isEmpty()) {
            // A non-empty result is shown only while the recycler still exists; otherwise the flag
            // is just cleared.
            if (mUi4Binding != null && mUi4Binding.recycler != null) {
                processRecommendVideos(recommendResult.getList());
            } else {
                mIsLoadingRecommend = false;
            }
        } else {
            if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            mIsLoadingRecommend = false;
        }
    }

    /**
     * Implemented in the app_core library loaded by the static block; its result is treated as
     * indices into the video list and is checked by the caller.
     */
    private native int[] nativeSelectRecommendIndices(int totalCount, int selectCount);

    private void processRecommendVideos(List<Vod> vodList) {
        if (vodList == null || vodList.isEmpty() || mUi4Binding == null || mUi4Adapter == null) {
            if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            mIsLoadingRecommend = false;
            return;
        }
        try {
            // Asks for at most 30 picks: with 50 videos selectCount is 30, and with 12 it is 12.
            int selectCount = Math.min(30, vodList.size());
            int[] selectedIndices = nativeSelectRecommendIndices(vodList.size(), selectCount);
            if (selectedIndices != null && selectedIndices.length > 0) {
                List<Vod> selectedVod = new ArrayList<>();
                for (int idx : selectedIndices) {
                    // Out-of-range indices are dropped; with 50 videos and the array [3, -1, 60],
                    // only video 3 is kept.
                    if (idx >= 0 && idx < vodList.size()) selectedVod.add(vodList.get(idx));
                }
                if (!selectedVod.isEmpty()) {
                    Log.d("HomeFragment4", "从 " + vodList.size() + " 个视频中选择了 " + selectedVod.size() + " 个推荐视频");
                    addVodRow(selectedVod);
                } else {
                    Log.w("HomeFragment4", "选中的视频列表为空");
                    // If no index was usable, the full list is shown instead.
                    addVodRow(vodList);
                }
            } else {
                Log.w("HomeFragment4", "Native 方法返回空，使用所有视频");
                addVodRow(vodList);
            }
            if (mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showContent();
        } catch (Exception e) {
            Log.e("HomeFragment4", "处理推荐视频失败: " + e.getMessage(), e);
            addVodRow(vodList);
            if (mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showContent();
        } finally {
            // Cleared on every path through this method, after success and after failure alike.
            mIsLoadingRecommend = false;
        }
    }

    /**
     * 用推荐影视替换推荐区域中的影视行（保留标题）
     */
    private void addVodRow(List<Vod> vods) {
        // An empty list or a missing adapter shows the empty state and keeps the old row.
        if (vods == null || vods.isEmpty() || mUi4Adapter == null) {
            Log.w("HomeFragment4", "addVodRow: vods is empty or adapter is null");
            if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
            return;
        }
        try {
            // 清理旧数据（保留 header）
            if (mUi4Adapter.size() > 1) {
                // Removes everything after the header; with two rows, one item at index 1 is
                // removed, so each call replaces the previous video row.
                mUi4Adapter.removeItems(1, mUi4Adapter.size() - 1);
            }

            // ========== 全部Vod正常展示（横向滚动） ==========
            ArrayObjectAdapter vodAdapter = new ArrayObjectAdapter(new VodPresenter(this));
            // The null diff callback means the new row adapter simply takes the given list.
            vodAdapter.setItems(vods, null);
            ListRow listRow = new ListRow(vodAdapter);
            mUi4Adapter.add(listRow);

            Log.d("HomeFragment4", "添加了 " + vods.size() + " 个推荐影视");
            if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showContent();
        } catch (Exception e) {
            Log.e("HomeFragment4", "添加影视行失败: " + e.getMessage());
            if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showEmpty();
        }
    }

    // ==================== 生命周期 ====================

    @Override
    public ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Stored in the field as well as returned, so the rest of the class reaches the views
        // through mUi4Binding.
        mUi4Binding = FragmentHomeUi4Binding.inflate(inflater, container, false);
        return mUi4Binding;
    }

    @Override
    public void initView() {
        // Grid, ranking, history and favorites, then recommendations; the recommendation area
        // shows progress until addVodRow or an empty path changes its state.
        initHomeConfigGrid();
        initRankList();
        initHistoryAndFavoriteList();
        initRecommendList();
        if (mUi4Binding != null && mUi4Binding.recyclerView != null) mUi4Binding.recyclerView.showProgress();
        // Inherited flag, set only after all blocks have been wired.
        init = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before the base onCreateView runs, so a loadRankData started during that call
        // can already schedule its retry.
        mHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Drops pending ranking retries so none runs against a destroyed view.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the three lists on every resume, so history and favorites changed on other
        // screens appear when the user returns.
        loadHistoryData();
        loadFavoriteData();
        loadRankData();
    }

    // ==================== 配置项类 ====================

    public static class HomeConfigItem {
        String title;
        String imageUrl;
        /**
         * Null for the default tiles; set only for entries built from the backend config.
         */
        Adm.DataBean.HomeConfigBean config;

        /**
         * The constructor leaves config null; loadHomeConfigFromBackend assigns it afterwards for
         * backend entries.
         */
        public HomeConfigItem(String title, String imageUrl) {
            this.title = title;
            this.imageUrl = imageUrl;
        }
    }

    // ==================== 历史记录和收藏适配器 ====================

    public static class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.ViewHolder> {
        /**
         * The list passed to the constructor is reused and changed in place by setItems.
         */
        private List<Object> items;
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(Object item);
        }

        public SimpleTextAdapter(List<Object> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            TextView vodName;
            TextView vodRemarks;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                vodName = itemView.findViewById(R.id.vod_name);
                vodRemarks = itemView.findViewById(R.id.vod_remarks);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_text_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // History rows show name and remarks; Keep rows show the name with blank remarks, so a
            // recycled view drops the previous row's remarks.
            Object item = items.get(position);
            if (item instanceof History) {
                History history = (History) item;
                holder.vodName.setText(history.getVodName());
                holder.vodRemarks.setText(history.getVodRemarks());
            } else if (item instanceof Keep) {
                Keep keep = (Keep) item;
                holder.vodName.setText(keep.getVodName());
                holder.vodRemarks.setText("");
            }
            // Rows start in the selected state; the focus listener then sets or clears it as focus
            // enters or leaves the row.
            holder.vodName.setSelected(true);
            holder.vodRemarks.setSelected(true);
            // The click hands back the raw item, and the fragment's openHistoryItem or
            // openKeepItem checks its type.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(item, view));
            holder.itemView.setOnFocusChangeListener((view, hasFocus) -> applyFocusState(holder, view, hasFocus));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<?> newItems) {
            // A null list empties the adapter, and the redraw is requested only if rows were shown
            // before.
            if (newItems == null) {
                if (!items.isEmpty()) {
                    items.clear();
                    notifyDataSetChanged();
                }
                return;
            }
            int oldSize = items.size();
            items.clear();
            // The new items are copied into the adapter's own list, so later changes to newItems
            // do not reach the adapter.
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        private void dispatchItemClick(Object item, View view) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        /**
         * Both lines follow focus, so only the focused row keeps the selected state.
         */
        private static void applyFocusState(ViewHolder holder, View view, boolean hasFocus) {
            holder.vodName.setSelected(hasFocus);
            holder.vodRemarks.setSelected(hasFocus);
        }
    }

    // ==================== 热播榜适配器 ====================

    public static class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {
        /**
         * Shares the list passed in, which setItems changes in place.
         */
        private List<RankingVod> items;
        private OnItemClickListener listener;

        public interface OnItemClickListener {
            void onItemClick(Object item);
        }

        public RankAdapter(List<RankingVod> items, OnItemClickListener listener) {
            this.items = items;
            this.listener = listener;
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            ShapeableImageView vodPic;
            TextView vodName;
            TextView vodPlayCount;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                vodPic = itemView.findViewById(R.id.vod_pic);
                vodName = itemView.findViewById(R.id.vod_name);
                vodPlayCount = itemView.findViewById(R.id.vod_play_count);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rank_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            RankingVod item = items.get(position);
            holder.vodName.setText(item.getVodName());
            String playCount = formatPlayCount(item.getPlayCount());
            holder.vodPlayCount.setText(playCount);
            // Without a picture the image view is INVISIBLE rather than GONE, so rows keep the
            // same layout.
            if (item.getVodPic() != null && !item.getVodPic().isEmpty()) {
                holder.vodPic.setVisibility(View.VISIBLE);
                Glide.with(holder.itemView.getContext())
                        .load(item.getVodPic())
                        .listener(new com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                                holder.vodPic.setVisibility(View.INVISIBLE);
                                return true;
                            }
                            @Override
                            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                // Returning false lets Glide set the loaded drawable on the view.
                                return false;
                            }
                        })
                        .into(holder.vodPic);
            } else {
                holder.vodPic.setVisibility(View.INVISIBLE);
            }
            holder.vodName.setSelected(true);
            // The click passes the RankingVod to the fragment, which opens it in VideoActivity.
            holder.itemView.setOnClickListener(view -> dispatchItemClick(item, view));
            holder.itemView.setOnFocusChangeListener((view, hasFocus) -> applyVodNameFocus(holder, view, hasFocus));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        private String formatPlayCount(int count) {
            // 12345 gives "1.2万", 1500 gives "1.5k", and 999 gives "999"; 9999 rounds to "10.0k"
            // because the cutover is by raw count.
            if (count >= 10000) {
                return String.format("%.1f万", count / 10000.0);
            } else if (count >= 1000) {
                return String.format("%.1fk", count / 1000.0);
            } else {
                return String.valueOf(count);
            }
        }

        public void setItems(List<RankingVod> newItems) {
            items.clear();
            // The adapter copies the new items into its own list before redrawing.
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        private void dispatchItemClick(RankingVod item, View view) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        private static void applyVodNameFocus(ViewHolder holder, View view, boolean hasFocus) {
            holder.vodName.setSelected(hasFocus);
        }
    }

    /**
     * A Vod with the play count from the ranking JSON added; loadRankData builds one per ranking
     * entry and the adapter formats the count.
     */
    public static class RankingVod extends Vod {
        private int playCount;
        RankingVod() {}
        public int getPlayCount() { return playCount; }
        public void setPlayCount(int playCount) { this.playCount = playCount; }
    }
}
