/*
 * Runnable that performs one storage job chosen by kind and reports the outcome through a
 * Callback. Kind 0 restores the tv database files and preference backup from Path.tv() into the
 * app's database location, and kind 1 copies them the other way. Kind 2 measures Path.cache() and
 * kind 3 empties it. Each job ends by posting a new task through App.post: kind 5 calls success,
 * and for the size job a SwitchRunnable carries the formatted text.
 */
package unnamed;

import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;
import com.valraria.android.tv.App;
import com.valraria.android.tv.db.AppDatabase;
import com.valraria.android.tv.impl.Callback;

import java.io.File;
import java.text.DecimalFormat;

public final class CacheMaintenanceTask implements Runnable {
    public final int kind;
    public final Callback callback;

    public CacheMaintenanceTask(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Callback callback = this.callback;
        switch (i) {
            case 0:
                AppDatabase appDatabase = AppDatabase.instance;
                // Restore: the main database file and its -wal and -shm companions are each copied
                // only if present in the backup folder, so a missing companion leaves the existing
                // one untouched.
                File dbFile = new File(Path.tv(), "tv");
                File walFile = new File(Path.tv(), "tv-wal");
                File shmFile = new File(Path.tv(), "tv-shm");
                File file = new File(Path.tv(), "tv-pref");
                if (dbFile.exists()) {
                    Path.copy(dbFile, App.get().getDatabasePath(dbFile.getName()).getAbsoluteFile());
                }
                if (walFile.exists()) {
                    Path.copy(walFile, App.get().getDatabasePath(walFile.getName()).getAbsoluteFile());
                }
                if (shmFile.exists()) {
                    Path.copy(shmFile, App.get().getDatabasePath(shmFile.getName()).getAbsoluteFile());
                }
                if (file.exists()) {
                    Prefers.restore(file);
                }
                // Completion goes through a fresh kind 5 task that calls callback.success()
                // wherever App.post runs it.
                App.post(new CacheMaintenanceTask(5, callback));
                return;
            case 1:
                AppDatabase appDatabase2 = AppDatabase.instance;
                // Backup is the reverse of kind 0: each database file that exists is copied into
                // Path.tv() under the same name.
                File databasePath = App.get().getDatabasePath("tv").getAbsoluteFile();
                File databasePath2 = App.get().getDatabasePath("tv-wal").getAbsoluteFile();
                File databasePath3 = App.get().getDatabasePath("tv-shm").getAbsoluteFile();
                if (databasePath.exists()) {
                    Path.copy(databasePath, new File(Path.tv(), databasePath.getName()));
                }
                if (databasePath2.exists()) {
                    Path.copy(databasePath2, new File(Path.tv(), databasePath2.getName()));
                }
                if (databasePath3.exists()) {
                    Path.copy(databasePath3, new File(Path.tv(), databasePath3.getName()));
                }
                // Unlike the database files, preferences are written out without checking for an
                // existing file first.
                Prefers.backup(new File(Path.tv(), "tv-pref"));
                App.post(new CacheMaintenanceTask(5, callback));
                return;
            case 2:
                long totalSize = FileUtils.getTotalSize(Path.cache());
                String[] strArr = {"bytes", "KB", "MB", "GB", "TB"};
                // The unit index is floor(log base 1024 of the size), and the size is divided by
                // 1024 to that power, then shown with at most one decimal. Example: 1,572,864
                // bytes gives 6.197 / 3.010 ≈ 2.06, so index 2 and 1,572,864 / 1,048,576 = 1.5,
                // shown as "1.5 MB"; 500 bytes gives index 0 and "500 bytes". Zero or negative
                // totals skip the logarithm and show 0 KB.
                String str = totalSize <= 0 ? "0 KB" : new DecimalFormat("#,##0.#").format(totalSize / Math.pow(1024.0d, (int) (Math.log10(totalSize) / Math.log10(1024.0d)))) + " " + strArr[(int) (Math.log10(totalSize) / Math.log10(1024.0d))];
                // The text is handed to the callback through a posted SwitchRunnable of kind 16,
                // not called directly.
                App.post(new SwitchRunnable(callback, str, 16));
                return;
            case 3:
                Path.clear(Path.cache());
                App.post(new CacheMaintenanceTask(5, callback));
                return;
            case 4:
                callback.error("");
                return;
            // Kind 5 and any unlisted kind end in success; the other jobs reach this branch by
            // posting kind 5.
            default:
                callback.success();
                return;
        }
    }
}
