/*
 * Adapts one analytics call to ListenerSet.Event so that a ListenerSet can deliver it to each
 * registered listener. The constructor captures the event time, the format and the decoder reuse
 * evaluation. invoke then passes these, with the listener cast to AnalyticsListener, to one of two
 * static DefaultAnalyticsCollector methods chosen by kind.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

//unnamed/AnalyticsEventInvoker5.java
public final class AnalyticsEventInvoker5 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;
    /**
     * Selects the target in invoke: 0 goes to W and any other value goes to x.
     */
    public final int kind;
    
    public AnalyticsEventInvoker5(AnalyticsListener.EventTime time, Format fmt, DecoderReuseEvaluation eval, int callType) {
        this.eventTime = time;
        this.format = fmt;
        this.evaluation = eval;
        this.kind = callType;
    }
    
    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.W(eventTime, format, evaluation, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.x(eventTime, format, evaluation, (AnalyticsListener) listener);
                break;
        }
    }
}
