/*
 * Adapts a stored event time and boolean to a listener-set event: for each listener it is invoked
 * with, kind picks which static DefaultAnalyticsCollector helper receives the event time, the flag
 * and the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
	private final int kind;
	private final AnalyticsListener.EventTime eventTime;
	private final boolean flag;

	public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int kind, boolean flag) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.flag = flag;
	}

	@Override
	public final void invoke(Object listener) {
		int kind = this.kind;
		// The cast throws ClassCastException for any listener that is not an AnalyticsListener.
		AnalyticsListener listener_ = (AnalyticsListener) listener;
		// Kinds 0, 1 and 2 each have their own helper; every other value goes to V.
		switch (kind) {
		case 0:
			DefaultAnalyticsCollector.G(eventTime, flag, listener_);
			return;
		case 1:
			DefaultAnalyticsCollector.N(eventTime, flag, listener_);
			return;
		case 2:
			DefaultAnalyticsCollector.t0(eventTime, flag, listener_);
			return;
		default:
			DefaultAnalyticsCollector.V(eventTime, flag, listener_);
			return;
		}
	}
}
