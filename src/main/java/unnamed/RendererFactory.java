/*
 * Exposes one static renderer-creation hook with the full set of renderer inputs: the factory, an
 * existing renderer, a handler and the video, audio, text and metadata outputs. Whatever arguments
 * it receives, it returns null.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public abstract class RendererFactory {
    /**
     * Callers must handle a null renderer, because none of the arguments are read and nothing is
     * ever built.
     */
    public static Renderer createRenderer(
            RenderersFactory receiver,
            Renderer renderer,
            Handler handler,
            VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener,
            TextOutput textOutput,
            MetadataOutput metadataOutput) {
        return null;
    }
}
