/*
 * Creates temporary files and directories with caller-given attributes and provides owner-only
 * POSIX permission sets for them.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class FilePermissions {
    public static Set getOwnerReadWritePermissions() {
        return PosixFilePermissions.fromString("rw-------");
    }

    public static Path createTempFile(
            Path dir,
            String prefix,
            FileAttribute[] attrs
    ) throws IOException {
        // A null suffix makes Files use ".tmp", and a file system without POSIX support rejects
        // POSIX attributes with UnsupportedOperationException.
        return Files.createTempFile(dir, prefix, null, attrs);
    }

    public static Path createTempDirectory(
            Path dir,
            FileAttribute[] attrs
    ) throws IOException {
        return Files.createTempDirectory(dir, null, attrs);
    }

    public static Set getOwnerAllPermissions() {
        // Owner may read, write and execute; group and others get nothing.
        return PosixFilePermissions.fromString("rwx------");
    }
}
