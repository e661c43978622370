/*
 * Click listener that passes a view click, together with the stored URL, to one of six static
 * UserActivity handlers; kind picks the handler.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.UserActivity;

public final class UserActivityClickListener2 implements View.OnClickListener {
    // Selects which UserActivity click handler is invoked.
    public final int kind;
    /**
     * The same string goes to whichever handler runs; this class never reads or checks it.
     */
    public final String url;
    public final UserActivity activity;

    public UserActivityClickListener2(UserActivity userActivity, String str, int i) {
        this.kind = i;
        this.activity = userActivity;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 go to the ad-image handlers in C, B, A order. 3 and 4 open the first and
        // second default ad, and 5 and any other value open the third.
        switch (this.kind) {
            case 0:
                // Each handler also receives the clicked view.
                UserActivity.onAdImageClickC(this.activity, this.url, view);
                return;
            case 1:
                UserActivity.onAdImageClickB(this.activity, this.url, view);
                return;
            case 2:
                UserActivity.onAdImageClickA(this.activity, this.url, view);
                return;
            case 3:
                UserActivity.openDefaultAdFirst(this.activity, this.url, view);
                return;
            case 4:
                UserActivity.openDefaultAdSecond(this.activity, this.url, view);
                return;
            default:
                UserActivity.openDefaultAdThird(this.activity, this.url, view);
                return;
        }
    }
}
