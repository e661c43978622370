package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.activity.VideoActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Callback that forwards to one of several actions, chosen by kind, on the stored values.
 */
public final class SwitchCallback implements
        DefaultTrackSelector.TrackInfo.Factory,       //create(int rendererIndex, TrackGroup group, int[] tracks)
        CancellationSignal.OnCancelListener, //onCancel
        Consumer,                            //accept(T obj)
        RequestCallback                      //onResult(boolean allGranted, List<String> grantedList, List<String> deniedList)
{
    /**
     * Only accept and onResult look at kind. create and onCancel always cast target, value and
     * extra the same way, whatever the kind.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object value;

    /**
     * Fixes kind at 4, which is the HomeActivity branch of onResult.
     */
    public SwitchCallback(final HomeActivity target, final Config extra, final String value) {
        this.kind = 4;
        this.target = target;
        this.extra = extra;
        this.value = value;
    }

    /**
     * value comes before extra in these parameters, which is the reverse of the field order.
     */
    public SwitchCallback(final Object t, final int kind, final Object value,final Object extra) {
        this.kind = kind;
        this.target = t;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final List create(final int rendererIndex,final TrackGroup group,final int[] tracks) {
        // target must be DefaultTrackSelector.Parameters, and value and extra must be Strings.
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters)target,(String)value, (String) extra, rendererIndex, group,tracks);
    }

    @Override
    public final void onCancel() {
        // target and extra must be Runnables, and value a Transition.
        FragmentTransitionSupport.a((Runnable) target, (Transition) value, (Runnable) extra);
    }

    @Override
    public void accept(final Object object) {
        // Kinds 2 and 3 pass the listener to HlsInterstitialsAdsLoader. Every other kind falls
        // through to the MediaSourceEventListener dispatch.
        switch (kind) {
            case 2:
                HlsInterstitialsAdsLoader.h((AdsMediaSource)target,value,(Timeline)extra,(HlsInterstitialsAdsLoader.Listener) object);
                return;
            case 3:
                HlsInterstitialsAdsLoader.a((MediaItem)target,value,(AdViewProvider)extra,(HlsInterstitialsAdsLoader.Listener) object);
                return;

        }
        MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher)target,(MediaSource.MediaPeriodId)value,(MediaLoadData)extra,(MediaSourceEventListener)object);
    }

    @Override
    public void onResult(final boolean b,final List list, final List p3) {
        // Only kind 4 reaches HomeActivity. Any other kind calls VideoActivity, with target as a
        // FragmentActivity and value and extra as Strings.
        switch (kind){
            case 4:HomeActivity.O((HomeActivity)target,(Config)extra,(String)value,b,list,p3);return;
        }
        VideoActivity.A0((FragmentActivity)target, (String)value,(String)extra,b,list,p3);
    }
}
