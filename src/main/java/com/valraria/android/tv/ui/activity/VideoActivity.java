package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.SubtitleView;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.github.catvod.utils.Prefers;
import com.github.catvod.net.OkHttp;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.ui.custom.CustomKeyDownCast;
import com.valraria.android.tv.ui.custom.CustomKeyDownVod;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.bean.Flag;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Parse;
import com.valraria.android.tv.bean.Result;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.bean.Track;
import com.valraria.android.tv.bean.Vod;
import com.valraria.android.tv.databinding.ActivityVideoBinding;
import com.valraria.android.tv.databinding.PrerollAdOverlayBinding;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.lvdou.HawkUser;
import com.valraria.android.tv.lvdou.Utils;
import com.valraria.android.tv.lvdou.bean.Adm;
import com.valraria.android.tv.ui.dialog.BufferDialog;
import com.valraria.android.tv.ui.dialog.DanmuAlphaDialog;
import com.valraria.android.tv.ui.dialog.DanmuLineDialog;
import com.valraria.android.tv.ui.dialog.DanmuSizeDialog;
import com.valraria.android.tv.ui.dialog.DescDialog;
import com.valraria.android.tv.ui.dialog.EpisodeDialog;
import com.valraria.android.tv.ui.dialog.SubtitleDialog;
import com.valraria.android.tv.ui.dialog.TrackDialog;
import com.valraria.android.tv.ui.presenter.ArrayPresenter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.presenter.EpisodePresenter;
import com.valraria.android.tv.ui.presenter.FlagPresenter;
import com.valraria.android.tv.ui.presenter.VodPresenter;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.BooleanEventRunnable;
import unnamed.DataLoadCallable;
import unnamed.DanmuParser;
import unnamed.DispatchRunnable;
import unnamed.ParseCallback2;
import unnamed.ParseTask;
import unnamed.PlayerSourceUtils;
import unnamed.ResultObserver2;
import unnamed.SiteCallable;
import unnamed.SiteViewModel;
import unnamed.StateHolder;
import unnamed.ToastUtil;
import unnamed.TouchDispatcher;
import unnamed.VideoActivityLongClickListener;
import unnamed.VideoActivityTask;
import unnamed.VideoActivityTask2;
import unnamed.VideoTaskData;

/**
 * Detail and playback page of one video. It receives the site key, id, name and picture under
 * the extras "key", "id", "name" and "pic".
 */
public class VideoActivity extends BaseActivity implements CustomKeyDownCast.Listener, ParseCallback2 {

    private static final String SYMBOL = "@@@";
    /** While playing, the position is saved this often (ms). */
    private static final long SAVE_INTERVAL = 10000;

