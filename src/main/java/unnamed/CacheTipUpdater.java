package unnamed;

/**
 * Posted work that carries one int: kind 2 reports download progress to a DownloadTask's
 * listener, kind 10 makes the next attempt at fetching the weather API key.
 */
public final class CacheTipUpdater implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public CacheTipUpdater(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((DownloadTask) target).listener.progress(value);
                return;
            case 10:
                WeatherApiManager.fetchApiKey((ApiKeyCallback) target, value + 1);
                return;
        }
    }
}
