/*
 * Maps ProjectEntity objects to rows of the projects table and back through Room, with uuid as the
 * key that every update and delete matches. The constructor builds the insert, update and delete
 * adapters and a delete-all statement once, and all of them share one database. insert and
 * insertSingle abort on a duplicate uuid, while insertList replaces the existing row. Each write
 * runs in its own transaction, so an exception leaves the table unchanged. getProjects reads every
 * row and rebuilds each entity, mapping the nullable selected integer back to a Boolean.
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

import leica.conx.earthmover.database.entites.ProjectEntity;

/**
 * Implements ProjectsDao over the projects table, keyed by uuid.
 */
@SuppressWarnings("unchecked")
public final class ProjectsDao_Impl extends ProjectsDao {
  /**
   * Every adapter, statement and transaction below runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter behind insert and insertSingle; an existing uuid makes the call throw.
   */
  private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity;

  /**
   * INSERT OR REPLACE adapter used only by insertList; an existing uuid swaps the old row for the
   * new one.
   */
  private final EntityInsertionAdapter<ProjectEntity> __insertionAdapterOfProjectEntity_1;

  /**
   * Deletes by uuid only, ignoring the entity's other fields.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectEntity> __deletionAdapterOfProjectEntity;

  /**
   * Rewrites every column of the row with the entity's uuid.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectEntity> __updateAdapterOfProjectEntity;

  /**
   * Compiled on first acquire and reused by deleteAllData while free.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  /**
   * The adapters only hold SQL text until a method acquires them.
   */
  public ProjectsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectEntity = new EntityInsertionAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        // Here selected is the fourth column, so the bind indexes below differ from the order of
        // the entity's getters on the overlay side.
        return "INSERT OR ABORT INTO `projects` (`uuid`,`name`,`url`,`selected`,`rsync_module`,`coordinate_system_uuid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectEntity value) {
        // uuid goes through bindString unchecked and must be non-null. Every other text column
        // binds SQL NULL for a null getter.
        stmt.bindString(1, value.getUuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        // true binds 1, false binds 0 and null binds SQL NULL, keeping an unset flag distinct from
        // false.
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getRsyncModule() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRsyncModule());
        }
        if (value.getCoordinateSystemUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoordinateSystemUuid());
        }
      }
    };
    this.__insertionAdapterOfProjectEntity_1 = new EntityInsertionAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        // The bindings match the first adapter exactly; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `projects` (`uuid`,`name`,`url`,`selected`,`rsync_module`,`coordinate_system_uuid`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectEntity value) {
        stmt.bindString(1, value.getUuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getRsyncModule() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRsyncModule());
        }
        if (value.getCoordinateSystemUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoordinateSystemUuid());
        }
      }
    };
    this.__deletionAdapterOfProjectEntity = new EntityDeletionOrUpdateAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, since uuid is the key the update also matches on.
        return "DELETE FROM `projects` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectEntity value) {
        stmt.bindString(1, value.getUuid());
      }
    };
    this.__updateAdapterOfProjectEntity = new EntityDeletionOrUpdateAdapter<ProjectEntity>(__db) {
      @Override
      public String createQuery() {
        // uuid fills both index 1 and index 7, so an update cannot change a project's key. A uuid
        // absent from the table updates 0 rows.
        return "UPDATE OR ABORT `projects` SET `uuid` = ?,`name` = ?,`url` = ?,`selected` = ?,`rsync_module` = ?,`coordinate_system_uuid` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectEntity value) {
        stmt.bindString(1, value.getUuid());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getRsyncModule() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRsyncModule());
        }
        if (value.getCoordinateSystemUuid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoordinateSystemUuid());
        }
        stmt.bindString(7, value.getUuid());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the whole table with no filter.
        final String _query = "DELETE FROM projects";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id, not the uuid. A duplicate uuid throws before
   * setTransactionSuccessful, so nothing is committed.
   */
  @Override
  public long insertSingle(final ProjectEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProjectEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same abort adapter as insertSingle and gives the same result.
   */
  @Override
  public long insert(final ProjectEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProjectEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when the uuid existed and 0 otherwise.
   */
  @Override
  public int delete(final ProjectEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfProjectEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sums one delete per element inside a single transaction; an empty list returns 0. A throw
   * midway also undoes the earlier deletions.
   */
  @Override
  public int deleteList(final List<ProjectEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfProjectEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one row id per element, in list order. Replacing an existing uuid reports the new
   * row's id.
   */
  @Override
  public List<Long> insertList(final List<? extends ProjectEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfProjectEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The count is 0 or 1; a constraint failure throws because of OR ABORT.
   */
  @Override
  public int update(final ProjectEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfProjectEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sums the per-entity counts, so a list with one unknown uuid returns one less than its size.
   */
  @Override
  public int updateList(final List<ProjectEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfProjectEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is released after endTransaction in finally, so it is freed even if the delete
   * throws. Returns the number of rows removed.
   */
  @Override
  public int deleteAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  /**
   * Returns all rows in SQLite's order, or an empty list when the table is empty.
   */
  @Override
  public List<ProjectEntity> getProjects() {
    final String _sql = "SELECT * FROM projects";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once, and a missing column throws before the first row.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfRsyncModule = CursorUtil.getColumnIndexOrThrow(_cursor, "rsync_module");
      final int _cursorIndexOfCoordinateSystemUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_system_uuid");
      final List<ProjectEntity> _result = new ArrayList<ProjectEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        // NULL maps to null and any nonzero value to true: a stored 3 reads as true.
        _tmpIsSelected = _tmp == null ? null : _tmp != 0;
        final String _tmpRsyncModule;
        if (_cursor.isNull(_cursorIndexOfRsyncModule)) {
          _tmpRsyncModule = null;
        } else {
          _tmpRsyncModule = _cursor.getString(_cursorIndexOfRsyncModule);
        }
        final String _tmpCoordinateSystemUuid;
        if (_cursor.isNull(_cursorIndexOfCoordinateSystemUuid)) {
          _tmpCoordinateSystemUuid = null;
        } else {
          _tmpCoordinateSystemUuid = _cursor.getString(_cursorIndexOfCoordinateSystemUuid);
        }
        // Constructor arguments follow the table's column order, with selected in fourth place.
        final ProjectEntity _item = new ProjectEntity(_tmpUuid,_tmpName,_tmpUrl,_tmpIsSelected,_tmpRsyncModule,_tmpCoordinateSystemUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the Boolean column is converted inline and no type converter is
   * used.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
