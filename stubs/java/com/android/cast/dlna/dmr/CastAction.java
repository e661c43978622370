// Stand-in for the com.android.cast DLNA library's cast event (library not served): the renderer
// posts it on the default EventBus when a phone sets the media to play (SetAVTransportURI). With no
// renderer here, nothing in the program posts it. Only the members the app reads.
package com.android.cast.dlna.dmr;

public class CastAction {

    private final String uri;
    private final String title;

    public CastAction(String uri, String title) {
        this.uri = uri;
        this.title = title;
    }

    public String getUri() {
        return uri;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
