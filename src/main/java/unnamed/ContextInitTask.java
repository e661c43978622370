/*
 * Runnable that calls one of four static startup routines that take a Context, so the work can be
 * posted to a handler or executor. Kinds 0 and 1 go to AppCompatDelegate, while 2 and any other
 * value go to ProfileInstallerInitializer. The context stays referenced until the task runs.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ContextInitTask implements Runnable {
    public final int kind;
    public final Context context;

    public ContextInitTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0x0: {
                AppCompatDelegate.a(this.context);
                return;
            }
            case 1: {
                AppCompatDelegate.b(this.context);
                return;
            }
            case 2: {
                ProfileInstallerInitializer.c(this.context);
                return;
            }
            default: {
                ProfileInstallerInitializer.b(this.context);
            }
        }
    }
}
