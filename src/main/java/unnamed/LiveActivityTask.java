/*
 * Defers a LiveActivity channel action, with the integer value captured at construction, until
 * run() is called, for example after a post to the UI thread.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.LiveActivity;

// 按索引转发到 LiveActivity 的静态方法，携带一个整数参数
public final class LiveActivityTask implements Runnable {
    public final int index;
    public final LiveActivity activity;
    public final int value;

    public LiveActivityTask(LiveActivity activity, int value, int index) {
        this.index = index;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void run() {
        // Index 0 selects the channel; every other value only scrolls the list to it.
        switch (index) {
            case 0:
                LiveActivity.selectChannel(activity, value);
                break;
            default:
                LiveActivity.scrollToChannel(activity, value);
                break;
        }
    }
}
