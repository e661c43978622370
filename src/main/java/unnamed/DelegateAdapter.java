package unnamed;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.valraria.android.tv.bean.Episode;
import com.valraria.android.tv.ui.activity.ConfigurationActivity;
import com.valraria.android.tv.ui.activity.HomeActivity;
import com.valraria.android.tv.ui.custom.CustomMic;
import com.valraria.android.tv.ui.dialog.ConfigDialog;
import com.valraria.android.tv.ui.dialog.EpisodeDialog;
import com.valraria.android.tv.ui.dialog.FileChooserDialog;
import com.valraria.android.tv.ui.presenter.EpisodePresenter;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.List;

import java9.util.function.BiPredicate;
import java9.util.function.DoubleFunction;
import java9.util.function.DoublePredicate;
import java9.util.function.IntFunction;
import java9.util.function.IntPredicate;
import java9.util.function.LongFunction;
import java9.util.function.LongPredicate;
import java9.util.function.Predicate;
import java9.util.stream.DoubleStream;
import java9.util.stream.IntStream;
import java9.util.stream.LongStream;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.JavaAdapter;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.tools.shell.Global;

/**
 * One adapter object stands in for many single-method callbacks. Each instance should only be
 * handed out as the interface its target was chosen for, because every method casts target to its
 * own type. A wrong pairing shows up as a ClassCastException when the callback fires, not at
 * construction.
 */
public final class DelegateAdapter implements ListenerSet.Event, BiPredicate, AccessibilityViewCommand, RequestCallback, DefaultTrackSelector.TrackInfo.Factory, DoublePredicate, DoubleFunction, RequirementsWatcher.Listener, NodeVisitor, EpisodePresenter.OnClickListener, ChooserDialog.Result, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, ContextAction, InputConnectionCompat.OnCommitContentListener, IntPredicate, IntFunction, LongPredicate, LongFunction, CanvasCompat.CanvasOperation, Predicate, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory {
    /**
     * kind is read only by invoke, onResult, run(Context), run(Canvas) and test(Object); every
     * other method ignores it.
     */
    public final int kind;
    public final Object target;

    /**
     * Neither argument is checked, so a null target is only noticed when a callback first uses it.
     */
    public DelegateAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java9.util.function.BiPredicate
    public BiPredicate and(BiPredicate biPredicate) {
        return BiPredicateDefaults.and(this, biPredicate);
    }

