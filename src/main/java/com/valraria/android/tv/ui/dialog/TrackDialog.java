package com.valraria.android.tv.ui.dialog;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.permissionx.guolindev.PermissionX;
import com.valraria.android.tv.bean.Track;
import com.valraria.android.tv.databinding.AdapterArrayBinding;
import com.valraria.android.tv.databinding.DialogTrackBinding;
import com.valraria.android.tv.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwitchCallback;
import unnamed.TrackDialogClickListener;

/**
 * 音轨 / 字幕 / 视轨：列出播放器当前的这一类轨道，点击即选用并按播放地址记下（Track），下次播放同一地址时再选用；
 * 字幕还可调字号、选外挂字幕文件。
 */
public class TrackDialog {

    private final VideoActivity activity;
    private final Player player;
    private final int type;
    private final DialogTrackBinding binding;
    private final AlertDialog dialog;
    /** Each row: the group and the track index in it. */
    private final List<int[]> rows = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public static TrackDialog create(VideoActivity activity, int type) {
        return new TrackDialog(activity, type);
    }

    public TrackDialog(VideoActivity activity, int type) {
        this.activity = activity;
        this.player = activity.getPlayer();
        this.type = type;
        this.binding = DialogTrackBinding.inflate(LayoutInflater.from(activity));
        this.dialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
    }

    public void show() {
        binding.title.setText(type == C.TRACK_TYPE_TEXT ? "字幕" : type == C.TRACK_TYPE_AUDIO ? "音轨" : "视轨");
        binding.size.setVisibility(type == C.TRACK_TYPE_TEXT ? View.VISIBLE : View.GONE);
        binding.choose.setVisibility(type == C.TRACK_TYPE_TEXT ? View.VISIBLE : View.GONE);
        binding.size.setOnClickListener(new TrackDialogClickListener(this, 0));
        binding.choose.setOnClickListener(new TrackDialogClickListener(this, 1));
        List<Tracks.Group> groups = player == null ? new ArrayList<>() : player.getCurrentTracks().getGroups();
        for (int g = 0; g < groups.size(); g++) {
            if (groups.get(g).getType() != type) continue;
            for (int t = 0; t < groups.get(g).length; t++) {
                rows.add(new int[]{g, t});
                names.add(name(groups.get(g).getTrackFormat(t), names.size() + 1) + (groups.get(g).isTrackSelected(t) ? " ✓" : ""));
            }
        }
        if (rows.isEmpty()) names.add("无");
        binding.recycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.recycler.setAdapter(new Adapter());
        dialog.show();
    }

    private static String name(Format format, int number) {
        StringBuilder text = new StringBuilder(format.label != null ? format.label : "轨道 " + number);
        if (format.language != null) text.append(" (").append(format.language).append(")");
        if (format.height > 0) text.append(" ").append(format.height).append("p");
        return text.toString();
    }

    /** Selects the track of a row. */
    void select(int position) {
        if (position >= rows.size()) return;
        Track track = Track.create(type, rows.get(position)[0], rows.get(position)[1], activity.getPlayUrl(), names.get(position));
        apply(player, track);
        track.save();
        dialog.dismiss();
    }

    /** Selects a chosen track on the player, when its group is there. */
    public static void apply(Player player, Track track) {
        List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        if (track.getGroup() >= groups.size() || groups.get(track.getGroup()).getType() != track.getType() || track.getTrack() >= groups.get(track.getGroup()).length) return;
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(track.getType(), false)
                .setOverrideForType(new TrackSelectionOverride(groups.get(track.getGroup()).getMediaTrackGroup(), track.getTrack())).build());
    }

    /** 字号：the subtitle size dialog. */
    public static void onPrimaryClick(TrackDialog dialog, View view) {
        dialog.dialog.dismiss();
        SubtitleDialog.create(dialog.activity).show();
    }

    /** 选择：an external subtitle file, after the storage permission (VideoActivity.onSubtitlePermissionResult). */
    public static void onSecondaryClick(TrackDialog dialog, View view) {
        dialog.dialog.dismiss();
        FragmentActivity activity = dialog.activity;
        PermissionX.init(activity).permissions(Manifest.permission.READ_EXTERNAL_STORAGE).request(new SwitchCallback(activity, 0, "*/*", "选择字幕"));
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AdapterArrayBinding item = AdapterArrayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            item.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((android.widget.TextView) holder.itemView).setText(names.get(position));
            holder.itemView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
