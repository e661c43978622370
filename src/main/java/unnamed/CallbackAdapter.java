package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.valraria.android.tv.ui.activity.SettingActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import java9.util.function.Consumer;

/**
 * Each callback casts target to the one type it needs, so an instance works only for the interface
 * whose target type it was built with. Calling any other callback on it throws ClassCastException.
 */
public final class CallbackAdapter implements
        RequestCallback,
        Consumer,
        androidx.media3.common.util.Consumer {

    public final Object target;

    /**
     * Only accept(Object) reads kind; the other callbacks ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public Consumer andThen(Consumer after) {
        // The combined consumer is built with this instance first and after second.
        return ConsumerCombinators.andThen(this, after);
    }

    /**
     * Kind 6 appends any object to an ArrayList. Every other kind adds to an ImmutableList.Builder.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((ArrayList) this.target).add(value);
                break;
            // Any kind other than 6 lands here, so the target must be an
            // ImmutableList.Builder and the value a CuesWithTiming, or the casts throw.
            default:
                ImmutableList.Builder<CuesWithTiming> builder = (ImmutableList.Builder<CuesWithTiming>) this.target;
                builder.add((CuesWithTiming) value);
                break;
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        SettingActivity.onPermissionResult((SettingActivity) this.target, allGranted, grantedList, deniedList);
    }
}
