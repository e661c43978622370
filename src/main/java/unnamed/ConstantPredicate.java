/*
 * Implements several single-method callback and factory interfaces in one class, where the int
 * type only matters for createExtractors() and every other method behaves the same for every
 * instance. The Predicate side returns true only for null, the ListenerSet event reports a
 * rendered first frame to each Player.Listener, the back-press listener cancels the dialog, and
 * the remaining methods delegate to static helpers.
 */
package unnamed;

import android.net.Uri;
import android.text.Editable;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.ogg.OggExtractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.PsExtractor;
import androidx.media3.extractor.ts.TsExtractor;
import androidx.media3.extractor.wav.WavExtractor;

import com.google.android.material.textfield.TextInputLayout;
import com.obsez.android.lib.filechooser.ChooserDialog;

import java.util.Map;

import java9.util.Objects;
import java9.util.function.Consumer;
import java9.util.function.Predicate;

public final class ConstantPredicate implements Consumer, ExtractorsFactory, Predicate, ListenerSet.Event, TextInputLayout.LengthCounter, ChooserDialog.OnBackPressedListener {
    /**
     * Read only by the no-argument createExtractors(); the other switches on it have just a
     * default branch.
     */
    public final int type;

    @Override
    public final ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(final int n) {
        switch (this.type) {
            default: {
                return ExtractorsFactoryHelpers.withFlags(this, n);
            }
        }
    }

    @Override
    public final ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(final boolean enabled) {
        switch (this.type) {
            default: {
                return ExtractorsFactoryHelpers.withTextTrackTranscoding(this, enabled);
            }
        }
    }

    @Override
    public final Predicate and(final Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public final Predicate or(final Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateUtils.wrap(this);
    }

    @Override
    public final void onBackPressed(final AlertDialog alertDialog) {
        switch (this.type) {
            default: {
                alertDialog.cancel();
            }
        }
    }

    @Override
    public final Consumer andThen(final Consumer consumer) {
        return ConsumerCombinators.andThen(this, consumer);
    }

    @Override
    public final ExtractorsFactory setSubtitleParserFactory(final SubtitleParser.Factory factory) {
        switch (this.type) {
            default: {
                return ExtractorsFactoryHelpers.withSubtitleParser(this, factory);
            }
        }
    }

    @Override
    public final void accept(final Object o) {
        java9.util.stream.p.e(o);
    }

    /**
     * Each listener receives the event object and is told that a first frame was rendered; a
     * non-listener argument throws ClassCastException.
     */
    @Override
    public final void invoke(final Object o) {
        ((Player.Listener)o).onRenderedFirstFrame();
    }

    @Override
    public final int countLength(final Editable editable) {
        // Counting is left to the TextInputLayout helper; type is not consulted.
        return TextInputLayout.b(editable);
    }

    @Override
    public final Extractor[] createExtractors() {
        // Type 1 yields Ogg extractors, 3 Ps, 6 Ts, and any other value, such as 0 or 2, falls
        // through to Wav.
        switch (this.type) {
            case 1: {
                return OggExtractor.a();
            }
            case 3: {
                return PsExtractor.a();
            }
            case 6: {
                return TsExtractor.a();
            }
            default: {
                return WavExtractor.a();
            }
        }
    }

    @Override
    public final Extractor[] createExtractors(final Uri uri, final Map map) {
        // The URI and response-header map are not read here; they go to the shared helper together
        // with this factory.
        switch (this.type) {
            default: {
                return ExtractorsFactoryHelpers.createExtractors(this, uri, map);
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        // Objects.isNull makes this true for null and false for any other value, so negate(),
        // and() and or() combine around a null test.
        return Objects.isNull(o);
    }

    public ConstantPredicate(final int type) {
        this.type = type;
    }
}
