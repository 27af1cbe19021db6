/*
 * Maps OverlayEntity objects to rows of the overlays table and back through Room. The constructor
 * builds every write path once. There are two inserts: one aborts on a duplicate layer and the
 * other replaces the existing row. A delete and an update both match on layer. There are also
 * three fixed statements for selection and clearing. Each write method runs its statement inside
 * its own transaction on the shared RoomDatabase, so an exception rolls the write back. Reads run
 * SELECT * and rebuild each entity column by column, turning the nullable selected integer back
 * into a Boolean.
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

import leica.conx.earthmover.database.entites.OverlayEntity;

/**
 * Implements OverlayDao over the overlays table, keyed by layer. The DAO's queries name the table
 * OverlayEntity and the key layerId; here they use the constants' names, overlays and layer.
 */
@SuppressWarnings("unchecked")
public final class OverlayDao_Impl extends OverlayDao {
  /**
   * Every adapter, shared statement and transaction below runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT adapter used by insert and insertSingle. A row whose layer already exists
   * makes the insert throw, and the surrounding transaction rolls back.
   */
  private final EntityInsertionAdapter<OverlayEntity> __insertionAdapterOfOverlayEntity;

  /**
   * INSERT OR REPLACE adapter used only by insertList. A row with an existing layer replaces the
   * old row instead of failing.
   */
  private final EntityInsertionAdapter<OverlayEntity> __insertionAdapterOfOverlayEntity_1;

  /**
   * Matches rows by layer alone, so delete and deleteList ignore every other field of the entity
   * passed in.
   */
  private final EntityDeletionOrUpdateAdapter<OverlayEntity> __deletionAdapterOfOverlayEntity;

  /**
   * Rewrites all six columns of the row whose layer equals the entity's layer. If no row has that
   * layer, nothing is written.
   */
  private final EntityDeletionOrUpdateAdapter<OverlayEntity> __updateAdapterOfOverlayEntity;

