/*
 * Creates named worker threads: SiteViewModel-Debounce for kind 0 and SiteViewModel-Revalidate for
 * any other kind.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ViewModelThreadFactory implements ThreadFactory {
    public final int kind;

    public ViewModelThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                Thread thread = new Thread(runnable, "SiteViewModel-Debounce");
                // Daemon threads don't keep the process alive once only daemon threads remain.
                thread.setDaemon(true);
                return thread;
            }
            default: {
                Thread thread = new Thread(runnable, "SiteViewModel-Revalidate");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
