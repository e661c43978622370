/*
 * Paired helpers for get, removeAll and replaceValues on a sorted-set multimap; each pair calls
 * the same method and differs only in declared return type, Collection or Set.
 */
package unnamed;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class SortedSetMultimaps {
  public static Collection getValues(SortedSetMultimap multimap, Object key) {
    return multimap.get(key);
  }

  public static Set getSortedValues(SortedSetMultimap multimap, Object key) {
    return multimap.get(key);
  }

  /**
   * removeAll and replaceValues change the multimap itself, and the returned collection holds the
   * values the key had before the call.
   */
  public static Collection removeValues(SortedSetMultimap multimap, Object key) {
    return multimap.removeAll(key);
  }

  public static Set removeSortedValues(SortedSetMultimap multimap, Object key) {
    return multimap.removeAll(key);
  }

  public static Collection replaceValues(SortedSetMultimap multimap, Object key,
      Iterable iterable) {
    return multimap.replaceValues(key, iterable);
  }

  public static Set replaceSortedValues(SortedSetMultimap multimap, Object key, Iterable iterable) {
    return multimap.replaceValues(key, iterable);
  }
}
