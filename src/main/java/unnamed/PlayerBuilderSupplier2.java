/*
 * A Guava Supplier bound to one RenderersFactory. Its get() hands that factory to one of five
 * static builder methods: DefaultPreloadManager.Builder for kind 0 and ExoPlayer.Builder for the
 * rest.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier2 implements Supplier {
   public final RenderersFactory renderersFactory;
   public final int kind;

   @Override
   public final Object get() {
      // Kinds 0 to 3 have their own branches; 4 and any other value use ExoPlayer.Builder.n.
      switch (this.kind) {
         case 0:
            return DefaultPreloadManager.Builder.g(this.renderersFactory);
         case 1:
            return ExoPlayer.Builder.a(this.renderersFactory);
         case 2:
            return ExoPlayer.Builder.f(this.renderersFactory);
         case 3:
            return ExoPlayer.Builder.q(this.renderersFactory);
         default:
            return ExoPlayer.Builder.n(this.renderersFactory);
      }
   }

   public PlayerBuilderSupplier2(RenderersFactory renderersFactory, int kind) {
      this.kind = kind;
      this.renderersFactory = renderersFactory;
   }
}
