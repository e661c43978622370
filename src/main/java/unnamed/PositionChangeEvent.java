/*
 * Deferred listener event with two shapes. One carries an analytics event time, a media item and a
 * reason; the other carries an old and a new player position and a reason. The constructor used
 * fixes mode. invoke then forwards the stored values, with the listener, to a static method on
 * DefaultAnalyticsCollector or on SimpleBasePlayer, once per listener.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PositionChangeEvent implements ListenerSet.Event {
    /**
     * 0 marks the media item form and 1 the position form; invoke treats any nonzero value as the
     * position form.
     */
    public final int mode;
    public final int reason;
    /**
     * Typed as Object so both forms share these fields. invoke casts them back, so mode and field
     * contents must stay in step.
     */
    public final Object first;
    public final Object second;

    public PositionChangeEvent(AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
        this.mode = 0;
        this.first = eventTime;
        this.second = mediaItem;
        this.reason = reason;
    }

    public PositionChangeEvent(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.mode = 1;
        this.reason = reason;
        this.first = oldPosition;
        this.second = newPosition;
    }

    @Override
    public final void invoke(Object listener) {
        // The listener must match the form: an AnalyticsListener for mode 0, a Player.Listener
        // otherwise, or the cast throws.
        switch (mode) {
            case 0:
                DefaultAnalyticsCollector.n0((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.reason, (AnalyticsListener) listener);
                break;
            default:
                SimpleBasePlayer.F(this.reason, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, (Player.Listener) listener);
                break;
        }
    }
}
