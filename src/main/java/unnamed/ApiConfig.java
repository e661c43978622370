package unnamed;

/**
 * Another handle on the app's VOD config state, the same object as StateHolder.state.
 */
public abstract class ApiConfig {
    public static final AppState instance = StateHolder.state;
}
