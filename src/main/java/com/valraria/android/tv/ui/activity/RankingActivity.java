/*
 * Shows three play-count rankings for today, this week and all time, each in its own single-column
 * RecyclerView. After the views are looked up and given adapters, one GET request per ranking type
 * is sent, and each successful response is turned into RankingItem objects that replace that
 * list's contents. The item layout, its child views and the screen layout are resolved by resource
 * name at run time, and every view is null-checked, so missing resources only drop parts of the
 * display. Clicking a row opens VideoActivity with that item's site key, id, name and picture, and
 * each resume after the first reloads all three lists.
 */
package com.valraria.android.tv.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.R;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every list shares one adapter class and one loading method, and they differ only in the type
 * string passed along.
 */
public class RankingActivity extends BaseActivity {

    private static final String[] RANKING_TYPES = {"今日", "本周", "总榜"};
    private static final String[] TYPE_VALUES = {"daily", "weekly", "total"};
    
    private RecyclerView dailyRankingList;
    private RecyclerView weeklyRankingList;
    private RecyclerView totalRankingList;
    private TextView cacheTipText;
    
    private SimpleRankingAdapter dailyAdapter;
    private SimpleRankingAdapter weeklyAdapter;
    private SimpleRankingAdapter totalAdapter;
    /**
     * Set to false by the first onResume, so that call does not repeat the load already started in
     * initView.
     */
    private boolean isFirstLoad = true; // 标记是否是第一次加载



    @Override
    public ViewBinding getBinding() {
        return new ViewBinding() {
            @Override
            public android.view.View getRoot() {
                // The layout is looked up by name, and getIdentifier returns 0 when no such layout
                // exists in the package.
                int layoutId = getResources().getIdentifier("activity_ranking_tv", "layout", getPackageName());
                // With no ranking layout, an empty vertical LinearLayout becomes the root, so the
                // findViewById calls in initView return null and the null checks further on skip
                // each list.
                if (layoutId == 0) {
                    LinearLayout fallbackView = new LinearLayout(RankingActivity.this);
                    fallbackView.setOrientation(LinearLayout.VERTICAL);
                    return fallbackView;
                } else {
                    return getLayoutInflater().inflate(layoutId, null);
                }
            }
        };
    }

    /**
     * Setup must come before loading, because loadAllRankingData passes the adapter fields, which
     * are still null until setupAllRankingLists runs.
     */
    @Override
    public void initView() {
        // 初始化各排行榜的RecyclerView
        dailyRankingList = findViewById(R.id.dailyRankingList);
        weeklyRankingList = findViewById(R.id.weeklyRankingList);
        totalRankingList = findViewById(R.id.totalRankingList);
        cacheTipText = findViewById(R.id.cacheTipText);
        
        // 设置UI
        setupUI();
        
        // 加载数据
        loadAllRankingData();
    }



    private void setupUI() {
        // 设置所有列表
        setupAllRankingLists();
    }

    /**
     * A list whose view is missing keeps a null adapter, and loadRankingData then parses its
     * response but shows nothing.
     */
    private void setupAllRankingLists() {
        // 设置今日排行榜列表
        if (dailyRankingList != null) {
            dailyAdapter = new SimpleRankingAdapter();
            dailyRankingList.setAdapter(dailyAdapter);
            // 固定为1列，保持卡片样式
            dailyRankingList.setLayoutManager(new GridLayoutManager(this, 1));
        }
        
        // 设置本周排行榜列表
        if (weeklyRankingList != null) {
            weeklyAdapter = new SimpleRankingAdapter();
            weeklyRankingList.setAdapter(weeklyAdapter);
            // 固定为1列，保持卡片样式
            weeklyRankingList.setLayoutManager(new GridLayoutManager(this, 1));
        }
        
        // 设置总榜列表
        if (totalRankingList != null) {
            totalAdapter = new SimpleRankingAdapter();
            totalRankingList.setAdapter(totalAdapter);
            // 固定为1列，保持卡片样式
            totalRankingList.setLayoutManager(new GridLayoutManager(this, 1));
        }
    }

    // 简化的排行榜适配器
    public class SimpleRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter owns this list; updateData replaces its contents in place rather than
         * keeping the caller's list.
         */
        private List<RankingItem> items = new ArrayList<>();
        /**
         * Starts as total, so before setRankingType is called the rows use the all-time play-count
         * label.
         */
        private String rankingType = "total"; // 记录排行榜类型

        private SimpleRankingAdapter() {}

