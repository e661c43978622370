/*
 * Static pass-through helpers that each forward one Android or NIO call, so callers can reach
 * these APIs through plain static methods; none of them keeps state.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;

import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousSocketChannel;
import java.nio.channels.CompletionHandler;
import java.util.concurrent.TimeUnit;

public abstract class AndroidApiHelper {
   public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
      return new AudioFocusRequest.Builder(focusGain);
   }

   public static void setLaunchDisplayId(ActivityOptions options, int launchDisplayId) {
      options.setLaunchDisplayId(launchDisplayId);
   }

   public static void setColorMode(Configuration configuration, int colorMode) {
      // Assigns the public field directly, so only this Configuration object changes until it is
      // applied elsewhere.
      configuration.colorMode = colorMode;
   }

   public static void writeToChannel(AsynchronousSocketChannel channel, ByteBuffer src, long timeout, TimeUnit unit, CompletionHandler handler) {
      // Passes a null attachment, so the handler's completed and failed callbacks receive null as
      // their attachment argument.
      channel.write(src, timeout, unit, null, handler);
   }
}
