package com.valraria.android.tv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.github.catvod.utils.Path;
import com.lzy.okgo.OkGo;
import com.valraria.android.tv.databinding.DialogUpdateBinding;
import com.valraria.android.tv.lvdou.Utils;

import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.DialogKeyListener;
import unnamed.DispatchRunnable;
import unnamed.DownloadCallback;
import unnamed.DownloadTask;
import unnamed.FileUtils;
import unnamed.KeyDispatcher;
import unnamed.QrCodeGenerator;
import unnamed.ToastUtil;
import unnamed.UiTaskRunnable;
import unnamed.UpdaterClickListener;

/**
 * Asks the vendor API (GET api/version/check) whether a newer version exists and offers it in
 * dialog_update: the download address as a QR code, and a button that downloads and opens the APK.
 * A forced update cannot be dismissed.
 */
public class Updater implements DownloadCallback {

    private static final String[] MESSAGES = {
            "正在检查更新…", "已是最新版本", "检查更新失败", "开始下载更新", "下载失败，请稍后重试",
            "下载完成，正在安装", "安装包无效，请重新下载", "请允许安装未知来源应用后重试", "网络不可用，无法检查更新",
            "更新地址无效", "存储空间不足，无法下载更新", "正在下载，请稍候", "这是强制更新，请先完成更新"};

    private DialogUpdateBinding binding;
    private AlertDialog dialog;
    private Activity activity;
    private boolean force;
    private boolean dev;
    private boolean mustUpdate;
    private boolean downloading;
    private String versionName = "";
    private String desc = "";
    private String downloadUrl = "";

    private static class Loader {
        static volatile Updater INSTANCE = new Updater();
    }

    public static Updater get() {
        return Loader.INSTANCE;
    }

    /**
     * Check asked for by the user: the result is told even when there is no newer version.
     */
    public Updater force() {
        this.force = true;
        toastChecking();
        return this;
    }

    public Updater release() {
        this.dev = false;
        return this;
    }

    public void start(Activity activity) {
        this.activity = activity;
        App.execute(new UiTaskRunnable(this, 0));
    }

    public static void runTask(Updater updater) {
        updater.check();
    }

    public static void runTextTask(String text) {
        ToastUtil.showToast(text);
    }

