/*
 * Thin static wrappers that submit a Runnable, a Runnable with a fixed result, or a Callable to a
 * ListeningExecutorService. Each one returns the Future the service hands back.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class ListeningSubmitHelper {
    public static Future submitRunnable(ListeningExecutorService listeningExecutorService, Runnable runnable) {
        return listeningExecutorService.submit_3(runnable);
    }

    public static Future submitRunnableWithResult(ListeningExecutorService listeningExecutorService, Runnable runnable, Object result) {
        // The result object is passed through unchanged and becomes the Future's value once the
        // runnable finishes.
        return listeningExecutorService.submit_4(runnable, result);
    }

    public static Future submitCallable(ListeningExecutorService listeningExecutorService, Callable callable) {
        return listeningExecutorService.submit_2(callable);
    }
}
