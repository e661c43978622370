/*
 * Click listener that sends each click and a fixed position to the static onItemClick of one of
 * four owners, chosen by kind: 0 DisplayAdapter, 1 HomeFragment5, 2 MenuAdapter, and any other
 * value QualityAdapter.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.ui.adapter.DisplayAdapter;
import com.valraria.android.tv.ui.adapter.MenuAdapter;
import com.valraria.android.tv.ui.adapter.QualityAdapter;
import com.valraria.android.tv.ui.fragment.HomeFragment5;

public final class ViewClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Typed as Object so one class can serve all four owners; it must be an instance of the class
     * its kind names, or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Captured when the listener is built, so it stays the index of the row as it was bound at
     * that moment.
     */
    public final int position;

    public ViewClickListener(Object obj, int i, int kind)
    {
        this.kind = kind;
        this.target = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                DisplayAdapter.onItemClick((DisplayAdapter) this.target, this.position, view);
                return;
            case 1:
                HomeFragment5.onItemClick((HomeFragment5) this.target, this.position, view);
                return;
            case 2:
                MenuAdapter.onItemClick((MenuAdapter) this.target, this.position, view);
                return;
            default:
                QualityAdapter.onItemClick((QualityAdapter) this.target, this.position, view);
                return;
        }
    }
}