    ActivityVideoBinding mBinding;
    ExoPlayer mPlayer;
    Vod mVod;
    Flag mFlag;
    Episode mEpisode;
    private ArrayObjectAdapter mFlagAdapter;
    ArrayObjectAdapter mEpisodeAdapter;
    private FlagPresenter mFlagPresenter;
    private EpisodePresenter mEpisodePresenter;
    private final Runnable mSaver = this::saveEvery;
    /** Speeds the speed button steps through. */
    private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f, 3f};
    private static final int[] SCALES = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH,
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
    private static final String[] SCALE_NAMES = {"默认", "宽度", "高度", "填充", "裁剪"};
    /** Prefers key of the decoder choice (the decode button and 解码方式 of the player settings): 1 prefers software decoders. */
    public static final String SOFT_DECODE = "decode";
    /** Episodes per page of the array row. */
    static final int PAGE = 20;
    /** The detail (DataLoadCallable); player results (SiteCallable): 1 plays from the pending position, 2 (refresh) from where the player is. */
    final MutableLiveData<Result> mDetailResult = new MutableLiveData<>();
    final MutableLiveData<Result> mPlayResult = new MutableLiveData<>();
    final MutableLiveData<Result> mRefreshResult = new MutableLiveData<>();
    SiteViewModel mSiteModel;
    ArrayObjectAdapter mArrayAdapter;
    ArrayObjectAdapter mQuickAdapter;
    private VideoActivity$14 mArrayHandler;
    PrerollAdOverlayBinding mPreroll;
    boolean mAdShowing;
    String mAdUrl;
    int mAdSeconds;
    private long mPending;
    /** The parser resolving the episode's page address, while one runs, and where its stream starts. */
    ParseTask mParseTask;
    private long mParsePosition;
    /** The danmaku settings and the danmaku clock, which follows the player (DispatchRunnable 12). */
    DanmakuContext mDanmakuContext;
    final DanmakuTimer mDanmakuTimer = new DanmakuTimer();
    /** Scroll speed factor (time on screen) of each SettingDanmuActivity speed: 慢, 正常, 快. */
    private static final float[] DANMU_SPEEDS = {1.6f, 1.2f, 0.8f};
    float mSpeed = SPEEDS[Prefers.getInt("speed", 2)];
    private int mScale = Prefers.getInt("scale", 0);
    long mOpening;
    long mEnding;
    private final Runnable mWatcher = this::watch;
    /** Where the video frame sits in the detail, kept while it fills the screen. */
    private ViewGroup.LayoutParams mVideoParams;
    private ViewGroup mVideoParent;
    private int mVideoIndex;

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
        mArrayHandler = new VideoActivity$14(this);
        mBinding.array.setAdapter(new ItemBridgeAdapter(mArrayAdapter = new ArrayObjectAdapter(new ArrayPresenter(mArrayHandler))));
        mBinding.quick.setAdapter(new ItemBridgeAdapter(mQuickAdapter = new ArrayObjectAdapter(new VodPresenter(new VodPresenter.OnClickListener() {
            @Override
            public void onItemClick(Vod item) {
                start(VideoActivity.this, item.getSiteKey(), item.getVodId(), item.getVodName(), item.getVodPic());
                finish();
            }

            @Override
            public boolean onLongClick(Vod item) {
                return false;
            }
        }))));
        mPreroll = PrerollAdOverlayBinding.inflate(getLayoutInflater(), mBinding.video, true);
        mPreroll.getRoot().setVisibility(View.GONE);
        mPlayResult.observe(this, new ResultObserver2(this, 1));
        mRefreshResult.observe(this, new ResultObserver2(this, 2));
        mSiteModel = new ViewModelProvider(this).get(SiteViewModel.class);
        mSiteModel.homeResult.observe(this, new ResultObserver2(this, 0));
        mDetailResult.observe(this, this::setDetail);
        mBinding.control.decode.setText(Prefers.getInt(SOFT_DECODE, 0) == 1 ? "软解" : "硬解");
        mBinding.control.player.setText("EXO");
        // Members watch without the vendor's pre-roll ad.
        if (!HawkUser.isVip()) App.execute(() -> fetchAd(this));
        setKeepText();
        mBinding.progressLayout.showProgress();
        applySiteResult(this, StateHolder.state.getSite(getKey()), getId());
    }

    @Override
    public void initEvent() {
        mBinding.keep.setOnClickListener(v -> onKeep());
        // A member has nothing to open; others are sent to the user centre.
        mBinding.toVip.setVisibility(HawkUser.isVip() ? View.GONE : View.VISIBLE);
        mBinding.toVip.setOnClickListener(v -> UserActivity.start(this));
        mBinding.tryEndsOverlay.tryEndToVip.setOnClickListener(v -> UserActivity.start(this));
        mPreroll.prerollAdClickArea.setOnClickListener(v -> new VideoActivityTask2(this, mAdUrl, 1).run());
        mPreroll.prerollAdSkip.setOnClickListener(v -> UserActivity.start(this));
        mBinding.desc.setOnClickListener(v -> DescDialog.show(this, mBinding.name.getText().toString(), mBinding.content.getText().toString()));
        mBinding.change1.setOnClickListener(v -> App.execute(new VideoActivityTask2(this, mBinding.name.getText().toString(), 4)));
        mBinding.change1.setOnLongClickListener(new VideoActivityLongClickListener(this, 4));
        mBinding.video.setOnTouchListener(new TouchDispatcher(this, 4));
        mBinding.fullScreen.setOnClickListener(v -> enterFullscreen());
        mBinding.video.setOnClickListener(v -> {
            if (isFullscreen()) toggleControl();
            else enterFullscreen();
        });
        mBinding.control.next.setOnClickListener(v -> playNext());
        mBinding.control.prev.setOnClickListener(v -> playPrev());
        mBinding.control.episodes.setOnClickListener(v -> {
            if (mFlag != null) EpisodeDialog.create(this, mFlag.getEpisodes(), mEpisode).show();
        });
        mBinding.control.loop.setOnClickListener(v -> onLoop());
        mBinding.control.reset.setOnClickListener(v -> {
            if (mEpisode != null) playerContent(mRefreshResult, mEpisode);
        });
        mBinding.control.reset.setOnLongClickListener(new VideoActivityLongClickListener(this, 1));
        mBinding.control.player.setOnLongClickListener(new VideoActivityLongClickListener(this, 5));
        mBinding.control.decode.setOnClickListener(v -> onDecode());
        mBinding.control.speed.setOnClickListener(v -> setSpeed(SPEEDS[(indexOf(mSpeed) + 1) % SPEEDS.length]));
        mBinding.control.speed.setAddListener(() -> setSpeed(SPEEDS[Math.min(indexOf(mSpeed) + 1, SPEEDS.length - 1)]));
        mBinding.control.speed.setSubListener(() -> setSpeed(SPEEDS[Math.max(indexOf(mSpeed) - 1, 0)]));
        mBinding.control.speed.setOnLongClickListener(new VideoActivityLongClickListener(this, 0));
        mBinding.control.scale.setOnClickListener(v -> setScale((mScale + 1) % SCALES.length));
        mBinding.control.text.setOnClickListener(v -> TrackDialog.create(this, C.TRACK_TYPE_TEXT).show());
        mBinding.control.text.setAddListener(() -> SubtitleDialog.create(this).show());
        mBinding.control.audio.setOnClickListener(v -> TrackDialog.create(this, C.TRACK_TYPE_AUDIO).show());
        mBinding.control.video.setOnClickListener(v -> TrackDialog.create(this, C.TRACK_TYPE_VIDEO).show());
        mBinding.control.opening.setOnClickListener(v -> setOpening(mPlayer == null ? 0 : mPlayer.getCurrentPosition()));
        mBinding.control.opening.setAddListener(() -> setOpening(mOpening + 1000));
        mBinding.control.opening.setSubListener(() -> setOpening(Math.max(mOpening - 1000, 0)));
        mBinding.control.opening.setOnLongClickListener(new VideoActivityLongClickListener(this, 2));
        mBinding.control.ending.setOnClickListener(v -> setEnding(mPlayer == null ? 0 : Math.max(mPlayer.getDuration() - mPlayer.getCurrentPosition(), 0)));
        mBinding.control.ending.setAddListener(() -> setEnding(mEnding + 1000));
        mBinding.control.ending.setSubListener(() -> setEnding(Math.max(mEnding - 1000, 0)));
        mBinding.control.ending.setOnLongClickListener(new VideoActivityLongClickListener(this, 3));
        mBinding.control.danmu.setOnClickListener(v -> onDanmu());
        mBinding.control.danmu.setActivated(Hawk.get("danmu_show", true));
        mBinding.danmaku.setVisibility(Hawk.get("danmu_show", true) ? View.VISIBLE : View.GONE);
        mBinding.danmaku.setAlpha(DanmuAlphaDialog.get() / 100f);
        Map<Integer, Integer> lines = new HashMap<>();
        lines.put(BaseDanmaku.TYPE_SCROLL_RL, DanmuLineDialog.get());
        mDanmakuContext = DanmakuContext.create().setScrollSpeedFactor(DANMU_SPEEDS[SettingDanmuActivity.getSpeed()])
                .setScaleTextSize(DanmuSizeDialog.get()).setMaximumLines(lines);
    }

    /** Shows the loaded detail: its text, lines and episodes, and plays where the history left off (else the first episode). */
    private void setDetail(Result result) {
        if (result.getList().isEmpty()) {
            mBinding.progressLayout.showEmpty();
            // An item without a known site (UI5's hot list) is looked up by its name on the searchable sites.
            if (StateHolder.state.getSite(getKey()).isEmpty()) App.execute(new VideoActivityTask2(this, mBinding.name.getText().toString(), 4));
            return;
        }
        mBinding.progressLayout.showContent();
        mVod = result.getList().get(0);
        // 选集排列 倒序 (Prefers "episode"): every line lists its episodes last first.
        if (Prefers.getInt("episode", 0) == 1) for (Flag item : mVod.getVodFlags()) Collections.reverse(item.getEpisodes());
        try {
            onJsonResult(this, new JSONObject(App.gson().toJson(mVod)));
        } catch (Exception e) {
            Log.e("VideoActivity", "详情显示失败: " + e.getMessage());
        }
        mFlagAdapter.setItems(mVod.getVodFlags(), null);
        App.post(new BooleanEventRunnable(3, this, !mVod.getVodFlags().isEmpty()));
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
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < flag.getEpisodes().size(); i += PAGE) pages.add((i + 1) + "-" + Math.min(i + PAGE, flag.getEpisodes().size()));
        App.post(new VideoListRunnable(mArrayHandler, pages, 1));
        if (pages.size() > 1) App.post(new VideoListRunnable(mArrayHandler, flag.getEpisodes().subList(0, PAGE), 0));
    }

    /** Plays an episode of the current line from position (ms). */
    public void play(Episode episode, long position) {
        saveHistory();
        // The episode's player comes with the site's answer; the old one stops now, so neither its
        // end nor the skipped ending moves on again from the episode already chosen.
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        mEpisode = episode;
        mEpisodePresenter.setActivated(episode);
        mEpisodeAdapter.notifyArrayItemRangeChanged(0, mEpisodeAdapter.size());
        mPending = position;
        playerContent(mPlayResult, episode);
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

    /** Plays the previous episode of the line; false at its first one. */
    boolean playPrev() {
        if (mFlag == null || mEpisode == null) return false;
        int index = mFlag.getEpisodes().indexOf(mEpisode);
        if (index <= 0) return false;
        play(mFlag.getEpisodes().get(index - 1), 0);
        return true;
    }

    /** Asks the site for the episode's player result (SiteCallable, player form); it arrives in liveData. */
    private void playerContent(MutableLiveData<Result> liveData, Episode episode) {
        mSiteModel.runTask(liveData, new SiteCallable(mSiteModel, getKey(), mFlag.getFlag(), episode.getUrl()), SiteViewModel.getTimeoutMillis(), false);
    }

    private void saveEvery() {
        saveHistory();
        if (mPlayer != null && mPlayer.isPlaying()) App.post(mSaver, SAVE_INTERVAL);
    }

    /** Saves the playing episode and its position to the history, unless 无痕模式 (Prefers "incognito") is on. */
    private void saveHistory() {
        if (mPlayer == null || mEpisode == null || mFlag == null || Prefers.getInt("incognito", 0) == 1) return;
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
     * Loads the detail of vod id through DataLoadCallable (the site's answer, or a pushed address's
     * own item); it arrives in setDetail.
     */
    public static void applySiteResult(VideoActivity activity, Site site, String id) {
        String key = site.isEmpty() ? activity.getKey() : site.getKey();
        activity.mSiteModel.runTask(activity.mDetailResult, new DataLoadCallable(activity.mSiteModel, key, id, 1), SiteViewModel.getTimeoutMillis(), false);
    }

    /** Plays url with the request's headers from its start position. */
    public static void applyVideoTask(VideoActivity activity, VideoTaskData data, String url) {
        if (activity.mBinding == null || activity.isFinishing() || TextUtils.isEmpty(url)) return;
        if (activity.mPlayer != null) activity.mPlayer.release();
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (!TextUtils.isEmpty(Prefers.getString("ua"))) http.setUserAgent(Prefers.getString("ua"));
        if (data != null && data.headers != null) http.setDefaultRequestProperties(data.headers);
        boolean soft = Prefers.getInt(SOFT_DECODE, 0) == 1;
        // Software decoders first when chosen (decode button), else the platform's order.
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(activity).setEnableDecoderFallback(true).setMediaCodecSelector((mime, secure, tunneling) -> {
            List<MediaCodecInfo> infos = new ArrayList<>(MediaCodecSelector.DEFAULT.getDecoderInfos(mime, secure, tunneling));
            if (soft) infos.sort((a, b) -> Boolean.compare(!a.softwareOnly, !b.softwareOnly));
            return infos;
        });
        int buffer = BufferDialog.get();
        DefaultLoadControl load = new DefaultLoadControl.Builder().setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS * buffer,
                DefaultLoadControl.DEFAULT_MAX_BUFFER_MS * buffer, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS).build();
        DefaultTrackSelector tracks = new DefaultTrackSelector(activity, new DefaultTrackSelector.Parameters.Builder(activity).setTunnelingEnabled(Prefers.getBoolean("tunnel")).build());
        activity.mPlayer = new ExoPlayer.Builder(activity, renderers).setLoadControl(load).setTrackSelector(tracks).setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
        activity.mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) activity.playNext();
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                if (activity.mPlayer == null || tracks.isEmpty() || restored) return;
                restored = true;
                for (Track track : Track.find(activity.getPlayUrl())) TrackDialog.apply(activity.mPlayer, track);
            }

            /** The tracks chosen for the address are selected once, when the player first knows its tracks. */
            private boolean restored;

            @Override
            public void onIsPlayingChanged(boolean playing) {
                if (playing) activity.watch();
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                activity.checkTrial();
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                App.post(new VideoActivityTask2(activity, error.getMessage(), 2));
            }
        });
        activity.setSpeed(activity.mSpeed);
        activity.mPlayer.setRepeatMode(activity.mBinding.control.loop.isActivated() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        activity.mBinding.control.seek.setPlayer(activity.mPlayer);
        SubtitleDialog.apply(activity.getSubtitleView());
        if (activity.getSubtitleView() != null) activity.getSubtitleView().setStyle(PlayerSourceUtils.getCaptionStyle());
        activity.mBinding.tryEndsOverlay.getRoot().setVisibility(View.GONE);
        activity.getPlayerView().setPlayer(activity.mPlayer);
        activity.getPlayerView().setVisibility(View.VISIBLE);
        activity.setScale(activity.mScale);
        Map<String, String> headers = data == null || data.headers == null ? new HashMap<>() : new HashMap<>(data.headers);
        if (!TextUtils.isEmpty(Prefers.getString("ua"))) headers.put("User-Agent", Prefers.getString("ua"));
        activity.mPlayer.setMediaSource(PlayerSourceUtils.createMediaSource(headers, url, null, new ArrayList<>(), null, null, 0), Math.max(data == null ? 0 : data.position, activity.mOpening));
        activity.mPlayer.prepare();
        // While the pre-roll ad is on, the episode waits prepared; the trial end may stop it at once.
        if (!activity.mAdShowing && !activity.checkTrial()) activity.mPlayer.play();
        activity.watch();
    }

    /** Shows or hides the row of lines (play sources); 线路显示 (Prefers "flag") 隐藏 keeps it hidden. */
    public static void runFlagTask(VideoActivity activity, boolean visible) {
        if (activity.mBinding == null) return;
        activity.mBinding.flag.setVisibility(visible && Prefers.getInt("flag", 0) == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        App.removeCallbacks(mSaver, mWatcher);
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        if (mParseTask != null) mParseTask.release();
        super.onDestroy();
    }

    private static void setText(TextView view, String label, String value) {
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(label + value.trim());
    }

    /** Loads the video's picture (extra "pic") into the given view. */
    public static void bindImage(VideoActivity activity, ImageView view) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        loadImage(activity, activity.getPic(), view);
    }

    /** Loads a picture address into view. */
    public static void loadImage(VideoActivity activity, String url, ImageView view) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        Glide.with(activity).load(url).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_img_error).centerCrop().into(view);
    }

    /**
     * Runs every half second while a player exists: the trial end, the skipped ending and the
     * control bar's end time.
     */
    void watch() {
        App.removeCallbacks(mWatcher);
        if (mPlayer == null || checkTrial()) return;
        long duration = mPlayer.getDuration();
        long left = duration - mPlayer.getCurrentPosition();
        if (mEnding > 0 && duration > 0 && left <= mEnding && !playNext()) mPlayer.pause();
        new DispatchRunnable(this, mDanmakuTimer, 12).run();
        if (duration > 0) App.post(new VideoActivityTask2(this, new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() + (long) (left / mSpeed))), 3));
        App.post(mWatcher, 500);
    }

    /** Milliseconds of each episode a non-member may watch (the backend's app_config try_time, seconds). */
    static long tryMillis() {
        Adm.DataBean.SiteConfigBean config = HawkAdm.getSiteConfig();
        return config == null || config.getApp_config() == null ? 0 : config.getApp_config().getTry_time() * 1000L;
    }

    /** Ends the trial of a non-member who reached the trial time: playback stops, the trial end shows. */
    boolean checkTrial() {
        if (mPlayer == null || HawkUser.isVip() || mPlayer.getCurrentPosition() < tryMillis()) return false;
        mPlayer.pause();
        mBinding.control.getRoot().setVisibility(View.GONE);
        mBinding.tryEndsOverlay.getRoot().setVisibility(View.VISIBLE);
        mBinding.tryEndsOverlay.tryEndToVip.requestFocus();
        return true;
    }

    /** The address being played ("" before one). */
    public String getPlayUrl() {
        MediaItem item = mPlayer == null ? null : mPlayer.getCurrentMediaItem();
        return item == null || item.localConfiguration == null ? "" : item.localConfiguration.uri.toString();
    }

    public Player getPlayer() {
        return mPlayer;
    }

    public SubtitleView getSubtitleView() {
        return getPlayerView().getSubtitleView();
    }

    /** The player's view: Texture or Surface as 渲染方式 (Prefers "render") says. */
    PlayerView getPlayerView() {
        return Prefers.getInt("render", 0) == 1 ? mBinding.texture : mBinding.surface;
    }

    boolean isFullscreen() {
        return mVideoParams != null;
    }

    /** The player fills the screen (全屏, or a click on the video); back returns it to its place. */
    void enterFullscreen() {
        if (isFullscreen()) return;
        mVideoParent = (ViewGroup) mBinding.video.getParent();
        mVideoIndex = mVideoParent.indexOfChild(mBinding.video);
        mVideoParams = mBinding.video.getLayoutParams();
        mVideoParent.removeView(mBinding.video);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mBinding.video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBinding.video.requestFocus();
    }

    private void exitFullscreen() {
        mBinding.control.getRoot().setVisibility(View.GONE);
        ((ViewGroup) mBinding.video.getParent()).removeView(mBinding.video);
        mVideoParent.addView(mBinding.video, mVideoIndex, mVideoParams);
        mVideoParams = null;
        mBinding.video.requestFocus();
    }

    private final CustomKeyDownVod mKeyDown = new CustomKeyDownVod(this);

    /** In full screen without the control bar the remote's keys go to CustomKeyDownVod (seek, pause, control bar). */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isFullscreen() && mBinding.control.getRoot().getVisibility() != View.VISIBLE && mKeyDown.hasEvent(event)) {
            mKeyDown.onKeyDown(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public long getPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public void seekTo(long position) {
        if (mPlayer != null) mPlayer.seekTo(position);
    }

    @Override
    public void showControl() {
        toggleControl();
    }

    @Override
    public void onKeyCenter() {
        if (mPlayer == null) return;
        if (mPlayer.getPlayWhenReady()) mPlayer.pause();
        else if (!checkTrial()) mPlayer.play();
    }

    /** Back closes the control bar, then leaves full screen, then the page. */
    @Override
    public void onBackPress() {
        if (mBinding.control.getRoot().getVisibility() == View.VISIBLE) mBinding.control.getRoot().setVisibility(View.GONE);
        else if (isFullscreen()) exitFullscreen();
        else super.onBackPress();
    }

    /** Shows or hides the control bar. */
    void toggleControl() {
        View control = mBinding.control.getRoot();
        boolean show = control.getVisibility() != View.VISIBLE && mBinding.tryEndsOverlay.getRoot().getVisibility() != View.VISIBLE;
        control.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) mBinding.control.next.requestFocus();
    }

    private void onLoop() {
        mBinding.control.loop.setActivated(!mBinding.control.loop.isActivated());
        if (mPlayer != null) mPlayer.setRepeatMode(mBinding.control.loop.isActivated() ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    /** Switches hardware/software decoding; the episode goes on where it was with the new player. */
    private void onDecode() {
        Prefers.put(SOFT_DECODE, Prefers.getInt(SOFT_DECODE, 0) == 1 ? 0 : 1);
        mBinding.control.decode.setText(Prefers.getInt(SOFT_DECODE, 0) == 1 ? "软解" : "硬解");
        if (mEpisode != null) playerContent(mRefreshResult, mEpisode);
    }

    private static int indexOf(float speed) {
        for (int i = 0; i < SPEEDS.length; i++) if (SPEEDS[i] == speed) return i;
        return 2;
    }

    void setSpeed(float speed) {
        mSpeed = speed;
        mBinding.control.speed.setText(String.format(Locale.getDefault(), "%.2fx", speed));
        if (mPlayer != null) mPlayer.setPlaybackSpeed(speed);
    }

    private void setScale(int scale) {
        mScale = scale;
        mBinding.control.scale.setText(SCALE_NAMES[scale]);
        getPlayerView().setResizeMode(SCALES[scale]);
    }

    /** Where each episode starts (ms); 0 plays from the start. */
    private void setOpening(long opening) {
        mOpening = opening;
        mBinding.control.opening.setText(opening == 0 ? "片头" : "片头 " + opening / 1000 + "s");
    }

    /** How much of each episode's end is skipped (ms). */
    private void setEnding(long ending) {
        mEnding = ending;
        mBinding.control.ending.setText(ending == 0 ? "片尾" : "片尾 " + ending / 1000 + "s");
    }

    private void onDanmu() {
        boolean show = !Hawk.get("danmu_show", true);
        Hawk.put("danmu_show", show);
        mBinding.control.danmu.setActivated(show);
        if (show) mBinding.danmaku.show();
        else mBinding.danmaku.hide();
    }

    /**
     * The episode's danmaku (its player result's address) goes through DanmuParser into the danmaku
     * view, off the main thread, unless the 加载 setting is off. An address that fails gives none.
     */
    static void loadDanmaku(VideoActivity activity, String url) {
        activity.mBinding.danmaku.release();
        if (!SettingDanmuActivity.isLoad() || TextUtils.isEmpty(url)) return;
        App.execute(() -> {
            DanmuParser parser = new DanmuParser(url);
            parser.setTimer(activity.mDanmakuTimer);
            activity.mBinding.danmaku.prepare(parser, activity.mDanmakuContext);
        });
    }

    /** Fetches the backend's pre-roll ad (position "preroll"); blocking, so it runs off the main thread. */
    public static void fetchAd(VideoActivity activity) {
        try {
            JSONObject json = new JSONObject(OkHttp.newCall(Utils.getApi("api/advertisement/getByPosition?position=preroll")).execute().body().string());
            JSONObject data = json.optInt("code") == 1 ? json.optJSONObject("data") : null;
            if (data == null || TextUtils.isEmpty(data.optString("image"))) return;
            activity.mAdUrl = data.optString("url");
            activity.mAdSeconds = data.optInt("seconds", 5);
            App.post(new VideoActivityTask(activity, data.optString("image"), activity.mPreroll.prerollAdImageView, 0));
        } catch (Exception e) {
            Log.e("VideoActivity", "广告加载失败: " + e.getMessage());
        }
    }

    /** Shows the pre-roll ad's picture over the player, which waits until the countdown ends. */
    public static void showImage(VideoActivity activity, String url, ImageView view) {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.mAdShowing = true;
        if (activity.mPlayer != null) activity.mPlayer.pause();
        activity.mPreroll.getRoot().setVisibility(View.VISIBLE);
        activity.mBinding.ads.getRoot().setVisibility(View.VISIBLE);
        loadImage(activity, url, view);
        applyValue(activity, String.valueOf(activity.mAdSeconds));
    }

    /** One step of the ad countdown (seconds left); at 0 the ad goes and the episode plays. */
    public static void applyValue(VideoActivity activity, String value) {
        int left = Integer.parseInt(value);
        activity.mPreroll.prerollAdCountdown.setText("广告 " + left + "s");
        if (left > 0) {
            App.post(new VideoActivityTask2(activity, String.valueOf(left - 1), 0), 1000);
            return;
        }
        activity.mAdShowing = false;
        activity.mPreroll.getRoot().setVisibility(View.GONE);
        activity.mBinding.ads.getRoot().setVisibility(View.GONE);
        if (activity.mPlayer != null && !activity.checkTrial()) activity.mPlayer.play();
    }

    /** Opens the ad's page. */
    public static void handleValue(VideoActivity activity, String url) {
        if (!TextUtils.isEmpty(url)) WebActivity.start(activity, url);
    }

    /** A playback error: told to the user. */
    public static void processValue(VideoActivity activity, String message) {
        Log.e("VideoActivity", "播放失败: " + message);
        ToastUtil.showToast("播放失败: " + message);
    }

    /** Shows when the episode will end (clock time) on the control bar. */
    public static void updateValue(VideoActivity activity, String time) {
        activity.mBinding.control.vodEndTime.setText(time);
    }

    /** Searches the other searchable sites for the name (换源); blocking, off the main thread. */
    public static void useValue(VideoActivity activity, String name) {
        for (Object item : StateHolder.state.getSites()) {
            Site site = (Site) item;
            if (site.getKey().equals(activity.getKey()) || site.getSearchable() == null || site.getSearchable() == 0) continue;
            if (activity.isFinishing()) return;
            activity.mSiteModel.search(site, name, false);
        }
    }

    /** A site's search result: its videos of the same name join the quick row. */
    public static void onResultChanged(VideoActivity activity, Result result) {
        String name = activity.mBinding.name.getText().toString();
        for (Vod vod : result.getList()) {
            if (vod.getVodName().equals(name) && !vod.getSiteKey().equals(activity.getKey())) activity.mQuickAdapter.add(vod);
        }
        activity.mBinding.quick.setVisibility(activity.mQuickAdapter.size() > 0 ? View.VISIBLE : View.GONE);
        if (activity.mVod != null || !StateHolder.state.getSite(activity.getKey()).isEmpty() || activity.mQuickAdapter.size() == 0 || activity.isFinishing()) return;
        Vod vod = (Vod) activity.mQuickAdapter.get(0);
        start(activity, vod.getSiteKey(), vod.getVodId(), vod.getVodName(), vod.getVodPic());
        activity.finish();
    }

    /** An episode's player result: plays it from the pending position. */
    public static void onResultReceived(VideoActivity activity, Result result) {
        loadDanmaku(activity, result.getDanmaku());
        if (!parse(activity, result, activity.mPending)) applyVideoTask(activity, new VideoTaskData(result.getHeaders(), activity.mPending), result.getUrl().v());
    }

    /** A refreshed player result: plays it again from where the player was. */
    public static void onResultUpdated(VideoActivity activity, Result result) {
        long position = activity.mPlayer == null ? activity.mPending : activity.mPlayer.getCurrentPosition();
        if (!parse(activity, result, position)) applyVideoTask(activity, new VideoTaskData(result.getHeaders(), position), result.getUrl().v());
    }

    /**
     * A result that needs parsing goes to a ParseTask with the config's first parser (off the main
     * thread); the address it answers plays from position, its failure is told. False when the
     * result plays as it is.
     */
    @Override
    public void onParseSuccess(Map headers, String url, String from) {
        applyVideoTask(this, new VideoTaskData(headers, mParsePosition), url);
    }

    @Override
    public void onParseError() {
        processValue(this, "解析失败");
    }

    @Override
    public long currentPosition() {
        return getPosition();
    }

    static boolean parse(VideoActivity activity, Result result, long position) {
        if (result.getParse() != 1) return false;
        if (activity.mParseTask != null) activity.mParseTask.release();
        if (activity.mPlayer != null) activity.mPlayer.stop();
        activity.mParsePosition = position;
        ParseTask task = activity.mParseTask = new ParseTask(activity);
        List parses = StateHolder.state.getParses();
        if (parses.isEmpty()) {
            task.onParseError();
            return true;
        }
        task.parser = (Parse) parses.get(0);
        task.fixedPool.execute(() -> {
            try {
                task.parseBySourceType(activity.getKey(), result.getUrl().v(), result.getFlag());
            } catch (Exception e) {
                task.onParseError();
            }
        });
        return true;
    }

    /** Long press on speed: between normal and triple speed. */
    public static boolean onSpeedLongClick(VideoActivity activity, View view) {
        activity.setSpeed(activity.mSpeed == 3 ? 1 : 3);
        return true;
    }

    /** Long press on refresh: the episode again from its start. */
    public static boolean onResetLongClick(VideoActivity activity, View view) {
        if (activity.mEpisode == null) return false;
        activity.play(activity.mEpisode, 0);
        return true;
    }

    public static boolean onOpeningLongClick(VideoActivity activity, View view) {
        activity.setOpening(0);
        return true;
    }

    public static boolean onEndingLongClick(VideoActivity activity, View view) {
        activity.setEnding(0);
        return true;
    }

    /** Long press on 换源: the found sources are cleared. */
    public static boolean onChangeSourceLongClick(VideoActivity activity, View view) {
        activity.mQuickAdapter.clear();
        activity.mBinding.quick.setVisibility(View.GONE);
        return true;
    }

    /**
     * Long press on the player button: the episode's address goes to another app's player. That
     * player knows no trial, so a user who is not a member is sent where the trial end sends them.
     */
    public static boolean onPlayerLongClick(VideoActivity activity, View view) {
        if (activity.mEpisode == null) return false;
        if (!HawkUser.isVip()) {
            UserActivity.start(activity);
            return true;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(activity.mEpisode.getUrl()), "video/*");
        try {
            activity.startActivity(Intent.createChooser(intent, "选择播放器"));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("没有其他播放器");
        }
        return true;
    }

    /** A tap on the video acts as its click: full screen, then the control bar. */
    public static boolean handleTouch(VideoActivity activity, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) view.performClick();
        return true;
    }

    /**
     * Storage permission for an external subtitle (TrackDialog's choose): granted, a file of type
     * mime is picked with title; the choice comes back in onActivityResult.
     */
    public static void onSubtitlePermissionResult(FragmentActivity activity, String mime, String title, boolean allGranted, List granted, List denied) {
        if (!allGranted) {
            ToastUtil.showToast("没有存储权限");
            return;
        }
        activity.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType(mime).addCategory(Intent.CATEGORY_OPENABLE), title), SUBTITLE);
    }

    /** Request code of the external subtitle file. */
    public static final int SUBTITLE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SUBTITLE || resultCode != RESULT_OK || data == null || data.getData() == null || mPlayer == null) return;
        MediaItem item = mPlayer.getCurrentMediaItem();
        if (item == null) return;
        long position = mPlayer.getCurrentPosition();
        MediaItem.SubtitleConfiguration sub = new MediaItem.SubtitleConfiguration.Builder(data.getData()).setMimeType(MimeTypes.APPLICATION_SUBRIP)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
        List<MediaItem.SubtitleConfiguration> subs = new ArrayList<>();
        subs.add(sub);
        mPlayer.setMediaItem(item.buildUpon().setSubtitleConfigurations(subs).build(), position);
        mPlayer.prepare();
    }
}
