/*
 * Routes a click to one of thirteen static HomeActivity handlers chosen by type, passing the
 * activity and the clicked view, so one listener class serves many views. Types 0 to 11 map in
 * order to onFirstClick through onTwelfthClick, and any other value, such as 12 or -1, reaches
 * onThirteenthClick.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.HomeActivity;

public final class HomeActivityClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int type;

    /**
     * The listener keeps a strong reference to the activity for as long as a view holds it.
     */
    public HomeActivityClickListener(HomeActivity homeActivity, int i) {
        this.type = i;
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                HomeActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                HomeActivity.onSecondClick(this.activity, view);
                return;
            case 2:
                HomeActivity.onThirdClick(this.activity, view);
                return;
            case 3:
                HomeActivity.onFourthClick(this.activity, view);
                return;
            case 4:
                HomeActivity.onFifthClick(this.activity, view);
                return;
            case 5:
                HomeActivity.onSixthClick(this.activity, view);
                return;
            case 6:
                HomeActivity.onSeventhClick(this.activity, view);
                return;
            case 7:
                HomeActivity.onEighthClick(this.activity, view);
                return;
            case 8:
                HomeActivity.onNinthClick(this.activity, view);
                return;
            case 9:
                HomeActivity.onTenthClick(this.activity, view);
                return;
            case 10:
                HomeActivity.onEleventhClick(this.activity, view);
                return;
            case 11:
                HomeActivity.onTwelfthClick(this.activity, view);
                return;
            // The default branch catches every value outside 0 to 11, so a mistyped type still
            // produces a click action here rather than none.
            default:
                HomeActivity.onThirteenthClick(this.activity, view);
                return;
        }
    }
}
