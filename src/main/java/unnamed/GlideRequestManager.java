/*
 * Glide RequestManager subclass that makes every request builder it hands out a
 * GlideRequestBuilder, and every stored option set a GlideRequestOptions. The base class routes
 * asBitmap, asGif, asDrawable, asFile, downloadOnly and each load overload through as(Class).
 * Overriding as(Class) is therefore what makes the builder casts in the other overrides succeed.
 * The chainable setters in the base class return the manager itself, which is why casting their
 * result to this class holds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestManager extends RequestManager {
    /**
     * Only passes its arguments on; lifecycle tracking and request bookkeeping live in
     * RequestManager.
     */
    public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                               @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public final synchronized RequestManager applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public final synchronized RequestManager setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public final synchronized RequestManager clearOnStop() {
        return (GlideRequestManager) super.clearOnStop();
    }

    /**
     * The base class calls this whenever default options are set. Options that are not already a
     * GlideRequestOptions are applied onto a fresh one, so the stored options are always that
     * subclass.
     */
    @Override
    public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideRequestOptions().applyOptions(requestOptions));
        }
    }

    @NonNull
    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequestBuilder) super.asBitmap();
    }

    @NonNull
    @Override
    public final RequestBuilder asGif() {
        return (GlideRequestBuilder) super.asGif();
    }

    @NonNull
    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @NonNull
    @Override
    public final RequestBuilder asFile() {
        return (GlideRequestBuilder) super.asFile();
    }

    @NonNull
    @Override
    public final <T> RequestBuilder as(@NonNull Class<T> resourceClass) {
        // Builds the subclass builder directly instead of calling super, so any resource class
        // yields a GlideRequestBuilder. glide and context are the base class's protected fields.
        return new GlideRequestBuilder(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable Bitmap bitmap) {
        // The cast holds because the base load goes through asDrawable(), which ends in the
        // overridden as(Class).
        return (GlideRequestBuilder) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable String string) {
        return (GlideRequestBuilder) super.load(string);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable Uri uri) {
        return (GlideRequestBuilder) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable File file) {
        return (GlideRequestBuilder) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@RawRes @DrawableRes @Nullable Integer integer) {
        return (GlideRequestBuilder) super.load(integer);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable URL url) {
        return (GlideRequestBuilder) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable byte[] bytes) {
        return (GlideRequestBuilder) super.load(bytes);
    }

    @NonNull
    @CheckResult
    @Override
    public final RequestBuilder load(@Nullable Object object) {
        return (GlideRequestBuilder) super.load(object);
    }

    /**
     * download passes through downloadOnly, which ends in as(File.class), so this cast and the
     * next one hold.
     */
    @NonNull
    @Override
    public final RequestBuilder download(@Nullable Object object) {
        return (GlideRequestBuilder) super.download(object);
    }

    @NonNull
    @Override
    public final RequestBuilder downloadOnly() {
        return (GlideRequestBuilder) super.downloadOnly();
    }

    @NonNull
    @Override
    public final RequestManager addDefaultRequestListener(RequestListener requestListener) {
        // The base method returns this, so the cast succeeds.
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }
}
