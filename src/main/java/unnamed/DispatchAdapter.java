package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import com.github.catvod.utils.Json;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.bean.Value;
import com.valraria.android.tv.impl.Callback;
import com.valraria.android.tv.lvdou.Payment;
import com.valraria.android.tv.lvdou.bean.AdmGroup;
import com.valraria.android.tv.ui.activity.ConfigurationActivity;
import com.valraria.android.tv.ui.activity.SettingActivity;
import com.valraria.android.tv.ui.custom.CustomTypeView;
import com.valraria.android.tv.ui.dialog.MallDialog;
import com.valraria.android.tv.ui.fragment.VodFragment;
import com.valraria.android.tv.ui.presenter.FilterPresenter;
import com.valraria.android.tv.ui.presenter.TypePresenter;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;
import java.util.Map;

import java9.util.function.BiConsumer;
import java9.util.function.BiFunction;
import java9.util.function.Consumer;
import java9.util.function.Function;
import java9.util.stream.Collectors;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.optimizer.OptRuntime;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.kiosk.KioskExtractor;
import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.services.peertube.PeertubeService;
import org.schabi.newpipe.extractor.services.peertube.linkHandler.PeertubeTrendingLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudService;
import org.schabi.newpipe.extractor.services.soundcloud.linkHandler.SoundcloudChartsLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeService;
import org.schabi.newpipe.extractor.services.youtube.linkHandler.YoutubeTrendingLinkHandlerFactory;

/**
 * One class serves many callback interfaces. The kind value picks which call a method makes, and
 * source and target are cast to whatever that call expects. A kind paired with the wrong objects
 * fails with ClassCastException when the callback fires, not at construction.
 */
