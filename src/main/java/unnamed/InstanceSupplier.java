/*
 * A Supplier whose get() returns an object chosen by a kind number fixed at construction. Kinds 2
 * to 12 and 14 directly create a jsoup Elements list, empty Guava immutable-collection builders, a
 * LinkedHashMultiset or a LinkedHashMap. The other kinds call static methods on NewPipe extractor
 * classes and an emoji2 flatbuffer class and return whatever those calls produce.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

import org.jsoup.select.Elements;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampCommentsExtractor;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampRadioStreamExtractor;
import org.schabi.newpipe.extractor.services.peertube.linkHandler.PeertubeTrendingLinkHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeChannelHelper;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeCommentsExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeMixOrPlaylistLockupInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubePlaylistExtractor;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeTrendingExtractor;

public final class InstanceSupplier implements Supplier {
   public final int kind;

   @Override
   public final Object get() {
      // Kinds 0 to 23 each have a branch; 24 and any other value, negatives included, fall to the
      // default and call YoutubeTrendingExtractor.m().
      switch (this.kind) {
         case 0:
            return BandcampCommentsExtractor.b();
         case 1:
            return BandcampRadioStreamExtractor.c();
         case 2:
            return new Elements();
         case 3:
            // Each builder returned here starts empty; the caller adds entries and calls build()
            // to get the immutable collection.
            return ImmutableRangeMap.builder();
         case 4:
            return new ImmutableBiMap.Builder<>();
         case 5:
            return ImmutableList.builder();
         case 6:
            return ImmutableRangeSet.builder();
         case 7:
            return ImmutableSet.builder();
         case 8:
            // Kinds 8 and 12 return mutable collections that keep insertion order, unlike the
            // builders around them.
            return LinkedHashMultiset.create();
         case 9:
            return new ImmutableMap.Builder<>();
         case 10:
            return ImmutableListMultimap.builder();
         case 11:
            return ImmutableSetMultimap.builder();
         case 12:
            return new LinkedHashMap();
         case 13:
            return PeertubeTrendingLinkHandlerFactory.b();
         case 14:
            return new ImmutableTable.Builder<>();
         case 15:
            return Utf8Old.a();
         case 16:
            return YoutubeChannelExtractor.g();
         case 17:
            return YoutubeChannelExtractor.h();
         case 18:
            return YoutubeChannelHelper.m();
         case 19:
            return YoutubeCommentsExtractor.c();
         case 20:
            return YoutubeMixOrPlaylistLockupInfoItemExtractor.b();
         case 21:
            return YoutubeMixOrPlaylistLockupInfoItemExtractor.a();
         case 22:
            return YoutubePlaylistExtractor.i();
         case 23:
            return YoutubePlaylistExtractor.h();
         default:
            return YoutubeTrendingExtractor.m();
      }
   }

   /**
    * kind is the only state, so a given instance always takes the same branch on every get() call.
    */
   public InstanceSupplier(int kind) {
      this.kind = kind;
   }
}
