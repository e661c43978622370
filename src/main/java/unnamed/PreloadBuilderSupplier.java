/*
 * Supplies a result built from one BandwidthMeter by passing it to DefaultPreloadManager.Builder.a
 * for kind 0, ExoPlayer.Builder.t for kind 1 and ExoPlayer.Builder.i otherwise.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class PreloadBuilderSupplier implements Supplier {
   public final BandwidthMeter bandwidthMeter;
   public final int kind;

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return DefaultPreloadManager.Builder.a(this.bandwidthMeter);
         case 1:
            return ExoPlayer.Builder.t(this.bandwidthMeter);
         default:
            return ExoPlayer.Builder.i(this.bandwidthMeter);
      }
   }

   /**
    * The meter is captured once, so every get() call reuses the same instance.
    */
   public PreloadBuilderSupplier(BandwidthMeter bandwidthMeter, int kind) {
      this.kind = kind;
      this.bandwidthMeter = bandwidthMeter;
   }
}
