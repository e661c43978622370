/*
 * Function that binds one object now and applies a static helper to it and the call's argument
 * later, with the kind selecting the helper.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;
import com.grack.nanojson.JsonObject;

import java.util.Comparator;
import java.util.Map;
import java.util.function.Function;

import org.schabi.newpipe.extractor.services.media_ccc.extractors.MediaCCCLiveStreamExtractor;

public final class FunctionDispatcher implements Function {
  public final int kind;
  public final Object obj;

  public FunctionDispatcher(Object obj, int kind) {
    this.kind = kind;
    this.obj = obj;
  }

  @Override
  public final Object apply(Object arg) {
    // Casts differ per kind: 0 and 1 bind a tonal palette or color and take a scheme, 2 binds a
    // comparator over a multiset, 3 binds a JSON object over a map entry, and any other kind binds
    // a temperature cache over a color; a mismatch throws ClassCastException.
    switch (kind) {
      case 0:
        return DynamicColor.b((TonalPalette) obj, (DynamicScheme) arg);
      case 1:
        return DynamicColor.a((Hct) obj, (DynamicScheme) arg);
      case 2:
        return ImmutableSortedMultiset.e((Comparator) obj, (Multiset) arg);
      case 3:
        return MediaCCCLiveStreamExtractor.f((JsonObject) obj, (Map.Entry) arg);
      default:
        return TemperatureCache.a((TemperatureCache) obj, (Hct) arg);
    }
  }
}
