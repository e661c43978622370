/*
 * Carries one analytics event's time, session id and start and end milliseconds; when a
 * ListenerSet delivers the event to a listener, invoke passes those values and that listener to
 * one of two static DefaultAnalyticsCollector methods, chosen by eventType.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
  public final int eventType;
  public final AnalyticsListener.EventTime eventTime;
  public final String sessionId;
  public final long startMs;
  public final long endMs;

  public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, String sessionId, long startMs, long endMs, int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.sessionId = sessionId;
    this.startMs = startMs;
    this.endMs = endMs;
  }

  @Override
  public final void invoke(Object listener) {
    AnalyticsListener analyticsListener = (AnalyticsListener)listener;
    String session = this.sessionId;
    long start = this.startMs;
    long end = this.endMs;
    AnalyticsListener.EventTime time = this.eventTime;
    // Only eventType 0 selects f; every other value, not just 1, falls through to z.
    switch(this.eventType) {
      case 0:
         DefaultAnalyticsCollector.f(time, session, start, end, analyticsListener);
         break;
      default:
         DefaultAnalyticsCollector.z(time, session, start, end, analyticsListener);
    }

  }
}
