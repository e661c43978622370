package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    /**
     * Shared cached thread pool for background tasks.
     */
    public static final ExecutorService executor =
            Executors.newCachedThreadPool();

    /**
     * Main thread handler for UI updates.
     */
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

}
