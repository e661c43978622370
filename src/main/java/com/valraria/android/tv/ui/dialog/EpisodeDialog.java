package com.valraria.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.databinding.DialogEpisodeBinding;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.presenter.ArrayPresenter;
import com.valraria.android.tv.ui.presenter.EpisodePresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionDispatcher;
import unnamed.DelegateAdapter;

/**
 * 选集：当前线路的全部剧集（每行 6 个，正在播放的一集激活并获得焦点），多于 20 集时上方的分页跳到该页第一集；点击播放该集。
 */
public class EpisodeDialog {

    private static final int PAGE = 20;

    private final VideoActivity activity;
    private final DialogEpisodeBinding binding;
    private final AlertDialog dialog;
    private final List<Episode> items;
    private final Episode current;

    public static EpisodeDialog create(VideoActivity activity, List<Episode> items, Episode current) {
        return new EpisodeDialog(activity, items, current);
    }

    public EpisodeDialog(VideoActivity activity, List<Episode> items, Episode current) {
        this.activity = activity;
        this.items = items;
        this.current = current;
        this.binding = DialogEpisodeBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
    }

    public void show() {
        EpisodePresenter presenter = new EpisodePresenter(new DelegateAdapter(this, 12));
        presenter.setActivated(current);
        ArrayObjectAdapter episodes = new ArrayObjectAdapter(presenter);
        episodes.setItems(items, null);
        binding.episodeVert.setNumColumns(6);
        binding.episodeVert.setAdapter(new ItemBridgeAdapter(episodes));
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < items.size(); i += PAGE) pages.add((i + 1) + "-" + Math.min(i + PAGE, items.size()));
        ArrayObjectAdapter array = new ArrayObjectAdapter(new ArrayPresenter(page -> binding.episodeVert.setSelectedPosition(Integer.parseInt(page.substring(0, page.indexOf('-'))) - 1)));
        array.setItems(pages, null);
        binding.array.setAdapter(new ItemBridgeAdapter(array));
        binding.array.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        dialog.show();
        binding.episodeVert.post(new ActionDispatcher(this, 23));
    }

    /** Moves the focus to the playing episode. */
    public static void runPosted(EpisodeDialog dialog) {
        int index = dialog.items.indexOf(dialog.current);
        dialog.binding.episodeVert.setSelectedPosition(Math.max(index, 0));
        dialog.binding.episodeVert.requestFocus();
    }

    public static void handleEpisodeClick(EpisodeDialog dialog, Episode episode) {
        dialog.dialog.dismiss();
        dialog.activity.play(episode, 0);
    }
}