        /**
         * Clears and refills the list, then asks for a full redraw; an empty input leaves the list
         * blank.
         */
        public void updateData(List<RankingItem> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        public void setRankingType(String type) {
            this.rankingType = type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResourceId(), parent, false);
            // 确保高度自适应
            if (view.getLayoutParams() == null) {
                // Only used when the inflated item root carries no layout params, giving it full
                // width and a height that fits its content.
                view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                ));
            }
            // An anonymous ViewHolder is enough because bindItemView finds the child views again
            // on each bind.
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Guards against binding a position beyond the current list, which leaves that row as
            // it was.
            if (position < items.size()) {
                RankingItem item = items.get(position);
                bindItemView(holder.itemView, item, rankingType);
                
                // 添加点击事件到 itemView
                holder.itemView.setOnClickListener(v -> {
                    // 立即设置选中状态
                    v.setSelected(true);
                    
                    // 延迟清除选中状态
                    v.postDelayed(() -> {
                        // Clears the brief selected state 300 ms after the click, giving a short
                        // pressed look before the detail screen opens.
                        v.setSelected(false);
                    }, 300);
                    
                    // The lambda captures the item bound at this moment, so a recycled row gets a
                    // new listener on its next bind.
                    openVideo(item);
                });
                
                // 设置焦点改变监听器
                holder.itemView.setOnFocusChangeListener(new RankingFocusListener());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * 更新选择状态
     */
    private static void updateSelectionState(View view, boolean isActivated) {
        // Activated and selected both follow focus, and refreshDrawableState makes state-dependent
        // backgrounds redraw at once.
        view.setActivated(isActivated);
        view.setSelected(isActivated);
        view.refreshDrawableState();
    }

    // 排行榜项焦点改变监听器
    private class RankingFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focus gained marks the row; focus lost clears both states.
            updateSelectionState(view, hasFocus);
        }
    }

    /**
     * Two layouts are handled: the platform simple_list_item_1 with a single text1 view, or a
     * custom card whose child views are found by name. Any exception is logged, and the row keeps
     * whatever it already showed.
     */
    private void bindItemView(View view, RankingItem item, String type) {
        try {
            // 首先尝试使用Android默认布局
            TextView text1 = view.findViewById(android.R.id.text1);
            // The platform fallback layout is the one with text1; for rank 3, name X and 120 plays
            // it shows "3. X (播放: 120)" and stops.
            if (text1 != null) {
                // 简单显示：排名 + 标题 + 播放次数
                String text = item.getRank() + ". " 
                    + item.getVodName() + " (播放: " 
                    + item.getPlayCount() + ")";
                text1.setText(text);
                return;
            }

            // 如果使用自定义布局，尝试获取各个组件
            // 动态获取资源ID
            int rankTextId = getResources().getIdentifier("rankText", "id", getPackageName());
            // Each id is looked up separately, so a card layout may leave out any of these views
            // and only that field is skipped.
            int posterId = getResources().getIdentifier("poster", "id", getPackageName());
            int titleId = getResources().getIdentifier("title", "id", getPackageName());
            int playCountId = getResources().getIdentifier("playCount", "id", getPackageName());
            int remarkId = getResources().getIdentifier("remark", "id", getPackageName());
            int descriptionId = getResources().getIdentifier("description", "id", getPackageName());
            
            TextView rankTextView = view.findViewById(rankTextId);
            ImageView posterImageView = view.findViewById(posterId);
            TextView titleTextView = view.findViewById(titleId);
            TextView playCountTextView = view.findViewById(playCountId);
            TextView remarkTextView = view.findViewById(remarkId);
            TextView descriptionTextView = view.findViewById(descriptionId);

            // 设置排名文本（仅设置，不改变背景）
            if (rankTextView != null) {
                // Only the number is written, without the dot and title used in the simple layout.
                rankTextView.setText(String.valueOf(item.getRank()));
            }

            // 设置影片标题
            if (titleTextView != null) {
                titleTextView.setText(item.getVodName());
                // 启用跑马灯效果
                titleTextView.setSelected(true);
            }

            // 设置播放次数
            if (playCountTextView != null) {
                // The label follows the adapter's type: daily and weekly get their own prefixes,
                // and any other value, including total, gets the all-time prefix.
                String countText = "";
                switch (type) {
                    case "daily":
                        countText = "今日播放: " + item.getPlayCount();
                        break;
                    case "weekly":
                        countText = "本周播放: " + item.getPlayCount();
                        break;
                    default:
                        countText = "总播放: " + item.getPlayCount();
                        break;
                }
                playCountTextView.setText(countText);
            }

            // 设置集数备注
            if (remarkTextView != null) {
                String remark = item.getVodRemarks();
                // A row with no episode remark hides this view entirely instead of showing an
                // empty line.
                if (remark != null && !remark.isEmpty()) {
                    remarkTextView.setText(remark);
                    remarkTextView.setVisibility(View.VISIBLE);
                } else {
                    // 如果没有备注，隐藏这个TextView
                    remarkTextView.setVisibility(View.GONE);
                }
            }

            // 设置简介描述
            if (descriptionTextView != null) {
                // Loading always fills vodContent, at worst with the no-summary text, so the empty
                // branch below matters only for items built some other way.
                String description = item.getVodContent();
                if (description != null && !description.isEmpty()) {
                    descriptionTextView.setText(description);
                } else {
                    descriptionTextView.setText("暂无简介");
                }
            }

            // 使用Glide加载图片
            if (posterImageView != null) {
                // A failure inside this block is caught here, so the fields set above stay in
                // place.
                try {
                    Glide.with(view.getContext())
                        .load(item.getVodPic())
                        .into(posterImageView);
                } catch (Exception e) {
                    Log.e("RankingActivity", "加载图片失败: " + e.getMessage());
                }
            }

        } catch (Exception e) {
            // Reached by failures in the lookups or setters above; they are logged under the same
            // tag as image errors.
            Log.e("RankingActivity", "绑定视图失败: " + e.getMessage());
        }
    }

    /**
     * The card layout is used when it exists by name; otherwise the platform single-text layout is
     * the fallback, and bindItemView picks its path to match.
     */
    private int getLayoutResourceId() {
        try {
            int customLayoutId = getResources().getIdentifier("item_ranking_card_tv", "layout", getPackageName());
            if (customLayoutId != 0) {
                return customLayoutId;
            }
        } catch (Exception e) {
            // 忽略错误
        }
        // Also reached when the lookup throws, since the catch above does nothing.
        return android.R.layout.simple_list_item_1;
    }

    /**
     * The three requests run on their own, so the lists can fill in any order, and one failing
     * does not stop the others.
     */
    private void loadAllRankingData() {
        loadRankingData("daily", dailyAdapter);
        loadRankingData("weekly", weeklyAdapter);
        loadRankingData("total", totalAdapter);
    }

    private void loadRankingData(String type, SimpleRankingAdapter adapter) {
        // Asks for up to 50 entries of the given type, passed as a query parameter.
        GetRequest<String> request = OkGo.<String>get(Utils.getApi("api/ranking/getRankingList"))
                .params("type", type, new boolean[0])
                .params("limit", "50", new boolean[0]);  // 获取50条数据
        
        // Each callback closes over its own type and adapter, which is why one method can serve
        // all three lists.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // 解密响应数据
                    String jsonData = Utils.dataDecryption(response.body(), "排行榜数据", false);
                    // The body is passed through Utils.dataDecryption first, and the result must
                    // be a JSON object with a code field.
                    JSONObject jsonResponse = new JSONObject(jsonData);
                    // A code of 1 means success; any other value shows the server's msg, or a
                    // generic unknown-error text when msg is absent.
                    if (jsonResponse.getInt("code") == 1) {
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONArray rankings = data.getJSONArray("rankings");
                        // A missing cache_minutes becomes 0, which hides the cache tip; because
                        // all three responses call this, the last one to arrive sets the tip.
                        int cacheMinutes = data.optInt("cache_minutes", 0);
                        updateCacheTip(cacheMinutes);
                        
                        List<RankingItem> items = new ArrayList<>();
                        // rank, vod_id, vod_name, vod_pic, site_key and last_play_time are read
                        // with getX and must exist, or the whole response goes to the
                        // parse-failure toast and the list stays unchanged.
                        for (int i = 0; i < rankings.length(); i++) {
                            JSONObject ranking = rankings.getJSONObject(i);
                            RankingItem item = new RankingItem();
                            item.setRank(ranking.getInt("rank"));
                            item.setVodId(ranking.getString("vod_id"));
                            item.setVodName(ranking.getString("vod_name"));
                            item.setVodPic(ranking.getString("vod_pic"));
                            item.setSiteKey(ranking.getString("site_key"));
                            
                            // The count field depends on the type: daily_count, weekly_count, or
                            // play_count for total; a missing field counts as 0.
                            switch (type) {
                                case "daily":
                                    item.setPlayCount(ranking.optInt("daily_count", 0));
                                    break;
                                case "weekly":
                                    item.setPlayCount(ranking.optInt("weekly_count", 0));
                                    break;
                                default:
                                    item.setPlayCount(ranking.optInt("play_count", 0));
                                    break;
                            }
                            
                            item.setLastPlayTime(ranking.getString("last_play_time"));
                            // 获取集数备注字段
                            String remarks = ranking.optString("vod_remarks", "");
                            item.setVodRemarks(remarks);
                            // 获取简介描述字段 - 优先使用vod_content，依次备用其他字段
                            String description = ranking.optString("vod_content", "");
                            // The summary is taken from the first non-empty field in this order,
                            // so an item with an empty vod_content but a vod_plot of "abc" gets
                            // "abc".
                            if (description.isEmpty()) {
                                description = ranking.optString("vod_blurb", "");
                            }
                            if (description.isEmpty()) {
                                description = ranking.optString("vod_plot", "");
                            }
                            if (description.isEmpty()) {
                                description = ranking.optString("vod_description", "");
                            }
                            if (description.isEmpty()) {
                                description = ranking.optString("description", "");
                            }
                            if (description.isEmpty()) {
                                description = ranking.optString("plot", "");
                            }
                            // When every candidate is empty, the no-summary text is stored, so
                            // vodContent is never empty after loading.
                            if (description.isEmpty()) {
                                description = "暂无简介";
                            }
                            item.setVodContent(description);
                            items.add(item);
                        }
                        
                        // The type is set before the new data, so the redraw started by updateData
                        // already uses the matching count label.
                        if (adapter != null) {
                            adapter.setRankingType(type);
                            adapter.updateData(items);
                        }
                    } else {
                        String msg = jsonResponse.optString("msg", "未知错误");
                        Toast.makeText(RankingActivity.this, "加载失败: " + msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any JSON or decryption error lands here, including a single bad entry, so
                    // one malformed row drops the whole list update.
                    Toast.makeText(RankingActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
            
            @Override
            public void onError(Response<String> response) {
                // Called for transport or HTTP failures; the list keeps its earlier contents.
                Toast.makeText(RankingActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openVideo(RankingItem item) {
        try {
            // The detail screen receives the item's site key, id, name and picture as string
            // extras under these keys.
            Intent intent = new Intent(this, com.valraria.android.tv.ui.activity.VideoActivity.class);
            intent.putExtra("key", item.getSiteKey());
            intent.putExtra("id", item.getVodId());
            intent.putExtra("name", item.getVodName());
            intent.putExtra("pic", item.getVodPic());
            startActivity(intent);
        } catch (Exception e) {
            // Reached if building the intent or starting the activity throws.
            Toast.makeText(this, "无法打开影片详情", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 只有在非第一次加载时才刷新数据
        if (!isFirstLoad) {
            // Later resumes, such as coming back from VideoActivity, reload all three lists so new
            // play counts show up.
            loadAllRankingData(); // 刷新数据以显示最新的播放次数
        }
        isFirstLoad = false; // 标记为非第一次加载
    }

    private void updateCacheTip(int cacheMinutes) {
        // With no tip view in the layout, the cache tip is skipped entirely.
        if (cacheTipText == null) {
            return;
        }
        // Posts the update to the UI thread, since this is called from the network callback.
        runOnUiThread(() -> showCacheTip(cacheMinutes));
    }

    private void showCacheTip(int cacheMinutes) {
        // For example, 10 shows the tip with 10 minutes in the text, while 0 or a negative value
        // hides it.
        if (cacheMinutes > 0) {
            cacheTipText.setText("排行榜 " + cacheMinutes + " 分钟刷新一次");
            cacheTipText.setVisibility(View.VISIBLE);
        } else {
            cacheTipText.setVisibility(View.GONE);
        }
    }

    /**
     * A plain holder for one ranking row, filled field by field from a response entry;
     * lastPlayTime is stored but not displayed here.
     */
    public static class RankingItem {
        private int rank;
        private String vodId;
        private String vodName;
        private String vodPic;
        private String siteKey;
        private int playCount;
        private String lastPlayTime;
        private String vodRemarks; // 集数备注字段
        private String vodContent; // 简介描述字段

        // Getters and Setters
        public int getRank() { return rank; }
        public void setRank(int rank) { this.rank = rank; }
        public String getVodId() { return vodId; }
        public void setVodId(String vodId) { this.vodId = vodId; }
        public String getVodName() { return vodName; }
        public void setVodName(String vodName) { this.vodName = vodName; }
        public String getVodPic() { return vodPic; }
        public void setVodPic(String vodPic) { this.vodPic = vodPic; }
        public String getSiteKey() { return siteKey; }
        public void setSiteKey(String siteKey) { this.siteKey = siteKey; }
        public int getPlayCount() { return playCount; }
        public void setPlayCount(int playCount) { this.playCount = playCount; }
        public String getLastPlayTime() { return lastPlayTime; }
        public void setLastPlayTime(String lastPlayTime) { this.lastPlayTime = lastPlayTime; }
        public String getVodRemarks() { return vodRemarks; }
        public void setVodRemarks(String vodRemarks) { this.vodRemarks = vodRemarks; }
        public String getVodContent() { return vodContent; }
        public void setVodContent(String vodContent) { this.vodContent = vodContent; }
    }
}
