/*
 * Both helpers pass straight to the table's row key set and row map, returning the table's own
 * results.
 */
package unnamed;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public abstract class RowSortedTables {
  public static Set rowKeySet(RowSortedTable table) {
    return table.rowKeySet();
  }

  public static Map rowMap(RowSortedTable table) {
    return table.rowMap();
  }
}
