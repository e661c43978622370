/*
 * Carries one video renderer event to an EventDispatcher as a Runnable. The constructor's argument
 * order sets the type: (dispatcher, int, long) gives type 0 and a call to EventDispatcher.c, while
 * (dispatcher, long, int) gives type 1 and a call to g. Both calls receive the dispatcher, then
 * count, then time.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int type;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int count;
    public final long time;

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int i, long j) {
        this.type = 0;
        this.dispatcher = eventDispatcher;
        this.count = i;
        this.time = j;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                long j = this.time;
                VideoRendererEventListener.EventDispatcher.c(this.dispatcher, this.count, j);
                return;
            default:
                int i = this.count;
                VideoRendererEventListener.EventDispatcher.g(this.dispatcher, i, this.time);
                return;
        }
    }

    /**
     * The only route to type 1; swapping the long and int arguments is what picks g over c.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long j, int i) {
        this.type = 1;
        this.dispatcher = eventDispatcher;
        this.time = j;
        this.count = i;
    }
}
