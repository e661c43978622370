/*
 * Supplies a result from one TrackSelector by passing it to ExoPlayer.Builder.s for kind 0 or to
 * ExoPlayer.Builder.m for any other kind.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

public final class TrackSelectorSupplier implements Supplier {
   public final TrackSelector trackSelector;
   public final int kind;

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return ExoPlayer.Builder.s(this.trackSelector);
         default:
            return ExoPlayer.Builder.m(this.trackSelector);
      }
   }

   /**
    * The selector is stored once and reused by every get() call, so every result shares that one
    * instance.
    */
   public TrackSelectorSupplier(TrackSelector trackSelector, int kind) {
      this.kind = kind;
      this.trackSelector = trackSelector;
   }
}
