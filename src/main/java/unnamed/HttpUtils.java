/*
 * Two static HTTP helpers: one wraps a value list as a read-only User-Agent header map, and the
 * other appends a URL built by UMLogUtils.makeUrl to a builder and returns the builder's whole
 * text.
 */
package unnamed;

import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class HttpUtils {
   public static Map createUserAgentHeaders(List values) {
      // Builds an unmodifiable single-entry map, rejecting null keys, null values and duplicates
      Map.Entry[] entries = {new AbstractMap.SimpleEntry<>("User-Agent", values)};
      HashMap map = new HashMap<>(1);
      Map.Entry entry = entries[0];
      Object key = entry.getKey();
      Objects.requireNonNull(key);
      Object value = entry.getValue();
      Objects.requireNonNull(value);
      // The map is empty before this put, so with a single entry the duplicate check cannot
      // trigger.
      if (map.put(key, value) != null) {
         throw new IllegalArgumentException(StringHelper.concat(key, "duplicate key: "));
      }
      return Collections.unmodifiableMap(map);
   }

   /**
    * The builder is changed in place, and the returned string includes any text it already held.
    */
   public static String appendUrl(String url, StringBuilder builder) {
      builder.append(UMLogUtils.makeUrl(url));
      return builder.toString();
   }
}
