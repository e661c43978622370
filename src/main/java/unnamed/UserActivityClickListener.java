/*
 * A click listener that holds a UserActivity and an action number fixed at construction. It routes
 * each click, together with the clicked view, to one of eighteen static UserActivity handlers.
 * Actions 0 through 16 call the handler with the same number. Any other value, including 17 and
 * negatives, calls handleClick17. Because action is final, each instance always routes to the same
 * handler, and adding a new action needs a new case here as well as a matching handler.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.UserActivity;

public final class UserActivityClickListener implements View.OnClickListener {
    public final int action;
    public final UserActivity activity;

    public UserActivityClickListener(UserActivity userActivity, int i) {
        this.action = i;
        this.activity = userActivity;
    }

    @Override
    public final void onClick(View view) {
        // The switch selects one handler per click and calls no other code.
        switch (this.action) {
            case 0:
                UserActivity.handleClick0(this.activity, view);
                break;
            case 1:
                UserActivity.handleClick1(this.activity, view);
                break;
            case 2:
                UserActivity.handleClick2(this.activity, view);
                break;
            case 3:
                UserActivity.handleClick3(this.activity, view);
                break;
            case 4:
                UserActivity.handleClick4(this.activity, view);
                break;
            case 5:
                UserActivity.handleClick5(this.activity, view);
                break;
            case 6:
                UserActivity.handleClick6(this.activity, view);
                break;
            case 7:
                UserActivity.handleClick7(this.activity, view);
                break;
            case 8:
                UserActivity.handleClick8(this.activity, view);
                break;
            case 9:
                UserActivity.handleClick9(this.activity, view);
                break;
            case 10:
                UserActivity.handleClick10(this.activity, view);
                break;
            case 11:
                UserActivity.handleClick11(this.activity, view);
                break;
            case 12:
                UserActivity.handleClick12(this.activity, view);
                break;
            case 13:
                UserActivity.handleClick13(this.activity, view);
                break;
            case 14:
                UserActivity.handleClick14(this.activity, view);
                break;
            case 15:
                UserActivity.handleClick15(this.activity, view);
                break;
            case 16:
                UserActivity.handleClick16(this.activity, view);
                break;
            // This default also catches any unexpected action number, so a mistyped value silently
            // runs handler 17 instead of failing.
            default:
                UserActivity.handleClick17(this.activity, view);
                break;
        }
    }
}
