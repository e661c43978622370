/*
 * Reacts to image load results for one view. On failure it shows a fixed error drawable with the
 * scale type given at construction, and on success it switches the view to center crop.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valraria.android.tv.R;

public class ErrorImageListener implements RequestListener {
    public final ImageView imageView;
    public final ImageView.ScaleType scaleType;

    public ErrorImageListener(ImageView imageView, ImageView.ScaleType scaleType) {
        this.imageView = imageView;
        this.scaleType = scaleType;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        this.imageView.setImageResource(R.drawable.ic_img_error);
        this.imageView.setScaleType(this.scaleType);
        return true;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return false;
    }
}
