package com.valraria.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.ui.TimeBar;

import java.util.Formatter;
import java.util.Locale;

import com.valraria.android.tv.databinding.ViewControlSeekBinding;

import unnamed.ActionDispatcher;

/**
 * 播放控制栏里的进度条（view_control_seek：当前位置、DefaultTimeBar、总时长）。
 * 刷新由 post 的 runPosted 完成：读取播放器的位置、时长、缓冲，每秒一次；拖动结束后跳转。
 * 没有播放器时显示空状态 00:00 / 00:00。
 */
public class CustomSeekView extends FrameLayout {

    private static final String EMPTY_TIME = "00:00";

    private final ViewControlSeekBinding binding;
    private final Runnable refresh = new ActionDispatcher(this, 14);
    private final StringBuilder text = new StringBuilder();
    private final Formatter formatter = new Formatter(text, Locale.getDefault());
    private Player player;

    public CustomSeekView(Context context) {
        this(context, null);
    }

    public CustomSeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewControlSeekBinding.inflate(LayoutInflater.from(context), this, true);
        binding.timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                binding.position.setText(Util.getStringForTime(text, formatter, position));
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (!canceled && player != null) player.seekTo(position);
                refresh();
            }
        });
    }

    public void setPlayer(Player player) {
        this.player = player;
        post(refresh);
    }

    /**
     * 投递出去的刷新：把进度条和两个时间标签更新为当前状态。
     */
    public static void runPosted(CustomSeekView view) {
        view.refresh();
    }

    private void refresh() {
        removeCallbacks(refresh);
        if (player != null && player.getDuration() > 0) {
            binding.position.setText(Util.getStringForTime(text, formatter, player.getCurrentPosition()));
            binding.duration.setText(Util.getStringForTime(text, formatter, player.getDuration()));
            binding.timeBar.setDuration(player.getDuration());
            binding.timeBar.setPosition(player.getCurrentPosition());
            binding.timeBar.setBufferedPosition(player.getBufferedPosition());
            if (isAttachedToWindow()) postDelayed(refresh, 1000);
            return;
        }
        if (player != null && isAttachedToWindow()) postDelayed(refresh, 1000);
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
