/*
 * Maps TripEntity objects to and from rows of the SQLite table trips through Room, and every
 * delete and update matches rows by the load_at column alone. Whole-entity writes go through an
 * insertion adapter and two deletion/update adapters, which bind each entity field to a positional
 * parameter. Fixed bulk statements for clearing, re-flagging, pruning and per-row sync marking use
 * shared prepared statements that are acquired, run and then released. Every blocking write runs
 * in its own transaction that is marked successful only after the statement returns, so a thrown
 * exception rolls it back. Reads turn each cursor row into a new TripEntity field by field, and
 * two of them return Flows that Room re-runs whenever the trips table changes.
 */
package leica.conx.earthmover.database.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import leica.conx.earthmover.database.entites.TripEntity;

/**
 * The DAO works over one RoomDatabase, and the constructor builds every adapter and shared
 * statement once; each later call reuses them instead of building SQL again.
 */
@SuppressWarnings("unchecked")
public final class TripsDao_Impl extends TripsDao {
  /**
   * Database used for every transaction, query and flow in this class; all adapters and shared
   * statements below are tied to this same instance, so they must not be mixed with another
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE and reports the rowid of each written row;
   * insert, insertSingle and insertList all go through it.
   */
  private final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  /**
   * Deletes by load_at only, so the other fields of the entity passed to delete or deleteList play
   * no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<TripEntity> __deletionAdapterOfTripEntity;

  /**
   * Rewrites all nine columns of the row whose load_at equals the entity's load_at.
   */
  private final EntityDeletionOrUpdateAdapter<TripEntity> __updateAdapterOfTripEntity;

