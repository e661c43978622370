/*
 * Runnable that acts on a stored LegacyPlayerControlView when run: kind 0 calls the static
 * LegacyPlayerControlView.a with the view, and any other kind calls hide on it.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlTask implements Runnable {
    public final int kind;
    public final LegacyPlayerControlView view;

    public PlayerControlTask(LegacyPlayerControlView view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LegacyPlayerControlView.a(this.view);
                return;
            default:
                this.view.hide();
                return;
        }
    }
}
