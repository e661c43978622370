/*
 * Click listener that forwards each click, with the clicked view, to a static PushActivity
 * handler: kind 0 to onPrimaryClick, and every other kind to onSecondaryClick.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.activity.PushActivity;

public final class PushClickListener implements View.OnClickListener
{
    public final int kind;
    public final PushActivity activity;

    public PushClickListener(PushActivity activity, int i)
    {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        // Only 0 is special, so any non-zero kind behaves the same.
        switch (this.kind)
        {
            case 0:
                PushActivity.onPrimaryClick(this.activity, view);
                return;
            default:
                PushActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
