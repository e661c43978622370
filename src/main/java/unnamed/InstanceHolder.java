/*
 * Holds one shared SiteLoader, created when the class loads. The field is volatile, so a
 * reassignment is seen by all threads.
 */
package unnamed;

public abstract class InstanceHolder {
    public static volatile SiteLoader instance = new SiteLoader();
}
