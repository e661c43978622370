/*
 * Runnable that runs one of two static AutoCloser methods on the held closer; the constructor
 * fixes which one.
 */
package unnamed;

import androidx.room.AutoCloser;

public final class AutoCloserRunnable implements Runnable {
    public final AutoCloser closer;
    // Selects which AutoCloser task run() performs.
    public final int kind;

    public AutoCloserRunnable(AutoCloser autoCloser, int i) {
        this.kind = i;
        this.closer = autoCloser;
    }

    @Override
    public final void run() {
        // kind 0 calls AutoCloser.a; every other value, negatives included, calls AutoCloser.b.
        switch (this.kind) {
            case 0:
                AutoCloser.a(this.closer);
                return;
            default:
                AutoCloser.b(this.closer);
                return;
        }
    }
}
