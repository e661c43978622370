package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared pool for background downloads such as spider jars.
 */
public abstract class TaskExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
