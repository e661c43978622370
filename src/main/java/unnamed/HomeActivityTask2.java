/*
 * A Runnable that carries a HomeActivity and two strings and hands them to one of two static
 * HomeActivity handlers when run. Action 0 selects handleTask0; every other value selects
 * handleTask1. The handler runs on whichever thread executes this task.
 */
package unnamed;

import com.valraria.android.tv.ui.activity.HomeActivity;

public final class HomeActivityTask2 implements Runnable {
    public final int action;
    public final HomeActivity activity;
    public final String first;
    public final String second;

    public HomeActivityTask2(HomeActivity homeActivity, String str, String str2, int i) {
        this.action = i;
        this.activity = homeActivity;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                HomeActivity.handleTask0(this.activity, this.first, this.second);
                break;
            // Any action other than 0, including negatives, lands here.
            default:
                HomeActivity.handleTask1(this.activity, this.first, this.second);
                break;
        }
    }
}