  /**
   * Each SharedSQLiteStatement holds one compiled statement that Room hands out through acquire
   * and takes back through release; every method below pairs the two in a finally block so the
   * statement is returned even when execution throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfUnSyncAllTrips;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInCompleteTrips;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldTrips;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTripSyncStatus;

  /**
   * Only builds the adapters and statements; none of their SQL runs until a DAO method uses them,
   * so building an instance writes nothing to the database.
   */
  public TripsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripEntity = new EntityInsertionAdapter<TripEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a unique key makes SQLite
        // delete the old row and then insert the new one. Because the delete adapter keys on
        // load_at, inserting a trip with a load_at already stored overwrites that trip instead of
        // failing.
        return "INSERT OR REPLACE INTO `trips` (`load_at`,`load_latitude`,`load_longitude`,`dump_at`,`dump_latitude`,`dump_longitude`,`synced`,`material_uuid`,`distance`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripEntity value) {
        // load_at and dump_at come from primitive getters, so they are always bound as numbers and
        // never as NULL, unlike the boxed coordinate, flag, material and distance fields.
        stmt.bindLong(1, value.getLoadAt());
        if (value.getLoadLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLoadLatitude());
        }
        if (value.getLoadLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLoadLongitude());
        }
        stmt.bindLong(4, value.getDumpAt());
        if (value.getDumpLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDumpLatitude());
        }
        if (value.getDumpLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDumpLongitude());
        }
        // synced is a nullable Boolean stored as an integer: null becomes SQL NULL, true becomes 1
        // and false becomes 0, which matches what the read paths decode.
        final Integer _tmp;
        if (value.getSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getMaterialUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialUuid());
        }
        // Distance is bound as a double here, but every read path uses getFloat, so a stored value
        // comes back narrowed to float precision.
        if (value.getDistance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDistance());
        }
      }
    };
    this.__deletionAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause has a single placeholder, which the bind method below fills with the
        // entity's load_at.
        return "DELETE FROM `trips` WHERE `load_at` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripEntity value) {
        stmt.bindLong(1, value.getLoadAt());
      }
    };
    this.__updateAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation, undoes its changes and
        // raises an exception, so a failing update in updateList also ends the surrounding
        // transaction without committing.
        return "UPDATE OR ABORT `trips` SET `load_at` = ?,`load_latitude` = ?,`load_longitude` = ?,`dump_at` = ?,`dump_latitude` = ?,`dump_longitude` = ?,`synced` = ?,`material_uuid` = ?,`distance` = ? WHERE `load_at` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripEntity value) {
        // Parameters 1 to 9 mirror the insert binding, so the same null handling and the same 1/0
        // encoding of synced apply to updates.
        stmt.bindLong(1, value.getLoadAt());
        if (value.getLoadLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getLoadLatitude());
        }
        if (value.getLoadLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLoadLongitude());
        }
        stmt.bindLong(4, value.getDumpAt());
        if (value.getDumpLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getDumpLatitude());
        }
        if (value.getDumpLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getDumpLongitude());
        }
        final Integer _tmp;
        if (value.getSynced() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSynced() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getMaterialUuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaterialUuid());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getDistance());
        }
        // Parameter 10 feeds the WHERE clause with the same load_at that was written into column
        // 1, so the key never changes. An entity whose load_at matches no row updates nothing and
        // adds 0 to the count.
        stmt.bindLong(10, value.getLoadAt());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it empties the whole trips table.
        final String _query = "DELETE FROM trips";
        return _query;
      }
    };
    this.__preparedStmtOfUnSyncAllTrips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row, including ones with dump_at of 0, receives the
        // single synced value bound by unSyncAllTrips.
        final String _query = "UPDATE trips set synced = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteInCompleteTrips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, comparing NULL with 0 gives NULL, not true, so rows whose dump coordinates are
        // NULL are kept. Only rows where both dump_latitude and dump_longitude are stored as 0 are
        // removed.
        final String _query = "DELETE FROM trips WHERE dump_latitude == 0 AND dump_longitude == 0 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldTrips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder receives currentTime. For example, with currentTime 3000000000 and a
        // row's load_at of 300000000, the difference is 2700000000, which exceeds 2592000000, so
        // that row is deleted. A row with load_at 2000000000 gives a difference of 1000000000 and
        // stays.
        final String _query = "DELETE FROM trips WHERE (? - load_at) > 2592000000";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTripSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is the new synced value first, then the load_at of the row to change;
        // updateTripSyncStatus binds them in that order.
        final String _query = "UPDATE trips SET synced =? WHERE load_at = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TripEntity trip) {
    // These blocking calls use beginTransaction on the calling thread, so Room's assertion rejects
    // calls made while a coroutine transaction is open on a different thread.
    __db.assertNotSuspendingTransaction();
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the written row. Under OR REPLACE, overwriting an existing
      // trip still yields the rowid of the freshly inserted row.
      final long _result = __insertionAdapterOfTripEntity.insertAndReturnId(trip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSingle(final TripEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Does exactly what insert does, with the same adapter, the same transaction and the same
      // returned rowid.
      final long _result = __insertionAdapterOfTripEntity.insertAndReturnId(trip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends TripEntity> trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the input list. Because all rows share one
      // transaction, a failure on any element rolls back the earlier ones too, and an empty list
      // commits nothing and returns an empty list.
      final List<Long> _result = __insertionAdapterOfTripEntity.insertAndReturnIdsList(trips);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TripEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE removed: 0 when no row has that load_at,
      // otherwise the matching count.
      _total += __deletionAdapterOfTripEntity.handle(trip);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<TripEntity> trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per entity and sums the counts. For example, three
      // trips of which two exist in the table give a result of 2.
      _total += __deletionAdapterOfTripEntity.handleMultiple(trips);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TripEntity trip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns how many rows the UPDATE changed, which is 0 when the entity's load_at is not
      // stored.
      _total += __updateAdapterOfTripEntity.handle(trip);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<TripEntity> trips) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the per-entity update counts inside one transaction, so either all updates commit or,
      // if one throws, none do.
      _total += __updateAdapterOfTripEntity.handleMultiple(trips);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it never returns to Room while still inside an open transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public int unSyncAllTrips(final boolean isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnSyncAllTrips.acquire();
    int _argIndex = 1;
    // Encodes the flag as 1 or 0, the same encoding the adapters use, so that later reads that
    // compare synced with a bound 1 or 0 match these rows.
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The result counts every row in the table, since the UPDATE has no filter.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnSyncAllTrips.release(_stmt);
    }
  }

  @Override
  public int deleteInCompleteTrips() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInCompleteTrips.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows had both dump coordinates stored as 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteInCompleteTrips.release(_stmt);
    }
  }

  @Override
  public int deleteOldTrips(final long currentTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldTrips.acquire();
    int _argIndex = 1;
    // currentTime is bound before the transaction begins; it is the value the pruning condition
    // subtracts load_at from.
    _stmt.bindLong(_argIndex, currentTime);
    __db.beginTransaction();
    try {
      // Returns the number of rows pruned. The comparison is plain integer subtraction, so a row
      // whose load_at is greater than currentTime gives a negative difference and is never
      // deleted.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldTrips.release(_stmt);
    }
  }

  @Override
  public int updateTripSyncStatus(final boolean isSynced, final long loadAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTripSyncStatus.acquire();
    int _argIndex = 1;
    // Index 1 is the synced value and index 2 is load_at, matching the placeholder order in the
    // UPDATE text.
    final int _tmp = isSynced ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, loadAt);
    __db.beginTransaction();
    try {
      // Returns 1 when a row with that load_at exists and 0 when none does, because load_at is the
      // key the delete adapter uses.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTripSyncStatus.release(_stmt);
    }
  }

  @Override
  public List<TripEntity> getTrips() {
    // dump_at > 0 drops rows whose dump time is still 0, and the rows come back newest load first.
    // With no placeholder, the acquired query is created with 0 arguments.
    final String _sql = "SELECT * FROM trips WHERE dump_at >0 ORDER BY load_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly with no copy and no cancellation signal; a failure inside the
    // query propagates to the caller.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the schema lacks a column, so a renamed column fails here rather than yielding wrong
      // data.
      final int _cursorIndexOfLoadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "load_at");
      final int _cursorIndexOfLoadLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_latitude");
      final int _cursorIndexOfLoadLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_longitude");
      final int _cursorIndexOfDumpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_at");
      final int _cursorIndexOfDumpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_latitude");
      final int _cursorIndexOfDumpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_longitude");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfMaterialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_uuid");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // The list is sized to the row count so it never grows while filling; an empty result
      // returns an empty list, never null.
      final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpLoadAt;
        _tmpLoadAt = _cursor.getLong(_cursorIndexOfLoadAt);
        final Double _tmpLoadLatitude;
        if (_cursor.isNull(_cursorIndexOfLoadLatitude)) {
          _tmpLoadLatitude = null;
        } else {
          _tmpLoadLatitude = _cursor.getDouble(_cursorIndexOfLoadLatitude);
        }
        final Double _tmpLoadLongitude;
        if (_cursor.isNull(_cursorIndexOfLoadLongitude)) {
          _tmpLoadLongitude = null;
        } else {
          _tmpLoadLongitude = _cursor.getDouble(_cursorIndexOfLoadLongitude);
        }
        final long _tmpDumpAt;
        _tmpDumpAt = _cursor.getLong(_cursorIndexOfDumpAt);
        final Double _tmpDumpLatitude;
        if (_cursor.isNull(_cursorIndexOfDumpLatitude)) {
          _tmpDumpLatitude = null;
        } else {
          _tmpDumpLatitude = _cursor.getDouble(_cursorIndexOfDumpLatitude);
        }
        final Double _tmpDumpLongitude;
        if (_cursor.isNull(_cursorIndexOfDumpLongitude)) {
          _tmpDumpLongitude = null;
        } else {
          _tmpDumpLongitude = _cursor.getDouble(_cursorIndexOfDumpLongitude);
        }
        final Boolean _tmpSynced;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynced);
        }
        // Stored NULL gives a null flag, 0 gives false, and any other integer gives true, so a
        // value such as 2 also reads as true.
        _tmpSynced = _tmp == null ? null : _tmp != 0;
        final String _tmpMaterialUuid;
        if (_cursor.isNull(_cursorIndexOfMaterialUuid)) {
          _tmpMaterialUuid = null;
        } else {
          _tmpMaterialUuid = _cursor.getString(_cursorIndexOfMaterialUuid);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          // Distance is read as a float even though it was written as a double.
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final TripEntity _item = new TripEntity(_tmpLoadAt,_tmpLoadLatitude,_tmpLoadLongitude,_tmpDumpAt,_tmpDumpLatitude,_tmpDumpLongitude,_tmpSynced,_tmpMaterialUuid,_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws, so no cursor
      // stays open after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TripEntity> getTodayTrips(final long dumpAt) {
    // Both conditions must hold, so the stricter one decides. With dumpAt of 1000, a row with
    // dump_at 1500 is returned and one with 900 is not; with dumpAt of -5, only rows with dump_at
    // above 0 qualify.
    final String _sql = "SELECT * FROM trips WHERE dump_at > ? AND  dump_at >0 ORDER BY load_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dumpAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "load_at");
      final int _cursorIndexOfLoadLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_latitude");
      final int _cursorIndexOfLoadLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_longitude");
      final int _cursorIndexOfDumpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_at");
      final int _cursorIndexOfDumpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_latitude");
      final int _cursorIndexOfDumpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_longitude");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfMaterialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_uuid");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpLoadAt;
        _tmpLoadAt = _cursor.getLong(_cursorIndexOfLoadAt);
        final Double _tmpLoadLatitude;
        if (_cursor.isNull(_cursorIndexOfLoadLatitude)) {
          _tmpLoadLatitude = null;
        } else {
          _tmpLoadLatitude = _cursor.getDouble(_cursorIndexOfLoadLatitude);
        }
        final Double _tmpLoadLongitude;
        if (_cursor.isNull(_cursorIndexOfLoadLongitude)) {
          _tmpLoadLongitude = null;
        } else {
          _tmpLoadLongitude = _cursor.getDouble(_cursorIndexOfLoadLongitude);
        }
        final long _tmpDumpAt;
        _tmpDumpAt = _cursor.getLong(_cursorIndexOfDumpAt);
        final Double _tmpDumpLatitude;
        if (_cursor.isNull(_cursorIndexOfDumpLatitude)) {
          _tmpDumpLatitude = null;
        } else {
          _tmpDumpLatitude = _cursor.getDouble(_cursorIndexOfDumpLatitude);
        }
        final Double _tmpDumpLongitude;
        if (_cursor.isNull(_cursorIndexOfDumpLongitude)) {
          _tmpDumpLongitude = null;
        } else {
          _tmpDumpLongitude = _cursor.getDouble(_cursorIndexOfDumpLongitude);
        }
        final Boolean _tmpSynced;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynced);
        }
        _tmpSynced = _tmp == null ? null : _tmp != 0;
        final String _tmpMaterialUuid;
        if (_cursor.isNull(_cursorIndexOfMaterialUuid)) {
          _tmpMaterialUuid = null;
        } else {
          _tmpMaterialUuid = _cursor.getString(_cursorIndexOfMaterialUuid);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        final TripEntity _item = new TripEntity(_tmpLoadAt,_tmpLoadLatitude,_tmpLoadLongitude,_tmpDumpAt,_tmpDumpLatitude,_tmpDumpLongitude,_tmpSynced,_tmpMaterialUuid,_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<TripEntity>> getTodayTripsLiveData(final long loadAt) {
    // Unlike getTodayTrips, this filters on load_at rather than dump_at, so a trip loaded after
    // the cutoff but dumped at any time above 0 is included.
    final String _sql = "SELECT * FROM trips WHERE load_at > ? AND  dump_at >0 ORDER BY load_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the Flow is built; every later re-query reuses this same
    // bound statement, so the cutoff never moves while the Flow is collected.
    _statement.bindLong(_argIndex, loadAt);
    // Room watches the trips table and runs the Callable again after every change to it, emitting
    // a fresh list each time; the false argument means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trips"}, new Callable<List<TripEntity>>() {
      @Override
      public List<TripEntity> call() throws Exception {
        // The cursor is opened and closed within each run, so no cursor outlives a single
        // emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "load_at");
          final int _cursorIndexOfLoadLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_latitude");
          final int _cursorIndexOfLoadLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_longitude");
          final int _cursorIndexOfDumpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_at");
          final int _cursorIndexOfDumpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_latitude");
          final int _cursorIndexOfDumpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_longitude");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfMaterialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_uuid");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpLoadAt;
            _tmpLoadAt = _cursor.getLong(_cursorIndexOfLoadAt);
            final Double _tmpLoadLatitude;
            if (_cursor.isNull(_cursorIndexOfLoadLatitude)) {
              _tmpLoadLatitude = null;
            } else {
              _tmpLoadLatitude = _cursor.getDouble(_cursorIndexOfLoadLatitude);
            }
            final Double _tmpLoadLongitude;
            if (_cursor.isNull(_cursorIndexOfLoadLongitude)) {
              _tmpLoadLongitude = null;
            } else {
              _tmpLoadLongitude = _cursor.getDouble(_cursorIndexOfLoadLongitude);
            }
            final long _tmpDumpAt;
            _tmpDumpAt = _cursor.getLong(_cursorIndexOfDumpAt);
            final Double _tmpDumpLatitude;
            if (_cursor.isNull(_cursorIndexOfDumpLatitude)) {
              _tmpDumpLatitude = null;
            } else {
              _tmpDumpLatitude = _cursor.getDouble(_cursorIndexOfDumpLatitude);
            }
            final Double _tmpDumpLongitude;
            if (_cursor.isNull(_cursorIndexOfDumpLongitude)) {
              _tmpDumpLongitude = null;
            } else {
              _tmpDumpLongitude = _cursor.getDouble(_cursorIndexOfDumpLongitude);
            }
            final Boolean _tmpSynced;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSynced);
            }
            _tmpSynced = _tmp == null ? null : _tmp != 0;
            final String _tmpMaterialUuid;
            if (_cursor.isNull(_cursorIndexOfMaterialUuid)) {
              _tmpMaterialUuid = null;
            } else {
              _tmpMaterialUuid = _cursor.getString(_cursorIndexOfMaterialUuid);
            }
            final Float _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            }
            final TripEntity _item = new TripEntity(_tmpLoadAt,_tmpLoadLatitude,_tmpLoadLongitude,_tmpDumpAt,_tmpDumpLatitude,_tmpDumpLongitude,_tmpSynced,_tmpMaterialUuid,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<TripEntity>> getUnSyncTripsLiveData(final boolean isSynced) {
    // synced is compared with the bound integer, so rows whose synced is NULL match neither true
    // nor false and never appear in this Flow.
    final String _sql = "SELECT * FROM trips WHERE synced = ? AND  dump_at >0 ORDER BY load_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Encodes the flag as 1 or 0 to match how the adapters store synced.
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trips"}, new Callable<List<TripEntity>>() {
      @Override
      public List<TripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "load_at");
          final int _cursorIndexOfLoadLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_latitude");
          final int _cursorIndexOfLoadLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_longitude");
          final int _cursorIndexOfDumpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_at");
          final int _cursorIndexOfDumpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_latitude");
          final int _cursorIndexOfDumpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_longitude");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
          final int _cursorIndexOfMaterialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_uuid");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpLoadAt;
            _tmpLoadAt = _cursor.getLong(_cursorIndexOfLoadAt);
            final Double _tmpLoadLatitude;
            if (_cursor.isNull(_cursorIndexOfLoadLatitude)) {
              _tmpLoadLatitude = null;
            } else {
              _tmpLoadLatitude = _cursor.getDouble(_cursorIndexOfLoadLatitude);
            }
            final Double _tmpLoadLongitude;
            if (_cursor.isNull(_cursorIndexOfLoadLongitude)) {
              _tmpLoadLongitude = null;
            } else {
              _tmpLoadLongitude = _cursor.getDouble(_cursorIndexOfLoadLongitude);
            }
            final long _tmpDumpAt;
            _tmpDumpAt = _cursor.getLong(_cursorIndexOfDumpAt);
            final Double _tmpDumpLatitude;
            if (_cursor.isNull(_cursorIndexOfDumpLatitude)) {
              _tmpDumpLatitude = null;
            } else {
              _tmpDumpLatitude = _cursor.getDouble(_cursorIndexOfDumpLatitude);
            }
            final Double _tmpDumpLongitude;
            if (_cursor.isNull(_cursorIndexOfDumpLongitude)) {
              _tmpDumpLongitude = null;
            } else {
              _tmpDumpLongitude = _cursor.getDouble(_cursorIndexOfDumpLongitude);
            }
            final Boolean _tmpSynced;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSynced)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            }
            // The local is named _tmp_1 because _tmp already holds the bound flag in the enclosing
            // method; the decoding is the same as in the other read paths.
            _tmpSynced = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpMaterialUuid;
            if (_cursor.isNull(_cursorIndexOfMaterialUuid)) {
              _tmpMaterialUuid = null;
            } else {
              _tmpMaterialUuid = _cursor.getString(_cursorIndexOfMaterialUuid);
            }
            final Float _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            }
            final TripEntity _item = new TripEntity(_tmpLoadAt,_tmpLoadLatitude,_tmpLoadLongitude,_tmpDumpAt,_tmpDumpLatitude,_tmpDumpLongitude,_tmpSynced,_tmpMaterialUuid,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release happens at finalization for the same reason as in getTodayTripsLiveData: each
        // re-query reuses the statement.
        _statement.release();
      }
    });
  }

  @Override
  public TripEntity getRecentTrip(final long loadAt) {
    // Returns the trip with exactly this load_at, with no dump_at filter, so an incomplete trip
    // with dump_at of 0 can still be returned.
    final String _sql = "SELECT* FROM trips WHERE load_at = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, loadAt);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "load_at");
      final int _cursorIndexOfLoadLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_latitude");
      final int _cursorIndexOfLoadLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_longitude");
      final int _cursorIndexOfDumpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_at");
      final int _cursorIndexOfDumpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_latitude");
      final int _cursorIndexOfDumpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_longitude");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfMaterialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_uuid");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final TripEntity _result;
      // Only the first row is mapped; load_at is the delete and update key, so more than one match
      // is not expected.
      if (_cursor.moveToFirst()) {
        final long _tmpLoadAt;
        _tmpLoadAt = _cursor.getLong(_cursorIndexOfLoadAt);
        final Double _tmpLoadLatitude;
        if (_cursor.isNull(_cursorIndexOfLoadLatitude)) {
          _tmpLoadLatitude = null;
        } else {
          _tmpLoadLatitude = _cursor.getDouble(_cursorIndexOfLoadLatitude);
        }
        final Double _tmpLoadLongitude;
        if (_cursor.isNull(_cursorIndexOfLoadLongitude)) {
          _tmpLoadLongitude = null;
        } else {
          _tmpLoadLongitude = _cursor.getDouble(_cursorIndexOfLoadLongitude);
        }
        final long _tmpDumpAt;
        _tmpDumpAt = _cursor.getLong(_cursorIndexOfDumpAt);
        final Double _tmpDumpLatitude;
        if (_cursor.isNull(_cursorIndexOfDumpLatitude)) {
          _tmpDumpLatitude = null;
        } else {
          _tmpDumpLatitude = _cursor.getDouble(_cursorIndexOfDumpLatitude);
        }
        final Double _tmpDumpLongitude;
        if (_cursor.isNull(_cursorIndexOfDumpLongitude)) {
          _tmpDumpLongitude = null;
        } else {
          _tmpDumpLongitude = _cursor.getDouble(_cursorIndexOfDumpLongitude);
        }
        final Boolean _tmpSynced;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfSynced);
        }
        _tmpSynced = _tmp == null ? null : _tmp != 0;
        final String _tmpMaterialUuid;
        if (_cursor.isNull(_cursorIndexOfMaterialUuid)) {
          _tmpMaterialUuid = null;
        } else {
          _tmpMaterialUuid = _cursor.getString(_cursorIndexOfMaterialUuid);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        _result = new TripEntity(_tmpLoadAt,_tmpLoadLatitude,_tmpLoadLongitude,_tmpDumpAt,_tmpDumpLatitude,_tmpDumpLongitude,_tmpSynced,_tmpMaterialUuid,_tmpDistance);
      } else {
        // A missing load_at yields null instead of throwing, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TripEntity getUnSyncedTrip(final boolean isSynced) {
    final String _sql = "SELECT* FROM trips WHERE synced = ? AND dump_at >0 /*AND length(material_uuid) >0*/";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isSynced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoadAt = CursorUtil.getColumnIndexOrThrow(_cursor, "load_at");
      final int _cursorIndexOfLoadLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_latitude");
      final int _cursorIndexOfLoadLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "load_longitude");
      final int _cursorIndexOfDumpAt = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_at");
      final int _cursorIndexOfDumpLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_latitude");
      final int _cursorIndexOfDumpLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "dump_longitude");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      final int _cursorIndexOfMaterialUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "material_uuid");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final TripEntity _result;
      // There is no ORDER BY, so when several unsynced trips exist, which one is returned first is
      // left to SQLite.
      if (_cursor.moveToFirst()) {
        final long _tmpLoadAt;
        _tmpLoadAt = _cursor.getLong(_cursorIndexOfLoadAt);
        final Double _tmpLoadLatitude;
        if (_cursor.isNull(_cursorIndexOfLoadLatitude)) {
          _tmpLoadLatitude = null;
        } else {
          _tmpLoadLatitude = _cursor.getDouble(_cursorIndexOfLoadLatitude);
        }
        final Double _tmpLoadLongitude;
        if (_cursor.isNull(_cursorIndexOfLoadLongitude)) {
          _tmpLoadLongitude = null;
        } else {
          _tmpLoadLongitude = _cursor.getDouble(_cursorIndexOfLoadLongitude);
        }
        final long _tmpDumpAt;
        _tmpDumpAt = _cursor.getLong(_cursorIndexOfDumpAt);
        final Double _tmpDumpLatitude;
        if (_cursor.isNull(_cursorIndexOfDumpLatitude)) {
          _tmpDumpLatitude = null;
        } else {
          _tmpDumpLatitude = _cursor.getDouble(_cursorIndexOfDumpLatitude);
        }
        final Double _tmpDumpLongitude;
        if (_cursor.isNull(_cursorIndexOfDumpLongitude)) {
          _tmpDumpLongitude = null;
        } else {
          _tmpDumpLongitude = _cursor.getDouble(_cursorIndexOfDumpLongitude);
        }
        final Boolean _tmpSynced;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSynced)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
        }
        _tmpSynced = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpMaterialUuid;
        if (_cursor.isNull(_cursorIndexOfMaterialUuid)) {
          _tmpMaterialUuid = null;
        } else {
          _tmpMaterialUuid = _cursor.getString(_cursorIndexOfMaterialUuid);
        }
        final Float _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        }
        _result = new TripEntity(_tmpLoadAt,_tmpLoadLatitude,_tmpLoadLongitude,_tmpDumpAt,_tmpDumpLatitude,_tmpDumpLongitude,_tmpSynced,_tmpMaterialUuid,_tmpDistance);
      } else {
        // Returns null when no row matches, for example when every completed trip already has the
        // requested synced value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no TypeConverter is involved: the Boolean flag is converted
   * inline to and from 1 and 0, and every other column maps straight to a number or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
