/*
 * A long-click listener that sends long presses to one of six static VideoActivity handlers,
 * selected by kind.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.VideoActivity;

public final class VideoActivityLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final VideoActivity activity;

    public VideoActivityLongClickListener(VideoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The handler's boolean is returned unchanged, and Android takes true to mean the long
        // click was consumed.
        switch (this.kind) {
            case 0:
                return VideoActivity.onSpeedLongClick(this.activity, view);
            case 1:
                return VideoActivity.onResetLongClick(this.activity, view);
            case 2:
                return VideoActivity.onOpeningLongClick(this.activity, view);
            case 3:
                return VideoActivity.onEndingLongClick(this.activity, view);
            case 4:
                return VideoActivity.onChangeSourceLongClick(this.activity, view);
            // Kinds 0 to 4 reach speed, reset, opening, ending and source-change handlers. Any
            // other kind goes to the player handler.
            default:
                return VideoActivity.onPlayerLongClick(this.activity, view);
        }
    }
}
