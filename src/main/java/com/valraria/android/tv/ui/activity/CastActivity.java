package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.TrackSelectionDialogBuilder;
import androidx.viewbinding.ViewBinding;

import com.android.cast.dlna.dmr.DLNARendererService;
import com.valraria.android.tv.databinding.ViewControlCastBinding;
import com.valraria.android.tv.ui.base.BaseActivity;
import com.valraria.android.tv.ui.custom.CustomKeyDownCast;

import java.util.Locale;

import unnamed.CastClickListener;
import unnamed.CastVolumeListener;
import unnamed.LongClickDispatcher;

/**
 * 投屏播放页：播放手机经 DLNA 投到电视的地址（extra "url"，标题 "title"），播放/暂停状态报给渲染器服务。
 * 页面没有自己的布局：根视图在代码里建，底部是控制栏 view_control_cast（上下键呼出，返回键收起）。
 */
public class CastActivity extends BaseActivity implements CustomKeyDownCast.Listener {

    private static final int[] SCALES = {AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_ZOOM};
    private static final String[] SCALE_NAMES = {"默认", "拉伸", "填充"};

    ExoPlayer mPlayer;
    ViewControlCastBinding mControl;
    private PlayerView mSurface;
    private TextView mInfo;
    private CustomKeyDownCast mKeyDown;
    private float mSpeed = 1;
    private float mTextSize = 24;
    private int mScale;
    private boolean mSoft;

    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, CastActivity.class).putExtra("url", url).putExtra("title", title).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public ViewBinding getBinding() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        mSurface = new PlayerView(this);
        mSurface.setUseController(false);
        root.addView(mSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mInfo = new TextView(this);
        mInfo.setTextColor(0xFFFFFFFF);
        mInfo.setTextSize(22);
        int pad = Math.round(24 * getResources().getDisplayMetrics().density);
        mInfo.setPadding(pad, pad, pad, pad);
        root.addView(mInfo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mControl = ViewControlCastBinding.inflate(getLayoutInflater(), root, true);
        return () -> root;
    }

    @Override
    public void initView() {
        mKeyDown = new CustomKeyDownCast(this);
        mControl.getRoot().setVisibility(View.GONE);
        play(0);
    }

    @Override
    public void initEvent() {
        View[] views = {mControl.player, mControl.decode, mControl.reset, mControl.scale, mControl.audio, mControl.video};
        for (int i = 0; i < views.length; i++) views[i].setOnClickListener(new CastClickListener(this, i));
        CastVolumeListener speed = new CastVolumeListener(this, 0);
        mControl.speed.setAddListener(speed);
        mControl.speed.setSubListener(speed);
        CastVolumeListener text = new CastVolumeListener(this, 1);
        mControl.text.setAddListener(text);
        mControl.text.setSubListener(text);
        mControl.speed.setOnLongClickListener(new LongClickDispatcher(this, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        play(0);
    }

    /** Plays the cast address from position; the decoder choice (hard/soft) picks the renderers. */
    private void play(long position) {
        String url = getIntent().getStringExtra("url");
        mInfo.setText(getIntent().getStringExtra("title"));
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        if (TextUtils.isEmpty(url)) return;
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(this).setExtensionRendererMode(mSoft ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
        mPlayer = new ExoPlayer.Builder(this, renderers).setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
        mPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                DLNARendererService.notifyTransportState(playWhenReady ? "PLAYING" : "PAUSED_PLAYBACK");
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) DLNARendererService.notifyTransportState("STOPPED");
            }
        });
        mSurface.setPlayer(mPlayer);
        mSurface.setResizeMode(SCALES[mScale]);
        mPlayer.setPlaybackSpeed(mSpeed);
        mPlayer.setMediaItem(MediaItem.fromUri(url), position);
        mPlayer.prepare();
        mPlayer.play();
    }

    public long getPosition() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    public void onSeeking(long time) {
        mInfo.setText("跳转到 " + format(time));
    }

    public void onKeyCenter() {
        if (mPlayer == null) return;
        if (mPlayer.getPlayWhenReady()) mPlayer.pause();
        else mPlayer.play();
    }

    public void showControl() {
        mControl.getRoot().setVisibility(View.VISIBLE);
        mControl.reset.requestFocus();
    }

    private static String format(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60) : String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mControl.getRoot().getVisibility() != View.VISIBLE && mKeyDown.hasEvent(event)) {
            mKeyDown.onKeyDown(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPress() {
        if (mControl.getRoot().getVisibility() == View.VISIBLE) mControl.getRoot().setVisibility(View.GONE);
        else finish();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) mPlayer.release();
        mPlayer = null;
        DLNARendererService.notifyTransportState("STOPPED");
        super.onDestroy();
    }

    // ---------------------------------------------------------------- 控制栏（CastClickListener 0-5、CastVolumeListener、LongClickDispatcher 0）

    /** 播放器：这里只有 ExoPlayer。 */
    public static void onPlayerClick(CastActivity activity, View view) {
        Toast.makeText(activity, "播放器：ExoPlayer", Toast.LENGTH_SHORT).show();
    }

    /** 解码：硬解/软解切换，从当前位置重新播放。 */
    public static void onDecodeClick(CastActivity activity, View view) {
        activity.mSoft = !activity.mSoft;
        activity.mControl.decode.setText(activity.mSoft ? "软解" : "硬解");
        activity.play(activity.getPosition());
    }

    /** 刷新：从当前位置重新播放。 */
    public static void onRefreshClick(CastActivity activity, View view) {
        activity.play(activity.getPosition());
    }

    /** 缩放：默认、拉伸、填充轮换。 */
    public static void onScaleClick(CastActivity activity, View view) {
        activity.mScale = (activity.mScale + 1) % SCALES.length;
        activity.mSurface.setResizeMode(SCALES[activity.mScale]);
        activity.mControl.scale.setText(SCALE_NAMES[activity.mScale]);
    }

    /** 音轨。 */
    public static void onAudioClick(CastActivity activity, View view) {
        activity.showTracks(C.TRACK_TYPE_AUDIO, "音轨");
    }

    /** 视轨。 */
    public static void onVideoClick(CastActivity activity, View view) {
        activity.showTracks(C.TRACK_TYPE_VIDEO, "视轨");
    }

    private void showTracks(int type, String title) {
        if (mPlayer == null || !mPlayer.getCurrentTracks().containsType(type)) Toast.makeText(this, "没有可选的" + title, Toast.LENGTH_SHORT).show();
        else new TrackSelectionDialogBuilder(this, title, mPlayer, type).build().show();
    }

    /** 倍速加 0.25（最高 3 倍）。 */
    public static void speedUp(CastActivity activity) {
        activity.setSpeed(Math.min(3f, activity.mSpeed + 0.25f));
    }

    /** 倍速减 0.25（最低 0.5 倍）。 */
    public static void speedDown(CastActivity activity) {
        activity.setSpeed(Math.max(0.5f, activity.mSpeed - 0.25f));
    }

    /** 字幕字号加大。 */
    public static void textSizeUp(CastActivity activity) {
        activity.setTextSize(Math.min(48, activity.mTextSize + 2));
    }

    /** 字幕字号减小。 */
    public static void textSizeDown(CastActivity activity) {
        activity.setTextSize(Math.max(12, activity.mTextSize - 2));
    }

    /** A tap on a control does what its click does. */
    public static boolean handleTouch(CastActivity activity, View view, android.view.MotionEvent event) {
        return event.getAction() == android.view.MotionEvent.ACTION_UP && view.performClick();
    }

    /** 长按倍速：恢复 1 倍。 */
    public static boolean onViewLongClick(CastActivity activity, View view) {
        activity.setSpeed(1);
        return true;
    }

    /** 跳转到 position（由按键松开后投递到主线程）。 */
    public static void seekTo(CastActivity activity, long position) {
        if (activity.mPlayer != null) activity.mPlayer.seekTo(position);
        activity.mInfo.setText(activity.getIntent().getStringExtra("title"));
    }

    private void setSpeed(float speed) {
        mSpeed = speed;
        if (mPlayer != null) mPlayer.setPlaybackSpeed(speed);
        mControl.speed.setText(String.format(Locale.ROOT, "%.2fx", speed));
    }

    private void setTextSize(float size) {
        mTextSize = size;
        if (mSurface.getSubtitleView() != null) mSurface.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        mControl.text.setText("字幕 " + Math.round(size));
    }
}
