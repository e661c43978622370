/*
 * Gathers many single-method callbacks from Media3, a file-chooser dialog and java9 streams into
 * one object. The kind value chosen at construction picks the branch in each method that switches
 * on it. Most methods forward to a static helper, casting their argument to the type that branch
 * expects. Methods without a switch behave the same for every kind, while switching methods fall
 * to their default branch for any kind they do not list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.FlagSet;
import androidx.media3.common.audio.DefaultGainProvider;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.amr.AmrExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.Ac3Extractor;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Map;

import java9.util.DoubleSummaryStatistics;
import java9.util.function.DoubleBinaryOperator;
import java9.util.function.DoubleFunction;
import java9.util.function.DoubleUnaryOperator;
import java9.util.function.ObjDoubleConsumer;
import java9.util.function.ToLongFunction;
import java9.util.stream.Collectors;

public final class DispatchingFunction implements ExtractorsFactory, ListenerSet.IterationFinishedEvent, CacheKeyFactory,
        ChooserDialog.CanNavigateUp, ChooserDialog.CanNavigateTo, ToLongFunction, DebugViewProvider, Consumer,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, DefaultGainProvider.FadeProvider,
        TrackSelector.InvalidationListener, TrackSelector.Factory, DoubleFunction, DoubleBinaryOperator,
        ObjDoubleConsumer, DoubleUnaryOperator, DrmSessionManager.DrmSessionReference {
    // Selects which implementation the shared interface methods run
    public final int kind;

    /**
     * Every switch reads the same kind, so one value selects one branch in each. Kind 0, for
     * instance, routes createExtractors to Ac3Extractor but takes the default branch in accept,
     * getConstructor, getGainFactorAt, invoke, onTrackSelectionsInvalidated and the two-argument
     * applyAsDouble.
     */
    public DispatchingFunction(int i) {
        this.kind = i;
    }

    /**
     * Forwards a DRM key event to the dispatcher passed in: kind 11 reports keys removed, 12 keys
     * loaded and any other kind keys restored. obj must be a
     * DrmSessionEventListener.EventDispatcher or the cast fails.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 11:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
                return;
            case 12:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRestored();
                return;
        }
    }

    @Override
    public final DoubleUnaryOperator andThen(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleOperators.andThen(this, doubleUnaryOperator);
    }

    /**
     * Boxes the primitive for use as a DoubleFunction, so 2.5 becomes Double 2.5.
     */
    @Override
    public final Object apply(double d) {
        return Double.valueOf(d);
    }

    @Override
    public final double applyAsDouble(double d) {
        return DoubleOperators.applyUnary(d);
    }

    @Override
    public final long applyAsLong(Object obj) {
        return Collectors.R(obj);
    }

    @Override
    public final String buildCacheKey(DataSpec dataSpec) {
        return CacheKeys.buildCacheKey(dataSpec);
    }

    @Override
    public final boolean canNavigate(File file) {
        return ChooserDialog.f(file);
    }

    @Override
    public final boolean canUpTo(File file) {
        return ChooserDialog.e(file);
    }

    @Override
    public final DoubleUnaryOperator compose(DoubleUnaryOperator doubleUnaryOperator) {
        return DoubleOperators.compose(this, doubleUnaryOperator);
    }

    /**
     * Kinds 0 to 3 each return the array from one extractor class's factory, and every other kind
     * falls back to ExtractorsFactoryHelpers.emptyExtractors.
     */
    @Override
    public final Extractor[] createExtractors() {
        switch (this.kind) {
            case 0:
                return Ac3Extractor.a();
            case 1:
                return Ac4Extractor.a();
            case 2:
                return AdtsExtractor.a();
            case 3:
                return AmrExtractor.a();
            default:
                return ExtractorsFactoryHelpers.emptyExtractors();
        }
    }

    /**
     * Builds a new DefaultTrackSelector on each call, whatever the kind.
     */
    @Override
    public final TrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return ExtractorsFactoryHelpers.withFlags(this, i);
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return ExtractorsFactoryHelpers.withFlag(this, z);
    }

    /**
     * Kind 14 returns DefaultExtractorsFactory.a(); any other kind returns b().
     */
    @Override
    public final Constructor getConstructor() {
        switch (this.kind) {
            case 14:
                return DefaultExtractorsFactory.a();
            default:
                return DefaultExtractorsFactory.b();
        }
    }

    @Override
    public final SurfaceView getDebugPreviewSurfaceView(int i, int i2) {
        return DebugSurfaces.createPreviewSurfaceView(i, i2);
    }

    /**
     * Selects one of four DefaultGainProvider functions of the two time values: kinds 16, 17 and
     * 18 each have their own, and every other kind uses the default.
     */
    @Override
    public final float getGainFactorAt(long j, long j2) {
        switch (this.kind) {
            case 16:
                return DefaultGainProvider.d(j, j2);
            case 17:
                return DefaultGainProvider.c(j, j2);
            case 18:
                return DefaultGainProvider.b(j, j2);
            default:
                return DefaultGainProvider.a(j, j2);
        }
    }

    /**
     * Kind 4 treats obj as a PreloadManagerListener and every other kind treats it as an
     * AnalyticsListener, so the listener type in the ListenerSet must match the kind.
     */
    @Override
    public final void invoke(Object obj, FlagSet flagSet) {
        switch (this.kind) {
            case 4:
                BasePreloadManager.f((PreloadManagerListener) obj, flagSet);
                return;
            default:
                DefaultAnalyticsCollector.p0((AnalyticsListener) obj, flagSet);
                return;
        }
    }

    @Override
    public final void onRendererCapabilitiesChanged(Renderer renderer) {
        TrackSelectorUtil.invalidate(this, renderer);
    }

    /**
     * Kind 20 notifies DefaultPreloadManager; every other kind goes to DownloadHelper.
     */
    @Override
    public final void onTrackSelectionsInvalidated() {
        switch (this.kind) {
            case 20:
                DefaultPreloadManager.g();
                return;
            default:
                DownloadHelper.a();
                return;
        }
    }

    @Override
    public final void release() {
        ResourceReleaser.release();
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactoryHelpers.withSubtitleParser(this, factory);
    }

    /**
     * Adds one value to the statistics object, updating its count, sum, min and max; obj must be a
     * DoubleSummaryStatistics.
     */
    @Override
    public final void accept(Object obj, double d) {
        DoubleSummaryStatistics doubleSummaryStatistics = (DoubleSummaryStatistics) obj;
        doubleSummaryStatistics.accept(d);
    }

    /**
     * Kind 23 gives the smaller operand and any other kind the larger, so for 3.0 and 7.5 the
     * result is 3.0 or 7.5. Math.min and Math.max both return NaN if either operand is NaN.
     */
    @Override
    public double applyAsDouble(double d, double d2) {
        switch (this.kind) {
            case 23:
                return Math.min(d, d2);
            default:
                return Math.max(d, d2);
        }
    }

    /**
     * The switch has only a default branch, so every kind passes the URI and response-header map
     * to ExtractorsFactoryHelpers.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            default:
                return ExtractorsFactoryHelpers.createExtractors(this, uri, map);
        }
    }
}
