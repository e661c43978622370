/*
 * FileFilter that delegates to one of two static ChooserDialog methods, passing the stored flag
 * and the file.
 */
package unnamed;

import com.obsez.android.lib.filechooser.ChooserDialog;

import java.io.File;
import java.io.FileFilter;

public final class ChooserFileFilter implements FileFilter {
    // Selects which ChooserDialog filter accept() applies.
    public final int kind;
    public final boolean flag;

    public ChooserFileFilter(boolean z, int i) {
        this.kind = i;
        this.flag = z;
    }

    @Override
    public final boolean accept(File file) {
        // kind 0 uses ChooserDialog.b; every other value uses ChooserDialog.a.
        switch (this.kind) {
            case 0:
                return ChooserDialog.b(this.flag, file);
            default:
                return ChooserDialog.a(this.flag, file);
        }
    }
}
