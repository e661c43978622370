/*
 * Routes a view click back into either LiveAdapter or SiteAdapter, choosing by a kind code fixed
 * at construction. Each constructor captures the adapter, the row position and the row's item.
 * onClick then casts the adapter and item back to the types that kind implies, and forwards them
 * with the clicked view to a static handler.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.bean.Live;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.ui.adapter.LiveAdapter;
import com.valraria.android.tv.ui.adapter.SiteAdapter;

public final class AdapterClickListener implements View.OnClickListener
{
    /**
     * Kinds 0 and 1 come from the LiveAdapter constructor's argument and 2 is set by the
     * SiteAdapter constructor; any other value also takes the SiteAdapter branch.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object item;

    /**
     * Callers must pass kind 0 or 1 here, because any other value sends the click to the Site
     * branch, where casting a Live item to Site throws ClassCastException.
     */
    public AdapterClickListener(LiveAdapter adapter, int i, Live live, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;
        this.position = i;
        this.item = live;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.kind)
        {
            case 0:
                Live item = (Live) this.item;
                LiveAdapter.onItemClick((LiveAdapter) this.adapter, this.position, item, view);
                return;
            case 1:
                Live live = (Live) this.item;
                LiveAdapter.onItemSecondaryClick((LiveAdapter) this.adapter, this.position, live, view);
                return;
            default:
                Site site = (Site) this.item;
                int i = this.position;
                // SiteAdapter's handler takes the item before the position, unlike the two Live
                // handlers.
                SiteAdapter.onItemClick((SiteAdapter) this.adapter, site, i, view);
                return;
        }
    }

    public AdapterClickListener(SiteAdapter adapter, Site item, int position)
    {
        this.kind = 2;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
