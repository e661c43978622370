/*
 * Exposes the four partitions of a Guava SortedMapDifference as static one-line accessors: entries
 * in common, entries that differ, left-only entries and right-only entries. Each accessor forwards
 * to the matching underscored method and returns a raw Map.
 */
package unnamed;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public abstract class SortedMapDifferenceViews {
    public static Map commonEntries(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesInCommon_2();
    }

    public static Map differingEntries(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesDiffering_2();
    }

    public static Map leftOnlyEntries(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnLeft_2();
    }

    public static Map rightOnlyEntries(SortedMapDifference sortedMapDifference) {
        return sortedMapDifference.entriesOnlyOnRight_2();
    }
}
