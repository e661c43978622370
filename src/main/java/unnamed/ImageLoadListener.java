/*
 * Glide bitmap listener that fades a loaded image in over 600 ms and, when loading fails, hides
 * the view and restores the caller's scale type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Bitmap> {
    public final ImageView imageView;
    public final ImageView.ScaleType scaleType;

    public ImageLoadListener(final ImageView imageView, final ImageView.ScaleType scaleType) {
        this.imageView = imageView;
        this.scaleType = scaleType;
    }

    @Override
    public final boolean onResourceReady(final Bitmap bitmap, final Object model, final Target target, final DataSource dataSource, final boolean isFirstResource) {
        // Alpha is zeroed before the bitmap is set so the fade always starts from transparent;
        // success ignores scaleType and always uses CENTER_CROP.
        imageView.setAlpha(0f);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.animate().alpha(1f).setDuration(600).start();
        imageView.setVisibility(View.VISIBLE);
        // Returning false lets Glide also deliver the bitmap to the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(final GlideException e, final Object model, final Target target, final boolean isFirstResource) {
        imageView.setScaleType(scaleType);
        imageView.setVisibility(View.GONE);
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped.
        return true;
    }
}
