package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.core.app.ActivityCompat;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.net.cronet.okhttptransport.CronetInterceptor;
import com.valraria.android.tv.bean.History;
import com.valraria.android.tv.databinding.FragmentHomeBinding;
import com.valraria.android.tv.lvdou.HomeUtils;
import com.valraria.android.tv.ui.custom.CustomKeyDownCast;
import com.valraria.android.tv.ui.custom.CustomKeyDownVod;
import com.valraria.android.tv.ui.custom.CustomSeekView;
import com.valraria.android.tv.ui.custom.CustomTitleView;
import com.valraria.android.tv.ui.dialog.ButtonsDialog;
import com.valraria.android.tv.ui.dialog.DisplayDialog;
import com.valraria.android.tv.ui.dialog.DohDialog;
import com.valraria.android.tv.ui.dialog.EpisodeDialog;
import com.valraria.android.tv.ui.dialog.InfoDialog;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import org.chromium.net.AndroidTelephonyManagerBridge;

/**
 * Runnable that runs one of thirty actions on target, selected by kind. Target must have the type
 * cast for its kind, or run throws ClassCastException.
 */
public final class ActionDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 28 have their own branch. Every other value, including negatives, runs
        // InfoDialog.runPosted on target.
        switch (kind) {
            case 0: {
                ActivityCompat.a((Activity)target);
                break;
            }
            case 1: {
                AdsMediaSource.d((AdsMediaSource)target);
                break;
            }
            case 2: {
                AndroidTelephonyManagerBridge.a((AndroidTelephonyManagerBridge)target);
                break;
            }
            case 3: {
                BottomAppBar.a((View)target);
                break;
            }
            case 4: {
                ButtonsDialog.runPosted((ButtonsDialog)target);
                break;
            }
            case 5: {
                CarouselLayoutManager.a((CarouselLayoutManager)target);
                break;
            }
            case 6: {
                ChooserDialog.i((ChooserDialog)target);
                break;
            }
            case 7: {
                // Refresh every attached clock view with the current time
                ClockUpdater owner = ((TimeTickTask)target).owner;
                // The shared Date is changed in place rather than replaced, so every holder of
                // createdAt sees the new time.
                Date date = owner.createdAt;
                try {
                    date.setTime(System.currentTimeMillis());
                    // The update task is optional. When present, it is notified before any text
                    // view is written.
                    if (owner.updateTask != null) {
                        owner.updateTask.onTimeChanged();
                    }
                    // Unchecked cast. An element that is not a TextView throws inside the try and
                    // is swallowed with the other exceptions.
                    Iterator<TextView> iterator = ((List<TextView>)owner.items).iterator();
                    while (iterator.hasNext()) {
                        TextView textView;
                        // Null entries are skipped and do not stop the loop.
                        if ((textView = iterator.next()) == null) continue;
                        // Every view formats the same Date, so all of them show one instant for
                        // this tick.
                        textView.setText(owner.dateFormat.format(date));
                    }
                }
                catch (Exception exception) {}
                break;
            }
            case 8: {
                ClosingFuture.a((AutoCloseable)target);
                break;
            }
            case 9: {
                ((ComponentActivity)target).invalidateMenu();
                break;
            }
            case 10: {
                ComponentDialog.a((ComponentDialog)target);
                break;
            }
            case 11: {
                CronetInterceptor.a((CronetInterceptor)target);
                break;
            }
            case 12: {
                CustomKeyDownCast.runPosted((CustomKeyDownCast)target);
                break;
            }
            case 13: {
                CustomKeyDownVod.runPosted((CustomKeyDownVod)target);
                break;
            }
            case 14: {
                CustomSeekView.runPosted((CustomSeekView)target);
                break;
            }
            case 15: {
                CustomTitleView.runPosted((CustomTitleView)target);
                break;
            }
            case 16: {
                FocusHelper.requestFocus((EditText)target);
                break;
            }
            case 17: {
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector)target);
                break;
            }
            case 18: {
                DefaultAudioSink.b((DefaultAudioSink)target);
                break;
            }
            case 19: {
                DefaultPreloadManager.h((DefaultPreloadManager)target);
                break;
            }
            case 20: {
                DefaultTimeBar.b((DefaultTimeBar)target);
                break;
            }
            case 21: {
                DisplayDialog.runPosted((DisplayDialog)target);
                break;
            }
            case 22: {
                DohDialog.runPosted((DohDialog)target);
                break;
            }
            case 23: {
                EpisodeDialog.runPosted((EpisodeDialog)target);
                break;
            }
            case 24: {
                FullyDrawnReporter.a((FullyDrawnReporter)target);
                break;
            }
            case 25: {
                Futures.b((ScheduledFuture)target);
                break;
            }
            case 26: {
                History.processList((List)target);
                break;
            }
            case 27: {
                ((HlsSampleStreamWrapper.Callback)target).onPrepared();
                break;
            }
            case 28: {
                HomeUtils.updateBinding((FragmentHomeBinding)target);
                break;
            }
            default: {
                InfoDialog.runPosted((InfoDialog)target);
            }
        }
    }
}
