/*
 * Handles image load results for one view. A failed load is replaced by a text drawable built from
 * the stored fallback text, and both failure and success leave the view in center crop.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import jahirfiquitiva.libs.textdrawable.TextDrawable;

public class ImageFallbackListener implements RequestListener {
    public final ImageView imageView;
    public final String fallbackText;

    public ImageFallbackListener(ImageView imageView, String str) {
        this.imageView = imageView;
        this.fallbackText = str;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        // The drawable is made from the text given at construction, so every failure for this
        // listener shows the same text.
        TextDrawable drawable = AvatarLoader.createDrawable(this.fallbackText);
        ImageView imageView = this.imageView;
        imageView.setImageDrawable(drawable);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Returning true marks the failure as handled, so Glide does not apply its own error
        // placeholder over this drawable.
        return true;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Returning false lets Glide deliver the loaded image to the target.
        return false;
    }
}
