/*
 * One callback object serving three listener interfaces, each forwarding to a static handler and
 * first casting the stored target to that handler's type. Choose-path callbacks go to a
 * FileChooserDialog and episode clicks to an EpisodeDialog; permission results go to one of four
 * hosts picked by kind. Because target is held as Object, a target of the wrong type for the
 * callback that fires fails only at that call, with a ClassCastException.
 */
package unnamed;

import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.ui.activity.ConfigurationActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.custom.CustomMic;
import com.valraria.android.tv.ui.dialog.ConfigDialog;
import com.valraria.android.tv.ui.dialog.EpisodeDialog;
import com.valraria.android.tv.ui.dialog.FileChooserDialog;
import com.valraria.android.tv.ui.presenter.EpisodePresenter;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.List;

public final class DelegateAdapter implements RequestCallback, EpisodePresenter.OnClickListener, ChooserDialog.Result {
    /**
     * kind is read only by onResult; every other method ignores it.
     */
    public final int kind;
    /**
     * Passed as the first argument of every forwarded call; its runtime type must match the
     * callback that will fire.
     */
    public final Object target;

    public DelegateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.obsez.android.lib.filechooser.ChooserDialog.Result
    public void onChoosePath(String str, File file) {
        FileChooserDialog.handleChosenPath((FileChooserDialog) this.target, str, file);
    }

    @Override // com.valraria.android.tv.ui.presenter.EpisodePresenter.OnClickListener
    public void onItemClick(Episode episode) {
        EpisodeDialog.handleEpisodeClick((EpisodeDialog) this.target, episode);
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        switch (this.kind) {
            case 4:
                ConfigDialog.onPermissionResult((ConfigDialog) this.target, allGranted, grantedList, deniedList);
                return;
            case 5:
                ConfigurationActivity.onPermissionResult((ConfigurationActivity) this.target, allGranted, grantedList, deniedList);
                return;
            case 6:
                CustomMic.onPermissionResult((CustomMic) this.target, allGranted, grantedList, deniedList);
                return;
            // Every kind other than 4, 5 and 6, for example 0, lands here and treats the target as
            // a HomeActivity.
            default:
                HomeActivity.onPermissionResult((HomeActivity) this.target, allGranted, grantedList, deniedList);
                return;
        }
    }
}
