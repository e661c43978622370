/*
 * Click listener that captures an Activity, a list and a position, and forwards each click to one
 * of eleven static HomeUtils handlers chosen by kind. Every handler receives the same three
 * captured values plus the clicked view, so one class serves many kinds of entry.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.valraria.android.tv.lvdou.HomeUtils;

import java.util.List;

public final class HomeClickListener implements View.OnClickListener
{
    /**
     * Kind 0 maps to the first handler and so on up to 9 for the tenth; 10 or any value outside 0
     * to 9 reaches the eleventh.
     */
    public final int kind;
    public final Activity activity;
    /**
     * The list reference is stored as given, so handlers see any later changes the caller makes to
     * it.
     */
    public final List items;
    /**
     * Fixed at construction, so if the list is later reordered or shortened the handler still
     * receives the original index.
     */
    public final int position;

    public HomeClickListener(Activity activity, List list, int i, int kind)
    {
        this.kind = kind;
        this.activity = activity;
        this.items = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                HomeUtils.onFirstEntryClick(this.activity, this.items, this.position, view);
                return;
            case 1:
                HomeUtils.onSecondEntryClick(this.activity, this.items, this.position, view);
                return;
            case 2:
                HomeUtils.onThirdEntryClick(this.activity, this.items, this.position, view);
                return;
            case 3:
                HomeUtils.onFourthEntryClick(this.activity, this.items, this.position, view);
                return;
            case 4:
                HomeUtils.onFifthEntryClick(this.activity, this.items, this.position, view);
                return;
            case 5:
                HomeUtils.onSixthEntryClick(this.activity, this.items, this.position, view);
                return;
            case 6:
                HomeUtils.onSeventhEntryClick(this.activity, this.items, this.position, view);
                return;
            case 7:
                HomeUtils.onEighthEntryClick(this.activity, this.items, this.position, view);
                return;
            case 8:
                HomeUtils.onNinthEntryClick(this.activity, this.items, this.position, view);
                return;
            case 9:
                HomeUtils.onTenthEntryClick(this.activity, this.items, this.position, view);
                return;
            default:
                HomeUtils.onEleventhEntryClick(this.activity, this.items, this.position, view);
                return;
        }
    }
}
