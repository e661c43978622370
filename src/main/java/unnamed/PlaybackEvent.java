package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackEvent {
    public static final String ACTION_PREV = "com.wum.app.tv".concat(".prev");
    public static final String ACTION_NEXT = "com.wum.app.tv".concat(".next");
    public static final String ACTION_PLAY = "com.wum.app.tv".concat(".play");
    public static final String ACTION_PAUSE = "com.wum.app.tv".concat(".pause");
    public static final String ACTION_STOP = "com.wum.app.tv".concat(".stop");
    public final String action;

    public PlaybackEvent(String action) {
        this.action = action;
    }

    public static void post(String action) {
        EventBus.getDefault().post(new PlaybackEvent(action));
    }
}
