/*
 * Adds a caller-supplied list of shortcuts to the app's dynamic shortcuts through ShortcutManager.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutHelper {
    public static void addShortcuts(
            ShortcutManager manager,
            List shortcuts
    ) {
        manager.addDynamicShortcuts(shortcuts);
    }
}
