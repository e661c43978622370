/*
 * One class implementing many functional and media3 factory interfaces, with a single int kind
 * that some methods switch on and others ignore. Media paths: createExtractors picks an extractor
 * array from static methods on the FLAC, FLV, fragmented MP4, Matroska, MP3 or MP4 extractor
 * classes, evaluate delegates the ID3 frame check, and HLS and progressive factories forward to
 * MediaParser-based helpers. Function paths: Optional presence tests, int and long min, max and
 * sum reducers, boxing functions and summary-statistics accumulators. Chaining and builder-style
 * methods hand this instance to helper Defaults classes.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.Format;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.hls.HlsExtractorFactory;
import androidx.media3.exoplayer.hls.HlsMediaChunkExtractor;
import androidx.media3.exoplayer.hls.MediaParserHlsMediaChunkExtractor;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;

import com.android.cast.dlna.core.Logger;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import java9.lang.Integers;
import java9.lang.Longs;
import java9.util.IntSummaryStatistics;
import java9.util.LongSummaryStatistics;
import java9.util.Optional;
import java9.util.OptionalDouble;
import java9.util.OptionalInt;
import java9.util.OptionalLong;
import java9.util.function.LongUnaryOperator;
import java9.util.function.ObjLongConsumer;
import java9.util.function.Predicate;

public final class ExtractorFactoryAdapter implements Predicate, ExtractorsFactory, Id3Decoder.FramePredicate, java9.util.function.IntBinaryOperator, java9.util.function.ObjIntConsumer, java9.util.function.IntFunction, java9.util.function.IntUnaryOperator, Consumer, Logger.Printer, ObjLongConsumer, java9.util.function.LongBinaryOperator, java9.util.function.LongFunction, java9.util.function.LongUnaryOperator, LoudnessCodecController.LoudnessParameterUpdateListener, ShapeAppearanceModel.CornerSizeUnaryOperator, ProgressiveMediaExtractor.Factory, HlsExtractorFactory {
    /**
     * Changes the result only in createExtractors(), evaluate, test and the two-argument
     * applyAsInt and applyAsLong, so one value serves several roles: kind 4 means FLAC in
     * createExtractors but falls to the OptionalDouble branch in test.
     */
    public final int kind;

    public ExtractorFactoryAdapter(int i) {
        this.kind = i;
    }

    /**
     * Casts to ExecutorService and calls shutdown, which lets already submitted tasks finish but
     * rejects new ones; kind is not read.
     */
    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * The switch has only a default branch, so every kind delegates the same way, with this as the
     * first predicate.
     */
    @Override // java9.util.function.Predicate
    public Predicate and(Predicate predicate) {
        switch (this.kind) {
            default:
                return PredicateDefaults.and(this, predicate);
        }
    }

    /**
     * Delegates to IntUnaryOperatorDefaults with this instance as the first operator and the
     * argument as the second.
     */
    @Override // java9.util.function.IntUnaryOperator
    public java9.util.function.IntUnaryOperator andThen(java9.util.function.IntUnaryOperator operator) {
        return IntUnaryOperatorDefaults.andThenOperator(this, operator);
    }

    /**
     * Kind is not read; the result is whatever MaskableFrameLayout.a returns for the given corner
     * size.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    /**
     * The one-argument form ignores kind; only the two-argument applyAsInt below switches on it.
     */
    @Override // java9.util.function.IntUnaryOperator
    public int applyAsInt(int i) {
        return IntUnaryOperatorDefaults.identityInt(i);
    }

    /**
     * Like the int form above, this one-argument operator ignores kind and delegates to
     * LongUnaryOperatorDefaults.
     */
    @Override // java9.util.function.LongUnaryOperator
    public long applyAsLong(long j) {
        return LongUnaryOperatorDefaults.identityValue(j);
    }

    @Override // java9.util.function.IntUnaryOperator
    public java9.util.function.IntUnaryOperator compose(java9.util.function.IntUnaryOperator operator) {
        return IntUnaryOperatorDefaults.composeOperator(this, operator);
    }

    /**
     * Whatever kind is, the chunk extractor comes from MediaParserHlsMediaChunkExtractor.a, with
     * all seven arguments passed through unchanged.
     */
    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    /**
     * Kind 4 gives FLAC, 5 FLV, 6 fragmented MP4, 24 Matroska and 27 MP3; any other value, for
     * example 0 or 7, falls to Mp4Extractor.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 4:
                return FlacExtractor.a();
            case 5:
                return FlvExtractor.a();
            case 6:
                return FragmentedMp4Extractor.b();
            case 24:
                return MatroskaExtractor.b();
            case 27:
                return Mp3Extractor.a();
            default:
                return Mp4Extractor.c();
        }
    }

    /**
     * Kind is not read; the PlayerId goes straight to MediaParserExtractorAdapter.a.
     */
    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return MediaParserExtractorAdapter.a(playerId);
    }

    /**
     * Kind 7 routes the ID3 frame check to Id3Decoder.a; any other kind uses Mp3Extractor.b, with
     * the version and the four frame-id values passed unchanged.
     */
    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.kind) {
            case 7:
                return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
            default:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
        }
    }

    /**
     * This and the other HLS builder and format methods ignore kind and hand this instance plus
     * their argument to HlsExtractorFactoryDefaults, whose result is returned.
     */
    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public HlsExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean z) {
        return HlsExtractorFactoryDefaults.withFlag(this, z);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public HlsExtractorFactory experimentalSetCodecsToParseWithinGopSampleDependenciesHls(int i) {
        return HlsExtractorFactoryDefaults.withMode(this, i);
    }

    /**
     * Like the other ExtractorsFactory settings below, this switch has only a default branch, so
     * the flag reaches ExtractorsFactoryDefaults the same way for every kind.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        switch (this.kind) {
            default:
                return ExtractorsFactoryDefaults.withFlag(this, z);
        }
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public Format getOutputTextFormat(Format format) {
        return HlsExtractorFactoryDefaults.withFormat(this, format);
    }

    @Override // java9.util.function.Predicate
    public Predicate negate() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                return PredicateDefaults.wrap(this);
            default:
                return PredicateDefaults.wrap(this);
        }
    }

    /**
     * Kind plays no part; the incoming Bundle goes to LoudnessListenerDefaults.asBundle and its
     * result is returned.
     */
    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public Bundle onLoudnessParameterUpdate(Bundle bundle) {
        return LoudnessListenerDefaults.asBundle(bundle);
    }

    @Override // java9.util.function.Predicate
    public Predicate or(Predicate predicate) {
        switch (this.kind) {
            default:
                return PredicateDefaults.or(this, predicate);
        }
    }

    /**
     * All four arguments go to the static Logger.a unchanged, whatever kind is.
     */
    @Override // com.android.cast.dlna.core.Logger.Printer
    public void print(int i, String str, CharSequence charSequence, Throwable th) {
        Logger.a(i, str, charSequence, th);
    }

    @Override // androidx.media3.exoplayer.hls.HlsExtractorFactory
    public HlsExtractorFactory setSubtitleParserFactoryHls(SubtitleParser.Factory factory) {
        return HlsExtractorFactoryDefaults.withSubtitleParserFactory(this, factory);
    }

    /**
     * Kind picks the type the argument is cast to: 0 Optional, 1 OptionalInt, 2 OptionalLong,
     * anything else OptionalDouble. A mismatch throws ClassCastException, for example an Optional
     * tested by kind 3.
     */
    @Override // java9.util.function.Predicate
    public boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Optional) obj).isPresent();
            case 1:
                return ((OptionalInt) obj).isPresent();
            case 2:
                return ((OptionalLong) obj).isPresent();
            default:
                return ((OptionalDouble) obj).isPresent();
        }
    }

    /**
     * Integer.valueOf may hand back a cached instance for small values, so results should be
     * compared with equals, not ==.
     */
    @Override // java9.util.function.IntFunction
    public Object apply(int i) {
        return Integer.valueOf(i);
    }

    /**
     * Kind 8 gives the minimum, 10 the sum and every other kind the maximum; for 3 and 7, kind 8
     * returns 3, kind 10 returns 10 and kind 0 returns 7. The sum wraps on overflow like plain int
     * addition.
     */
    @Override // java9.util.function.IntBinaryOperator
    public int applyAsInt(int i, int i2) {
        switch (this.kind) {
            case 8:
                return Math.min(i, i2);
            case 10:
                return Integers.sum(i, i2);
            default:
                return Math.max(i, i2);
        }
    }

    /**
     * Same pattern for longs but with kinds 17 (minimum) and 19 (sum), so kind 8 here yields the
     * maximum, not the minimum.
     */
    @Override // java9.util.function.LongBinaryOperator
    public long applyAsLong(long j, long j2) {
        switch (this.kind) {
            case 17:
                return Math.min(j, j2);
            case 19:
                return Longs.sum(j, j2);
            default:
                return Math.max(j, j2);
        }
    }

    /**
     * Delegates to LongUnaryOperatorDefaults.chainBefore with this instance and the given
     * operator.
     */
    @Override // java9.util.function.LongUnaryOperator
    public LongUnaryOperator compose(LongUnaryOperator operator) {
        return LongUnaryOperatorDefaults.chainBefore(this, operator);
    }

    /**
     * The URI-aware overload ignores kind and leaves the choice to
     * ExtractorsFactoryDefaults.createExtractors, which receives this instance along with the URI
     * and map.
     */
    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.kind) {
            default:
                return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        switch (this.kind) {
            default:
                return ExtractorsFactoryDefaults.withFlags(this, i);
        }
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        switch (this.kind) {
            default:
                return ExtractorsFactoryDefaults.withSubtitleParser(this, factory);
        }
    }

    /**
     * Adds the int to an IntSummaryStatistics, updating its count, sum, min and max; kind is not
     * consulted.
     */
    @Override // java9.util.function.ObjIntConsumer
    public void accept(Object obj, int i) {
        ((IntSummaryStatistics) obj).accept(i);
    }

    @Override // java9.util.function.LongUnaryOperator
    public LongUnaryOperator andThen(LongUnaryOperator operator) {
        return LongUnaryOperatorDefaults.chainAfter(this, operator);
    }

    /**
     * Boxes the long through Long.valueOf for the LongFunction interface; kind is not read.
     */
    @Override // java9.util.function.LongFunction
    public Object apply(long j) {
        return Long.valueOf(j);
    }

    /**
     * Long counterpart of the ObjIntConsumer accept above, feeding a LongSummaryStatistics.
     */
    @Override // java9.util.function.ObjLongConsumer
    public void accept(Object obj, long j) {
        ((LongSummaryStatistics) obj).accept(j);
    }
}
