/*
 * Creates a media source lazily through a Guava Supplier: the inner supplier and consumer are
 * captured at construction and handed on each get() to a factory helper chosen by the index.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;

import com.google.common.base.Supplier;

// 按索引转发到媒体源工厂的 Supplier
public final class MediaSourceSupplier implements Supplier {

    public final int i;
    public final Supplier supplier;
    public final Consumer consumer;

    public MediaSourceSupplier(Supplier supplier, Consumer consumer, int i) {
        this.i = i;
        this.supplier = supplier;
        this.consumer = consumer;
    }

    @Override
    public Object get() {
        // Index 0 goes to the progressive factory and any other value to the single-sample
        // factory; each get() call delegates again, with no caching.
        switch (i) {
            case 0:
                return ProgressiveMediaSource.Factory.b(supplier, consumer);
            default:
                return SingleSampleMediaSource.Factory.a(supplier, consumer);
        }
    }

}
