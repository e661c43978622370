package unnamed;

/**
 * X5 web core initialisation callback used when the core is set up at start; same behaviour as
 * X5PreInitCallback.
 */
public final class X5InitCallback extends X5PreInitCallback {
}
