/*
 * Carries one media load event that has an IOException, made of load info, media data, the
 * exception and a cancelled flag, and replays it to each listener it is given. accept serves
 * MediaSourceEventListener receivers by passing the payload to a static EventDispatcher method,
 * and invoke serves AnalyticsListener receivers by passing it to a static
 * DefaultAnalyticsCollector method. One payload type thus fits both ListenerSet.Event and Consumer
 * call sites.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

/**
 * 将带有 {@link IOException} 的媒体加载事件通知给监听器。
 * <p>
 * 实现 {@link ListenerSet.Event} 用于通知 {@link AnalyticsListener}，
 * 实现 {@link Consumer} 用于通知 {@link MediaSourceEventListener}。
 *
 * @see ListenerSet.Event 事件接口
 * @see Consumer 消费者接口
 */
public final class LoadEventNotifier implements ListenerSet.Event, Consumer {

    /**
     * Holds an EventDispatcher when used through accept and an AnalyticsListener.EventTime when
     * used through invoke; calling the other method throws ClassCastException.
     */
    public final Object dispatcher;

    public final LoadEventInfo loadInfo;

    public final MediaLoadData loadData;

    public final IOException error;

    public final boolean cancelled;

    public LoadEventNotifier(final Object dispatcher, final LoadEventInfo loadInfo, final MediaLoadData loadData, final IOException error, final boolean cancelled) {
        this.dispatcher = dispatcher;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.cancelled = cancelled;
    }

    @Override
    public void accept(final Object listener) {
        // The listener is cast first, so a receiver of the wrong type fails here before anything
        // is forwarded.
        var listener1 = (MediaSourceEventListener) listener;
        MediaLoadData loadData = this.loadData;
        IOException error = this.error;
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) dispatcher, loadInfo, loadData, error, cancelled, listener1);
    }

    @Override
    public void invoke(final Object listener) {
        var analyticsListener = (AnalyticsListener) listener;
        MediaLoadData loadData = this.loadData;
        IOException error = this.error;
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) dispatcher, loadInfo, loadData, error, cancelled, analyticsListener);
    }
}
