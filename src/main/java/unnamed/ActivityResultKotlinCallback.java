/*
 * Adapts a Kotlin function to an activity-result callback. Each delivered result is forwarded with
 * the stored function to one of two static ActivityResultCallerKt helpers, picked by kind.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import kotlin.jvm.functions.Function1;

public final class ActivityResultKotlinCallback implements ActivityResultCallback {
    public final int kind;
    public final Function1 function;

    public ActivityResultKotlinCallback(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onActivityResult(Object object) {
        // Only kind 0 takes the first helper; any other value, not just 1, takes the second.
        switch (kind) {
            case 0:
                ActivityResultCallerKt.a(function, object);
                return;
            default:
                ActivityResultCallerKt.b(function, object);
        }
    }
}
