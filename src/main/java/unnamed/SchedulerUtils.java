/*
 * Stateless wrappers that forward to a Guava listening scheduled executor and widen the returned
 * future to a plain ScheduledFuture, so callers lose the listener methods.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// ListeningScheduledExecutorService 的 4 个调度方法
public abstract class SchedulerUtils {

    /**
     * Runs the task once after the delay; the returned future completes with null.
     */
    public static ScheduledFuture schedule(
           ListeningScheduledExecutorService service,
            Runnable runnable, long delay, TimeUnit unit) {
        return service.schedule(runnable, delay, unit);
    }

    public static ScheduledFuture scheduleCallable(
           ListeningScheduledExecutorService service,
            Callable callable, long delay, TimeUnit unit) {
        // The future yields the callable's result or the exception it threw.
        return service.schedule(callable, delay, unit);
    }

    public static ScheduledFuture scheduleAtFixedRate(
           ListeningScheduledExecutorService service,
            Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        // Runs start at initialDelay, then at initialDelay plus each multiple of period; runs
        // never overlap, and one that throws cancels all later runs.
        return service.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    public static ScheduledFuture scheduleWithFixedDelay(
           ListeningScheduledExecutorService service,
            Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        // Each run starts delay after the previous one ends, so a slow run pushes back every later
        // run.
        return service.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }
}
