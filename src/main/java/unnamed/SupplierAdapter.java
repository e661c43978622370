/*
 * Defers building a value until get() is called, with type choosing how the stored source becomes
 * that value.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;
import com.grack.nanojson.JsonObject;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabExtractor;

public final class SupplierAdapter implements Supplier {
    public final int type;
    /**
     * Must match the type: a list or set multimap builder for 0 and 1, a Comparator for 2, a
     * Kotlin Sequence for 3, a JsonObject for 4, and an Optional otherwise, or get() throws
     * ClassCastException.
     */
    public final Object source;

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // Each call builds a new multimap from the same builder rather than returning a
                // shared one.
                return ((MultimapBuilder.ListMultimapBuilder)this.source).build();
            }
            case 1: {
                return ((MultimapBuilder.SetMultimapBuilder)this.source).build();
            }
            case 2: {
                return ImmutableSortedMultiset.b((Comparator)this.source);
            }
            case 3: {
                return StreamsKt.a((Sequence)this.source);
            }
            case 4: {
                return YoutubeChannelHelper.j((JsonObject)this.source);
            }
            default: {
                return YoutubeChannelTabExtractor.h((Optional)this.source);
            }
        }
    }

    public SupplierAdapter(final Object source, final int type) {
        this.type = type;
        this.source = source;
    }
}
