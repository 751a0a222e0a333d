/*
 * Concrete Room database for the charging log sessions and entries tables. createOpenHelper wires
 * a RoomOpenHelper delegate at schema version 3 that creates, drops, opens and validates both
 * tables, then hands it to the configured SQLite helper factory. The invalidation tracker watches
 * the same two tables. clearAllTables empties both tables in one transaction. The DAO getters
 * lazily create one DAO of each kind per database instance, using double-checked locking on the
 * volatile fields.
 */
package no.zenroro.wattcat.data.room;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.zenroro.wattcat.data.room.dao.ChargingLogEntryDao;
import no.zenroro.wattcat.data.room.dao.ChargingLogEntryDao_Impl;
import no.zenroro.wattcat.data.room.dao.ChargingLogSessionDao;
import no.zenroro.wattcat.data.room.dao.ChargingLogSessionDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a DAO built by one thread inside the lock is seen fully constructed by threads
  // that read the field without locking.
  public volatile ChargingLogEntryDao_Impl entryDao;

  public volatile ChargingLogSessionDao_Impl sessionDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Room compares version 3 with the version stored in the file to choose between creating,
    // migrating and simply opening. The first hash passed after the delegate is the same value
    // that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `charging_log_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `timestamp` INTEGER NOT NULL, `is_active` INTEGER NOT NULL)");
        // Each entry belongs to a session through log_session_id. ON DELETE CASCADE removes a
        // session's entries when its row is deleted, but only on connections where foreign keys
        // are enabled, which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `charging_log_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `log_session_id` INTEGER NOT NULL, `soc` INTEGER NOT NULL, `soc_per_hour` REAL NOT NULL, `km_per_hour` REAL NOT NULL, `miles_per_hour` REAL NOT NULL, `charging_power` REAL NOT NULL, `battery_energy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`log_session_id`) REFERENCES `charging_log_sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign-key column, so lookups by session and cascade deletes do not have to
        // scan the whole entries table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_charging_log_entries_log_session_id` ON `charging_log_entries` (`log_session_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single identity row, so running this again
        // overwrites the row rather than adding another.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80953d8c40ab568d8a24cd5abd6428b5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `charging_log_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `charging_log_entries`");
        // The callback list is read once into a local, so the null check and the loop see the same
        // list. Callbacks hear of the destructive migration only after both tables are gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Keeps the opened handle on this instance before the tracker and the callbacks run.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off on each new connection by default. Without
        // this line, deleting a session would not cascade to its entries.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Clears Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected layout of charging_log_sessions and compares it with the layout
        // TableInfo.read finds in the file. Any difference in columns, types, nullability, primary
        // key, foreign keys or indices fails validation, and the message shows both layouts.
        final HashMap<String, TableInfo.Column> _columnsChargingLogSessions = new HashMap<String, TableInfo.Column>(4);
        // Arguments are name, type affinity, not-null flag, position in the primary key (0 means
        // not a key column) and default value. id is the only key column.
        _columnsChargingLogSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // description is the only nullable column here, matching the TEXT column declared without
        // NOT NULL in the create statement.
        _columnsChargingLogSessions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsChargingLogSessions.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsChargingLogSessions.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargingLogSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargingLogSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargingLogSessions = new TableInfo("charging_log_sessions", _columnsChargingLogSessions, _foreignKeysChargingLogSessions, _indicesChargingLogSessions);
        final TableInfo _existingChargingLogSessions = TableInfo.read(db, "charging_log_sessions");
        if (!_infoChargingLogSessions.equals(_existingChargingLogSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "charging_log_sessions(no.zenroro.wattcat.data.room.entity.ChargingLogSession).\n"
                  + " Expected:\n" + _infoChargingLogSessions + "\n"
                  + " Found:\n" + _existingChargingLogSessions);
        }
        // The same check for charging_log_entries, where all nine columns are NOT NULL and id is
        // the only key column.
        final HashMap<String, TableInfo.Column> _columnsChargingLogEntries = new HashMap<String, TableInfo.Column>(9);
        _columnsChargingLogEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChargingLogEntries.put("log_session_id", new TableInfo.Column("log_session_id", "INTEGER", true, 0, null, 1));
        _columnsChargingLogEntries.put("soc", new TableInfo.Column("soc", "INTEGER", true, 0, null, 1));
        _columnsChargingLogEntries.put("soc_per_hour", new TableInfo.Column("soc_per_hour", "REAL", true, 0, null, 1));
        _columnsChargingLogEntries.put("km_per_hour", new TableInfo.Column("km_per_hour", "REAL", true, 0, null, 1));
        _columnsChargingLogEntries.put("miles_per_hour", new TableInfo.Column("miles_per_hour", "REAL", true, 0, null, 1));
        _columnsChargingLogEntries.put("charging_power", new TableInfo.Column("charging_power", "REAL", true, 0, null, 1));
        _columnsChargingLogEntries.put("battery_energy", new TableInfo.Column("battery_energy", "REAL", true, 0, null, 1));
        _columnsChargingLogEntries.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargingLogEntries = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments run referenced table, on-delete action, on-update action, local columns,
        // referenced columns. They mirror ON DELETE CASCADE and ON UPDATE NO ACTION in the create
        // statement.
        _foreignKeysChargingLogEntries.add(new TableInfo.ForeignKey("charging_log_sessions", "CASCADE", "NO ACTION", Arrays.asList("log_session_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChargingLogEntries = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on log_session_id, matching the CREATE INDEX statement.
        _indicesChargingLogEntries.add(new TableInfo.Index("index_charging_log_entries_log_session_id", false, Arrays.asList("log_session_id"), Arrays.asList("ASC")));
        final TableInfo _infoChargingLogEntries = new TableInfo("charging_log_entries", _columnsChargingLogEntries, _foreignKeysChargingLogEntries, _indicesChargingLogEntries);
        final TableInfo _existingChargingLogEntries = TableInfo.read(db, "charging_log_entries");
        if (!_infoChargingLogEntries.equals(_existingChargingLogEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "charging_log_entries(no.zenroro.wattcat.data.room.entity.ChargingLogEntry).\n"
                  + " Expected:\n" + _infoChargingLogEntries + "\n"
                  + " Found:\n" + _existingChargingLogEntries);
        }
        // Both tables matched, so opening goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "80953d8c40ab568d8a24cd5abd6428b5", "7a47af217f8d79eda79898899038bb3c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false);
    // The factory comes from the builder's configuration, so the concrete SQLite helper is chosen
    // there rather than here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "charging_log_sessions","charging_log_entries");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because deleting
    // every row and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign-key constraint checks until commit, so the order of the two deletes
      // cannot fail the transaction midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `charging_log_sessions`");
      _db.execSQL("DELETE FROM `charging_log_entries`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction always ends. It rolls back unless
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint copies the log back into the main file, and the cursor is closed at
      // once. SQLite refuses VACUUM inside a transaction, so the file is only compacted when no
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check them against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChargingLogSessionDao.class, ChargingLogSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChargingLogEntryDao.class, ChargingLogEntryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so a version change relies on the
    // destructive fallback set in AppDatabase.getDatabase.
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
  public ChargingLogEntryDao getChargingLogEntryDao() {
    // The unlocked read serves the common case. The second check inside the lock stops two threads
    // that both saw null from building two DAOs.
    if (entryDao != null) {
      return entryDao;
    } else {
      synchronized(this) {
        if(entryDao == null) {
          entryDao = new ChargingLogEntryDao_Impl(this);
        }
        return entryDao;
      }
    }
  }

  @Override
  public ChargingLogSessionDao getChargingLogSessionDao() {
    // Same lazy, single-instance pattern as the entry DAO, and it shares this instance's lock.
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new ChargingLogSessionDao_Impl(this);
        }
        return sessionDao;
      }
    }
  }
}
