package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.View;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.chromium.base.task.AsyncTask;
import org.greenrobot.eventbus.util.AsyncExecutor;

/**
 * Runnable that runs one of several actions, chosen by kind, on the stored target and argument.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * kind selects the action in run. target and argument must have the types that case casts them
     * to, or run throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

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
            case 0: AdsMediaSource.c((AdsMediaSource) target, (Timeline) argument);return;
            // holder.result must be a File[] and holder.done a boolean[], each with at least one
            // slot. The file is stored before done is set.
            case 1: {
                ExecutorService executor = TaskExecutor.executor;
                ResultHolder holder = (ResultHolder) target;
                ((File[]) holder.result)[0] = (File) argument;
                ((boolean[]) holder.done)[0] = true;
                return;
            }
            // holder.error must be an Exception[] with at least one slot. The exception is stored
            // before done is set.
            case 2: {
                ExecutorService executor = TaskExecutor.executor;
                ResultHolder holder = (ResultHolder) target;
                ((Exception[]) holder.error)[0] = (Exception) argument;
                ((boolean[]) holder.done)[0] = true;
                return;
            }
            case 3: AsyncExecutor.a((AsyncExecutor) target, (AsyncExecutor.RunnableEx)argument);return;
            case 4: AsyncTask.a((AsyncTask)target, argument);return;
            case 5: AudioManagerCompat.a((Context) target, (ConditionVariable) argument);return;
            case 6: AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher)target, (String)argument);return;
            case 7: BackgroundThreadStateHandler.a((BackgroundThreadStateHandler)target, (Function)argument);return;
            case 8: Callables.a((Supplier) target, (Runnable) argument);return;
            case 9: CollectActivity.e((CollectActivity)target, (Site)argument);return;
            case 10: DefaultAudioSink.a((AudioSink.Listener)target, (AudioSink.AudioTrackConfig)argument);return;
            case 11: DispatchQueue.a((DispatchQueue)target, (Runnable) argument);return;
            // Only the exception's message reaches the listener, and that message may be null.
            case 12: ((DownloadTask)target).listener.error(((Exception) argument).getMessage());return;
            case 13: DownloadHelper.b((DownloadHelper)target, (IOException)argument);return;
            case 14: DownloadHelper.e((DownloadHelper)target, (DownloadHelper.Callback)argument);return;
            case 15: ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper)target, (ArrayList)argument);return;
            // target must be a Callback and argument a String.
            case 16: ((Callback)target).success((String)argument);return;
            case 17: HawkAdm.b((File)target, (String) argument);return;
            case 18: HomeActivity.j((HomeActivity)target, (String)argument);return;
            case 19: HomeActivity.B((HomeActivity) target, (ItemBridgeAdapter)argument);return;
            case 20: HomeFragment3.u((RecyclerView)target, (View)argument);return;
            case 21: HomeFragment5.l((HomeFragment5)target, (String)argument);return;
            case 22: Keep.a((List)target, (List)argument);return;
            case 23: LiveActivity.h((LiveActivity)target, (String)argument);return;
            case 24: ((LiveSourceManager)target).fetchConfig((Callback)argument);return;
            case 25: LocationManagerCompat.a((Consumer)target, (Location) argument);return;
            case 26: LoginDialog.e((LoginDialog)target, (Bitmap) argument);return;
            case 27: MediaMetricsListener.d((MediaMetricsListener)target, (TrackChangeEvent)argument);return;
            case 28: MediaMetricsListener.c((MediaMetricsListener)target, (NetworkEvent)argument);return;
            // Any kind outside 0 to 28 lands here. It needs a MediaMetricsListener target and a
            // PlaybackErrorEvent argument.
            default: MediaMetricsListener.a((MediaMetricsListener)target, (PlaybackErrorEvent)argument);return;
        }
    }

}
