/*
 * Shows toasts and a single progress dialog for the app, keeping both in one lazily created
 * singleton. Toast calls skip a repeat of the same text within two seconds and need a live current
 * activity, then cancel the previous toast and post the new one through App.post. The progress
 * dialog helpers check that the activity is not finishing or destroyed before showing or
 * dismissing, and they swallow exceptions. The class also formats error text from a string
 * resource and creates the default notification channel.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valraria.android.tv.App;
import com.valraria.android.tv.databinding.ViewProgressBinding;

// 提示与进度对话框工具类
public class ToastUtil {
    /**
     * The instance is created when this holder class is first used, which happens the first time a
     * show or dismiss method runs.
     */
    public static class SingletonHolder {
        public static volatile ToastUtil instance = new ToastUtil();

        private SingletonHolder() {}
    }

    /**
     * Together with lastToastMessage this holds the state for suppressing duplicates; both are
     * static and are not synchronised.
     */
    public static long lastToastTime;
    public static String lastToastMessage = "";
    /**
     * At most one dialog is tracked; showing a new one first dismisses the previous one.
     */
    public AlertDialog progressDialog;
    /**
     * The most recent toast, cancelled before a new one is requested so that toasts do not queue
     * up.
     */
    public Toast toast;

    public static void showProgressDialog(Activity activity) {
        if (activity == null) return;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // Clears any existing dialog first so that a second call does not leave the earlier dialog
        // on screen with no reference to it.
        dismissProgressDialog();
        ToastUtil util = SingletonHolder.instance;
        try {
            ViewProgressBinding binding = ViewProgressBinding.inflate(LayoutInflater.from(activity));
            util.progressDialog = new MaterialAlertDialogBuilder(activity).setView(binding.getRoot()).create();
            // A transparent window background leaves only the inflated progress view visible.
            util.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            util.progressDialog.show();
        } catch (Exception e) {
            // Failures such as inflation or a bad window token are printed and do not reach the
            // caller.
            e.printStackTrace();
        }
    }

    public static void dismissProgressDialog() {
        try {
            // A null dialog means there is nothing to dismiss.
            if (SingletonHolder.instance.progressDialog != null) {
                Context ctx = SingletonHolder.instance.progressDialog.getContext();
                if (ctx instanceof Activity) {
                    Activity activity = (Activity) ctx;
                    // dismiss is called only while the owning activity is alive; otherwise the
                    // reference is dropped without calling dismiss.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        SingletonHolder.instance.progressDialog.dismiss();
                    } else {
                        SingletonHolder.instance.progressDialog = null;
                    }
                } else {
                    SingletonHolder.instance.progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Any failure while dismissing also drops the reference, so the next show starts from
            // a clean state.
            SingletonHolder.instance.progressDialog = null;
        }
    }

    /**
     * Example: a resource reading "Load failed" and an exception with message "timeout" give "Load
     * failed" and "timeout" on two lines; a null or empty message gives only "Load failed".
     */
    public static String formatError(int resId, Throwable e) {
        if (TextUtils.isEmpty(e.getMessage())) return ResUtil.getString(resId);
        return ResUtil.getString(resId) + "\n" + e.getMessage();
    }

    public static void createChannel() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(App.get());
        // Creates or updates the channel with id "default" through the compat manager; on
        // platforms that have no channels the compat call does nothing.
        notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("default", 1).setName("預設").build());
    }

    public static void showToast(int resId) {
        // Resource id 0 is treated as no message and nothing is shown.
        if (resId != 0) showToast(ResUtil.getString(resId));
    }

    public static void showToast(String text) {
        long currentTime = System.currentTimeMillis();
        // 相同内容 2 秒内不重复提示
        if (text.equals(lastToastMessage) && (currentTime - lastToastTime) < 2000) return;
        try {
            // With no current activity, or one that is finishing or destroyed, or if the lookup
            // throws, the method returns before the duplicate-tracking state is updated.
            Activity activity = App.activity();
            if (activity != null) {
                if (!activity.isFinishing()) {
                    if (activity.isDestroyed()) return;
                } else return;
            } else return;
        } catch (Exception e) { return; }
        ToastUtil util = SingletonHolder.instance;
        try {
            if (util.toast != null) {
                util.toast.cancel();
                util.toast = null;
            }
            // Empty text cancels the old toast but posts nothing, yet it is still recorded below
            // as the last message.
            if (!TextUtils.isEmpty(text)) {
                // The toast is posted through App.post with a dispatch task instead of being shown
                // directly here.
                App.post(new DispatchRunnable(util, text, 9));
            }
        } catch (Exception e) {
            ErrorLogger.logError(e, new StringBuilder("创建Toast失败: "), "Notify");
        }
        // Updated even when posting failed and was logged, so the same text is still suppressed
        // for the next two seconds.
        lastToastTime = currentTime;
        lastToastMessage = text;
    }
}
