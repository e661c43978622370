/*
 * A fixed-size thread pool whose workers block before each task while the paused flag is set,
 * waiting on a condition of pauseLock.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPool extends ThreadPoolExecutor {
    public final ReentrantLock pauseLock = new ReentrantLock();
    public final Condition resumeCondition = pauseLock.newCondition();
    public boolean paused;

    public PausableThreadPool(int nThreads, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue) {
        super(nThreads, nThreads, keepAliveTime, timeUnit, workQueue);
    }

    @Override
    public final void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);

        ReentrantLock lock = this.pauseLock;
        lock.lock();
        try {
            // The loop guards against spurious wakeups; whoever clears paused must hold pauseLock
            // and signal resumeCondition so that waiting workers wake.
            while (paused) {
                resumeCondition.await();
            }
        } catch (InterruptedException ex) {
            // An interrupt while waiting restores the worker's interrupt flag and lets the task
            // run anyway.
            t.interrupt();
        } finally {
            lock.unlock();
        }
    }
}
