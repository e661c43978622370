package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Avatar and tile images: Glide models for image URLs, and letter placeholders when there is no
 * image.
 */
public abstract class AvatarLoader {
    private static final int[] COLORS = {0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFAB47BC, 0xFFFFA726, 0xFF42A5F5, 0xFF66BB6A, 0xFF8D6E63};

    /**
     * The Glide model for an avatar URL: the URL itself for http, https and file URLs, null for
     * anything else.
     */
    public static Object loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) return null;
        String scheme = UriUtils.getScheme(url);
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("file") ? url : null;
    }

    /**
     * A coloured circle (or square) with the given text in white; the colour follows the text.
     */
    public static Drawable createPlaceholder(String text, boolean square) {
        return new LetterDrawable(text == null ? "" : text, square);
    }

    /**
     * Loads the image into the view; while loading or when it fails, the view shows the first
     * character of the title.
     */
    public static void load(String title, String url, ShapeableImageView imageView) {
        Drawable placeholder = createPlaceholder(TextUtils.isEmpty(title) ? "" : title.substring(0, 1), true);
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    private static final class LetterDrawable extends Drawable {
        private final String text;
        private final boolean square;
        private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint letter = new Paint(Paint.ANTI_ALIAS_FLAG);

        LetterDrawable(String text, boolean square) {
            this.text = text;
            this.square = square;
            background.setColor(COLORS[Math.abs(text.hashCode()) % COLORS.length]);
            letter.setColor(Color.WHITE);
            letter.setFakeBoldText(true);
            letter.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (square) canvas.drawRect(new RectF(bounds), background);
            else canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, background);
            letter.setTextSize(Math.min(bounds.width(), bounds.height()) * 0.45f);
            float baseline = bounds.exactCenterY() - (letter.descent() + letter.ascent()) / 2f;
            canvas.drawText(text, bounds.exactCenterX(), baseline, letter);
        }

        @Override
        public void setAlpha(int alpha) {
            background.setAlpha(alpha);
            letter.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            letter.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
