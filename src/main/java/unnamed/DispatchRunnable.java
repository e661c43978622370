package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.valraria.android.tv.App;
import com.valraria.android.tv.Updater;
import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.activity.UserActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.valraria.android.tv.ui.custom.MiniWeatherManager;

import java.io.File;

import master.flame.danmaku.danmaku.model.DanmakuTimer;

import org.chromium.base.Callback;
import org.chromium.base.Promise;
import org.chromium.base.task.SequencedTaskRunnerImpl;
import org.json.JSONObject;

/**
 * One Runnable type that routes to many unrelated callbacks by opcode. Each opcode fixes the types
 * that receiver and argument must have. A wrong pairing is not caught when the object is built; it
 * throws ClassCastException only when run is called, usually on another thread. The opcode values
 * must agree with what creators pass, so a case cannot be renumbered or removed without changing
 * every place that builds one.
 */
public final class DispatchRunnable implements Runnable {
    public final Object argument;
    public final Object receiver;
    public final int opcode;

    public DispatchRunnable(Object receiver, Object argument, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcodes 0 to 28 each have their own case. Every other value, including negatives, falls
        // through to the default branch.
        switch (this.opcode) {
            case 0:
                MediaMetricsListener.b((MediaMetricsListener) this.receiver, (PlaybackMetrics) this.argument);
                return;
            case 1:
                MediaMetricsListener.e((MediaMetricsListener) this.receiver, (PlaybackStateEvent) this.argument);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher.a((Consumer) this.receiver, (MediaSourceEventListener) this.argument);
                return;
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
            case 6:
                // The receiver is the target file and the argument holds the bytes to write.
                com.valraria.quickjs.utils.Module.saveBytes((File) this.receiver, (byte[]) this.argument);
                return;
            case 7:
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) this.receiver, (String[]) this.argument);
                return;
            case 8:
                NetworkTypeObserver.a((NetworkTypeObserver) this.receiver, (Context) this.argument);
                return;
            case 9:
                String str = (String) this.argument;
                ToastUtil toastUtil = (ToastUtil) this.receiver;
                toastUtil.getClass();
                try {
                    // Duration 1 is Toast.LENGTH_LONG. The new toast replaces whatever toast the
                    // ToastUtil held before. Any failure to create or show it is logged under the
                    // Notify tag rather than thrown, so the thread that posted this task keeps
                    // running.
                    Toast makeText = Toast.makeText(App.get(), str, 1);
                    toastUtil.toast = makeText;
                    makeText.show();
                    return;
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("\u663e\u793aToast\u5931\u8d25: "), "Notify");
                    return;
                }
            case 10:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.receiver, (SettableFuture) this.argument);
                return;
            case 11:
                PlayerView.a((PlayerView) this.receiver, (Bitmap) this.argument);
                return;
            case 12:
                // Copies the receiver's current playback position into the danmaku timer, so the
                // timer matches the moment this task runs.
                long f = ((ParseCallback2) this.receiver).currentPosition();
                ((DanmakuTimer) this.argument).update(f);
                return;
            case 13:
                PreloadMediaSource.f((PreloadMediaSource) this.receiver, (Timeline) this.argument);
                return;
            case 14:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.receiver, (Context) this.argument);
                return;
            case 15:
                // The argument is passed without a cast, so any object type is accepted here.
                Promise.a((Callback) this.receiver, this.argument);
                return;
            case 16:
                RemovalListeners.a((RemovalListener) this.receiver, (RemovalNotification) this.argument);
                return;
            case 17:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.receiver, (Typeface) this.argument);
                return;
            case 18:
                SearchActivity.applyKeyword((SearchActivity) this.receiver, (String) this.argument);
                return;
            case 19:
                SequencedTaskRunnerImpl.a((SequencedTaskRunnerImpl) this.receiver, (Runnable) this.argument);
                return;
            case 20:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.receiver, (WindowLayoutInfo) this.argument);
                return;
            case 21:
                SimpleBasePlayer.p((SimpleBasePlayer) this.receiver, (ListenableFuture) this.argument);
                return;
            case 22:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.receiver, (SurfaceTexture) this.argument);
                return;
            case 23:
                // Unlike the other cases, the receiver here is the Runnable and the argument is
                // the executor.
                TransactionExecutor.a((Runnable) this.receiver, (TransactionExecutor) this.argument);
                return;
            case 24:
                Updater.showUpdate((Updater) this.receiver, (Activity) this.argument);
                return;
            case 25:
                Bitmap bitmap = (Bitmap) this.argument;
                UserActivity.onBitmapReady((UserActivity) this.receiver, bitmap);
                return;
            case 26:
                // Here the receiver is the settable future, and the argument is the future passed
                // to it.
                Util.b((SettableFuture) this.receiver, (ListenableFuture) this.argument);
                return;
            case 27:
                VideoActivity.onJsonResult((VideoActivity) this.receiver, (JSONObject) this.argument);
                return;
            case 28:
                VideoActivity.bindImage((VideoActivity) this.receiver, (ImageView) this.argument);
                return;
            default:
                // Any opcode without its own case ends here, so the receiver must be a video
                // renderer dispatcher and the argument a VideoSize.
                VideoRendererEventListener.EventDispatcher.f((VideoRendererEventListener.EventDispatcher) this.receiver, (VideoSize) this.argument);
                return;
        }
    }
}
