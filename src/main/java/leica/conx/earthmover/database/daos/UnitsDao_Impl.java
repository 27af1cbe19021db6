/*
 * Runs UnitsDao's writes and its one query against the units table through Room. The constructor
 * builds one reusable adapter or statement per SQL shape on the shared RoomDatabase. Each write
 * method wraps one adapter call in its own transaction, so a list call commits all its rows or
 * none. insertSingle and insert use the abort-on-conflict adapter, while insertList uses the
 * replace-on-conflict one. A duplicate uuid therefore throws in the first case and overwrites the
 * row in the second.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import leica.conx.earthmover.database.entites.UnitEntity;

/**
 * Implements UnitsDao over the units table, keyed by uuid.
 */
@SuppressWarnings("unchecked")
public final class UnitsDao_Impl extends UnitsDao {
  private final RoomDatabase __db;

  /**
   * ABORT conflict mode: inserting a uuid that is already present throws, and the caller's
   * transaction then rolls back.
   */
  private final EntityInsertionAdapter<UnitEntity> __insertionAdapterOfUnitEntity;

  /**
   * Binds the same columns as the adapter above but uses REPLACE, so an existing row with the same
   * uuid is overwritten instead of failing.
   */
  private final EntityInsertionAdapter<UnitEntity> __insertionAdapterOfUnitEntity_1;

  private final EntityDeletionOrUpdateAdapter<UnitEntity> __deletionAdapterOfUnitEntity;

  private final EntityDeletionOrUpdateAdapter<UnitEntity> __updateAdapterOfUnitEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public UnitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnitEntity = new EntityInsertionAdapter<UnitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `units` (`uuid`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
        // Indices are 1-based and follow the VALUES placeholders; a null name has to go through
        // bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getUuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__insertionAdapterOfUnitEntity_1 = new EntityInsertionAdapter<UnitEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `units` (`uuid`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
        stmt.bindLong(1, value.getUuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfUnitEntity = new EntityDeletionOrUpdateAdapter<UnitEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `units` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
        stmt.bindLong(1, value.getUuid());
      }
    };
    this.__updateAdapterOfUnitEntity = new EntityDeletionOrUpdateAdapter<UnitEntity>(__db) {
      @Override
      public String createQuery() {
        // uuid is both set and matched with the same value, so an update can change only name, on
        // the row found by the entity's uuid.
        return "UPDATE OR ABORT `units` SET `uuid` = ?,`name` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UnitEntity value) {
        stmt.bindLong(1, value.getUuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getUuid());
      }
    };
    // One compiled statement is reused across calls; each use must acquire it first and release it
    // afterwards.
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM units";
        return _query;
      }
    };
  }

  @Override
  public long insertSingle(final UnitEntity obj) {
    // Guards against use from a coroutine that inherited a suspending Room transaction. The
    // returned id is the rowid, which equals uuid because an INTEGER primary key aliases the
    // rowid, so inserting uuid 7 returns 7.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUnitEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final UnitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUnitEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final UnitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows deleted, so a single entity yields 1 when its uuid
      // exists and 0 when it does not.
      _total += __deletionAdapterOfUnitEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<UnitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Per-entity counts are summed inside one transaction; an empty list deletes nothing and
      // returns 0.
      _total += __deletionAdapterOfUnitEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends UnitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity in list order; if the list repeats a uuid, the later entity
      // replaces the row written by the earlier one.
      final List<Long> _result = __insertionAdapterOfUnitEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final UnitEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfUnitEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<UnitEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Counts matched rows across the list; entities whose uuid has no row add nothing, so
      // updating three entities of which one is missing returns 2.
      _total += __updateAdapterOfUnitEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back in finally after the
    // transaction ends, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, e.g. 3 when the table held three units and 0 when it
      // was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<UnitEntity> getUnits() {
    final String _sql = "SELECT * FROM units";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * still maps correctly if the column order differs; a
      // missing column throws.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<UnitEntity> _result = new ArrayList<UnitEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final String _tmpName;
        // name is nullable in the table, so a NULL cell becomes a null String instead of being
        // read with getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final UnitEntity _item = new UnitEntity(_tmpUuid,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
