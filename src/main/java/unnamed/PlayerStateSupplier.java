/*
 * A Guava Supplier that defers a call on a SimpleBasePlayer.State until get is invoked. It passes
 * the captured state and int to one of three static SimpleBasePlayer methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final int value;

    public PlayerStateSupplier(SimpleBasePlayer.State state, int value, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 have their own branches. Any other kind uses the third method.
        switch (this.kind) {
            case 0:
                return SimpleBasePlayer.w(this.state, this.value);
            case 1:
                return SimpleBasePlayer.M(this.state, this.value);
            default:
                return SimpleBasePlayer.u(this.state, this.value);
        }
    }
}
