/*
 * Consumer that applies each accepted element to a stored target, with kind choosing both the
 * target's expected type and the action. The actions are committing a Bandcamp playlist item,
 * adding to a collection or list, forwarding a Location, passing a map entry to
 * ManifestCreatorCache, or setting an audio locale.
 */
package unnamed;

import android.location.Location;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.playlist.PlaylistInfoItemsCollector;
import org.schabi.newpipe.extractor.services.bandcamp.extractors.BandcampRelatedPlaylistInfoItemExtractor;
import org.schabi.newpipe.extractor.services.youtube.ItagItem;
import org.schabi.newpipe.extractor.stream.VideoStream;
import org.schabi.newpipe.extractor.utils.ManifestCreatorCache;

public final class MultiTargetConsumer implements Consumer {
    public final int kind;
    /**
     * Its class must match the branch that kind selects; the cast is not checked until accept
     * runs.
     */
    public final Object target;

    public MultiTargetConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 0:
                ((PlaylistInfoItemsCollector)target).commit((BandcampRelatedPlaylistInfoItemExtractor)object);
                return;
            case 1: {
                ((Collection)target).add(object);
                return;
            }
            case 2:
                ((androidx.core.util.Consumer)target).accept((Location)object);
                return;
            case 3:
                ManifestCreatorCache.a((ManifestCreatorCache)target, (Map.Entry)object);
                return;
            case 4: {
                ((List)target).add((VideoStream)object);
                return;
            }
            // Any kind above 4 or below 0 sets the locale, and the element must be a Locale or
            // null.
            default: {
                ((ItagItem)target).setAudioLocale((Locale)object);
            }
        }
    }
}
