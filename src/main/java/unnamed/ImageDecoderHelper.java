/*
 * Static bridges to a media3 ImageDecoder that take and return buffers as Object.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.image.ImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;

public abstract class ImageDecoderHelper {
	public static void queueInput(ImageDecoder decoder, Object inputBuffer) throws ImageDecoderException {
		// Anything other than a DecoderInputBuffer throws ClassCastException before the decoder
		// sees it.
		decoder.queueInputBuffer((DecoderInputBuffer) inputBuffer);
	}

	public static Object dequeueOutput(ImageDecoder decoder) throws ImageDecoderException {
		// May return null when no decoded output is ready yet.
		return decoder.dequeueOutputBuffer();
	}
}
