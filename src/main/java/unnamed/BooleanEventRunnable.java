package unnamed;

import android.view.View;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.google.android.material.internal.ViewUtils;
import com.valraria.android.tv.ui.activity.VideoActivity;

/**
 * Carries one boolean into a deferred call. The type field picks the receiver, and flag is passed
 * on unchanged.
 */
public final class BooleanEventRunnable implements Runnable {
    public final boolean flag;
    public final int type;

    public final Object target;

    public BooleanEventRunnable(int i, Object obj, boolean z) {
        this.type = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Target must match the branch: 0 is the audio event dispatcher, 1 DownloadHelper, 2
        // PreCacheHelper, 3 VideoActivity, 4 a View, and any other value DispatchAdapter.
        switch (this.type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.flag);
                return;
            case 1:
                DownloadHelper.d((DownloadHelper) this.target, this.flag);
                return;
            case 2:
                PreCacheHelper.c((PreCacheHelper) this.target, this.flag);
                return;
            case 3:
                VideoActivity.runFlagTask((VideoActivity) this.target, this.flag);
                return;
            case 4:
                ViewUtils.a((View) this.target, this.flag);
                return;
            default:
                ((DispatchAdapter) this.target).reload(this.flag);
                return;
        }
    }
}
