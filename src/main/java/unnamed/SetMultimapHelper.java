/*
 * Static forwards to four SetMultimap operations, each returning a Collection.
 */
package unnamed;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class SetMultimapHelper {
   public static Collection getEntries(SetMultimap setMultimap) {
      return setMultimap.entries();
   }

   /**
    * Returns an empty collection rather than null for an absent key, and that collection stays
    * backed by the multimap.
    */
   public static Collection getValues(SetMultimap setMultimap, Object key) {
      return setMultimap.get(key);
   }

   public static Collection removeAllValues(SetMultimap setMultimap, Object key) {
      return setMultimap.removeAll(key);
   }

   /**
    * Returns the values that were replaced; removeAllValues likewise returns the values it
    * removed.
    */
   public static Collection replaceValues(SetMultimap setMultimap, Object key, Iterable values) {
      return setMultimap.replaceValues(key, values);
   }
}
