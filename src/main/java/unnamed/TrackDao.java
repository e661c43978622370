/*
 * Data access for Track rows on the given AppDatabase_Impl: inserts return the new row id, and
 * deletes go either by entity or by a string key. Each write opens its own transaction and commits
 * only if it reaches setTransactionSuccessful. The key delete also borrows a shared statement from
 * deleteByKeyStatement and hands it back when done.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.valraria.android.tv.bean.Track;
import com.valraria.android.tv.db.AppDatabase_Impl;

public final class TrackDao extends BasePlatformDao {
  public final AppDatabase_Impl database;

  public final DaoInsertionAdapter insertAdapter;

  public final EntityUpdateAdapter deleteAdapter;

  public final DeleteStatement deleteByKeyStatement;

  public TrackDao(AppDatabase_Impl database) {
    this.database = database;
    new DaoInsertionAdapter(database, 6);
    insertAdapter = new DaoInsertionAdapter(database, 7);
    deleteAdapter = new EntityUpdateAdapter(database, 12);
    new EntityUpdateAdapter(database, 13);
    deleteByKeyStatement = new DeleteStatement(database, 13);
  }

  @Override
  public final Long insert(Object track) {
    // Any argument that is not a Track throws ClassCastException here.
    return  insertAndGetId((Track) track);
  }

  @Override
  public final void delete(Object item) {
    final Track _item = (Track) item;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deleteAdapter.handle(_item);
      database.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back unless setTransactionSuccessful was reached, so an
      // exception from the adapter leaves nothing deleted.
      database.endTransaction();
    }
  }

  public final void deleteByKey(String key) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
    // A null key is bound as SQL NULL, because bindString does not accept null.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The outer finally returns the statement to deleteByKeyStatement even when the update or
      // the transaction throws.
      deleteByKeyStatement.release(_stmt);
    }
  }

  public final Long insertAndGetId(final Track track) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The id is read before the commit, and the finally still ends the transaction on failure,
      // so a thrown insert returns nothing and commits nothing.
      final Long _result = insertAdapter.insertAndReturnId(track);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
