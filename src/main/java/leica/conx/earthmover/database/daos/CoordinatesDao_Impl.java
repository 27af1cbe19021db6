/*
 * Moves CoordinatesEntity objects to and from rows of the coordinates table. The constructor
 * prepares Room adapters for insert, delete and update, and two shared delete statements. Each
 * write wraps its statement in a transaction that commits only if the statement runs without
 * throwing. Each read binds its arguments to a pooled RoomSQLiteQuery, looks up column indexes by
 * name once, and builds one entity per cursor row, keeping SQL NULL as Java null for every column
 * but velocity. Booleans are stored as 1 or 0. Every method first asserts that it is not running
 * inside a suspending transaction.
 */
package leica.conx.earthmover.database.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import leica.conx.earthmover.database.entites.CoordinatesEntity;

/**
 * Implements CoordinatesDao over the coordinates table, where time is the primary key and so the
 * rowid. insert and insertSingle abort on a duplicate time, insertList replaces the older row.
 */
@SuppressWarnings("unchecked")
public final class CoordinatesDao_Impl extends CoordinatesDao {
  /**
   * Every adapter and statement below is compiled against this database, and all transactions
   * begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * OR ABORT variant, used by insert and insertSingle.
   */
  private final EntityInsertionAdapter<CoordinatesEntity> __insertionAdapterOfCoordinatesEntity;

  /**
   * OR REPLACE variant, used only by insertList.
   */
  private final EntityInsertionAdapter<CoordinatesEntity> __insertionAdapterOfCoordinatesEntity_1;

  /**
   * Finds rows only by time.
   */
  private final EntityDeletionOrUpdateAdapter<CoordinatesEntity> __deletionAdapterOfCoordinatesEntity;

  /**
   * Rewrites all nine columns of the row whose time matches.
   */
  private final EntityDeletionOrUpdateAdapter<CoordinatesEntity> __updateAdapterOfCoordinatesEntity;

