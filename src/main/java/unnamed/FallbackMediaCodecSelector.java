/*
 * Decoder selector for media3 whose mode decides where the decoder list comes from. Mode 0 asks
 * MediaCodecUtil for the platform's default list; any other mode delegates to CodecSelector.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class FallbackMediaCodecSelector implements MediaCodecSelector {
	public final int mode;
	public FallbackMediaCodecSelector(int mode) {
		this.mode = mode;
	}

	@Override
	public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
		switch (this.mode) {
			// Listed first, but it only matches modes other than 0.
			default:
				return CodecSelector.getSoftwareFirstDecoders(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
			case 0:
				return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
		}
	}
}
