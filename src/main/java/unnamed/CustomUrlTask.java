package unnamed;

import com.valraria.android.tv.ui.activity.UserActivity;

/**
 * Kind 0 opens a custom page or the default path on the main thread; kind 1 asks the server for
 * the custom page of an advertising position (a blocking call, for a worker thread).
 */
public final class CustomUrlTask implements Runnable {
    public final UserActivity activity;
    public final String url;
    public final String defaultPath;
    public final int kind;

    public CustomUrlTask(UserActivity activity, String url, String defaultPath, int kind) {
        this.activity = activity;
        this.url = url;
        this.defaultPath = defaultPath;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                UserActivity.openCustomOrDefaultUrl(activity, url, defaultPath);
                return;
            default:
                UserActivity.fetchCustomJump(activity, url, defaultPath);
                return;
        }
    }
}
