package unnamed;

/**
 * Told by ClockUpdater on every tick, before the clock views are written.
 */
public interface TickListener {
    void onTimeChanged();
}