public final class DispatchAdapter implements BiFunction, Consumer, RequestCallback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, ExtractorsFactory, androidx.media3.common.util.Consumer, Payment.Callback, ContextAction, KioskList.KioskExtractorFactory, CustomTypeView.Listener, FilterPresenter.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object target;

    public DispatchAdapter(Object source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    /**
     * A refresh always fetches. Otherwise the stored config JSON is parsed only when it is
     * non-empty and caching is on. An empty JSON string or caching turned off falls back to a
     * fetch.
     */
    public void reload(boolean refresh) {
        AppState host = (AppState) source;
        Callback callback = (Callback) target;
        if (refresh) {
            host.fetch(callback);
        } else if (!TextUtils.isEmpty(host.config.getJson()) && host.config.isCache()) {
            host.parse(Json.parse(host.config.getJson()).getAsJsonObject(), callback);
        } else {
            host.fetch(callback);
        }
    }

    @Override
    public void accept(Object value) {
        // Only kinds 1, 3 and 16 are listed. Every other kind, including 0, takes the default
        // branch, which needs an EventDispatcher source and a MediaLoadData target.
        switch (kind) {
            default:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) source, (MediaLoadData) target, (MediaSourceEventListener) value);
                return;
            case 1:
                Collectors.X((BiConsumer) source, target, value);
                return;
            case 3:
                ConsumerCombinators.acceptBoth((Consumer) source, (Consumer) target, value);
                return;
            case 16:
                HlsInterstitialsAdsLoader.b((AdsMediaSource) source, (AdPlaybackState) target, (HlsInterstitialsAdsLoader.Listener) value);
                return;
        }
    }

    /**
     * Composition wraps this object in a new instance of kind 0. A null after function is rejected
     * here rather than on first apply.
     */
    @Override
    public BiFunction andThen(Function after) {
        return BiFunctionHelper.andThen(this, after);
    }

    @Override
    public Object apply(Object first, Object second) {
        // This ignores kind and always feeds the result of the source BiFunction into the target
        // Function. This is the shape that BiFunctionHelper.andThen builds.
        return BiFunctionHelper.applyThenAndThen((BiFunction) source, (Function) target, first, second);
    }

    @Override
    public Extractor[] createExtractors() {
        // This ignores kind, so any instance used as an extractor factory needs a
        // DefaultMediaSourceFactory source and a Format target.
        return DefaultMediaSourceFactory.a((DefaultMediaSourceFactory) source, (Format) target);
    }

    @Override
    public KioskExtractor createNewKiosk(StreamingService service, String url, String kioskId) {
        // Kind 20 maps to PeerTube and 22 to SoundCloud. Any other kind falls through to the
        // YouTube trending kiosk.
        switch (kind) {
            case 20:
                return PeertubeService.a((PeertubeService) source, (PeertubeTrendingLinkHandlerFactory) target, service, url, kioskId);
            case 22:
                return SoundcloudService.a((SoundcloudService) source, (SoundcloudChartsLinkHandlerFactory) target, service, url, kioskId);
            default:
                return YoutubeService.a((YoutubeService) source, (YoutubeTrendingLinkHandlerFactory) target, service, url, kioskId);
        }
    }

    @Override
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int codecFlags) {
        // The configuration methods hand this object to the shared helpers, so their result
        // depends on the same kind, source and target.
        return ExtractorsFactoryHelpers.withFlags(this, codecFlags);
    }

    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorsFactoryHelpers.withFlag(this, enabled);
    }

    @Override
    public void invoke(Object rawListener) {
        // Kinds 4 to 13 each need the matching target type. Kind 7, and any value not listed here,
        // ends in the CueGroup branch.
        int kind = this.kind;
        AnalyticsListener listener =  (AnalyticsListener) rawListener;
        switch (kind) {
            case 4:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) source, (PlaybackParameters) target, listener);
                return;
            case 5:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) source, (TrackSelectionParameters) target, listener);
                return;
            case 6:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) source, (Player.Commands) target, listener);
                return;
            case 8:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) source, (AudioAttributes) target, listener);
                return;
            case 9:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) source, (Metadata) target, listener);
                return;
            case 10:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) source, (Tracks) target, listener);
                return;
            case 11:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) source, (List) target, listener);
                return;
            case 12:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) source, (DeviceInfo) target, listener);
                return;
            case 13:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) source, (VideoSize) target, listener);
                return;
            default:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) source, (CueGroup) target, listener);
                return;
        }
    }

    @Override
    public void onItemClick(String key, Value value) {
        // The target must be the ArrayObjectAdapter that holds the filter row the click came from.
        ArrayObjectAdapter adapter =  (ArrayObjectAdapter) target;
        VodFragment.onFilterItemClick((VodFragment) source, adapter, key, value);
    }

    @Override
    public void onRefresh() {
        TypePresenter.onTypeRefresh((TypePresenter) source, (com.valraria.android.tv.bean.Class) target);
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        // Kind 2 routes to the configuration screen. Every other kind routes to settings, and both
        // need a Config target.
        switch (kind) {
            case 2:
                ConfigurationActivity.onPermissionResult((ConfigurationActivity) source, (Config) target, allGranted, grantedList, deniedList);
                return;
            default:
                SettingActivity.onPermissionResult((SettingActivity) source, (Config) target, allGranted, grantedList, deniedList);
                return;
        }
    }

    @Override
    public void paymentMethod(String method) {
         MallDialog.onPaymentMethodSelected((MallDialog) source, (AdmGroup.DataBean) target, method);
    }

    @Override
    public Object run(Context context) {
        // The source must be a String array and the target a compiled Script. The Rhino context is
        // passed through unchanged.
        return OptRuntime.a((String[]) source, (Script) target, context);
    }

    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
        return ExtractorsFactoryHelpers.withSubtitleParser(this, subtitleParserFactory);
    }

    @Override
    public Consumer andThen(Consumer after) {
        int kind = this.kind;
        return ConsumerCombinators.andThen(this, after);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        int kind = this.kind;
        return ExtractorsFactoryHelpers.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public void invoke(Object rawListener, FlagSet flags) {
        AnalyticsListener listener = (AnalyticsListener) rawListener;
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) source, (Player) target, listener, flags);
    }
}
