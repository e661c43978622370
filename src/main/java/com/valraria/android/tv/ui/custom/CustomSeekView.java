package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.valraria.android.tv.databinding.ViewControlSeekBinding;

/**
 * 播放控制栏里的进度条（view_control_seek：当前位置、DefaultTimeBar、总时长）。
 * 刷新由 post 的 runPosted 完成。播放器的接入（setPlayer，读取位置、时长、缓冲并按播放状态定时刷新，
 * 拖动后跳转）要等播放器类写好后再加；在那之前进度条显示空状态 00:00 / 00:00。
 */
public class CustomSeekView extends FrameLayout {

    private static final String EMPTY_TIME = "00:00";

    private final ViewControlSeekBinding binding;
    private final Runnable refresh = () -> runPosted(this);

    public CustomSeekView(Context context) {
        this(context, null);
    }

    public CustomSeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewControlSeekBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 投递出去的刷新：把进度条和两个时间标签更新为当前状态。
     */
    public static void runPosted(CustomSeekView view) {
        view.refresh();
    }

    private void refresh() {
        removeCallbacks(refresh);
        // 还没有播放器可读：显示空状态
        binding.position.setText(EMPTY_TIME);
        binding.duration.setText(EMPTY_TIME);
        binding.timeBar.setDuration(0);
        binding.timeBar.setPosition(0);
        binding.timeBar.setBufferedPosition(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(refresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refresh);
        super.onDetachedFromWindow();
    }
}
