/*
 * Defers a profile installer diagnostics report, made of a callback, an integer code and a payload
 * object, until run() is called, for example on an executor. The index picks which static
 * ProfileInstaller routine receives the three values.
 */
package unnamed;

import androidx.profileinstaller.ProfileInstaller;

// 按索引转发到 ProfileInstaller 的诊断回调
public final class ProfileInstallerTask implements Runnable {
    public final int index;
    public final ProfileInstaller.DiagnosticsCallback callback;
    public final int code;
    public final Object payload;

    public ProfileInstallerTask(ProfileInstaller.DiagnosticsCallback callback, int code, Object payload, int index) {
        this.index = index;
        this.callback = callback;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Index 0 calls ProfileInstaller.a; every other value calls ProfileInstaller.b, with the
        // same three arguments.
        switch (index) {
            case 0:
                ProfileInstaller.a(callback, code, payload);
                break;
            default:
                ProfileInstaller.b(callback, code, payload);
                break;
        }
    }
}
