/*
 * java.util.function.Function whose fixed index selects one of thirty conversions, so a single
 * class can serve as the mapper in many pipelines. Indexes 0 to 14 work on parsed Bandcamp pages
 * and JSON from the extractor library, and 15 to 28 finish or copy Guava immutable collections.
 * The default case turns a Locale into a Localization. The input arrives as Object and each branch
 * casts it, so a caller must pair each index with the matching input type or get a
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;
import com.grack.nanojson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TreeMap;
import java.util.function.Function;

import org.jsoup.nodes.Element;
import org.schabi.newpipe.extractor.localization.Localization;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampChannelExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampCommentsExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampExtractorHelper;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampPlaylistExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampRelatedPlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampSearchExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampStreamExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampSuggestionExtractor;

public final class MappingFunctionDispatcher implements Function {
   /**
    * Set at construction; any index above 28 or below 0 falls to the Localization case.
    */
   public final int index;

   public MappingFunctionDispatcher(int index) {
      super();
      this.index = index;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.index) {
         case 0:
            return BandcampChannelExtractor.a((Element)input);
         case 1:
            return BandcampChannelExtractor.c((String)input);
         case 2:
            return BandcampChannelExtractor.b((Element)input);
         case 3:
            // Class.cast throws ClassCastException for anything that is not a JsonObject, while
            // null passes through as null.
            return (JsonObject)JsonObject.class.cast(input);
         case 4:
            return BandcampCommentsExtractor.c((JsonObject)input);
         case 5:
            return BandcampExtractorHelper.b((Element)input);
         case 6:
            return BandcampExtractorHelper.a((Element)input);
         case 7:
            return BandcampPlaylistExtractor.a((Element)input);
         case 8:
            // Returns the combined text of the element and all its descendants.
            return ((Element)input).text();
         case 9:
            return BandcampSearchExtractor.a((Element)input);
         case 10:
            return BandcampSearchExtractor.b((Element)input);
         case 11:
            return BandcampStreamExtractor.b((Element)input);
         case 12:
            return BandcampStreamExtractor.a((Element)input);
         case 13:
            // Wraps the element in a new extractor instead of reading a value from it.
            return new BandcampRelatedPlaylistInfoItemExtractor((Element)input);
         case 14:
            return BandcampSuggestionExtractor.a((JsonObject)input);
         case 15:
            return ((ImmutableRangeMap.Builder)input).build();
         case 16:
            // The buildOrThrow cases throw IllegalArgumentException when two entries share a key;
            // for the BiMap builder in case 17 a repeated value also throws.
            return ((com.google.common.collect.ImmutableSortedMap.Builder)input).buildOrThrow();
         case 17:
            return ((com.google.common.collect.ImmutableBiMap.Builder)input).buildOrThrow();
         case 18:
            return ((com.google.common.collect.ImmutableRangeSet.Builder)input).build();
         case 19:
            return ((ImmutableList.Builder)input).build();
         case 20:
            return ((ImmutableSet.Builder)input).build();
         case 21:
            // The copyOf cases take a snapshot, so later changes to the source collection are not
            // seen; null keys or values make these copies throw NullPointerException.
            return ImmutableListMultimap.copyOf((ListMultimap)input);
         case 22:
            return ImmutableSetMultimap.copyOf((SetMultimap)input);
         case 23:
            // Keeps the TreeMap's own comparator, so the result sorts keys exactly as the source
            // did.
            return ImmutableSortedMap.copyOfSorted((TreeMap)input);
         case 24:
            return ((com.google.common.collect.ImmutableMap.Builder)input).buildOrThrow();
         case 25:
            return ((com.google.common.collect.ImmutableSortedSet.Builder)input).build();
         case 26:
            return ((com.google.common.collect.ImmutableListMultimap.Builder)input).build();
         case 27:
            return ((com.google.common.collect.ImmutableSetMultimap.Builder)input).build();
         case 28:
            // Keeps the LinkedHashMap's iteration order in the result.
            return ImmutableMap.copyOf((LinkedHashMap)input);
         default:
            return Localization.fromLocale((Locale)input);
      }
   }
}
