/*
 * A Guava Supplier whose int kind picks which media or concurrency object get produces.
 */
package unnamed;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DependencySupplier implements Supplier {
    public final int kind;

    public DependencySupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kinds 2 and above 3 build new objects on every call. Kinds 0, 1 and 3 return whatever
        // the named static methods yield.
        switch (this.kind) {
            case 0:
                return DataSourceBitmapLoader.b();
            case 1:
                return DefaultPlaybackSessionManager.a();
            case 2:
                return new DefaultLoadControl();
            case 3:
                return Striped.b();
            // Any kind other than 0 to 3 yields a new ReentrantReadWriteLock.
            default:
                return new ReentrantReadWriteLock();
        }
    }
}
