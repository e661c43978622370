package unnamed;

import android.content.pm.PackageManager;

/**
 * The host program that loads this app as a plug-in hands this in; App answers for the host's
 * core while App.pluginMode is set. Nothing in this app creates one.
 */
public abstract class PluginHost {

    public abstract Core getCore();

    public abstract static class Core extends PackageManager {
        public abstract String getPkg();
    }
}
