/*
 * Groups stateless static helpers around Paths, Files and NotificationChannel, each passing its
 * arguments straight to the platform call.
 */
package unnamed;

import android.app.NotificationChannel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;

// Paths、NotificationChannel 与 Files 的静态包装
public abstract class IoUtils {

    /**
     * Paths.get puts ".." ahead of the given elements, so the result is relative to the parent of
     * the current directory.
     */
    public static Path parentPath(String[] strings) {
        return Paths.get("..", strings);
    }

    /**
     * Takes importance first, while the NotificationChannel constructor takes it last, so callers
     * must not copy the constructor's argument order.
     */
    public static NotificationChannel createNotificationChannel(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }

    public static Path resolvePath(String[] strings) {
        return Paths.get("", strings);
    }

    // 空方法
    public static void noop() {
    }

    /**
     * With no options Files.write creates or truncates the file; IOException propagates to the
     * caller.
     */
    public static void writeBytes(Path path, byte[] bytes, OpenOption[] options) throws IOException {
        Files.write(path, bytes, options);
    }
}
