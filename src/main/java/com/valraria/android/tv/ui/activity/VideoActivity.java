package com.valraria.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.valraria.android.tv.App;
import com.valraria.android.tv.R;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.databinding.ActivityVideoBinding;
import com.valraria.android.tv.ui.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SiteViewModel;
import unnamed.VideoTaskData;

/**
 * Detail and playback page of one video. It receives the site key, id, name and picture under
 * the extras "key", "id", "name" and "pic".
 */
public class VideoActivity extends BaseActivity {

    private ActivityVideoBinding mBinding;
    private ExoPlayer mPlayer;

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
            App.post(() -> onJsonResult(activity, vod));
        } catch (Exception e) {
            Log.e("VideoActivity", "详情加载失败: " + e.getMessage());
        }
    }

    /** Plays url with the request's headers from its start position. */
    public static void applyVideoTask(VideoActivity activity, VideoTaskData data, String url) {
        if (activity.mBinding == null || activity.isFinishing() || TextUtils.isEmpty(url)) return;
        if (activity.mPlayer != null) activity.mPlayer.release();
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (data != null && data.headers != null) http.setDefaultRequestProperties(data.headers);
        activity.mPlayer = new ExoPlayer.Builder(activity).setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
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
