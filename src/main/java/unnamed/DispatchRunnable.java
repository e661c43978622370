/*
 * Carries a receiver and an argument and, when run, casts both to the types its opcode expects and
 * passes them to one static helper or instance method. One class can then stand in for many small
 * tasks posted to other threads or handlers. A receiver or argument of the wrong type for its
 * opcode throws ClassCastException at run time.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

import com.valraria.android.tv.App;
import com.valraria.android.tv.Updater;
import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final Object receiver;
    public final int opcode;

    /**
     * The opcode is fixed at construction and alone decides how receiver and argument are read.
     */
    public DispatchRunnable(Object receiver, Object argument, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcodes without a case here do nothing.
        switch (this.opcode) {
            // Opcodes 3, 4 and 5 pass a String, a BroadcastReceiver and an Exception to static
            // MiniWeatherManager helpers, with the manager as receiver.
            case 3:
                MiniWeatherManager.showErrorState((MiniWeatherManager) this.receiver, (String) this.argument);
                return;
            case 4:
                BroadcastReceiver broadcastReceiver = (BroadcastReceiver) this.argument;
                MiniWeatherManager.unregisterReceiverSafely((MiniWeatherManager) this.receiver, broadcastReceiver);
                return;
            case 5:
                Exception exc = (Exception) this.argument;
                MiniWeatherManager.loadCacheOnLookupException((MiniWeatherManager) this.receiver, exc);
                return;
            case 9:
                String message = (String) this.argument;
                ToastUtil toastUtil = (ToastUtil) this.receiver;
                toastUtil.getClass();
                try {
                    // The new toast replaces whatever toast the
                    // ToastUtil held before. Any failure to create or show it is logged under the
                    // Notify tag rather than thrown, so the thread that posted this task keeps
                    // running.
                    Toast toast = Toast.makeText(App.get(), message, Toast.LENGTH_LONG);
                    toastUtil.toast = toast;
                    toast.show();
                    return;
                } catch (Exception e) {
                    // The error is logged with a fixed message prefix under the Notify tag.
                    ErrorLogger.logError(e, new StringBuilder("\u663e\u793aToast\u5931\u8d25: "), "Notify");
                    return;
                }
            // The current position read from the ParseCallback2 receiver is pushed into the
            // danmaku timer, so the timer follows the source's position.
            case 12:
                long position = ((ParseCallback2) this.receiver).currentPosition();
                ((DanmakuTimer) this.argument).update(position);
                return;
            // Opcodes 18 through 28 forward the argument to static helpers on the receiving
            // activity or Updater, which is passed as the first parameter.
            case 18:
                SearchActivity.applyKeyword((SearchActivity) this.receiver, (String) this.argument);
                return;
            case 24:
                Updater.showUpdate((Updater) this.receiver, (Activity) this.argument);
                return;
            case 25:
                Bitmap bitmap = (Bitmap) this.argument;
                UserActivity.onBitmapReady((UserActivity) this.receiver, bitmap);
                return;
            case 27:
                VideoActivity.onJsonResult((VideoActivity) this.receiver, (JSONObject) this.argument);
                return;
            case 28:
                VideoActivity.bindImage((VideoActivity) this.receiver, (ImageView) this.argument);
                return;
        }
    }
}
