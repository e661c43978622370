/*
 * Guava Function that applies one conversion, fixed by the code given at construction: media3
 * track objects to or from Bundles, plus two other static calls.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.base.Function;
import com.google.common.collect.TreeBasedTable;

import java.util.Map;

public final class BundleConvertFunction implements Function {
  public final int conversionType;

  public BundleConvertFunction(int conversionType) {
    this.conversionType = conversionType;
  }

  @Override
  public final Object apply(Object input) {
    Object result = null;
    // Codes 1, 3 and 5 turn a TrackGroup, TrackSelectionOverride or Tracks.Group into a Bundle,
    // and 2, 4 and 6 rebuild them from one; an input of the wrong type throws ClassCastException.
    switch(this.conversionType) {
      case 0:
         result = TrackGroupArray.a((TrackGroup)input);
         break;
      case 1:
         result = ((TrackGroup)input).toBundle();
         break;
      case 2:
         result = TrackGroup.fromBundle((Bundle) input);
         break;
      case 3:
         result = ((TrackSelectionOverride)input).toBundle();
         break;
      case 4:
         result = TrackSelectionOverride.fromBundle((Bundle) input);
         break;
      case 5:
         result = ((Tracks.Group)input).toBundle();
         break;
      case 6:
         result = Tracks.Group.fromBundle((Bundle) input);
         break;
      // Any code outside 0 to 6 treats the input as a Map.
      default:
         result = TreeBasedTable.a((Map)input);
    }

    return result;
  }
}
