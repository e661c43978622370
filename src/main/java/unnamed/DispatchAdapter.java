/*
 * One adapter object that implements several callback interfaces, each forwarding to a static
 * handler with the two captured objects source and target. Callers pass whichever objects the
 * chosen interface expects: the BiFunction path wants a BiFunction and a Function, the filter
 * click path a VodFragment and an ArrayObjectAdapter, and so on. Casting happens only when a
 * method runs, so a mismatched pair fails with ClassCastException at call time. kind matters only
 * in accept and onResult.
 */
package unnamed;

import android.text.TextUtils;

import androidx.leanback.widget.ArrayObjectAdapter;

import com.github.catvod.utils.Json;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Value;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.Payment;
import com.valraria.android.tv.lvdou.bean.AdmGroup;
import com.valraria.android.tv.ui.activity.ConfigurationActivity;
import com.valraria.android.tv.ui.activity.SettingActivity;
import com.valraria.android.tv.ui.custom.CustomTypeView;
import com.valraria.android.tv.ui.dialog.MallDialog;
import com.valraria.android.tv.ui.fragment.VodFragment;
import com.valraria.android.tv.ui.presenter.FilterPresenter;
import com.valraria.android.tv.ui.presenter.TypePresenter;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import java9.util.function.BiFunction;
import java9.util.function.Consumer;
import java9.util.function.Function;

public final class DispatchAdapter implements BiFunction, Consumer, RequestCallback, androidx.media3.common.util.Consumer, Payment.Callback, CustomTypeView.Listener, FilterPresenter.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object target;

    /**
     * Stores both objects without checks, so null or mismatched types surface only when a callback
     * fires.
     */
    public DispatchAdapter(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * Decides whether to reuse a cached configuration or load it again, then reports through the
     * Callback held in target.
     */
    public void reload(boolean refresh) {
        AppState host = (AppState) source;
        Callback callback = (Callback) target;
        if (refresh) {
            host.fetch(callback);
        } else if (!TextUtils.isEmpty(host.config.getJson()) && host.config.isCache()) {
            host.parse(Json.parse(host.config.getJson()).getAsJsonObject(), callback);
        } else {
            host.fetch(callback);
        }
    }

    @Override
    public void accept(Object value) {
        // Only kind 3 is listed; other kinds do nothing.
        switch (kind) {
            case 3:
                ConsumerCombinators.acceptBoth((Consumer) source, (Consumer) target, value);
                return;
        }
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunctionHelper.andThen(this, after);
    }

    @Override
    public Object apply(Object first, Object second) {
        // Ignores kind: any instance used as a BiFunction treats source as the first function and
        // target as the follow-up.
        return BiFunctionHelper.applyThenAndThen((BiFunction) source, (Function) target, first, second);
    }

    @Override
    public void onItemClick(String key, Value value) {
        // The adapter is passed with the key and value so the fragment can act on the list it
        // belongs to.
        ArrayObjectAdapter adapter =  (ArrayObjectAdapter) target;
        VodFragment.onFilterItemClick((VodFragment) source, adapter, key, value);
    }

    @Override
    public void onRefresh() {
        TypePresenter.onTypeRefresh((TypePresenter) source, (com.valraria.android.tv.bean.Class) target);
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // kind 2 routes to the configuration screen's handler. Every other kind goes to the
        // settings screen's handler, and both receive the same Config.
        switch (kind) {
            case 2:
                ConfigurationActivity.onPermissionResult((ConfigurationActivity) source, (Config) target, allGranted, grantedList, deniedList);
                return;
            default:
                SettingActivity.onPermissionResult((SettingActivity) source, (Config) target, allGranted, grantedList, deniedList);
                return;
        }
    }

    @Override
    public void paymentMethod(String method) {
         // The chosen payment method is forwarded with the dialog and the product group captured
         // at construction.
         MallDialog.onPaymentMethodSelected((MallDialog) source, (AdmGroup.DataBean) target, method);
    }

    @Override
    public Consumer andThen(Consumer after) {
        int kind = this.kind;
        return ConsumerCombinators.andThen(this, after);
    }

}
