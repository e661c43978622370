/*
 * Factories for SimpleBasePlayer position suppliers: one returns a fixed position, the other
 * extrapolates from a start position at a given speed.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.SimpleBasePlayer;

public abstract class PositionSuppliers {
    static {
        SimpleBasePlayer.PositionSupplier supplier = SimpleBasePlayer.PositionSupplier.ZERO;
    }

    public static long identity(long positionMs) {
        return positionMs;
    }

    public static SimpleBasePlayer.PositionSupplier createConstantPositionSupplier(long positionMs) {
        return new StaticPositionSupplier(positionMs);
    }

    public static SimpleBasePlayer.PositionSupplier createExtrapolatingPositionSupplier(long initialPositionMs, float playbackSpeed) {
        // Captured once at creation. For example, start 1000 at speed 2.0, read 500 ms later,
        // gives 1000 + 2.0 × 500 = 2000, truncated by the long cast.
        long startTimeMs = SystemClock.elapsedRealtime();
        return () -> initialPositionMs + (long) (playbackSpeed * (SystemClock.elapsedRealtime() - startTimeMs));
    }
}
