package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Channel;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Epg;
import com.valraria.android.tv.bean.Group;
import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.databinding.ActivityLiveBinding;
import com.valraria.android.tv.databinding.DialogLiveBinding;
import com.valraria.android.tv.databinding.ViewControlLiveBinding;
import com.valraria.android.tv.db.AppDatabase;
import com.valraria.android.tv.db.AppDatabase_Impl;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.ui.adapter.ChannelAdapter;
import com.valraria.android.tv.ui.adapter.LiveAdapter;
import com.valraria.android.tv.ui.adapter.LiveGroupAdapter;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.dialog.PassDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.DaoBase;
import unnamed.DataLoadCallable;
import unnamed.DispatchCallable;
import unnamed.LiveActivityClickListener;
import unnamed.LiveActivityRunnable;
import unnamed.LiveActivityTask;
import unnamed.LiveDao;
import unnamed.LiveLongClickListener2;
import unnamed.LiveObserver;
import unnamed.LiveSourceManager;
import unnamed.LiveTouchListener;
import unnamed.MultiTaskCallable;
import unnamed.StateHolder;
import unnamed.SwitchRunnable;
import unnamed.TaskViewModel;
import unnamed.ToastUtil;

/**
 * Live TV page: the live sources of the live config (or of the site config when no live config
 * was chosen), the groups and channels of the current source, and the player. In full screen up
 * and down change the channel, left and right the line, digits pick a channel by number, OK shows
 * the lists and menu the control bar (on the lists, menu asks for the pass of the groups that have
 * one, which stay hidden until it is entered). The channel played last (Hawk "live_keep") comes
 * back on reopening; a line that fails to play gives way to the channel's next line.
 */
public class LiveActivity extends BaseActivity implements LiveGroupAdapter.OnGroupListener, ChannelAdapter.OnChannelListener, LiveAdapter.OnClickListener {

