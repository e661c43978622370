/*
 * Defers an image action on VideoActivity until run() is called, carrying the URL and target
 * ImageView captured at construction; the index chooses whether to show the image or load it.
 */
package unnamed;

import android.widget.ImageView;

import com.valraria.android.tv.ui.activity.VideoActivity;

// 按索引转发到 VideoActivity 的静态方法
public final class VideoActivityTask implements Runnable {
    public final int index;
    public final VideoActivity activity;
    public final String url;
    public final ImageView imageView;

    public VideoActivityTask(VideoActivity activity, String url, ImageView imageView, int index) {
        this.index = index;
        this.activity = activity;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Index 0 shows the image; every other value loads it, with the same three arguments.
        switch (index) {
            case 0:
                VideoActivity.showImage(activity, url, imageView);
                break;
            default:
                VideoActivity.loadImage(activity, url, imageView);
                break;
        }
    }
}