  /**
   * The three statements below are compiled lazily on first acquire and reused while free. Each
   * method hands its statement back in finally, so a failed call does not keep it.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetSelectedOverlay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfSetSelectedOverlay;

  /**
   * Building the adapters only stores the SQL text. Nothing reaches the database until a method
   * acquires a statement.
   */
  public OverlayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOverlayEntity = new EntityInsertionAdapter<OverlayEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholders follow this column order, so bind must fill indexes 1 to 6 in the same
        // order.
        return "INSERT OR ABORT INTO `overlays` (`layer`,`layer_url`,`name`,`url`,`tms_url`,`selected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayEntity value) {
        // layer goes through bindString without a null check, so it must be non-null. The other
        // text columns bind SQL NULL when their getter returns null.
        stmt.bindString(1, value.getLayer());
        if (value.getLayerUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLayerUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getTmsUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTmsUrl());
        }
        // The nullable Boolean becomes an integer: true binds 1, false binds 0 and null binds SQL
        // NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__insertionAdapterOfOverlayEntity_1 = new EntityInsertionAdapter<OverlayEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bindings as the first adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `overlays` (`layer`,`layer_url`,`name`,`url`,`tms_url`,`selected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayEntity value) {
        stmt.bindString(1, value.getLayer());
        if (value.getLayerUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLayerUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getTmsUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTmsUrl());
        }
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfOverlayEntity = new EntityDeletionOrUpdateAdapter<OverlayEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `overlays` WHERE `layer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayEntity value) {
        stmt.bindString(1, value.getLayer());
      }
    };
    this.__updateAdapterOfOverlayEntity = new EntityDeletionOrUpdateAdapter<OverlayEntity>(__db) {
      @Override
      public String createQuery() {
        // Index 1 and index 7 both take getLayer, so an update never moves a row to another key.
        // An entity with layer "a" rewrites the other five columns of row "a" and counts 1, or
        // counts 0 when no row "a" exists.
        return "UPDATE OR ABORT `overlays` SET `layer` = ?,`layer_url` = ?,`name` = ?,`url` = ?,`tms_url` = ?,`selected` = ? WHERE `layer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OverlayEntity value) {
        stmt.bindString(1, value.getLayer());
        if (value.getLayerUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLayerUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getTmsUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTmsUrl());
        }
        final Integer _tmp;
        if (value.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindString(7, value.getLayer());
      }
    };
    this.__preparedStmtOfResetSelectedOverlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is rewritten, including rows already 0 or NULL. The count
        // returned is therefore the whole row count: three overlays give 3.
        final String _query = "UPDATE overlays set selected = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whatever its selected flag.
        final String _query = "DELETE FROM overlays";
        return _query;
      }
    };
    this.__preparedStmtOfSetSelectedOverlay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one layer without clearing the others. To leave exactly one selected row,
        // resetSelectedOverlay has to run first. Two calls with different layers leave both rows
        // at 1.
        final String _query = "UPDATE overlays set selected = 1 WHERE layer = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the SQLite row id of the new row, not the layer. A duplicate layer throws before
   * setTransactionSuccessful, so endTransaction rolls the insert back.
   */
  @Override
  public long insertSingle(final OverlayEntity obj) {
    // Throws if the caller is inside a suspending transaction, which this blocking transaction
    // could not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOverlayEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same abort adapter and transaction as insertSingle, so both behave the same on a
   * duplicate layer.
   */
  @Override
  public long insert(final OverlayEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOverlayEntity.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with the entity's layer existed and 0 otherwise.
   */
  @Override
  public int delete(final OverlayEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfOverlayEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the delete once per element and sums the counts, all inside one
   * transaction. An exception part way through also undoes the earlier deletions, and an empty
   * list returns 0.
   */
  @Override
  public int deleteList(final List<OverlayEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfOverlayEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Row ids come back in list order, and an empty list yields an empty list. A replaced layer
   * reports the id of its newly inserted row.
   */
  @Override
  public List<Long> insertList(final List<? extends OverlayEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfOverlayEntity_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The WHERE clause uses the key, so the count is 0 or 1. The abort clause makes a constraint
   * failure throw instead of being skipped.
   */
  @Override
  public int update(final OverlayEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfOverlayEntity.handle(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sums the per-entity counts: two entities, one of them with an unknown layer, return 1. A throw
   * on any element rolls back the whole list.
   */
  @Override
  public int updateList(final List<OverlayEntity> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfOverlayEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction starts and released after it ends. Both the
   * end and the release sit in finally, so they also run when the update throws.
   */
  @Override
  public int resetSelectedOverlay() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSelectedOverlay.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetSelectedOverlay.release(_stmt);
    }
  }

  /**
   * Returns how many rows were deleted, 0 on an empty table.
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
   * layerId is bound once before the transaction and must be non-null because it goes through
   * bindString. Returns 1 when that layer exists and 0 otherwise.
   */
  @Override
  public int setSelectedOverlay(final String layerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelectedOverlay.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, layerId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSelectedOverlay.release(_stmt);
    }
  }

  /**
   * Returns every row in whatever order SQLite yields, since there is no ORDER BY. An empty table
   * gives an empty list, never null.
   */
  @Override
  public List<OverlayEntity> getOverlays() {
    final String _sql = "SELECT * FROM overlays";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once before the loop, because SELECT * fixes no position
      // here. A missing column throws before any row is read.
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfLayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTmsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tms_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // getCount only sizes the list up front; rows are added as moveToNext advances.
      final List<OverlayEntity> _result = new ArrayList<OverlayEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpLayer;
        _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        final String _tmpLayerUrl;
        if (_cursor.isNull(_cursorIndexOfLayerUrl)) {
          _tmpLayerUrl = null;
        } else {
          _tmpLayerUrl = _cursor.getString(_cursorIndexOfLayerUrl);
        }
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
        final String _tmpTmsUrl;
        if (_cursor.isNull(_cursorIndexOfTmsUrl)) {
          _tmpTmsUrl = null;
        } else {
          _tmpTmsUrl = _cursor.getString(_cursorIndexOfTmsUrl);
        }
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        // Any nonzero stored value reads as true, so a row holding 2 yields true. NULL stays null
        // rather than becoming false.
        _tmpIsSelected = _tmp == null ? null : _tmp != 0;
        final OverlayEntity _item = new OverlayEntity(_tmpLayer,_tmpLayerUrl,_tmpName,_tmpUrl,_tmpTmsUrl,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row with selected set, or null when no row qualifies.
   */
  @Override
  public OverlayEntity getSelectedOverlay() {
    // This matches only rows storing exactly 1. A NULL flag is never selected here, and neither is
    // a value such as 2 that getOverlays would still read as true.
    final String _sql = "SELECT * FROM overlays where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLayer = CursorUtil.getColumnIndexOrThrow(_cursor, "layer");
      final int _cursorIndexOfLayerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layer_url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTmsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tms_url");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final OverlayEntity _result;
      // Only the first matching row is read. With several selected rows the rest are dropped, and
      // which row comes first is up to SQLite because there is no ORDER BY.
      if (_cursor.moveToFirst()) {
        final String _tmpLayer;
        _tmpLayer = _cursor.getString(_cursorIndexOfLayer);
        final String _tmpLayerUrl;
        if (_cursor.isNull(_cursorIndexOfLayerUrl)) {
          _tmpLayerUrl = null;
        } else {
          _tmpLayerUrl = _cursor.getString(_cursorIndexOfLayerUrl);
        }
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
        final String _tmpTmsUrl;
        if (_cursor.isNull(_cursorIndexOfTmsUrl)) {
          _tmpTmsUrl = null;
        } else {
          _tmpTmsUrl = _cursor.getString(_cursorIndexOfTmsUrl);
        }
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        }
        _tmpIsSelected = _tmp == null ? null : _tmp != 0;
        _result = new OverlayEntity(_tmpLayer,_tmpLayerUrl,_tmpName,_tmpUrl,_tmpTmsUrl,_tmpIsSelected);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because the Boolean column is converted inline to and from
   * integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
