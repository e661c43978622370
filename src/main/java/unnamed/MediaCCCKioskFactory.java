/*
 * KioskExtractorFactory for the media.ccc service. It captures the service and the
 * conferences-list link handler factory so a KioskList can create extractors later. When called,
 * the kind picks one of three MediaCCCService static methods: 0 goes to c, 1 to b, and any other
 * value to a.
 */
package unnamed;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.kiosk.KioskExtractor;
import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.services.media_ccc.MediaCCCService;
import org.schabi.newpipe.extractor.services.media_ccc.linkHandler.MediaCCCConferencesListLinkHandlerFactory;

public final class MediaCCCKioskFactory implements KioskList.KioskExtractorFactory {
    public final int kind;
    public final MediaCCCService service;
    public final MediaCCCConferencesListLinkHandlerFactory linkHandlerFactory;

    public MediaCCCKioskFactory(MediaCCCService mediaCCCService, MediaCCCConferencesListLinkHandlerFactory mediaCCCConferencesListLinkHandlerFactory, int kind) {
        this.kind = kind;
        this.service = mediaCCCService;
        this.linkHandlerFactory = mediaCCCConferencesListLinkHandlerFactory;
    }

    @Override // org.schabi.newpipe.extractor.kiosk.KioskList.KioskExtractorFactory
    public final KioskExtractor createNewKiosk(StreamingService streamingService, String str, String str2) {
        int i = this.kind;
        MediaCCCService mediaCCCService = this.service;
        MediaCCCConferencesListLinkHandlerFactory mediaCCCConferencesListLinkHandlerFactory = this.linkHandlerFactory;
        switch (i) {
            case 0:
                // The streaming service and both strings are passed through unchanged, together
                // with the two captured objects.
                return MediaCCCService.c(mediaCCCService, mediaCCCConferencesListLinkHandlerFactory, streamingService, str, str2);
            case 1:
                return MediaCCCService.b(mediaCCCService, mediaCCCConferencesListLinkHandlerFactory, streamingService, str, str2);
            default:
                return MediaCCCService.a(mediaCCCService, mediaCCCConferencesListLinkHandlerFactory, streamingService, str, str2);
        }
    }
}
