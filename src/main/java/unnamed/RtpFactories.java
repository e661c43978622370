/*
 * Factory wrapper hook that returns null for any RTP data channel factory.
 */
package unnamed;

import androidx.media3.exoplayer.rtsp.RtpDataChannel;

public abstract class RtpFactories {
  public static RtpDataChannel.Factory setWrapDataChannelFactory(RtpDataChannel.Factory factory) {
    return null;
  }
}
