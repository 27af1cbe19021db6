/*
 * Opens the app's SQLite file for Room at schema version 1 with six tables and hands out one DAO
 * per table. createOpenHelper supplies a RoomOpenHelper delegate that creates or drops the tables.
 * On open, that delegate stores the database and starts change tracking. createInvalidationTracker
 * names the same six tables so observers learn of writes to them. Each DAO accessor builds its
 * implementation lazily and only once, passing this database so all DAOs share its transactions.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package leica.conx.earthmover.database.entites;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import leica.conx.earthmover.database.daos.CoordinatesDao;
import leica.conx.earthmover.database.daos.CoordinatesDao_Impl;
import leica.conx.earthmover.database.daos.MaterialsDao;
import leica.conx.earthmover.database.daos.MaterialsDao_Impl;
import leica.conx.earthmover.database.daos.OverlayDao;
import leica.conx.earthmover.database.daos.OverlayDao_Impl;
import leica.conx.earthmover.database.daos.ProjectsDao;
import leica.conx.earthmover.database.daos.ProjectsDao_Impl;
import leica.conx.earthmover.database.daos.TripsDao;
import leica.conx.earthmover.database.daos.TripsDao_Impl;
import leica.conx.earthmover.database.daos.UnitsDao;
import leica.conx.earthmover.database.daos.UnitsDao_Impl;

/**
 * Room's implementation of EarthMoverDatabase, written by hand in the generated form. The six
 * tables and their columns are named by the *EntityConstants objects; each DAO is created once, on
 * first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EarthMoverDatabase_Impl extends EarthMoverDatabase {
  // Volatile so that the unlocked null check in each accessor never sees a DAO reference before
  // its construction is visible.
  private volatile TripsDao _tripsDao;

  private volatile CoordinatesDao _coordinatesDao;

  private volatile MaterialsDao _materialsDao;

  private volatile UnitsDao _unitsDao;

  private volatile OverlayDao _overlayDao;

  private volatile ProjectsDao _projectsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) sets the schema version; RoomOpenHelper checks the two hash strings against the
    // identity_hash stored in room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // trips is keyed by load_at and coordinates by time, so a second row with the same
        // timestamp conflicts with the first one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trips` (`load_at` INTEGER NOT NULL, `load_latitude` REAL, `load_longitude` REAL, `dump_at` INTEGER NOT NULL, `dump_latitude` REAL, `dump_longitude` REAL, `synced` INTEGER, `material_uuid` TEXT, `distance` REAL, PRIMARY KEY(`load_at`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `coordinates` (`time` INTEGER, `altitude` REAL, `direction` INTEGER, `distance` REAL, `latitude` REAL, `longitude` REAL, `synced` INTEGER, `valid` INTEGER, `velocity` REAL NOT NULL, PRIMARY KEY(`time`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Materials` (`uuid` TEXT NOT NULL, `url` TEXT, `value` TEXT, `note` TEXT, PRIMARY KEY(`uuid`))");
        // units is keyed by an INTEGER uuid, unlike the TEXT uuid keys of Materials and projects,
        // which makes uuid an alias of the table's rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`uuid` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `overlays` (`layer` TEXT NOT NULL, `layer_url` TEXT, `name` TEXT, `url` TEXT, `tms_url` TEXT, `selected` INTEGER, PRIMARY KEY(`layer`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `projects` (`uuid` TEXT NOT NULL, `name` TEXT, `url` TEXT, `selected` INTEGER, `rsync_module` TEXT, `coordinate_system_uuid` TEXT, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row, so running creation again
        // rewrites the hash instead of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd15a379bc0fd5a5a9359e7beb8a37207')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the six data tables are dropped; room_master_table stays, and its row is
        // overwritten when createAllTables runs again.
        db.execSQL("DROP TABLE IF EXISTS `trips`");
        db.execSQL("DROP TABLE IF EXISTS `coordinates`");
        db.execSQL("DROP TABLE IF EXISTS `Materials`");
        db.execSQL("DROP TABLE IF EXISTS `units`");
        db.execSQL("DROP TABLE IF EXISTS `overlays`");
        db.execSQL("DROP TABLE IF EXISTS `projects`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened database is stored on RoomDatabase before the invalidation tracker installs
        // its triggers on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room removes full-text-search sync triggers before migrating; none of the tables created
        // above is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d15a379bc0fd5a5a9359e7beb8a37207", "d15a379bc0fd5a5a9359e7beb8a37207");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly, including the capital M in Materials,
    // for change notifications on that table to resolve.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trips","coordinates","Materials","units","overlays","projects");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes commit together; a failure in any one of them rolls back the others.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trips`");
      _db.execSQL("DELETE FROM `coordinates`");
      _db.execSQL("DELETE FROM `Materials`");
      _db.execSQL("DELETE FROM `units`");
      _db.execSQL("DELETE FROM `overlays`");
      _db.execSQL("DELETE FROM `projects`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends so that the full checkpoint can fold the write-ahead log
      // into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, such as the
    // empty list from UnitsDao_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripsDao.class, TripsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoordinatesDao.class, CoordinatesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MaterialsDao.class, MaterialsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnitsDao.class, UnitsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OverlayDao.class, OverlayDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProjectsDao.class, ProjectsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migrations are declared, so neither specs nor migrations are returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TripsDao tripsDao() {
    // The lock is taken only while the DAO is unset, and the second null check inside it stops two
    // racing threads from each building one; the other accessors follow the same pattern.
    if (_tripsDao != null) {
      return _tripsDao;
    } else {
      synchronized(this) {
        if(_tripsDao == null) {
          // Each DAO runs its statements and transactions on this database instance.
          _tripsDao = new TripsDao_Impl(this);
        }
        return _tripsDao;
      }
    }
  }

  @Override
  public CoordinatesDao coordinatesDao() {
    if (_coordinatesDao != null) {
      return _coordinatesDao;
    } else {
      synchronized(this) {
        if(_coordinatesDao == null) {
          _coordinatesDao = new CoordinatesDao_Impl(this);
        }
        return _coordinatesDao;
      }
    }
  }

  @Override
  public MaterialsDao materialsDao() {
    if (_materialsDao != null) {
      return _materialsDao;
    } else {
      synchronized(this) {
        if(_materialsDao == null) {
          _materialsDao = new MaterialsDao_Impl(this);
        }
        return _materialsDao;
      }
    }
  }

  @Override
  public UnitsDao unitsDao() {
    if (_unitsDao != null) {
      return _unitsDao;
    } else {
      synchronized(this) {
        if(_unitsDao == null) {
          _unitsDao = new UnitsDao_Impl(this);
        }
        return _unitsDao;
      }
    }
  }

  @Override
  public OverlayDao overlayDao() {
    if (_overlayDao != null) {
      return _overlayDao;
    } else {
      synchronized(this) {
        if(_overlayDao == null) {
          _overlayDao = new OverlayDao_Impl(this);
        }
        return _overlayDao;
      }
    }
  }

  @Override
  public ProjectsDao projectsDao() {
    if (_projectsDao != null) {
      return _projectsDao;
    } else {
      synchronized(this) {
        if(_projectsDao == null) {
          _projectsDao = new ProjectsDao_Impl(this);
        }
        return _projectsDao;
      }
    }
  }
}
