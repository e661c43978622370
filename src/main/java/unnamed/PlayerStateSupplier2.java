/*
 * Guava Supplier that defers one of eight static SimpleBasePlayer calls on a captured State. Kinds
 * 0 to 6 pick the first seven, and any other value takes the last. Each get repeats the call, with
 * no caching.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

import com.google.common.base.Supplier;

public final class PlayerStateSupplier2 implements Supplier {
    public final int kind;
    public final SimpleBasePlayer.State state;

    public PlayerStateSupplier2(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0x0: { return SimpleBasePlayer.L(this.state); }
            case 1: { return SimpleBasePlayer.S(this.state); }
            case 2: { return SimpleBasePlayer.H(this.state); }
            case 0x3: { return SimpleBasePlayer.l0(this.state); }
            case 4: { return SimpleBasePlayer.G(this.state); }
            case 0x5: { return SimpleBasePlayer.f(this.state); }
            case 0x6: { return SimpleBasePlayer.n(this.state); }
            // Reached by kind 7 and by any unlisted value, negatives included.
            default: { return SimpleBasePlayer.g(this.state); }
        }
    }
}
