/*
 * Renders text as a black-on-white QR code bitmap: ZXing encodes it into a bit matrix sized from a
 * dp width, and the matrix is then copied cell by cell into an ARGB bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeGenerator {
	public static Bitmap createQrCode(String content, int widthDp, int margin) {
		try {
			Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
			hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
			// MARGIN is the quiet zone around the code, counted in QR modules rather than pixels.
			hints.put(EncodeHintType.MARGIN, margin);
			BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE,
					DisplayUtils.dpToPx(widthDp), DisplayUtils.dpToPx(widthDp), hints);
			int width = matrix.getWidth();
			int height = matrix.getHeight();
			// The array is row-major, so pixel (x, y) sits at y * width + x; for example, x = 2, y
			// = 1 in a 10-wide matrix lands at index 12.
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				int offset = y * width;
				for (int x = 0; x < width; x++) {
					pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (Exception e) {
			// Any encoding or bitmap failure yields null, so callers must check the result.
			return null;
		}
	}
}
