/*
 * Forwards a click to FuncPresenter together with the Func item the listener was built for. Type 0
 * selects onFuncClick0 and any other value onFuncClick1, so one class serves two click targets for
 * the same item.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.bean.Func;
import com.valraria.android.tv.ui.presenter.FuncPresenter;

public final class FuncClickListener implements View.OnClickListener {
    public final int type;
    public final Func func;
    public final FuncPresenter presenter;

    public FuncClickListener(FuncPresenter funcPresenter, Func func, int i) {
        this.type = i;
        this.func = func;
        this.presenter = funcPresenter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FuncPresenter.onFuncClick0(this.presenter, this.func, view);
                return;
            default:
                FuncPresenter.onFuncClick1(this.presenter, this.func, view);
                return;
        }
    }
}
