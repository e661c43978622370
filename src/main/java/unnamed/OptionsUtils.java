/*
 * Small static helpers. Four write color-space or config fields of BitmapFactory.Options, and one
 * builds a FileSystemException. walkFilesDepthOne runs Files.walkFileTree with maxDepth 1, so the
 * visitor sees the start path and its direct entries only.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class OptionsUtils {

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static FileSystemException newFileSystemException(String message) {
        return new FileSystemException(message);
    }

    public static void noop() {}

    public static void walkFilesDepthOne(Path path, Set options, FileVisitor visitor) {
        try {
            // Under the walkFileTree rules, directories found at depth 1 reach visitFile rather
            // than preVisitDirectory.
            Files.walkFileTree(path, options, 1, visitor);
        } catch (Throwable e) {
            // An IOException from the walk, or anything the visitor throws, passes through rethrow
            // unchanged. Callers can therefore receive a checked exception even though no throws
            // clause declares it.
            throw rethrow(e);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
