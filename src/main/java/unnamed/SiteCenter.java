package unnamed;

/**
 * Another handle on the app's VOD config state, the same object as StateHolder.state.
 */
public abstract class SiteCenter {
    public static final AppState state = StateHolder.state;
}