    @Override // java9.util.function.DoubleFunction
    public Object apply(double d) {
        // target must be a DoubleStream.DoubleMapMultiConsumer; the double is passed through
        // untouched.
        return DoubleStream.n((DoubleStream.DoubleMapMultiConsumer) this.target, d);
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public void consume(long j, ParsableByteArray parsableByteArray) {
        // target must be the FragmentedMp4Extractor that owns this queue; the timestamp and buffer
        // are forwarded as given.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // target must be DefaultTrackSelector.Parameters; the index, group and support array go
        // through unchanged.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // target must be an ExtractorsFactory, paired with the player the extractor is built for.
        return ProgressiveMediaSource.Factory.a((ExtractorsFactory) this.target, playerId);
    }

    @Override // org.jsoup.select.NodeVisitor
    public void head(Node node, int i) {
        // target must be a StringBuilder; the node and its depth are forwarded, and output lands
        // in that builder.
        Element.b((StringBuilder) this.target, node, i);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Kind 0 treats target as a MediaSource. Every other value, including unexpected ones,
        // treats it as a PreloadException, so these two must never be swapped.
        switch (this.kind) {
            case 0:
                BasePreloadManager.e((MediaSource) this.target, (PreloadManagerListener) listener);
                return;
            default:
                BasePreloadManager.d((PreloadException) this.target, (PreloadManagerListener) listener);
                return;
        }
    }

    @Override // java9.util.function.BiPredicate
    public BiPredicate negateBiPredicate() {
        return BiPredicateDefaults.negate(this);
    }

    @Override // com.obsez.android.lib.filechooser.ChooserDialog.Result
    public void onChoosePath(String str, File file) {
        FileChooserDialog.handleChosenPath((FileChooserDialog) this.target, str, file);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // target must be the View whose input connection accepts the committed content; the
        // boolean result is passed back to the framework.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // com.valraria.android.tv.ui.presenter.EpisodePresenter.OnClickListener
    public void onItemClick(Episode episode) {
        EpisodeDialog.handleEpisodeClick((EpisodeDialog) this.target, episode);
    }

    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public void onProgress(long j, long j2, long j3) {
        // The three progress values go unchanged to the ProgressiveDownloader held in target.
        ProgressiveDownloader.a((ProgressiveDownloader) this.target, j, j2, j3);
    }

    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int i) {
        // target must be the DownloadManager that registered this watcher; the requirements flags
        // are forwarded as received.
        DownloadManager.a((DownloadManager) this.target, requirementsWatcher, i);
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public void onResult(boolean z, List list, List list2) {
        // Kinds 4, 5 and 6 go to their own receivers, and any other value falls through to
        // HomeActivity. A new kind without its own case therefore fails the cast unless target is
        // a HomeActivity.
        switch (this.kind) {
            case 4:
                ConfigDialog.onPermissionResult((ConfigDialog) this.target, z, list, list2);
                return;
            case 5:
                ConfigurationActivity.onPermissionResult((ConfigurationActivity) this.target, z, list, list2);
                return;
            case 6:
                CustomMic.onPermissionResult((CustomMic) this.target, z, list, list2);
                return;
            default:
                HomeActivity.onPermissionResult((HomeActivity) this.target, z, list, list2);
                return;
        }
    }

    @Override // java9.util.function.BiPredicate
    public BiPredicate or(BiPredicate biPredicate) {
        return BiPredicateDefaults.or(this, biPredicate);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // target must be the BottomSheetDragHandleView; its boolean result tells accessibility
        // whether the command was handled.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // org.mozilla.javascript.ContextAction
    public Object run(Context context) {
        // Kind 16 expects a Global target; every other value expects a Script.
        switch (this.kind) {
            case 16:
                return Global.a((Global) this.target, context);
            default:
                return JavaAdapter.a((Script) this.target, context);
        }
    }

    @Override // java9.util.function.DoublePredicate
    public boolean test(double d) {
        // The result comes from the DoublePredicate held in target, not from this object, so
        // target must never be this adapter itself.
        return DoublePredicateDefaults.negateTest((DoublePredicate) this.target, d);
    }

    @Override // java9.util.function.DoublePredicate
    public DoublePredicate and(DoublePredicate doublePredicate) {
        return DoublePredicateDefaults.and(this, doublePredicate);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long j) {
        // Converts a seek time in microseconds to a sample number, so the binary search works in
        // samples. Example: 2,000,000 us at 44100 Hz gives sample 88200.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override // org.jsoup.select.NodeVisitor
    public void tail(Node node, int i) {
        // tail never touches target; only head writes into the StringBuilder.
        NodeVisitorDefaults.tail(this, node, i);
    }

    @Override // java9.util.function.IntFunction
    public Object apply(int i) {
        // target must be an IntStream.IntMapMultiConsumer.
        return IntStream.n((IntStream.IntMapMultiConsumer) this.target, i);
    }

    @Override // java9.util.function.DoublePredicate
    public DoublePredicate negateDoublePredicate() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override // java9.util.function.DoublePredicate
    public DoublePredicate or(DoublePredicate doublePredicate) {
        return DoublePredicateDefaults.or(this, doublePredicate);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public void run(Canvas canvas) {
        switch (this.kind) {
            // Kind 24 draws for a MaskableFrameLayout, and any other value assumes a
            // NavigationView.
            case 24:
                MaskableFrameLayout.b((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override // java9.util.function.IntPredicate
    public boolean test(int i) {
        // target must be an IntPredicate, other than this adapter.
        return IntPredicateDefaults.testNegated((IntPredicate) this.target, i);
    }

    @Override // java9.util.function.IntPredicate
    public IntPredicate and(IntPredicate intPredicate) {
        return IntPredicateDefaults.and(this, intPredicate);
    }

    @Override // java9.util.function.LongFunction
    public Object apply(long j) {
        // target must be a LongStream.LongMapMultiConsumer.
        return LongStream.n((LongStream.LongMapMultiConsumer) this.target, j);
    }

    @Override // java9.util.function.IntPredicate
    public IntPredicate negateIntPredicate() {
        return IntPredicateDefaults.negate(this);
    }

    @Override // java9.util.function.IntPredicate
    public IntPredicate or(IntPredicate intPredicate) {
        return IntPredicateDefaults.or(this, intPredicate);
    }

    @Override // java9.util.function.LongPredicate
    public boolean test(long j) {
        // target must be a LongPredicate, other than this adapter.
        return LongPredicateDefaults.testNegated((LongPredicate) this.target, j);
    }

    @Override // java9.util.function.LongPredicate
    public LongPredicate and(LongPredicate longPredicate) {
        return LongPredicateDefaults.and(this, longPredicate);
    }

    @Override // java9.util.function.LongPredicate
    public LongPredicate negateLongPredicate() {
        return LongPredicateDefaults.negate(this);
    }

    @Override // java9.util.function.LongPredicate
    public LongPredicate or(LongPredicate longPredicate) {
        return LongPredicateDefaults.or(this, longPredicate);
    }

    @Override // java9.util.function.Predicate
    public boolean test(Object obj) {
        switch (this.kind) {
            // Kind 26 compares target with the argument, so target can be any object, null
            // included. Every other kind requires target to be a Predicate.
            case 26:
                return PredicateDefaults.equalsObjects(this.target, obj);
            default:
                return PredicateDefaults.testNot((Predicate) this.target, obj);
        }
    }

    @Override // java9.util.function.Predicate
    public Predicate and(Predicate predicate) {
        switch (this.kind) {
            default:
                return PredicateDefaults.and(this, predicate);
        }
    }

    @Override // java9.util.function.Predicate
    public Predicate negate() {
        switch (this.kind) {
            case 26:
                return PredicateDefaults.wrap(this);
            default:
                return PredicateDefaults.wrap(this);
        }
    }

    @Override // java9.util.function.Predicate
    public Predicate or(Predicate predicate) {
        switch (this.kind) {
            default:
                return PredicateDefaults.or(this, predicate);
        }
    }

    @Override // java9.util.function.BiPredicate
    public boolean test(Object obj, Object obj2) {
        // target must be a BiPredicate; both arguments pass through in order.
        return BiPredicateDefaults.testNot((BiPredicate) this.target, obj, obj2);
    }
}
