/*
 * Holds the single shared AppState; the field is volatile, so each thread reads the most recently
 * assigned instance.
 */
package unnamed;

public abstract class StateHolder {
    public static volatile AppState state = new AppState();
}
