package unnamed;

import com.valraria.android.tv.ui.activity.CastActivity;
import com.valraria.android.tv.ui.custom.CustomUpDownView;

public final class CastVolumeListener implements CustomUpDownView.AddListener, CustomUpDownView.SubListener {
    public final CastActivity activity;
    public final int kind;

    /**
     * kind 0 maps add to s; any other value maps it to l.
     */
    @Override // com.valraria.android.tv.ui.custom.CustomUpDownView.AddListener
    public void onAdd() {
        if (this.kind != 0) {
            CastActivity.l(this.activity);
        } else {
            CastActivity.s(this.activity);
        }
    }

    /**
     * This branch tests kind != 1, not != 0. So kind 1 runs n, and every other kind, including 0,
     * runs q.
     */
    @Override // com.valraria.android.tv.ui.custom.CustomUpDownView.SubListener
    public void onSud() {
        if (this.kind != 1) {
            CastActivity.q(this.activity);
        } else {
            CastActivity.n(this.activity);
        }
    }

    public CastVolumeListener(CastActivity castActivity, int i) {
        this.kind = i;
        this.activity = castActivity;
    }
}
