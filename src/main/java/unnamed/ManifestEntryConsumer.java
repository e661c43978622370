/*
 * Consumer that passes each map entry to a static ManifestCreatorCache method together with the
 * captured kind and list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Consumer;

import org.schabi.newpipe.extractor.utils.ManifestCreatorCache;

public final class ManifestEntryConsumer implements Consumer {
    public final int kind;
    public final ArrayList list;

    public ManifestEntryConsumer(ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object object) {
        // The element is cast to Map.Entry, so any other type throws ClassCastException.
        ManifestCreatorCache.b(kind, list, (Map.Entry)object);
    }
}
