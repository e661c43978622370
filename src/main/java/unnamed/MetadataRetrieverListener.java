/*
 * Adapts both outcomes of a metadata preparation to static MetadataRetriever helpers bound to one
 * retriever: a successful preparation forwards the TrackGroupArray and Timeline to c, and a
 * failure forwards the exception to a. Because it implements both listener interfaces, one
 * instance can be registered for both roles.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MetadataRetriever;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class MetadataRetrieverListener implements MetadataRetriever.MetadataRetrieverInternal.OnPreparedListener, MetadataRetriever.MetadataRetrieverInternal.OnFailureListener {
    public final MetadataRetriever retriever;

    @Override // androidx.media3.exoplayer.MetadataRetriever.MetadataRetrieverInternal.OnFailureListener
    public final void onFailure(Exception exc) {
        MetadataRetriever.a(this.retriever, exc);
    }

    @Override // androidx.media3.exoplayer.MetadataRetriever.MetadataRetrieverInternal.OnPreparedListener
    public final void onPrepared(TrackGroupArray trackGroupArray, Timeline timeline) {
        MetadataRetriever.c(this.retriever, trackGroupArray, timeline);
    }

    public MetadataRetrieverListener(MetadataRetriever retriever) {
        this.retriever = retriever;
    }
}
