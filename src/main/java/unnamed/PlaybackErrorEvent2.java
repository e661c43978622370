/*
 * A listener event that delivers one playback error, together with its event time, to each
 * analytics listener in a ListenerSet.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlaybackErrorEvent2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException playbackError;

    public PlaybackErrorEvent2(AnalyticsListener.EventTime eventTime, PlaybackException playbackError, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.playbackError = playbackError;
    }

    @Override
    public final void invoke(Object target) {
        int kind = this.kind;
        // Targets must be AnalyticsListener instances or the cast throws; kind 0 forwards to
        // DefaultAnalyticsCollector.S and any other kind to g, each receiving the event time, the
        // error and the listener.
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.S(eventTime, playbackError, listener);
                return;
            default:
                DefaultAnalyticsCollector.g(eventTime, playbackError, listener);
                return;
        }
    }
}
