/*
 * Maps charging log entry objects to and from rows of the charging_log_entries table through one
 * RoomDatabase. Writes use two statement adapters built once in the constructor, and each write
 * call runs in its own transaction, so a batch is stored whole or not at all. The three observable
 * reads give the invalidation tracker a callable that reruns the query whenever that table
 * changes. The blocking read runs once on the calling thread. Every read turns each cursor row
 * into an entity the same way: through the constructor first, then by assigning id and timestamp.
 */
package no.zenroro.wattcat.data.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import no.zenroro.wattcat.data.room.entity.ChargingLogEntry;

/**
 * Holds no state beyond the database handle and its two adapters, so one instance can serve every
 * call made on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargingLogEntryDao_Impl implements ChargingLogEntryDao {
  // Database shared by both adapters and by every query below; all transactions, cursors and live
  // queries go through it.
  public final RoomDatabase __db;

  // Reusable insert statement that binds the nine columns of an entry in the order listed in its
  // SQL.
  public final EntityInsertionAdapter<ChargingLogEntry> __insertionAdapterOfChargingLogEntry;

  // Reusable delete statement keyed on the entry id alone, so the other fields of the passed entry
  // play no part.
  public final EntityDeletionOrUpdateAdapter<ChargingLogEntry> __deletionAdapterOfChargingLogEntry;

  public ChargingLogEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChargingLogEntry = new EntityInsertionAdapter<ChargingLogEntry>(__db) {
      @Override
      public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entry that has not been saved yet is not
        // written with the literal id 0. OR ABORT makes a constraint conflict throw instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `charging_log_entries` (`id`,`log_session_id`,`soc`,`soc_per_hour`,`km_per_hour`,`miles_per_hour`,`charging_power`,`battery_energy`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, ChargingLogEntry value) {
        // Positions 1 to 9 must match the column list in the SQL one for one. Adding a column
        // means changing both the SQL and these binds.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.logSessionId);
        // State of charge is read through its getter and bound as an integer; the five rate and
        // energy values are bound as doubles.
        stmt.bindLong(3, value.getSoc());
        stmt.bindDouble(4, value.socPerHour);
        stmt.bindDouble(5, value.kmPerHour);
        stmt.bindDouble(6, value.milesPerHour);
        stmt.bindDouble(7, value.chargingPower);
        stmt.bindDouble(8, value.batteryEnergy);
        stmt.bindLong(9, value.timestamp);
      }
    };
    // Deletion matches rows by id only. An entry whose id matches no row deletes nothing and
    // raises no error.
    this.__deletionAdapterOfChargingLogEntry = new EntityDeletionOrUpdateAdapter<ChargingLogEntry>(__db) {
      @Override
      public final String createQuery() {
        return "DELETE FROM `charging_log_entries` WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, ChargingLogEntry value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertAll(ChargingLogEntry... entries) {
    // The assertion refuses to run this blocking write inside a suspending transaction. One
    // transaction then covers the whole batch: if the third of five entries aborts, the exception
    // skips setTransactionSuccessful, and endTransaction rolls back the first two as well.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entry in the array goes through the same prepared statement. An empty array begins
      // and commits an empty transaction.
      __insertionAdapterOfChargingLogEntry.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, and commits only if setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ChargingLogEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entry id and runs the delete inside the transaction begun above, with the same
      // commit-or-roll-back rule as insertAll.
      __deletionAdapterOfChargingLogEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChargingLogEntry>> getAll() {
    // There is no WHERE or ORDER BY clause, so rows arrive in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM charging_log_entries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the invalidation tracker which changes must rerun the callable; false
    // means the query is not wrapped in a transaction. The statement is acquired once here and
    // reused on every rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charging_log_entries"}, false, new Callable<List<ChargingLogEntry>>() {
      @Override
      public List<ChargingLogEntry> call() throws Exception {
        // Runs on the tracker's query thread rather than the caller's, so the caller receives the
        // list later through the LiveData, not from this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the loop does not depend on the
          // column order of SELECT *. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_session_id");
          final int _cursorIndexOfSoc = CursorUtil.getColumnIndexOrThrow(_cursor, "soc");
          final int _cursorIndexOfSocPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "soc_per_hour");
          final int _cursorIndexOfKmPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "km_per_hour");
          final int _cursorIndexOfMilesPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "miles_per_hour");
          final int _cursorIndexOfChargingPower = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_power");
          final int _cursorIndexOfBatteryEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_energy");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // The row count presizes the list. An empty table yields an empty list, never null.
          final List<ChargingLogEntry> _result = new ArrayList<ChargingLogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpLogSessionId;
            _tmpLogSessionId = _cursor.getInt(_cursorIndexOfLogSessionId);
            final int _tmpSoc;
            _tmpSoc = _cursor.getInt(_cursorIndexOfSoc);
            final float _tmpSocPerHour;
            _tmpSocPerHour = _cursor.getFloat(_cursorIndexOfSocPerHour);
            final float _tmpKmPerHour;
            _tmpKmPerHour = _cursor.getFloat(_cursorIndexOfKmPerHour);
            final float _tmpMilesPerHour;
            _tmpMilesPerHour = _cursor.getFloat(_cursorIndexOfMilesPerHour);
            final float _tmpChargingPower;
            _tmpChargingPower = _cursor.getFloat(_cursorIndexOfChargingPower);
            final float _tmpBatteryEnergy;
            _tmpBatteryEnergy = _cursor.getFloat(_cursorIndexOfBatteryEnergy);
            // The constructor takes the log session id last, although it is read first. Id and
            // timestamp are not constructor arguments, so they are assigned just after.
            ChargingLogEntry _item = new ChargingLogEntry(_tmpSoc, _tmpSocPerHour, _tmpKmPerHour, _tmpMilesPerHour, _tmpChargingPower, _tmpBatteryEnergy, _tmpLogSessionId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Assigning the stored key makes the object usable with delete, which binds only this
            // id.
            _item.id = _tmpId;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.timestamp = _tmpTimestamp;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // The statement has to outlive every rerun of the callable, so it is released only when
        // the callable is finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChargingLogEntry>> loadAllByIds(int[] ids) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM charging_log_entries WHERE id IN (");
    // A null array counts as one element, so the SQL still gets a single placeholder. For example,
    // ids {4, 9, 12} build "IN (?,?,?)", and null builds "IN (?)".
    final int _inputSize = (ids == null ? 1 : ids.length);
    // One "?" placeholder per id, separated by commas
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so acquire sizes the statement for
    // exactly these binds.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // With a null array, NULL is bound to the single placeholder. In SQL, id IN (NULL) is never
    // true, so the live list stays empty.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Placeholders are numbered from 1, so ids {4, 9, 12} are bound at positions 1, 2 and 3 in
      // array order. A duplicate id only repeats a value; it does not duplicate rows.
      for (int _item : ids) {
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // The ids were bound once, before the LiveData exists, so every rerun after a table change
    // queries the same ids.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charging_log_entries"}, false, new Callable<List<ChargingLogEntry>>() {
      @Override
      public List<ChargingLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_session_id");
          final int _cursorIndexOfSoc = CursorUtil.getColumnIndexOrThrow(_cursor, "soc");
          final int _cursorIndexOfSocPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "soc_per_hour");
          final int _cursorIndexOfKmPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "km_per_hour");
          final int _cursorIndexOfMilesPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "miles_per_hour");
          final int _cursorIndexOfChargingPower = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_power");
          final int _cursorIndexOfBatteryEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_energy");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<ChargingLogEntry> _result = new ArrayList<ChargingLogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpLogSessionId;
            _tmpLogSessionId = _cursor.getInt(_cursorIndexOfLogSessionId);
            final int _tmpSoc;
            _tmpSoc = _cursor.getInt(_cursorIndexOfSoc);
            final float _tmpSocPerHour;
            _tmpSocPerHour = _cursor.getFloat(_cursorIndexOfSocPerHour);
            final float _tmpKmPerHour;
            _tmpKmPerHour = _cursor.getFloat(_cursorIndexOfKmPerHour);
            final float _tmpMilesPerHour;
            _tmpMilesPerHour = _cursor.getFloat(_cursorIndexOfMilesPerHour);
            final float _tmpChargingPower;
            _tmpChargingPower = _cursor.getFloat(_cursorIndexOfChargingPower);
            final float _tmpBatteryEnergy;
            _tmpBatteryEnergy = _cursor.getFloat(_cursorIndexOfBatteryEnergy);
            ChargingLogEntry _item_1 = new ChargingLogEntry(_tmpSoc, _tmpSocPerHour, _tmpKmPerHour, _tmpMilesPerHour, _tmpChargingPower, _tmpBatteryEnergy, _tmpLogSessionId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1.timestamp = _tmpTimestamp;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ChargingLogEntry>> liveFindByChargingLogSessionId(int logSessionId) {
    // The session id is bound at position 1 before the LiveData is created, so it stays fixed for
    // that LiveData's lifetime.
    final String _sql = "SELECT * FROM charging_log_entries WHERE log_session_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logSessionId);
    // Only changes to the entries table rerun this query; changes to other tables do not refresh
    // it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charging_log_entries"}, false, new Callable<List<ChargingLogEntry>>() {
      @Override
      public List<ChargingLogEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLogSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_session_id");
          final int _cursorIndexOfSoc = CursorUtil.getColumnIndexOrThrow(_cursor, "soc");
          final int _cursorIndexOfSocPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "soc_per_hour");
          final int _cursorIndexOfKmPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "km_per_hour");
          final int _cursorIndexOfMilesPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "miles_per_hour");
          final int _cursorIndexOfChargingPower = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_power");
          final int _cursorIndexOfBatteryEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_energy");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<ChargingLogEntry> _result = new ArrayList<ChargingLogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final int _tmpLogSessionId;
            _tmpLogSessionId = _cursor.getInt(_cursorIndexOfLogSessionId);
            final int _tmpSoc;
            _tmpSoc = _cursor.getInt(_cursorIndexOfSoc);
            final float _tmpSocPerHour;
            _tmpSocPerHour = _cursor.getFloat(_cursorIndexOfSocPerHour);
            final float _tmpKmPerHour;
            _tmpKmPerHour = _cursor.getFloat(_cursorIndexOfKmPerHour);
            final float _tmpMilesPerHour;
            _tmpMilesPerHour = _cursor.getFloat(_cursorIndexOfMilesPerHour);
            final float _tmpChargingPower;
            _tmpChargingPower = _cursor.getFloat(_cursorIndexOfChargingPower);
            final float _tmpBatteryEnergy;
            _tmpBatteryEnergy = _cursor.getFloat(_cursorIndexOfBatteryEnergy);
            ChargingLogEntry _item_1 = new ChargingLogEntry(_tmpSoc, _tmpSocPerHour, _tmpKmPerHour, _tmpMilesPerHour, _tmpChargingPower, _tmpBatteryEnergy, _tmpLogSessionId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1.timestamp = _tmpTimestamp;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of the live lookup: it uses the same SQL, runs once on the calling thread
  // and returns the list directly.
  @Override
  public List<ChargingLogEntry> findByChargingLogSessionId(int logSessionId) {
    final String _sql = "SELECT * FROM charging_log_entries WHERE log_session_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logSessionId);
    // Refuses to run inside a suspending transaction before it touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLogSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "log_session_id");
      final int _cursorIndexOfSoc = CursorUtil.getColumnIndexOrThrow(_cursor, "soc");
      final int _cursorIndexOfSocPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "soc_per_hour");
      final int _cursorIndexOfKmPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "km_per_hour");
      final int _cursorIndexOfMilesPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "miles_per_hour");
      final int _cursorIndexOfChargingPower = CursorUtil.getColumnIndexOrThrow(_cursor, "charging_power");
      final int _cursorIndexOfBatteryEnergy = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_energy");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // A session with no entries, or an id that matches nothing, gives an empty list.
      final List<ChargingLogEntry> _result = new ArrayList<ChargingLogEntry>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final int _tmpLogSessionId;
        _tmpLogSessionId = _cursor.getInt(_cursorIndexOfLogSessionId);
        final int _tmpSoc;
        _tmpSoc = _cursor.getInt(_cursorIndexOfSoc);
        final float _tmpSocPerHour;
        _tmpSocPerHour = _cursor.getFloat(_cursorIndexOfSocPerHour);
        final float _tmpKmPerHour;
        _tmpKmPerHour = _cursor.getFloat(_cursorIndexOfKmPerHour);
        final float _tmpMilesPerHour;
        _tmpMilesPerHour = _cursor.getFloat(_cursorIndexOfMilesPerHour);
        final float _tmpChargingPower;
        _tmpChargingPower = _cursor.getFloat(_cursorIndexOfChargingPower);
        final float _tmpBatteryEnergy;
        _tmpBatteryEnergy = _cursor.getFloat(_cursorIndexOfBatteryEnergy);
        ChargingLogEntry _item_1 = new ChargingLogEntry(_tmpSoc, _tmpSocPerHour, _tmpKmPerHour, _tmpMilesPerHour, _tmpChargingPower, _tmpBatteryEnergy, _tmpLogSessionId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.id = _tmpId;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item_1.timestamp = _tmpTimestamp;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used only once, so it is released right after the cursor closes, inside
      // finally so that this also happens on error.
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, float or long field, with
  // no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
