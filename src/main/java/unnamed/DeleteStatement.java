/*
 * Room SharedSQLiteStatement whose DELETE SQL is chosen by variant, across the Config, Device,
 * History, Keep and Track tables. Callers bind the ? placeholders in order before running the
 * statement. Variants 3, 6 and 12 take no arguments.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
    // Selects which DELETE statement createQuery() returns.
    public final int variant;

    public DeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @NonNull
    @Override
    public final String createQuery() {
        // Values 0 to 12 map to the cases below. 13 and any other value, negatives included, fall
        // to the Track delete.
        switch (this.variant) {
            case 0:
                return "DELETE FROM Config WHERE url = ? AND type = ?";
            case 1:
                return "DELETE FROM Config WHERE url = ?";
            case 2:
                return "DELETE FROM Config WHERE type = ?";
            case 3:
                return "DELETE FROM Device";
            case 4:
                // key is back-quoted because KEY is an SQLite keyword.
                return "DELETE FROM History WHERE cid = ? AND `key` = ?";
            case 5:
                return "DELETE FROM History WHERE cid = ?";
            case 6:
                return "DELETE FROM History";
            case 7:
                return "DELETE FROM History WHERE vodName = ?";
            case 8:
                // The bound value is a LIKE pattern, so the caller must supply any % or _
                // wildcards.
                return "DELETE FROM History WHERE `key` LIKE ?";
            case 9:
                // The Keep type values are fixed literals in the SQL, so only cid and key are
                // bound.
                return "DELETE FROM Keep WHERE type = 1 AND `key` = ?";
            case 10:
                return "DELETE FROM Keep WHERE type = 0 AND cid = ? AND `key` = ?";
            case 11:
                return "DELETE FROM Keep WHERE type = 0 AND cid = ?";
            case 12:
                return "DELETE FROM Keep WHERE type = 0";
            default:
                return "DELETE FROM Track WHERE `key` = ?";
        }
    }
}
