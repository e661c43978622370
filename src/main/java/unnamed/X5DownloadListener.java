/*
 * Listens for X5 kernel download and install events, logging each event under the "Gb" tag. A
 * successful install triggers X5 environment initialisation, which reports its result to the
 * callback held by this listener.
 */
package unnamed;

import com.valraria.android.tv.App;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

// X5 内核下载监听：记录日志，安装成功（200）后初始化 X5 环境
public class X5DownloadListener implements TbsListener {
    /**
     * Stored only to be handed on to initX5Environment; download callbacks never use it.
     */
    public final QbSdk.PreInitCallback callback;

    public X5DownloadListener(QbSdk.PreInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDownloadFinish(int code) {
        Logger.t("Gb").d("onDownloadFinish:" + code);
    }

    @Override
    public void onDownloadProgress(int progress) {
        Logger.t("Gb").d("onDownloadProgress:" + progress);
    }

    @Override
    public void onInstallFinish(int code) {
        Logger.t("Gb").d("onInstallFinish:" + code);
        // Any other install code is only logged, and no retry or initialisation follows.
        if (code == 200) {
            // The application context from App.get() is used, so initialisation does not depend on
            // an activity.
            QbSdk.initX5Environment(App.get(), callback);
        }
    }
}
