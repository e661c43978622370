package unnamed;

import com.valraria.android.tv.ui.activity.CastActivity;
import com.valraria.android.tv.ui.custom.CustomUpDownView;

public final class CastVolumeListener implements CustomUpDownView.AddListener, CustomUpDownView.SubListener {
    public final CastActivity activity;
    public final int kind;

    /**
     * kind 0 maps add to speedUp; any other value maps it to textSizeUp.
     */
    @Override // com.valraria.android.tv.ui.custom.CustomUpDownView.AddListener
    public void onAdd() {
        if (this.kind != 0) {
            CastActivity.textSizeUp(this.activity);
        } else {
            CastActivity.speedUp(this.activity);
        }
    }

    /**
     * This branch tests kind != 1, not != 0. So kind 1 runs textSizeDown, and every other kind, including 0,
     * runs speedDown.
     */
    @Override // com.valraria.android.tv.ui.custom.CustomUpDownView.SubListener
    public void onSub() {
        if (this.kind != 1) {
            CastActivity.speedDown(this.activity);
        } else {
            CastActivity.textSizeDown(this.activity);
        }
    }

    public CastVolumeListener(CastActivity castActivity, int i) {
        this.kind = i;
        this.activity = castActivity;
    }
}