    private void check() {
        boolean told = force;
        force = false;
        try {
            PackageInfo info = App.get().getPackageManager().getPackageInfo(App.get().getPackageName(), 0);
            HttpUrl url = HttpUrl.get(Utils.getApi("api/version/check")).newBuilder()
                    .addQueryParameter("app_id", Utils.getAppId())
                    .addQueryParameter("apk_mark", Utils.getAppMark())
                    .addQueryParameter("version_code", String.valueOf(info.versionCode))
                    .addQueryParameter("version_name", info.versionName)
                    .addQueryParameter("channel", dev ? "dev" : "release").build();
            String body;
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                body = response.body() == null ? "" : response.body().string();
            }
            JSONObject object = new JSONObject(Utils.dataDecryption(body, "检查更新: ", false));
            JSONObject data = object.optJSONObject("data");
            if (object.optInt("code") != 1 || data == null) {
                if (told) App.post(new UiTaskRunnable(object.optString("msg", MESSAGES[2]), 1));
                return;
            }
            if (data.optInt("version_code") <= info.versionCode) {
                if (told) App.post(new UiTaskRunnable(MESSAGES[1], 1));
                return;
            }
            versionName = data.optString("version_name");
            desc = data.optString("desc");
            downloadUrl = Utils.getAdminUrl(data.optString("download_url"));
            mustUpdate = data.optInt("force") == 1;
            App.post(new DispatchRunnable(this, activity, 24));
        } catch (Exception e) {
            if (told) App.post(new UiTaskRunnable(MESSAGES[2] + ": " + e.getMessage(), 1));
        }
    }

    public static void showUpdate(Updater updater, Activity activity) {
        updater.show(activity);
    }

    private void show(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        binding = DialogUpdateBinding.inflate(LayoutInflater.from(activity));
        binding.version.setText(String.format(Locale.getDefault(), "发现新版本：%s", versionName));
        binding.desc.setText(desc);
        binding.progressBar.setVisibility(View.GONE);
        binding.progressText.setVisibility(View.GONE);
        if (TextUtils.isEmpty(downloadUrl)) {
            binding.qrcodeLayout.setVisibility(View.GONE);
        } else {
            binding.qrcodeImage.setImageBitmap(QrCodeGenerator.createQrCode(downloadUrl, 200, 1));
        }
        binding.cancel.setVisibility(mustUpdate ? View.GONE : View.VISIBLE);
        binding.confirm.setOnClickListener(new UpdaterClickListener(this, 0));
        binding.cancel.setOnClickListener(new UpdaterClickListener(this, 1));
        binding.confirm.setOnKeyListener(new KeyDispatcher(this, 5));
        dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).setCancelable(!mustUpdate).create();
        dialog.setOnKeyListener(new DialogKeyListener(this, 2));
        dialog.show();
        binding.confirm.requestFocus();
    }

    /**
     * Confirm: downloads the APK into the cache and opens it when done.
     */
    public static void handlePrimaryClick(Updater updater, View view) {
        if (updater.downloading) return;
        if (TextUtils.isEmpty(updater.downloadUrl)) {
            toastInvalidUrl();
            return;
        }
        updater.downloading = true;
        updater.binding.confirm.setEnabled(false);
        updater.binding.progressBar.setVisibility(View.VISIBLE);
        updater.binding.progressText.setVisibility(View.VISIBLE);
        toastDownloadStarted();
        new DownloadTask(updater.downloadUrl, new File(Path.cache(), "update.apk"), updater).start();
    }

    /**
     * Cancel: closes the dialog; a forced update shows no cancel button.
     */
    public static void handleSecondaryClick(Updater updater, View view) {
        updater.dismiss();
    }

    /**
     * While the APK downloads, OK/Enter on the confirm button is swallowed.
     */
    public static boolean handleKey(Updater updater, View view, int keyCode, KeyEvent event) {
        boolean enter = keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        return enter && updater.downloading;
    }

    /**
     * Back does not close a forced update.
     */
    public static boolean onDialogKeyIntercept(Updater updater, DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !updater.mustUpdate) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) toastForcedUpdate();
        return true;
    }

    private void dismiss() {
        try {
            if (dialog != null) dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void progress(int progress) {
        if (binding == null) return;
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(String.format(Locale.getDefault(), "%d%%", progress));
    }

    @Override
    public void success(File file) {
        downloading = false;
        toastInstalling();
        FileUtils.openFile(file);
        if (!mustUpdate) dismiss();
        else if (binding != null) binding.confirm.setEnabled(true);
    }

    @Override
    public void error(String msg) {
        downloading = false;
        ToastUtil.showToast(MESSAGES[4] + (TextUtils.isEmpty(msg) ? "" : ": " + msg));
        if (binding != null) {
            binding.confirm.setEnabled(true);
            binding.progressBar.setVisibility(View.GONE);
            binding.progressText.setVisibility(View.GONE);
        }
    }

    // Update status messages, in the order of MESSAGES.

    public static void toastChecking() { ToastUtil.showToast(MESSAGES[0]); }

    public static void toastUpToDate() { ToastUtil.showToast(MESSAGES[1]); }

    public static void toastCheckFailed() { ToastUtil.showToast(MESSAGES[2]); }

    public static void toastDownloadStarted() { ToastUtil.showToast(MESSAGES[3]); }

    public static void toastDownloadFailed() { ToastUtil.showToast(MESSAGES[4]); }

    public static void toastInstalling() { ToastUtil.showToast(MESSAGES[5]); }

    public static void toastInvalidApk() { ToastUtil.showToast(MESSAGES[6]); }

    public static void toastAllowUnknownSources() { ToastUtil.showToast(MESSAGES[7]); }

    public static void toastNoNetwork() { ToastUtil.showToast(MESSAGES[8]); }

    public static void toastInvalidUrl() { ToastUtil.showToast(MESSAGES[9]); }

    public static void toastNoSpace() { ToastUtil.showToast(MESSAGES[10]); }

    public static void toastDownloading() { ToastUtil.showToast(MESSAGES[11]); }

    public static void toastForcedUpdate() { ToastUtil.showToast(MESSAGES[12]); }
}
