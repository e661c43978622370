/*
 * Captures a media event's arguments so the event can be delivered later, either to analytics
 * listeners through ListenerSet.Event.invoke or to media source listeners through Consumer.accept.
 * The four-argument constructor fixes kind 0 and stores a pair of position infos. The
 * five-argument constructor takes kind from the caller and stores load event info and media load
 * data. invoke casts its argument to AnalyticsListener and switches on kind, while accept ignores
 * kind and always treats target as a MediaSourceEventListener.EventDispatcher.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaEventInvoker implements ListenerSet.Event, Consumer {
    public final Object target;
    public final int intArg;
    public final Object firstArg;
    public final Object secondArg;
    public final int kind;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (this.kind) {
            case 0:
                // If the five-argument constructor was given kind 0, this branch runs on load
                // objects, and the casts to Player.PositionInfo throw ClassCastException.
                DefaultAnalyticsCollector.P((AnalyticsListener.EventTime) this.target, this.intArg, (Player.PositionInfo) this.firstArg, (Player.PositionInfo) this.secondArg, listener);
                return;
            default:
                // Every non-zero kind ends here. An instance built by the position constructor
                // never does, because its kind is always 0.
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.target, (LoadEventInfo) this.firstArg, (MediaLoadData) this.secondArg, this.intArg, listener);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        // The casts require an instance built by the five-argument constructor with an
        // EventDispatcher target. A position-built instance fails the LoadEventInfo cast.
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.target, (LoadEventInfo) this.firstArg, (MediaLoadData) this.secondArg, this.intArg, (MediaSourceEventListener) obj);
    }

    public MediaEventInvoker(Object obj, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.firstArg = loadEventInfo;
        this.secondArg = mediaLoadData;
        this.intArg = i;
    }
    public MediaEventInvoker(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.kind = 0;
        this.target = eventTime;
        this.intArg = i;
        this.firstArg = positionInfo;
        this.secondArg = positionInfo2;
    }
}
