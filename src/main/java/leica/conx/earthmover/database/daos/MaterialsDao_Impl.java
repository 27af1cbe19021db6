/*
 * Maps MaterialEntity objects to rows of the Materials table and back, using Room's SQLite
 * wrappers. The constructor builds one prepared-statement adapter for each kind of write: the
 * abort insert, the replace insert, delete by uuid, update by uuid and delete-all. Each write
 * method runs its adapter inside a begin, setTransactionSuccessful, end sequence, so an exception
 * thrown midway rolls the change back. The two read methods bind a query, walk the cursor by
 * column index and rebuild entities, turning SQL NULL into null for url, value and note. Each
 * method first calls assertNotSuspendingTransaction.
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

import leica.conx.earthmover.database.entites.MaterialEntity;

/**
 * Implements MaterialsDao over the Materials table, keyed by uuid. insert and insertSingle abort on
 * a duplicate uuid, insertList replaces the stored row.
 */
@SuppressWarnings("unchecked")
public final class MaterialsDao_Impl extends MaterialsDao {
  /**
   * The database whose transactions and statements every method here uses.
   */
  private final RoomDatabase __db;

  /**
   * Abort-on-conflict insert, shared by insert and insertSingle.
   */
  private final EntityInsertionAdapter<MaterialEntity> __insertionAdapterOfMaterialEntity;

  /**
   * Replace-on-conflict insert, used only by insertList.
   */
  private final EntityInsertionAdapter<MaterialEntity> __insertionAdapterOfMaterialEntity_1;

  /**
   * Matches on uuid alone, so the entity's other fields play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MaterialEntity> __deletionAdapterOfMaterialEntity;

  /**
   * Used by update and updateList; it rewrites all four columns of the row whose uuid matches.
   */
  private final EntityDeletionOrUpdateAdapter<MaterialEntity> __updateAdapterOfMaterialEntity;

  /**
   * One statement reused across calls; deleteAllData must acquire it and release it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public MaterialsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMaterialEntity = new EntityInsertionAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Materials` (`uuid`,`url`,`value`,`note`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        // uuid has no null branch, unlike the three columns below, so callers are expected to pass
        // an entity with a non-null uuid.
        stmt.bindString(1, value.getUuid());
        if (value.getUrl() == null) {
          // Nullable columns bind NULL explicitly rather than passing null to bindString.
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
      }
    };
    this.__insertionAdapterOfMaterialEntity_1 = new EntityInsertionAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Materials` (`uuid`,`url`,`value`,`note`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        stmt.bindString(1, value.getUuid());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
      }
    };
    this.__deletionAdapterOfMaterialEntity = new EntityDeletionOrUpdateAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Materials` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        stmt.bindString(1, value.getUuid());
      }
    };
    this.__updateAdapterOfMaterialEntity = new EntityDeletionOrUpdateAdapter<MaterialEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Materials` SET `uuid` = ?,`url` = ?,`value` = ?,`note` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MaterialEntity value) {
        stmt.bindString(1, value.getUuid());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getNote() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNote());
        }
        // The fifth slot binds the same uuid for the WHERE clause, so this statement never changes
        // a row's key. An entity whose uuid has no row updates nothing.
        stmt.bindString(5, value.getUuid());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Materials";
        return _query;
      }
    };
  }

  @Override
  public long insertSingle(final MaterialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns SQLite's row id of the new row, not the uuid. On a conflict the exception
      // propagates and the id is never returned.
      final long _result = __insertionAdapterOfMaterialEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction here discards the
      // write.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final MaterialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path and result as insertSingle.
      final long _result = __insertionAdapterOfMaterialEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final MaterialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns rows affected: 0 when no row has this uuid.
      _total += __deletionAdapterOfMaterialEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteList(final List<MaterialEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple sums the rows removed across the list. For example, three entities, one
      // with an unknown uuid, give 2. All of them share one transaction, so a failure part way
      // through also undoes the earlier deletes.
      _total += __deletionAdapterOfMaterialEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends MaterialEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per element, in list order; an empty list gives an empty list.
      final List<Long> _result = __insertionAdapterOfMaterialEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final MaterialEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 0 when no row has the entity's uuid.
      _total += __updateAdapterOfMaterialEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateList(final List<MaterialEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Total rows changed across the list, all inside one transaction like deleteList.
      _total += __updateAdapterOfMaterialEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllData() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block after it ends, so the
    // shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public MaterialEntity getMaterialFromUuid(final String uuid) {
    final String _sql = "SELECT * FROM Materials WHERE uuid = ?";
    // One argument slot for the uuid; the pooled query is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uuid);
    __db.assertNotSuspendingTransaction();
    // Runs outside an explicit transaction; the cursor must be closed, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks the column.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final MaterialEntity _result;
      // Only the first row is read; no match gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpUuid;
        // uuid is read without an isNull check, matching how it is always bound as a string.
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _result = new MaterialEntity(_tmpUuid,_tmpUrl,_tmpValue,_tmpNote);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MaterialEntity> getMaterials() {
    final String _sql = "SELECT * FROM Materials";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<MaterialEntity> _result = new ArrayList<MaterialEntity>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one.
      while (_cursor.moveToNext()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final MaterialEntity _item = new MaterialEntity(_tmpUuid,_tmpUrl,_tmpValue,_tmpNote);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All four columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
