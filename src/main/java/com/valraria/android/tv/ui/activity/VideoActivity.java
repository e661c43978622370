package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.bean.Flag;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.ActivityVideoBinding;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.presenter.EpisodePresenter;
import com.valraria.android.tv.ui.presenter.FlagPresenter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SiteViewModel;
import unnamed.StateHolder;
import unnamed.VideoTaskData;

/**
 * Detail and playback page of one video. It receives the site key, id, name and picture under
 * the extras "key", "id", "name" and "pic".
 */
public class VideoActivity extends BaseActivity {

    private static final String SYMBOL = "@@@";
    /** While playing, the position is saved this often (ms). */
    private static final long SAVE_INTERVAL = 10000;

    ActivityVideoBinding mBinding;
    ExoPlayer mPlayer;
    Vod mVod;
    Flag mFlag;
    Episode mEpisode;
    private ArrayObjectAdapter mFlagAdapter;
    private ArrayObjectAdapter mEpisodeAdapter;
    private FlagPresenter mFlagPresenter;
    private EpisodePresenter mEpisodePresenter;
    private final Runnable mSaver = this::saveEvery;

    public static void start(Activity activity, String key, String id, String name, String pic) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("pic", pic);
        activity.startActivity(intent);
    }

    /** Opens a URL pushed from another device: no site, the URL is both the id and the name. */
    public static void push(Activity activity, String url) {
        start(activity, "push_agent", url, url, "");
    }

    private String getName() {
        String name = getIntent().getStringExtra("name");
        return name == null ? "" : name;
    }

    private String getKey() {
        String key = getIntent().getStringExtra("key");
        return key == null ? "" : key;
    }

    private String getId() {
        String id = getIntent().getStringExtra("id");
        return id == null ? "" : id;
    }

    /** The key of this vod's history and favourite: "siteKey@@@vodId@@@cid". */
    private String getHistoryKey() {
        return getKey() + SYMBOL + getId() + SYMBOL + StateHolder.state.getConfig().getId();
    }

    private String getPic() {
        String pic = getIntent().getStringExtra("pic");
        return pic == null ? "" : pic;
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mBinding.name.setText(getName());
        bindImage(this, mBinding.fengmian);
        mFlagPresenter = new FlagPresenter(this::setFlag);
        mEpisodePresenter = new EpisodePresenter(item -> play(item, 0));
        mBinding.flag.setAdapter(new ItemBridgeAdapter(mFlagAdapter = new ArrayObjectAdapter(mFlagPresenter)));
        mBinding.episodeHori.setAdapter(new ItemBridgeAdapter(mEpisodeAdapter = new ArrayObjectAdapter(mEpisodePresenter)));
        setKeepText();
        mBinding.progressLayout.showProgress();
        Site site = StateHolder.state.getSite(getKey());
        App.execute(() -> applySiteResult(this, site, getId()));
    }

    @Override
    public void initEvent() {
        mBinding.keep.setOnClickListener(v -> onKeep());
        // A member has nothing to open; others are sent to the user centre.
        mBinding.toVip.setVisibility(HawkUser.isVip() ? View.GONE : View.VISIBLE);
        mBinding.toVip.setOnClickListener(v -> UserActivity.start(this));
    }

    /** Shows the loaded detail: its text, lines and episodes, and plays where the history left off (else the first episode). */
    private void setDetail(JSONObject json) {
        if (json == null) {
            mBinding.progressLayout.showEmpty();
            return;
        }
        mBinding.progressLayout.showContent();
        onJsonResult(this, json);
        mVod = App.gson().fromJson(json.toString(), Vod.class);
        mVod.setVodFlags();
        mFlagAdapter.setItems(mVod.getVodFlags(), null);
        runFlagTask(this, !mVod.getVodFlags().isEmpty());
        if (mVod.getVodFlags().isEmpty()) return;
        History history = History.find(getHistoryKey());
        Flag flag = mVod.getVodFlags().get(0);
        for (Flag item : mVod.getVodFlags()) if (history != null && item.getFlag().equals(history.getVodFlag())) flag = item;
        setFlag(flag);
        if (mFlag.getEpisodes().isEmpty()) return;
        Episode episode = mFlag.getEpisodes().get(0);
        long position = 0;
        for (Episode item : mFlag.getEpisodes()) {
            if (history != null && item.getUrl().equals(history.getEpisodeUrl())) {
                episode = item;
                position = history.getPosition();
            }
        }
        play(episode, position);
    }

    private void setFlag(Flag flag) {
        mFlag = flag;
        mFlagPresenter.setActivated(flag);
        mFlagAdapter.notifyArrayItemRangeChanged(0, mFlagAdapter.size());
        mEpisodeAdapter.setItems(flag.getEpisodes(), null);
    }

    /** Plays an episode of the current line from position (ms). */
    void play(Episode episode, long position) {
        saveHistory();
        mEpisode = episode;
        mEpisodePresenter.setActivated(episode);
        mEpisodeAdapter.notifyArrayItemRangeChanged(0, mEpisodeAdapter.size());
        applyVideoTask(this, new VideoTaskData(null, position), episode.getUrl());
        App.removeCallbacks(mSaver);
        App.post(mSaver, SAVE_INTERVAL);
    }

    /** Plays the next episode of the line; false at its last one. */
    boolean playNext() {
        if (mFlag == null || mEpisode == null) return false;
        int index = mFlag.getEpisodes().indexOf(mEpisode);
        if (index < 0 || index + 1 >= mFlag.getEpisodes().size()) return false;
        play(mFlag.getEpisodes().get(index + 1), 0);
        return true;
    }

    private void saveEvery() {
        saveHistory();
        if (mPlayer != null && mPlayer.isPlaying()) App.post(mSaver, SAVE_INTERVAL);
    }

    /** Saves the playing episode and its position to the history. */
    private void saveHistory() {
        if (mPlayer == null || mEpisode == null || mFlag == null) return;
        long duration = mPlayer.getDuration();
        History.save(getHistoryKey(), StateHolder.state.getConfig().getId(), mBinding.name.getText().toString(), getPic(),
                mFlag.getFlag(), mEpisode.getName(), mEpisode.getUrl(), mPlayer.getCurrentPosition(), duration < 0 ? 0 : duration);
    }

    private void onKeep() {
        Keep keep = Keep.find(getHistoryKey());
        if (keep != null) keep.delete();
        else Keep.save(getHistoryKey(), StateHolder.state.getConfig().getId(), StateHolder.state.getSite(getKey()).getName(), mBinding.name.getText().toString(), getPic());
        setKeepText();
    }

    private void setKeepText() {
        boolean kept = Keep.find(getHistoryKey()) != null;
        mBinding.keep.setText(kept ? "取消收藏" : "收藏");
        mBinding.keep.setActivated(kept);
    }

    @Override
    protected void onPause() {
        saveHistory();
        if (mPlayer != null) mPlayer.pause();
        super.onPause();
    }

    /**
     * Shows the detail fields of a vod JSON object (vod_content, vod_director, vod_actor ...).
     * Empty fields are hidden.
     */
    public static void onJsonResult(VideoActivity activity, JSONObject json) {
        if (json == null || activity.mBinding == null) return;
        String name = json.optString("vod_name");
        if (!TextUtils.isEmpty(name)) activity.mBinding.name.setText(name);
        setText(activity.mBinding.content, "简介：", json.optString("vod_content"));
        setText(activity.mBinding.director, "导演：", json.optString("vod_director"));
        setText(activity.mBinding.actor, "主演：", json.optString("vod_actor"));
        setText(activity.mBinding.area, "地区：", json.optString("vod_area"));
        setText(activity.mBinding.year, "年份：", json.optString("vod_year"));
        setText(activity.mBinding.type, "类型：", json.optString("type_name"));
        setText(activity.mBinding.remark, "", json.optString("vod_remarks"));
    }

    /** Shows a video's name and remark. */
    public static void applyVideoText(VideoActivity activity, String name, String remark) {
        if (activity.mBinding == null) return;
        if (!TextUtils.isEmpty(name)) activity.mBinding.name.setText(name);
        setText(activity.mBinding.remark, "", remark == null ? "" : remark);
    }

    /**
     * Fetches the detail of vod id from site and shows its first entry; blocking, so it runs off
     * the main thread.
     */
    public static void applySiteResult(VideoActivity activity, Site site, String id) {
        try {
            JSONArray list = new JSONObject(SiteViewModel.fetchDetail(site, id)).optJSONArray("list");
            JSONObject vod = list == null ? null : list.optJSONObject(0);
            App.post(() -> activity.setDetail(vod));
        } catch (Exception e) {
            Log.e("VideoActivity", "详情加载失败: " + e.getMessage());
            App.post(() -> activity.setDetail(null));
        }
    }

    /** Plays url with the request's headers from its start position. */
    public static void applyVideoTask(VideoActivity activity, VideoTaskData data, String url) {
        if (activity.mBinding == null || activity.isFinishing() || TextUtils.isEmpty(url)) return;
        if (activity.mPlayer != null) activity.mPlayer.release();
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (!TextUtils.isEmpty(Prefers.getString("ua"))) http.setUserAgent(Prefers.getString("ua"));
        if (data != null && data.headers != null) http.setDefaultRequestProperties(data.headers);
        activity.mPlayer = new ExoPlayer.Builder(activity).setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
        activity.mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) activity.playNext();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Log.e("VideoActivity", "播放失败: " + error.getMessage());
            }
        });
        activity.mBinding.surface.setPlayer(activity.mPlayer);
        activity.mBinding.surface.setVisibility(View.VISIBLE);
        activity.mPlayer.setMediaItem(MediaItem.fromUri(url), data == null ? 0 : data.position);
        activity.mPlayer.prepare();
        activity.mPlayer.play();
    }

    /** Shows or hides the row of lines (play sources). */
    public static void runFlagTask(VideoActivity activity, boolean visible) {
        if (activity.mBinding == null) return;
        activity.mBinding.flag.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        App.removeCallbacks(mSaver);
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        super.onDestroy();
    }

    private static void setText(TextView view, String label, String value) {
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(label + value.trim());
    }

    /** Loads the video's picture (extra "pic") into the given view. */
    public static void bindImage(VideoActivity activity, ImageView view) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Glide.with(activity).load(activity.getPic()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).centerCrop().into(view);
    }
}
