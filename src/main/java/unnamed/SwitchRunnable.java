/*
 * Deferred action that, when run, applies one fixed operation to the stored target and argument,
 * chosen by kind. Kinds 1 and 2 publish a file or an exception into a ResultHolder and mark it
 * done. The other listed kinds call activity, fragment, dialog, cache and sync helpers or a
 * callback. Kinds without a case, such as 0, 3 or 25, make run do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valraria.android.tv.bean.Keep;
import com.valraria.android.tv.bean.Site;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.HawkAdm;
import com.valraria.android.tv.ui.activity.CollectActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.LiveActivity;
import com.valraria.android.tv.ui.dialog.LoginDialog;
import com.valraria.android.tv.ui.fragment.HomeFragment3;
import com.valraria.android.tv.ui.fragment.HomeFragment5;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Runnable that runs one of several actions, chosen by kind, on the stored target and argument.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * There is no default branch, so a kind with no case is ignored without error.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * target and argument are kept as given; their runtime types must match the chosen kind's
     * casts, or run throws ClassCastException.
     */
    public SwitchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Success path: the file goes into result[0] before done[0] is set, so the flag is
            // only raised once the slot is filled.
            case 1: {
                ExecutorService executor = TaskExecutor.executor;
                ResultHolder holder = (ResultHolder) target;
                ((File[]) holder.result)[0] = (File) argument;
                ((boolean[]) holder.done)[0] = true;
                return;
            }
            // Failure path follows kind 1 but fills error[0] and leaves result untouched.
            case 2: {
                ExecutorService executor = TaskExecutor.executor;
                ResultHolder holder = (ResultHolder) target;
                ((Exception[]) holder.error)[0] = (Exception) argument;
                ((boolean[]) holder.done)[0] = true;
                return;
            }
            case 9: CollectActivity.searchSite((CollectActivity)target, (Site)argument);return;
            // Only the exception's message reaches the listener, and it is null when the exception
            // carries no message.
            case 12: ((DownloadTask)target).listener.error(((Exception) argument).getMessage());return;
            // Delivers argument as the callback's success value.
            case 16: ((Callback)target).success((String)argument);return;
            case 17: HawkAdm.writeCache((File)target, (String) argument);return;
            case 18: HomeActivity.showMessage((HomeActivity)target, (String)argument);return;
            case 19: HomeActivity.setRecyclerAdapter((HomeActivity) target, (ItemBridgeAdapter)argument);return;
            case 20: HomeFragment3.focusCityDialog((RecyclerView)target, (View)argument);return;
            case 21: HomeFragment5.showBannerSubtitle((HomeFragment5)target, (String)argument);return;
            // Both target and argument are Lists, passed to Keep.sync in that order.
            case 22: Keep.sync((List)target, (List)argument);return;
            case 23: LiveActivity.showLoadError((LiveActivity)target, (String)argument);return;
            case 24: ((LiveSourceManager)target).fetchConfig((Callback)argument);return;
            case 26: LoginDialog.setCaptchaBitmap((LoginDialog)target, (Bitmap) argument);return;
        }
    }

}
