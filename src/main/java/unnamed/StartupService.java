package unnamed;

/**
 * App-wide startup service, created on first use.
 */
public final class StartupService {
    private static volatile StartupService instance;

    public static StartupService get() {
        if (instance == null) {
            synchronized (StartupService.class) {
                if (instance == null) instance = new StartupService();
            }
        }
        return instance;
    }
}
