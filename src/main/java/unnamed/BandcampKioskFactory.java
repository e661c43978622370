/*
 * Supplies Bandcamp kiosk extractors on demand. When the kiosk list calls createNewKiosk, this
 * factory forwards the requested service and both string arguments to one of two static
 * BandcampService builders. It also passes along the captured BandcampService and featured link
 * handler factory.
 */
package unnamed;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.kiosk.KioskExtractor;
import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.services.bandcamp.BandcampService;
import org.schabi.newpipe.extractor.services.bandcamp.linkHandler.BandcampFeaturedLinkHandlerFactory;

public final class BandcampKioskFactory implements KioskList.KioskExtractorFactory {
    /**
     * Chooses the builder: 0 selects b, and every other value selects a.
     */
    public final int kind;
    public final BandcampService service;
    public final BandcampFeaturedLinkHandlerFactory linkHandlerFactory;

    public BandcampKioskFactory(BandcampService service, BandcampFeaturedLinkHandlerFactory linkHandlerFactory, int kind) {
        this.kind = kind;
        this.service = service;
        this.linkHandlerFactory = linkHandlerFactory;
    }

    @Override
    public final KioskExtractor createNewKiosk(StreamingService streamingService, String firstArg, String secondArg) {
        switch (kind) {
            case 0:
                return BandcampService.b(service, linkHandlerFactory, streamingService, firstArg, secondArg);
            default:
                return BandcampService.a(service, linkHandlerFactory, streamingService, firstArg, secondArg);
        }
    }
}
