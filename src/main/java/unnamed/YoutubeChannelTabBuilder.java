/*
 * Builds a YouTube channel-tab playlist extractor from the given service and list link handler. It
 * is Serializable and has no fields, so a serialized instance carries no state.
 */
package unnamed;

import java.io.Serializable;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.channel.tabs.ChannelTabExtractor;
import org.schabi.newpipe.extractor.linkhandler.ListLinkHandler;
import org.schabi.newpipe.extractor.linkhandler.ReadyChannelTabListLinkHandler;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeChannelTabPlaylistExtractor;

public final class YoutubeChannelTabBuilder implements ReadyChannelTabListLinkHandler.ChannelTabExtractorBuilder,
Serializable {
    @Override
    public final ChannelTabExtractor build(StreamingService streamingService, ListLinkHandler listLinkHandler) {
        // Creates a new extractor on every call; nothing is cached.
        return new YoutubeChannelTabPlaylistExtractor(streamingService, listLinkHandler);
    }
}
