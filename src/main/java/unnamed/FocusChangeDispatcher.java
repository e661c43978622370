/*
 * Routes one View focus-change callback to one of eight handlers in fragments, presenters and list
 * holders, chosen by the index given at construction. The target object is forwarded as the
 * handler's first argument, together with the view and focus flag. The dispatcher keeps no state
 * of its own beyond these two fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.ui.fragment.HomeFragment5;
import com.valraria.android.tv.ui.holder.VodListHolder;
import com.valraria.android.tv.ui.holder.VodOvalHolder;
import com.valraria.android.tv.ui.holder.VodRectHolder;
import com.valraria.android.tv.ui.holder.VodRectLandHolder;
import com.valraria.android.tv.ui.presenter.HistoryPresenter;

// 焦点变化监听：按索引转发到对应的处理方法
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int index;
    /**
     * Its runtime type must match the index: an EditText array for 0, a History for 1, a
     * HomeFragment5 for 2, a View for 3, and the matching holder from 4 upward.
     */
    public final Object target;

    public FocusChangeDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A target of the wrong type is not caught at construction; the ClassCastException appears
        // on the first focus change.
        switch (index) {
            case 0: FocusHelper.hideKeyboardIfUnfocused((EditText[]) target, v, hasFocus); break;
            case 1: HistoryPresenter.onHistoryFocusChange((History) target, v, hasFocus); break;
            case 2: HomeFragment5.onIndicatorFocusChange((HomeFragment5) target, v, hasFocus); break;
            case 3: HomeFragment5.onBannerBorderFocus((View) target, v, hasFocus); break;
            case 4: VodListHolder.onItemFocusChange((VodListHolder) target, v, hasFocus); break;
            case 5: VodOvalHolder.onItemFocusChange((VodOvalHolder) target, v, hasFocus); break;
            case 6: VodRectHolder.onItemFocusChange((VodRectHolder) target, v, hasFocus); break;
            // Index 7 and any other unlisted value, negative included, reach the land-rectangle
            // holder.
            default: VodRectLandHolder.onItemFocusChange((VodRectLandHolder) target, v, hasFocus); break;
        }
    }
}
