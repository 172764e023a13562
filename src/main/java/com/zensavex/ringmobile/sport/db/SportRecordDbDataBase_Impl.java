/*
 * Builds and opens the SQLite database behind SportRecordDbDataBase, with three tables: daily
 * summaries (SportRecordTitleDb), individual sessions with avgHr/maxHr/minHr figures
 * (SportContentItemDb), and women_record_bean rows of blood, mood and pain statuses.
 * createOpenHelper wraps a RoomOpenHelper delegate, whose callbacks create, drop, validate and
 * open the schema at version 2, and passes it to the configured open-helper factory. The same
 * three table names must stay in step across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. The DAO accessors each build one implementation
 * lazily and share it across threads.
 */
package com.zensavex.ringmobile.sport.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportRecordDbDataBase_Impl extends SportRecordDbDataBase {
  // These cached DAO instances stay null until first requested. They are volatile so that the
  // unlocked fast-path read in each accessor sees a fully built object published by another
  // thread.
  private volatile SportContentItemDAO _sportContentItemDAO;

  private volatile SportRecordTitleDAO _sportRecordTitleDAO;

  private volatile WomenRecordDAO _womenRecordDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares the version 2 given here with the version stored in the file to decide whether
    // to create, migrate or simply open. The first trailing string is the same literal that
    // createAllTables writes into room_master_table, and Room checks them against each other when
    // the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a repeated run harmless. Each NOT NULL here must match the notNull
        // flag for that column in onValidateSchema, or validation fails the next time the file is
        // opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportRecordTitleDb` (`autoIndex` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT, `dayCount` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `totalConsume` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SportContentItemDb` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceMac` TEXT, `deviceName` TEXT, `dayStr` TEXT, `timeStr` TEXT, `saveTime` INTEGER NOT NULL, `userId` TEXT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `monthDate` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `totalDuration` INTEGER NOT NULL, `totalConsume` INTEGER NOT NULL, `avgHr` INTEGER NOT NULL, `maxHr` INTEGER NOT NULL, `minHr` INTEGER NOT NULL, `heartArray` TEXT, `feel` INTEGER NOT NULL, `hrType` INTEGER NOT NULL, `recordId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `women_record_bean` (`autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bloodStatus` INTEGER NOT NULL, `moodStatus` INTEGER NOT NULL, `painStatus` INTEGER NOT NULL, `recordDate` TEXT, `recordId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)");
        // room_master_table keeps a single row with id 42. INSERT OR REPLACE overwrites that row,
        // so the stored identity string always belongs to the schema just created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd46267f4ed56be097a36913c71f73bd')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table stays and is rewritten later
        // by createAllTables. Every registered callback is then told that a destructive migration
        // happened.
        _db.execSQL("DROP TABLE IF EXISTS `SportRecordTitleDb`");
        _db.execSQL("DROP TABLE IF EXISTS `SportContentItemDb`");
        _db.execSQL("DROP TABLE IF EXISTS `women_record_bean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This runs after createAllTables on a brand-new file, so callbacks can seed data into
        // tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, so the tracker and later
        // queries use this connection. Callbacks run last, so they see a fully initialised
        // database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are removed before any migration step alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected shape is built here and compared with what TableInfo.read finds in
        // the file. The Column arguments are: name, SQL type, notNull, primary-key position (1 for
        // the key, 0 otherwise), default value and origin. Map order does not matter, but type,
        // nullability and key position do.
        final HashMap<String, TableInfo.Column> _columnsSportRecordTitleDb = new HashMap<String, TableInfo.Column>(6);
        _columnsSportRecordTitleDb.put("autoIndex", new TableInfo.Column("autoIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecordTitleDb.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecordTitleDb.put("dayCount", new TableInfo.Column("dayCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecordTitleDb.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecordTitleDb.put("totalConsume", new TableInfo.Column("totalConsume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportRecordTitleDb.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportRecordTitleDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportRecordTitleDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportRecordTitleDb = new TableInfo("SportRecordTitleDb", _columnsSportRecordTitleDb, _foreignKeysSportRecordTitleDb, _indicesSportRecordTitleDb);
        final TableInfo _existingSportRecordTitleDb = TableInfo.read(_db, "SportRecordTitleDb");
        // The first mismatch returns failure at once with an Expected/Found dump, so later tables
        // are not checked, and opening fails with that message.
        if (!_infoSportRecordTitleDb.equals(_existingSportRecordTitleDb)) {
          return new RoomOpenHelper.ValidationResult(false, "SportRecordTitleDb(com.zensavex.ringmobile.sport.db.SportRecordTitleDb).\n"
                  + " Expected:\n" + _infoSportRecordTitleDb + "\n"
                  + " Found:\n" + _existingSportRecordTitleDb);
        }
        // These 22 entries must mirror the 22 columns in the SportContentItemDb CREATE statement.
        // Adding a field means changing both places and the schema version.
        final HashMap<String, TableInfo.Column> _columnsSportContentItemDb = new HashMap<String, TableInfo.Column>(22);
        _columnsSportContentItemDb.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("dayStr", new TableInfo.Column("dayStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("timeStr", new TableInfo.Column("timeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("saveTime", new TableInfo.Column("saveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("monthDate", new TableInfo.Column("monthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("totalDuration", new TableInfo.Column("totalDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("totalConsume", new TableInfo.Column("totalConsume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("avgHr", new TableInfo.Column("avgHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("maxHr", new TableInfo.Column("maxHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("minHr", new TableInfo.Column("minHr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("heartArray", new TableInfo.Column("heartArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("feel", new TableInfo.Column("feel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("hrType", new TableInfo.Column("hrType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSportContentItemDb.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSportContentItemDb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSportContentItemDb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSportContentItemDb = new TableInfo("SportContentItemDb", _columnsSportContentItemDb, _foreignKeysSportContentItemDb, _indicesSportContentItemDb);
        final TableInfo _existingSportContentItemDb = TableInfo.read(_db, "SportContentItemDb");
        if (!_infoSportContentItemDb.equals(_existingSportContentItemDb)) {
          return new RoomOpenHelper.ValidationResult(false, "SportContentItemDb(com.zensavex.ringmobile.sport.db.SportContentItemDb).\n"
                  + " Expected:\n" + _infoSportContentItemDb + "\n"
                  + " Found:\n" + _existingSportContentItemDb);
        }
        // The failure message for this table names WomenRecordBean in the
        // com.zensavex.ringmobile.women package, not the sport.db package the other two entities
        // use.
        final HashMap<String, TableInfo.Column> _columnsWomenRecordBean = new HashMap<String, TableInfo.Column>(8);
        _columnsWomenRecordBean.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("bloodStatus", new TableInfo.Column("bloodStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("moodStatus", new TableInfo.Column("moodStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("painStatus", new TableInfo.Column("painStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("recordDate", new TableInfo.Column("recordDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWomenRecordBean.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWomenRecordBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWomenRecordBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWomenRecordBean = new TableInfo("women_record_bean", _columnsWomenRecordBean, _foreignKeysWomenRecordBean, _indicesWomenRecordBean);
        final TableInfo _existingWomenRecordBean = TableInfo.read(_db, "women_record_bean");
        if (!_infoWomenRecordBean.equals(_existingWomenRecordBean)) {
          return new RoomOpenHelper.ValidationResult(false, "women_record_bean(com.zensavex.ringmobile.women.WomenRecordBean).\n"
                  + " Expected:\n" + _infoWomenRecordBean + "\n"
                  + " Found:\n" + _existingWomenRecordBean);
        }
        // Reached only when all three tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dd46267f4ed56be097a36913c71f73bd", "ed9237c591703004edda2573eb34155f");
    // Only the file name and the callback are set here; the factory from the configuration decides
    // which concrete SQLite helper is used.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Writes to any of
    // the three listed tables notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SportRecordTitleDb","SportContentItemDb","women_record_bean");
  }

  @Override
  public void clearAllTables() {
    // This is refused on the main thread because it takes the writable database and rewrites the
    // file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so a failure part-way leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SportRecordTitleDb`");
      _db.execSQL("DELETE FROM `SportContentItemDb`");
      _db.execSQL("DELETE FROM `women_record_bean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs after endTransaction whether or not the deletes committed. The FULL WAL
      // checkpoint moves pending pages into the main file. VACUUM, which SQLite rejects inside a
      // transaction, then shrinks the file, and the inTransaction check skips it when an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is mapped to the converter classes its implementation reports needing, so
    // Room can match them against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SportRecordTitleDAO.class, SportRecordTitleDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportContentItemDAO.class, SportContentItemDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WomenRecordDAO.class, WomenRecordDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so moving from another schema version depends on
    // migrations given to the builder.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The accessor uses double-checked lazy creation. The unlocked read returns the cached DAO; the
  // second null check inside the lock stops two threads from each building one. All three
  // accessors lock on this same database object.
  @Override
  public SportRecordTitleDAO sportRecordTitleDAO() {
    if (_sportRecordTitleDAO != null) {
      return _sportRecordTitleDAO;
    } else {
      synchronized(this) {
        if(_sportRecordTitleDAO == null) {
          _sportRecordTitleDAO = new SportRecordTitleDAO_Impl(this);
        }
        return _sportRecordTitleDAO;
      }
    }
  }

  // This follows the same double-checked pattern as sportRecordTitleDAO.
  @Override
  public SportContentItemDAO sportContentItemDAO() {
    if (_sportContentItemDAO != null) {
      return _sportContentItemDAO;
    } else {
      synchronized(this) {
        if(_sportContentItemDAO == null) {
          _sportContentItemDAO = new SportContentItemDAO_Impl(this);
        }
        return _sportContentItemDAO;
      }
    }
  }

  // This follows the same double-checked pattern, with the lock held on this database object.
  @Override
  public WomenRecordDAO womenRecordDAO() {
    if (_womenRecordDAO != null) {
      return _womenRecordDAO;
    } else {
      synchronized(this) {
        if(_womenRecordDAO == null) {
          _womenRecordDAO = new WomenRecordDAO_Impl(this);
        }
        return _womenRecordDAO;
      }
    }
  }
}
