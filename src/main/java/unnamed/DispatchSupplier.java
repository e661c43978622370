/*
 * Supplier that defers a two-argument static call until get is invoked, with the kind fixed at
 * construction choosing the target. Kind 0 passes both objects untyped to a graph helper; kinds 1
 * to 7 and the default cast the objects to a player state plus one setting and call a
 * SimpleBasePlayer helper.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class DispatchSupplier implements Supplier {
  public final int kind;
  public final Object first;
  public final Object second;

  public DispatchSupplier(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return AbstractNetwork.c(first, second);
      case 1:
        return SimpleBasePlayer.i0((SimpleBasePlayer.State) first, (Size) second);
      case 2:
        return SimpleBasePlayer.l((SimpleBasePlayer.State) first, (MediaMetadata) second);
      case 3:
        return SimpleBasePlayer.Z((SimpleBasePlayer.State) first, (SurfaceHolder) second);
      case 4:
        return SimpleBasePlayer.Y((SimpleBasePlayer.State) first, (SurfaceView) second);
      case 5:
        return SimpleBasePlayer.z((SimpleBasePlayer.State) first, (AudioAttributes) second);
      case 6:
        return SimpleBasePlayer.Q((SimpleBasePlayer) first, (SimpleBasePlayer.State) second);
      case 7:
        return SimpleBasePlayer.t((SimpleBasePlayer.State) first, (PlaybackParameters) second);
      default:
        return SimpleBasePlayer.K((SimpleBasePlayer.State) first, (TrackSelectionParameters) second);
    }
  }
}