    static final String KEEP = "live_keep";
    private static final String SYMBOL = "@@@";
    private static final long HIDE_DELAY = 5000;
    private static final long NUMBER_DELAY = 1500;
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};
    private static final int[] SCALES = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
    private static final String[] SCALE_TEXTS = {"默认", "填充", "裁剪"};

    ActivityLiveBinding mBinding;
    TaskViewModel mViewModel;
    ExoPlayer mPlayer;
    LiveGroupAdapter mGroupAdapter;
    ChannelAdapter mChannelAdapter;
    Live mLive;
    List<Group> mGroups = new ArrayList<>();
    /** Groups with a pass, kept out of the list until it is entered. */
    final List<Group> mHides = new ArrayList<>();
    Group mGroup;
    Channel mChannel;
    TextView mError;
    private TextView mNumber;
    private TextView mName;
    private TextView mLine;
    private TextView mPlay;
    private TextView mDigital;
    private View mInfo;
    private Dialog mSourceDialog;
    private final StringBuilder mDigits = new StringBuilder();
    private final SimpleDateFormat mClockFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private boolean invert;
    private boolean across = true;
    private boolean software;
    private boolean texture;
    private int scale;
    private int speed;
    private final Runnable mHideControl = new LiveActivityRunnable(this, 0);
    private final Runnable mHideList = new LiveActivityRunnable(this, 1);
    private final Runnable mApplyNumber = new LiveActivityRunnable(this, 2);
    private final Runnable mHideInfo = new LiveActivityRunnable(this, 3);
    private final Runnable mClock = new LiveActivityRunnable(this, 4);
    private final Runnable mReplay = new LiveActivityRunnable(this, 5);

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LiveActivity.class));
    }

    /** Shows a message of the live source (e.g. a load error) while the page is open. */
    public static void showLoadError(LiveActivity activity, String msg) {
        if (!activity.isFinishing() && !TextUtils.isEmpty(msg)) activity.showError(msg);
    }

    @Override
    public ViewBinding getBinding() {
        return mBinding = ActivityLiveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        View widget = mBinding.widget.getRoot();
        mInfo = widget.findViewById(R.id.info);
        mNumber = widget.findViewById(R.id.number);
        mName = widget.findViewById(R.id.name);
        mLine = widget.findViewById(R.id.line);
        mPlay = widget.findViewById(R.id.play);
        mDigital = widget.findViewById(R.id.digital);
        mError = widget.findViewById(R.id.error);
        mGroupAdapter = new LiveGroupAdapter(this);
        mChannelAdapter = new ChannelAdapter(this, new LiveLongClickListener2(this, 1));
        mBinding.group.setAdapter(mGroupAdapter);
        mBinding.channel.setAdapter(mChannelAdapter);
        mBinding.control.seek.setVisibility(View.GONE);
        mBinding.control.decode.setText("硬解");
        mViewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        // Slot 0 loads a source, slot 1 a guide, slot 2 a channel's address (see ScheduledRunnable).
        mViewModel.dataLiveData.observe(this, new LiveObserver(this, 2));
        mViewModel.stateLiveData.observe(this, new LiveObserver(this, 1));
        mViewModel.messageLiveData.observe(this, new LiveObserver(this, 0));
        loadLive(this);
    }

    @Override
    public void initEvent() {
        ViewControlLiveBinding control = mBinding.control;
        TextView[] buttons = {control.home, control.line, control.player, control.scale, control.speed, control.invert, control.across, control.change, control.decode, control.text, control.audio, control.video};
        for (int i = 0; i < buttons.length; i++) buttons[i].setOnClickListener(new LiveActivityClickListener(this, i));
        control.line.setOnLongClickListener(new LiveLongClickListener2(this, 2));
        control.getRoot().setOnTouchListener(new LiveTouchListener(this, 1));
        mBinding.video.setOnTouchListener(new LiveTouchListener(this, 0));
        mBinding.video.setOnLongClickListener(new LiveLongClickListener2(this, 0));
    }

    // ---------------------------------------------------------------- loading

    /** Loads the live config (the site config when no live config was chosen). */
    public static void loadLive(LiveActivity activity) {
        Config config = Config.live();
        if (TextUtils.isEmpty(config.getUrl()) && !TextUtils.isEmpty(StateHolder.state.getConfigUrl())) config = Config.find(StateHolder.state.getConfigUrl(), 1);
        if (TextUtils.isEmpty(config.getUrl())) {
            activity.showError("尚未设置直播源");
            return;
        }
        activity.showMessage("加载中…");
        LiveSourceManager.loadConfig(config, new Callback() {
            @Override
            public void success() {
                Live live = DaoBase.instance.getCurrentLive();
                if (live.getName().isEmpty()) activity.showError("配置中没有直播源");
                else activity.getLive(live);
            }

            @Override
            public void error(String msg) {
                App.post(new SwitchRunnable(activity, TextUtils.isEmpty(msg) ? "直播源加载失败" : msg, 23));
            }
        });
    }

    void getLive(Live live) {
        mLive = live;
        showMessage("加载中…");
        mViewModel.runOnExecutor(new DispatchCallable(mViewModel, live, 3), 0);
    }

    /** A source was loaded (null: loading failed). */
    public static void onLiveChanged(LiveActivity activity, Live live) {
        if (live == null || live != activity.mLive) {
            if (live == null) activity.showError("直播源加载失败：" + (activity.mLive == null ? "" : activity.mLive.getName()));
            return;
        }
        activity.mGroups = new ArrayList<>();
        activity.mHides.clear();
        for (Group group : live.getGroups()) (group.getPass().isEmpty() ? activity.mGroups : activity.mHides).add(group);
        if (activity.mGroups.isEmpty()) {
            activity.showError("直播源中没有频道");
            return;
        }
        activity.mError.setVisibility(View.GONE);
        int number = 0;
        for (Group group : live.getGroups()) for (Channel channel : group.getChannel()) number = Math.max(number, channel.getNumber());
        for (Group group : live.getGroups()) for (Channel channel : group.getChannel()) if (channel.getNumber() == 0) channel.setNumber(++number);
        activity.mGroupAdapter.setItems(activity.mGroups);
        Channel channel = activity.findKeep();
        if (channel == null) channel = activity.mGroups.get(0).getChannel().get(0);
        activity.showGroup(activity.groupOf(channel));
        activity.setChannel(channel);
        activity.showList();
    }

    /** The channel of Hawk "live_keep" when it belongs to the current source. */
    private Channel findKeep() {
        String[] keep = Hawk.get(KEEP, "").split(SYMBOL);
        if (keep.length < 3 || !keep[0].equals(mLive.getName())) return null;
        for (Group group : mGroups) {
            if (!group.getName().equals(keep[1])) continue;
            for (Channel channel : group.getChannel()) if (channel.getName().equals(keep[2])) return channel;
        }
        return null;
    }

    private Group groupOf(Channel channel) {
        for (Group group : mGroups) if (group.getChannel().contains(channel)) return group;
        return mGroups.get(0);
    }

    // ---------------------------------------------------------------- lists

    @Override
    public void onGroupSelected(int position) {
        if (position < 0 || position >= mGroups.size() || mGroups.get(position) == mGroup) return;
        showGroup(mGroups.get(position));
        App.post(new LiveActivityTask(this, 0, 1));
        App.post(mHideList, HIDE_DELAY);
    }

    /** The pass entered in PassDialog (menu key on the lists): the hidden groups that have it are listed. */
    void unlock(String pass) {
        for (Iterator<Group> iterator = mHides.iterator(); iterator.hasNext(); ) {
            Group group = iterator.next();
            if (!group.getPass().equals(pass)) continue;
            mGroups.add(group);
            iterator.remove();
        }
        mGroupAdapter.setItems(mGroups);
    }

    private void showGroup(Group group) {
        mGroup = group;
        mGroupAdapter.setActivated(mGroups.indexOf(group));
        mChannelAdapter.setItems(group.getChannel());
    }

    @Override
    public void onChannelClick(Channel item) {
        setChannel(item);
        App.post(mHideList, HIDE_DELAY);
    }

    /** Focuses the channel at position in the channel list. */
    public static void selectChannel(LiveActivity activity, int position) {
        activity.mBinding.channel.setSelectedPosition(position);
        activity.mBinding.channel.requestFocus();
    }

    /** Scrolls the channel list to position without moving the focus. */
    public static void scrollToChannel(LiveActivity activity, int position) {
        activity.mBinding.channel.scrollToPosition(position);
    }

    void showList() {
        if (mGroup == null) return;
        hideControl();
        mBinding.recycler.setVisibility(View.VISIBLE);
        mBinding.group.setSelectedPosition(mGroups.indexOf(mGroup));
        App.post(new LiveActivityTask(this, Math.max(mGroup.getChannel().indexOf(mChannel), 0), 0));
        App.post(mHideList, HIDE_DELAY);
    }

    /** Hides the lists. */
    public static void hideList(LiveActivity activity) {
        activity.mBinding.recycler.setVisibility(View.GONE);
        activity.mBinding.video.requestFocus();
    }

    private boolean isListVisible() {
        return mBinding.recycler.getVisibility() == View.VISIBLE;
    }

    // ---------------------------------------------------------------- channels

    /** Plays item: its address is resolved first (slot 2), its guide fetched (slot 1). */
    void setChannel(Channel item) {
        mChannel = item;
        if (mGroup == null || !mGroup.getChannel().contains(item)) showGroup(groupOf(item));
        mChannelAdapter.setActivated(item);
        Hawk.put(KEEP, mLive.getName() + SYMBOL + mGroup.getName() + SYMBOL + item.getName());
        mError.setVisibility(View.GONE);
        showInfo();
        mViewModel.runOnExecutor(new MultiTaskCallable(item, 1), 2);
        loadEpg(this);
    }

    /** The next (or, with prev, the previous) channel: across groups when "跨选" is on. */
    void nextChannel(boolean prev) {
        if (mChannel == null) return;
        List<Channel> items = new ArrayList<>();
        if (across) for (Group group : mGroups) items.addAll(group.getChannel());
        else items.addAll(groupOf(mChannel).getChannel());
        int index = items.indexOf(mChannel) + (prev ? -1 : 1);
        setChannel(items.get((index + items.size()) % items.size()));
    }

    /** A channel's address was resolved (null: resolving failed). */
    public static void onChannelChanged(LiveActivity activity, Channel channel) {
        if (channel == null) {
            activity.onPlayError("解析失败");
            return;
        }
        if (channel != activity.mChannel) return;
        activity.play(channel);
    }

    private void play(Channel channel) {
        if (mPlayer == null) createPlayer();
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).setDefaultRequestProperties(headers(channel.getHeader()));
        mPlayer.setMediaSource(new DefaultMediaSourceFactory(http).createMediaSource(MediaItem.fromUri(channel.getUrl())));
        mPlayer.setPlaybackSpeed(SPEEDS[speed]);
        mPlayer.prepare();
        mPlayer.play();
    }

    private void createPlayer() {
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this).setMediaCodecSelector((mime, secure, tunneling) -> {
            List<MediaCodecInfo> infos = new ArrayList<>(MediaCodecUtil.getDecoderInfos(mime, secure, tunneling));
            // 软解: software decoders first; 硬解: the system's order (hardware first).
            if (software) Collections.sort(infos, (a, b) -> Boolean.compare(b.softwareOnly, a.softwareOnly));
            return infos;
        });
        mPlayer = new ExoPlayer.Builder(this, renderers).build();
        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // A live stream that ends was cut off: the line is loaded again.
                if (state == Player.STATE_ENDED) App.post(mReplay);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                onPlayError(error.getErrorCodeName());
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                setTrackButtons(tracks);
            }
        });
        PlayerView view = texture ? mBinding.texture : mBinding.surface;
        view.setPlayer(mPlayer);
        view.setVisibility(View.VISIBLE);
        view.setResizeMode(SCALES[scale]);
    }

    /** A line failed: the channel's next line is tried; after the last one the error shows. */
    void onPlayError(String msg) {
        if (mChannel == null) return;
        if (mChannel.nextLine()) {
            showInfo();
            mViewModel.runOnExecutor(new MultiTaskCallable(mChannel, 1), 2);
        } else {
            showError("播放失败：" + mChannel.getName() + " " + msg);
        }
    }

    private static Map<String, String> headers(JsonElement header) {
        Map<String, String> map = new HashMap<>();
        if (header == null || !header.isJsonObject()) return map;
        JsonObject object = header.getAsJsonObject();
        for (String key : object.keySet()) map.put(key, object.get(key).getAsString());
        return map;
    }

    // ---------------------------------------------------------------- guide

    /** Fetches the guide of the playing channel when the source has a guide address. */
    public static void loadEpg(LiveActivity activity) {
        Channel channel = activity.mChannel;
        if (channel == null || activity.mLive == null || activity.mLive.getEpg().isEmpty()) return;
        String date = activity.mViewModel.dateFormat.format(new Date());
        String url = activity.mLive.getEpg().replace("{name}", Uri.encode(channel.getName())).replace("{date}", date);
        activity.mViewModel.runOnExecutor(new DataLoadCallable(activity.mViewModel, url, channel, 0), 1);
    }

    public static void onEpgChanged(LiveActivity activity, Epg epg) {
        if (epg == null) return;
        activity.mChannelAdapter.notifyItemRangeChanged(0, activity.mChannelAdapter.getItemCount());
        if (activity.mChannel != null && epg.getKey().equals(activity.mChannel.getName())) activity.showInfo();
    }

    // ---------------------------------------------------------------- info, number, messages

    private void showInfo() {
        Channel channel = mChannel;
        Epg.Data now = channel.getData() == null ? null : channel.getData().find(System.currentTimeMillis());
        mNumber.setText(String.valueOf(channel.getNumber()));
        mName.setText(channel.getName());
        mLine.setText(channel.getLineText());
        mPlay.setText(now == null ? "" : "正在播放：" + now.getTitle() + " " + now.getStart() + "-" + now.getEnd());
        mPlay.setVisibility(now == null ? View.GONE : View.VISIBLE);
        mBinding.control.vodEndTime.setText(mPlay.getText());
        mInfo.setVisibility(View.VISIBLE);
        App.post(mHideInfo, HIDE_DELAY);
    }

    /** Hides the channel info. */
    public static void hideInfo(LiveActivity activity) {
        activity.mInfo.setVisibility(View.GONE);
    }

    private void onDigit(int digit) {
        if (mDigits.length() >= 4) return;
        mDigits.append(digit);
        mDigital.setText(mDigits);
        mDigital.setVisibility(View.VISIBLE);
        App.post(mApplyNumber, NUMBER_DELAY);
    }

    /** Plays the channel of the number typed. */
    public static void applyNumber(LiveActivity activity) {
        int number = Integer.parseInt(activity.mDigits.toString());
        activity.mDigits.setLength(0);
        activity.mDigital.setVisibility(View.GONE);
        for (Group group : activity.mGroups) {
            for (Channel channel : group.getChannel()) {
                if (channel.getNumber() == number) {
                    activity.setChannel(channel);
                    return;
                }
            }
        }
        ToastUtil.showToast("没有频道 " + number);
    }

    void showError(String msg) {
        mError.setText(msg);
        mError.setVisibility(View.VISIBLE);
        ToastUtil.showToast(msg);
    }

    private void showMessage(String msg) {
        mError.setText(msg);
        mError.setVisibility(View.VISIBLE);
    }

    // ---------------------------------------------------------------- control bar

    void showControl() {
        hideList(this);
        mBinding.control.getRoot().setVisibility(View.VISIBLE);
        mBinding.control.line.requestFocus();
        tickClock(this);
        App.post(mHideControl, HIDE_DELAY);
    }

    private void hideControl() {
        hideControlNow(this);
    }

    /** Hides the control bar. */
    public static void hideControlNow(LiveActivity activity) {
        activity.mBinding.control.getRoot().setVisibility(View.GONE);
        App.removeCallbacks(activity.mClock);
    }

    /** The clock of the control bar, every second while it shows. */
    public static void tickClock(LiveActivity activity) {
        activity.mBinding.control.time.setText(activity.mClockFormat.format(new Date()));
        if (activity.mBinding.control.getRoot().getVisibility() == View.VISIBLE) App.post(activity.mClock, 1000);
    }

    /** Plays the current line of the channel again. */
    public static void replay(LiveActivity activity) {
        if (activity.mChannel != null) activity.mViewModel.runOnExecutor(new MultiTaskCallable(activity.mChannel, 1), 2);
    }

    private boolean isControlVisible() {
        return mBinding.control.getRoot().getVisibility() == View.VISIBLE;
    }

    /** 主页: back to the home. */
    public static void onControlClick0(LiveActivity activity, View view) {
        activity.finish();
    }

    /** 线路: the channel's next line, from the last back to the first. */
    public static void onControlClick1(LiveActivity activity, View view) {
        if (activity.mChannel == null) return;
        if (!activity.mChannel.nextLine()) activity.mChannel.setIndex(0);
        activity.setChannel(activity.mChannel);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 播放器: renders through the surface view or the texture view. */
    public static void onControlClick2(LiveActivity activity, View view) {
        activity.texture = !activity.texture;
        ((TextView) view).setText(activity.texture ? "播放器 T" : "播放器");
        if (activity.mPlayer == null) return;
        PlayerView from = activity.texture ? activity.mBinding.surface : activity.mBinding.texture;
        PlayerView to = activity.texture ? activity.mBinding.texture : activity.mBinding.surface;
        PlayerView.switchTargetView(activity.mPlayer, from, to);
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
        to.setResizeMode(SCALES[activity.scale]);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 缩放: fit, fill, zoom. */
    public static void onControlClick3(LiveActivity activity, View view) {
        activity.scale = (activity.scale + 1) % SCALES.length;
        ((TextView) view).setText(SCALE_TEXTS[activity.scale]);
        (activity.texture ? activity.mBinding.texture : activity.mBinding.surface).setResizeMode(SCALES[activity.scale]);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 倍速: 1, 1.25, 1.5, 2, 0.75. */
    public static void onControlClick4(LiveActivity activity, View view) {
        activity.speed = (activity.speed + 1) % SPEEDS.length;
        ((TextView) view).setText(SPEEDS[activity.speed] + "x");
        if (activity.mPlayer != null) activity.mPlayer.setPlaybackSpeed(SPEEDS[activity.speed]);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 反转: swaps the directions of up and down. */
    public static void onControlClick5(LiveActivity activity, View view) {
        activity.invert = !activity.invert;
        view.setActivated(activity.invert);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 跨选: whether up and down go on into the next group. */
    public static void onControlClick6(LiveActivity activity, View view) {
        activity.across = !activity.across;
        view.setActivated(activity.across);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 换源: the list of live sources. */
    public static void onControlClick7(LiveActivity activity, View view) {
        activity.hideControl();
        activity.showSources();
    }

    /** 解码: hardware or software decoders first; the player is made anew. */
    public static void onControlClick8(LiveActivity activity, View view) {
        activity.software = !activity.software;
        ((TextView) view).setText(activity.software ? "软解" : "硬解");
        if (activity.mPlayer != null) activity.mPlayer.release();
        activity.mPlayer = null;
        if (activity.mChannel != null) activity.play(activity.mChannel);
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 字幕, 音轨, 视轨: the next track of that kind. */
    public static void onControlClick9(LiveActivity activity, View view) {
        if (activity.mPlayer == null) return;
        int type = view == activity.mBinding.control.text ? C.TRACK_TYPE_TEXT : view == activity.mBinding.control.audio ? C.TRACK_TYPE_AUDIO : C.TRACK_TYPE_VIDEO;
        List<Tracks.Group> groups = new ArrayList<>();
        int selected = -1;
        for (Tracks.Group group : activity.mPlayer.getCurrentTracks().getGroups()) {
            if (group.getType() != type) continue;
            if (group.isSelected()) selected = groups.size();
            groups.add(group);
        }
        if (groups.isEmpty()) return;
        Tracks.Group next = groups.get((selected + 1) % groups.size());
        activity.mPlayer.setTrackSelectionParameters(activity.mPlayer.getTrackSelectionParameters().buildUpon().setOverrideForType(new TrackSelectionOverride(next.getMediaTrackGroup(), 0)).build());
        App.post(activity.mHideControl, HIDE_DELAY);
    }

    /** 字幕, 音轨 and 视轨 show only when there is more than one track of the kind to choose. */
    private void setTrackButtons(Tracks tracks) {
        int[] types = {C.TRACK_TYPE_TEXT, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_VIDEO};
        TextView[] buttons = {mBinding.control.text, mBinding.control.audio, mBinding.control.video};
        for (int i = 0; i < types.length; i++) {
            int count = 0;
            for (Tracks.Group group : tracks.getGroups()) if (group.getType() == types[i]) count++;
            buttons[i].setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        }
    }

    // ---------------------------------------------------------------- sources

    void showSources() {
        DialogLiveBinding binding = DialogLiveBinding.inflate(getLayoutInflater());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(new LiveAdapter(this, DaoBase.instance.getLives()));
        mSourceDialog = new Dialog(this, R.style.CustomDialogStyle);
        mSourceDialog.setContentView(binding.getRoot());
        mSourceDialog.show();
    }

    @Override
    public void onItemClick(Live item) {
        if (mSourceDialog != null) mSourceDialog.dismiss();
        DaoBase.instance.activateLive(item, false);
        mGroup = null;
        getLive(item);
    }

    @Override
    public boolean onBootClick(Live item) {
        item.setBoot(!item.isBoot());
        new LiveDao((AppDatabase_Impl) AppDatabase.instance).saveLive(item);
        return true;
    }

    @Override
    public boolean onPassClick(Live item) {
        item.setPass(!item.isPass());
        new LiveDao((AppDatabase_Impl) AppDatabase.instance).saveLive(item);
        return true;
    }

    // ---------------------------------------------------------------- touch and long press

    /** A tap on the picture shows or hides the lists. */
    public static boolean onTouchView(LiveActivity activity, View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return false;
        if (event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) return false;
        if (activity.isListVisible()) hideList(activity);
        else activity.showList();
        return false;
    }

    /** Touching the control bar keeps it open. */
    public static boolean onTouchControl(LiveActivity activity, View view, MotionEvent event) {
        App.post(activity.mHideControl, HIDE_DELAY);
        return false;
    }

    /** A long press on the picture opens the control bar. */
    public static boolean onLongClickView(LiveActivity activity, View view) {
        activity.showControl();
        return true;
    }

    /** A long press on a channel plays it and opens the control bar for its lines. */
    public static boolean onLongClickItem(LiveActivity activity, View view) {
        if (!(view.getTag() instanceof Channel)) return false;
        activity.setChannel((Channel) view.getTag());
        activity.showControl();
        return true;
    }

    /** A long press on 线路 goes back to the first line. */
    public static boolean onLongClickControl(LiveActivity activity, View view) {
        if (activity.mChannel == null) return false;
        activity.mChannel.setIndex(0);
        activity.setChannel(activity.mChannel);
        return true;
    }

    // ---------------------------------------------------------------- keys

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isListVisible() && event.getAction() == KeyEvent.ACTION_DOWN) App.post(mHideList, HIDE_DELAY);
        if (isControlVisible() && event.getAction() == KeyEvent.ACTION_DOWN) App.post(mHideControl, HIDE_DELAY);
        if (isListVisible() && !mHides.isEmpty() && event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
            PassDialog.create(this, this::unlock).show();
            return true;
        }
        if (isListVisible() || isControlVisible() || event.getAction() != KeyEvent.ACTION_DOWN) return super.dispatchKeyEvent(event);
        int code = event.getKeyCode();
        if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9) {
            onDigit(code - KeyEvent.KEYCODE_0);
            return true;
        }
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                nextChannel(!invert);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                nextChannel(invert);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                onControlClick1(this, mBinding.control.line);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                showList();
                return true;
            case KeyEvent.KEYCODE_MENU:
                showControl();
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onBackPress() {
        if (isListVisible()) hideList(this);
        else if (isControlVisible()) hideControl();
        else finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPlayer != null) mPlayer.play();
    }

    @Override
    protected void onStop() {
        if (mPlayer != null) mPlayer.pause();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        App.removeCallbacks(mHideControl, mHideList, mApplyNumber, mHideInfo, mClock, mReplay);
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        super.onDestroy();
    }
}
