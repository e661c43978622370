package unnamed;

import com.valraria.android.tv.ui.activity.CastActivity;

public final class LongArgRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    /**
     * kind 1 seeks the cast screen; the media3 library's kinds (0 and the default) are left out.
     * The target must match the cast for its kind, or run throws ClassCastException.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 1:
                CastActivity.seekTo((CastActivity) target, value);
                return;
        }
    }

    /**
     * The argument order is target, value, kind.
     */
    public LongArgRunnable(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
