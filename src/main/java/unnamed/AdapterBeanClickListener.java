package unnamed;

import android.view.View;

import com.valraria.android.tv.lvdou.bean.AdmGroup;
import com.valraria.android.tv.ui.adapter.MallAdapter;

/**
 * Click on an adapter row that hands the row's bean to the adapter. Kind 16 is a MallAdapter
 * package row.
 */
public final class AdapterBeanClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object item;
    public final int kind;

    public AdapterBeanClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 16:
                MallAdapter.dispatchBeanClick((MallAdapter) adapter, (AdmGroup.DataBean) item, view);
                return;
        }
    }
}
