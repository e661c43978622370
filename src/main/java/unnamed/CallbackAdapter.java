package unnamed;

import android.animation.Animator;

import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.media3.extractor.ts.SeiReader;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.search.SearchBar;
import com.google.common.collect.ImmutableList;
import com.valraria.android.tv.ui.activity.SettingActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import java9.util.function.Consumer;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Each callback casts target to the one type it needs, so an instance works only for the interface
 * whose target type it was built with. Calling any other callback on it throws ClassCastException.
 */
public final class CallbackAdapter implements
        TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener,
        AnimatableView.Listener, ReorderingBufferQueue.OutputConsumer, RequestCallback,
        ListenerSet.IterationFinishedEvent,
        Consumer,
        androidx.media3.common.util.Consumer,
        EventListener.Factory {

    public final Object target;

    /**
     * Only accept(Object) reads kind; the other callbacks ignore it.
     */
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * Starts the target Animator each time the animatable view reports the end of its animation.
     */
    @Override
    public void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    @Override
    public void consume(long pts, ParsableByteArray data) {
        SeiReader.a((SeiReader) this.target, pts, data);
    }

    @Override
    public Consumer andThen(Consumer after) {
        // The combined consumer is built with this instance first and after second.
        return ConsumerCombinators.andThen(this, after);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        SearchBar.a((SearchBar) this.target, enabled);
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        SimpleBasePlayer.s((SimpleBasePlayer) this.target, (Player.Listener) listener, flags);
    }

    @Override
    public EventListener create(Call call) {
        return Util.a((EventListener) this.target, call);
    }

    /**
     * Kind 6 appends any object to an ArrayList. Kind 7 passes a CuesWithTiming to
     * SubtitleExtractor. Every other kind adds to an ImmutableList.Builder.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 6:
                ((ArrayList) this.target).add(value);
                break;
            case 7:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) value);
                break;
            // Any kind other than 6 or 7 lands here, so the target must be an
            // ImmutableList.Builder and the value a CuesWithTiming, or the casts throw.
            default:
                ImmutableList.Builder<CuesWithTiming> builder = (ImmutableList.Builder<CuesWithTiming>) this.target;
                builder.add((CuesWithTiming) value);
                break;
        }
    }

    @Override
    public void onResult(boolean allGranted, List grantedList, List deniedList) {
        SettingActivity.onPermissionResult((SettingActivity) this.target, allGranted, grantedList, deniedList);
    }
}