  /**
   * Shared statement: Room reuses one compiled copy while no other caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldTicks;

  public CoordinatesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoordinatesEntity = new EntityInsertionAdapter<CoordinatesEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here sets the bind indexes 1 to 9 used in bind below; reordering one
        // side without the other would store values in the wrong columns.
        return "INSERT OR ABORT INTO `coordinates` (`time`,`altitude`,`direction`,`distance`,`latitude`,`longitude`,`synced`,`valid`,`velocity`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoordinatesEntity value) {
        // A null time is bound as SQL NULL and not as 0, and each nullable column below follows
        // the same rule.
        if (value.getTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTime());
        }
        if (value.getAltitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getAltitude());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(3);
        } else {
          // Direction is a Long and is stored as an integer.
          stmt.bindLong(3, value.getDirection());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDistance());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        // Nullable Boolean to integer, for example true gives 1, false gives 0 and null stays
        // NULL.
        final Integer _tmp;
        if (value.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.isValid() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isValid() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // Velocity is a primitive float, so it has no null case and is always bound.
        stmt.bindDouble(9, value.getVelocity());
      }
    };
    this.__insertionAdapterOfCoordinatesEntity_1 = new EntityInsertionAdapter<CoordinatesEntity>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, a row that already has the same key is removed before the new row goes in.
        // If a list carries two entities with the same time, the later one is kept.
        return "INSERT OR REPLACE INTO `coordinates` (`time`,`altitude`,`direction`,`distance`,`latitude`,`longitude`,`synced`,`valid`,`velocity`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoordinatesEntity value) {
        if (value.getTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTime());
        }
        if (value.getAltitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getAltitude());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDirection());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDistance());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        final Integer _tmp;
        if (value.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.isValid() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isValid() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // Same field mapping as the abort adapter, so both insert paths store identical values.
        stmt.bindDouble(9, value.getVelocity());
      }
    };
    this.__deletionAdapterOfCoordinatesEntity = new EntityDeletionOrUpdateAdapter<CoordinatesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's time is used; its other fields do not affect which row is removed.
        return "DELETE FROM `coordinates` WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoordinatesEntity value) {
        // With a null time the WHERE compares against NULL, which is never true, so nothing is
        // deleted.
        if (value.getTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTime());
        }
      }
    };
    this.__updateAdapterOfCoordinatesEntity = new EntityDeletionOrUpdateAdapter<CoordinatesEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every column from the entity and finds the row by time, bound again as parameter
        // 10. If no row has that time nothing changes and no row is inserted.
        return "UPDATE OR ABORT `coordinates` SET `time` = ?,`altitude` = ?,`direction` = ?,`distance` = ?,`latitude` = ?,`longitude` = ?,`synced` = ?,`valid` = ?,`velocity` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CoordinatesEntity value) {
        if (value.getTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getTime());
        }
        if (value.getAltitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getAltitude());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDirection());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getDistance());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        final Integer _tmp;
        if (value.isSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.isValid() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isValid() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        stmt.bindDouble(9, value.getVelocity());
        // The WHERE key is the same time as column 1, so an update rewrites the row's other
        // columns but never moves it to another key.
        if (value.getTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; nothing else in the table is kept.
        final String _query = "DELETE FROM coordinates";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldTicks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The caller's current time fills the ?. For example, with currentTime 3000000000 a row at
        // time 400000000 (difference 2600000000) is deleted and a row at 500000000 (difference
        // 2500000000) stays. Rows with times after currentTime give a negative difference and
        // stay, and rows with a NULL time are never deleted.
        final String _query = "DELETE FROM coordinates WHERE (? - time) > 2592000000";
        return _query;
      }
    };
  }

  @Override
  public long insertSingle(final CoordinatesEntity obj) {
    // Throws if called inside a coroutine-based Room transaction, where this blocking call could
    // run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's rowid. Under OR ABORT a duplicate key throws instead,
      // setTransactionSuccessful is skipped, and endTransaction rolls back.
      final long _result = __insertionAdapterOfCoordinatesEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs whether or not the insert threw, and commits only if setTransactionSuccessful was
      // reached.
      __db.endTransaction();
    }
  }

  /**
   * Same path as insertSingle: one row, OR ABORT, and its rowid returned.
   */
  @Override
  public long insert(final CoordinatesEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCoordinatesEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CoordinatesEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows removed: 1 when the time exists and 0 when it does not.
      _total += __deletionAdapterOfCoordinatesEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<CoordinatesEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Deletes each entity in turn and returns the total. For example, three entities of which
      // one has no row give 2. Because the calls share one transaction, a throw undoes every
      // delete in the batch.
      _total += __deletionAdapterOfCoordinatesEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CoordinatesEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One rowid per entity, in input order; an empty list inserts nothing and returns an empty
      // list.
      final List<Long> _result = __insertionAdapterOfCoordinatesEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CoordinatesEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 1 if a row with that time existed and 0 if not; an UPDATE OR ABORT that breaks a
      // constraint throws and the transaction rolls back.
      _total += __updateAdapterOfCoordinatesEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<CoordinatesEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the changed rows over all entities within one transaction, so a failure on any one
      // undoes the others.
      _total += __updateAdapterOfCoordinatesEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and is handed back in the finally block
    // after it ends, so later callers can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public int deleteOldTicks(final long currentTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldTicks.acquire();
    int _argIndex = 1;
    // The ? is the minuend in (? - time), so currentTime must be on the same scale as the stored
    // times.
    _stmt.bindLong(_argIndex, currentTime);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldTicks.release(_stmt);
    }
  }

  @Override
  public List<CoordinatesEntity> getCoordinates() {
    // No WHERE and no ORDER BY: every row comes back, in whatever order SQLite reads them.
    final String _sql = "SELECT * FROM coordinates";
    // Taken from Room's query pool with no arguments; released in the finally block so it returns
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Copying is turned off, so the cursor reads straight from the database and must stay open
    // until the loop ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, so the column order of SELECT * does
      // not matter; a missing column throws here.
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
      // Sized to the row count, so the list does not grow while it is filled.
      final List<CoordinatesEntity> _result = new ArrayList<CoordinatesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Double _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        final Long _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getLong(_cursorIndexOfDirection);
        }
        // Distance is read back as a float.
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        // Any nonzero value reads as true, for example 1 gives true, 0 gives false and NULL gives
        // null.
        _tmpIsSynced = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsValid;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        _tmpIsValid = _tmp_1 == null ? null : _tmp_1 != 0;
        final float _tmpVelocity;
        _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
        // The constructor receives the nine values in the same order as the insert columns.
        final CoordinatesEntity _item = new CoordinatesEntity(_tmpTime,_tmpAltitude,_tmpDirection,_tmpDistance,_tmpLatitude,_tmpLongitude,_tmpIsSynced,_tmpIsValid,_tmpVelocity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in the finally block frees both even when a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CoordinatesEntity getRecentRecord(final long startAt) {
    // Among rows with time at or after startAt, the one with the largest rowid wins. For example,
    // if rowids 5 and 9 both qualify, row 9 is returned.
    final String _sql = "SELECT * FROM coordinates WHERE time >= ? order by rowid desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
      final CoordinatesEntity _result;
      // False when no row qualifies.
      if (_cursor.moveToFirst()) {
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Double _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        final Long _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getLong(_cursorIndexOfDirection);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        _tmpIsSynced = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsValid;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        _tmpIsValid = _tmp_1 == null ? null : _tmp_1 != 0;
        final float _tmpVelocity;
        _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
        _result = new CoordinatesEntity(_tmpTime,_tmpAltitude,_tmpDirection,_tmpDistance,_tmpLatitude,_tmpLongitude,_tmpIsSynced,_tmpIsValid,_tmpVelocity);
      } else {
        // Callers receive null when there is no row at or after startAt.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CoordinatesEntity> getUnSyncedCoordinates(final boolean isSynced) {
    // synced = ? never matches NULL, so rows whose synced is NULL are left out whichever flag is
    // passed.
    final String _sql = "SELECT * FROM coordinates WHERE synced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag is bound as 1 or 0, the same encoding the insert adapters write.
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
      final List<CoordinatesEntity> _result = new ArrayList<CoordinatesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Double _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        final Long _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getLong(_cursorIndexOfDirection);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        _tmpIsSynced = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpIsValid;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        _tmpIsValid = _tmp_2 == null ? null : _tmp_2 != 0;
        final float _tmpVelocity;
        _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
        final CoordinatesEntity _item = new CoordinatesEntity(_tmpTime,_tmpAltitude,_tmpDirection,_tmpDistance,_tmpLatitude,_tmpLongitude,_tmpIsSynced,_tmpIsValid,_tmpVelocity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CoordinatesEntity> getCoordinatesBetweenStartAndEndTime(final long startAt, final long dumpAt) {
    // BETWEEN includes both ends. For example, startAt 100 and dumpAt 200 match times 100 and 200.
    // If startAt is greater than dumpAt, the list is empty.
    final String _sql = "SELECT * FROM coordinates WHERE time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startAt);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dumpAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(_cursor, "velocity");
      final List<CoordinatesEntity> _result = new ArrayList<CoordinatesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        }
        final Double _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        final Long _tmpDirection;
        if (_cursor.isNull(_cursorIndexOfDirection)) {
          _tmpDirection = null;
        } else {
          _tmpDirection = _cursor.getLong(_cursorIndexOfDirection);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Boolean _tmpIsSynced;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSynced)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
        }
        _tmpIsSynced = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsValid;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsValid);
        }
        _tmpIsValid = _tmp_1 == null ? null : _tmp_1 != 0;
        final float _tmpVelocity;
        _tmpVelocity = _cursor.getFloat(_cursorIndexOfVelocity);
        final CoordinatesEntity _item = new CoordinatesEntity(_tmpTime,_tmpAltitude,_tmpDirection,_tmpDistance,_tmpLatitude,_tmpLongitude,_tmpIsSynced,_tmpIsValid,_tmpVelocity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateSyncStatus(final boolean isSynced, final List<Long> values) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call, because the number of placeholders depends on how many ids
    // are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE coordinates set synced = ");
    _stringBuilder.append("?");
    // Rows are matched by rowid and not by the time column; per the class note the two hold the
    // same value.
    _stringBuilder.append(" WHERE rowid in (");
    final int _inputSize = values.size();
    // Three values give "?,?,?", making the statement UPDATE coordinates set synced = ? WHERE
    // rowid in (?,?,?). An empty list gives an empty IN list, which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, because the SQL text changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // List values start at index 2, because index 1 holds the synced flag.
    _argIndex = 2;
    for (Long _item : values) {
      // A null id is bound as NULL, which never matches inside IN.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Counts only rows actually changed, so ids with no row add nothing to the result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public float getTotalDistanceBetweenStartAndEndTime(final long startAt, final long dumpAt) {
    // Adds up the distance of every row whose time lies between the two bounds, both included.
    final String _sql = "Select SUM(distance) FROM coordinates WHERE time BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startAt);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dumpAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SUM over no rows is NULL, which getFloat reads as 0.
      final float _result;
      // SUM always yields one row, so the 0 fallback applies only if no row comes back at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getFloat(0);
      } else {
        _result = 0f;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty, because the Boolean columns are converted inline as 1 or 0 and no type converter is
   * used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
