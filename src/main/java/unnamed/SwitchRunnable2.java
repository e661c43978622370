package unnamed;

import com.valraria.android.tv.App;
import com.valraria.android.tv.bean.Config;
import com.valraria.android.tv.impl.Callback;

import java.io.File;

/**
 * Kind picks the branch, and target and payload must match that branch's casts or run throws
 * ClassCastException. Kind 2 loads the wallpaper config; other kinds do nothing.
 */
public final class SwitchRunnable2 implements Runnable {
	private final int kind;
	private final Object target;
	private final Object payload;

	public SwitchRunnable2(Object target, Object payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (kind) {
		case 2: {
			final WallpaperConfig this_ = (WallpaperConfig) target;
			final Callback callback = (Callback) payload;
			try {
				StateHolder.state.getConfigUrl();
				File file = FileUtils.getWallpaperFile(0);
				WallpaperConfig.checkFile(file);
				// The fetched image, when present, becomes the chosen wallpaper; otherwise the configured one is kept
				if (file.exists() && file.length() > 0) WallpaperConfig.refresh(0);
				else this_.load(Config.wall());
				App.post(new CacheMaintenanceTask(5, callback));
				this_.listener.update();
			} catch (Throwable e) {
				App.post(new ErrorCallbackTask(callback, e, 2));
				this_.load(Config.wall());
				e.printStackTrace();
			}
			return;
		}
		}
	}
}
