/*
 * Sends focus changes on a VOD item view to one of three adapters' static focus handlers. The
 * handler is picked by the kind fixed at construction, and it receives the item's binding along
 * with the focused view and the new focus state.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.databinding.AdapterVodBinding;
import com.valraria.android.tv.ui.adapter.HistoryAdapter;
import com.valraria.android.tv.ui.adapter.KeepAdapter;
import com.valraria.android.tv.ui.adapter.PhotoAdapter;

public final class AdapterFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final AdapterVodBinding binding;

    public AdapterFocusListener(AdapterVodBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kind 0 goes to HistoryAdapter and kind 1 to KeepAdapter; every other value, including
        // negative ones, falls through to PhotoAdapter.
        switch (kind) {
            case 0:
                HistoryAdapter.onItemFocusChange(binding, view, hasFocus);
                return;
            case 1:
                KeepAdapter.onItemFocusChange(binding, view, hasFocus);
                return;
            default:
                PhotoAdapter.onItemFocusChange(binding, view, hasFocus);
                return;
        }
    }
}
