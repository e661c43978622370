/*
 * Runnable that runs one of seven static UserActivity tasks on the held activity; kind, fixed at
 * construction, picks the task. This lets a task be queued anywhere a Runnable is accepted.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.UserActivity;

public final class UserActivityRunnable implements Runnable {
    // Selects which UserActivity task run() performs.
    public final int kind;
    /**
     * Passed to the task without a null check. The task runs against the activity captured at
     * construction.
     */
    public final UserActivity activity;

    public UserActivityRunnable(UserActivity userActivity, int i) {
        this.kind = i;
        this.activity = userActivity;
    }

    @Override
    public final void run() {
        // Kinds 0 to 5 are listed below. 6 and any other value, negatives included, run
        // fetchDownloadQrCode.
        switch (this.kind) {
            case 0:
                UserActivity.loadDefaultQrImage(this.activity);
                return;
            case 1:
                UserActivity.clearGlideCache(this.activity);
                return;
            case 2:
                UserActivity.fetchAdList(this.activity);
                return;
            case 3:
                UserActivity.showDefaultAds(this.activity);
                return;
            case 4:
                UserActivity.requestMall(this.activity);
                return;
            case 5:
                UserActivity.showDefaultQrCode(this.activity);
                return;
            default:
                UserActivity.fetchDownloadQrCode(this.activity);
                return;
        }
    }
}
