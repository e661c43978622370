package unnamed;

import com.valraria.android.tv.App;
import com.valraria.android.tv.ui.activity.LiveActivity;

/**
 * Main-thread step: kind 3 opens live TV at start when the active live source asks for it,
 * kind 11 reports a failed parse to the parse task's listener.
 */
public final class BootLiveTask implements Runnable {
    public final Object owner;
    public final int kind;

    public BootLiveTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                if (App.activity() != null) LiveActivity.start(App.activity());
                return;
            case 11:
                ParseCallback2 listener = ((ParseTask) owner).listener;
                if (listener != null) listener.onParseError();
                return;
        }
    }
}
