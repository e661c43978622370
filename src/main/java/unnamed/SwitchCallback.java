/*
 * Permission-request result callback that forwards the outcome, with the stored target and two
 * values, to a static handler on an activity. Kind 4 goes to the home activity's config handler;
 * every other kind goes to the video activity's subtitle handler.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Callback that forwards to one of several actions, chosen by kind, on the stored values.
 */
public final class SwitchCallback implements
        RequestCallback                      //onResult(boolean allGranted, List<String> grantedList, List<String> deniedList)
{
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object value;

    /**
     * Fixes kind at 4, so this instance always reaches the config handler.
     */
    public SwitchCallback(final HomeActivity target, final Config extra, final String value) {
        this.kind = 4;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Parameter order is value before extra, the reverse of the field declarations. For the
     * subtitle path, both must be Strings.
     */
    public SwitchCallback(final Object t, final int kind, final Object value,final Object extra) {
        this.kind = kind;
        this.target = t;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void onResult(final boolean allGranted,final List grantedList, final List deniedList) {
        switch (kind){
            case 4:HomeActivity.onConfigPermissionResult((HomeActivity)target,(Config)extra,(String)value,allGranted,grantedList,deniedList);return;
        }
        // Reached for any kind other than 4; value and extra are passed in that order, opposite to
        // the config call.
        VideoActivity.onSubtitlePermissionResult((FragmentActivity)target, (String)value,(String)extra,allGranted,grantedList,deniedList);
    }
}
