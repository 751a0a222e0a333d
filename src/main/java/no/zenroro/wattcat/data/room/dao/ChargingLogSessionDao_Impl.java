/*
 * Maps charging log sessions to and from rows of the charging_log_sessions table through one
 * RoomDatabase. Insert, update and delete each run a statement adapter built in the constructor,
 * inside a transaction of their own, so a batch either commits whole or rolls back. The two
 * observable reads give the invalidation tracker a callable that reruns the query on any change to
 * that table. The two blocking reads run once on the caller's thread. Every read rebuilds a
 * session from its description and then assigns id, timestamp and the active flag, which is stored
 * as an integer.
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

import no.zenroro.wattcat.data.room.entity.ChargingLogSession;

/**
 * Holds no state beyond the database handle and its three adapters, all of which share that one
 * handle.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargingLogSessionDao_Impl implements ChargingLogSessionDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ChargingLogSession> __insertionAdapterOfChargingLogSession;

  public final EntityDeletionOrUpdateAdapter<ChargingLogSession> __deletionAdapterOfChargingLogSession;

  public final EntityDeletionOrUpdateAdapter<ChargingLogSession> __updateAdapterOfChargingLogSession;

  public ChargingLogSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChargingLogSession = new EntityInsertionAdapter<ChargingLogSession>(__db) {
      @Override
      public final String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an unsaved session is not written with the
        // literal id 0. OR ABORT makes a conflict throw.
        return "INSERT OR ABORT INTO `charging_log_sessions` (`id`,`description`,`timestamp`,`is_active`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, ChargingLogSession value) {
        stmt.bindLong(1, value.id);
        // A null description is stored as SQL NULL instead of being passed to bindString. The
        // reads below turn NULL back into null.
        if (value.description == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.description);
        }
        stmt.bindLong(3, value.timestamp);
        // The boolean is stored as 1 or 0, because the statement binds only numbers and strings
        // here.
        final int _tmp = value.isActive ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfChargingLogSession = new EntityDeletionOrUpdateAdapter<ChargingLogSession>(__db) {
      @Override
      public final String createQuery() {
        // Deletion matches by id only. A session whose id is in no row deletes nothing and raises
        // no error.
        return "DELETE FROM `charging_log_sessions` WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, ChargingLogSession value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfChargingLogSession = new EntityDeletionOrUpdateAdapter<ChargingLogSession>(__db) {
      @Override
      public final String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so the key itself never
        // changes. OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `charging_log_sessions` SET `id` = ?,`description` = ?,`timestamp` = ?,`is_active` = ? WHERE `id` = ?";
      }

      @Override
      public final void bind(SupportSQLiteStatement stmt, ChargingLogSession value) {
        stmt.bindLong(1, value.id);
        if (value.description == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.description);
        }
        stmt.bindLong(3, value.timestamp);
        final int _tmp = value.isActive ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Position 5 is the WHERE id. A session whose id matches no row updates nothing, and no
        // error is raised.
        stmt.bindLong(5, value.id);
      }
    };
  }

  @Override
  public void insertAll(ChargingLogSession... logSessions) {
    // The assertion blocks use inside a suspending transaction. Then the whole batch shares one
    // transaction, so an aborted insert rolls back every insert before it in the array.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChargingLogSession.insert(logSessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ChargingLogSession logSession) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction begun above; endTransaction commits only if
      // setTransactionSuccessful was reached.
      __deletionAdapterOfChargingLogSession.handle(logSession);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSession(ChargingLogSession... logSessions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once for each session in the array, all within one transaction, so a
      // failure on any of them rolls back those already done.
      __updateAdapterOfChargingLogSession.handleMultiple(logSessions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChargingLogSession>> getAll() {
    // Newest session first by timestamp. Sessions with equal timestamps have no defined order
    // among themselves.
    final String _sql = "SELECT * FROM charging_log_sessions ORDER by timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any change to the sessions table. The statement acquired above is reused on every
    // rerun, which is why it is released only in finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charging_log_sessions"}, false, new Callable<List<ChargingLogSession>>() {
      @Override
      public List<ChargingLogSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final List<ChargingLogSession> _result = new ArrayList<ChargingLogSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpDescription;
            // A NULL column becomes a null field rather than a string, which keeps the null round
            // trip of the binds intact.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The constructor takes only the description. Id, timestamp and the active flag are
            // assigned afterwards from their own columns.
            ChargingLogSession _item = new ChargingLogSession(_tmpDescription);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.timestamp = _tmpTimestamp;
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            // Any nonzero integer reads as true, matching the 1 or 0 that the writes store.
            _tmpIsActive = _tmp != 0;
            _item.isActive = _tmpIsActive;
            _result.add(_item);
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
  public LiveData<List<ChargingLogSession>> getAllByIds(int[] ids) {
    StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM charging_log_sessions WHERE id IN (");
    // A null array counts as one element. For example, ids {3, 7} build "IN (?,?)", and null
    // builds "IN (?)".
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
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      // With a null array, NULL is bound to the single placeholder. Because id IN (NULL) is never
      // true, the list stays empty.
      _statement.bindNull(_argIndex);
    } else {
      for (int _item : ids) {
        // Placeholders start at 1, so ids {3, 7} are bound at positions 1 and 2 in array order.
        _statement.bindLong(_argIndex, _item);
        _argIndex ++;
      }
    }
    // The ids are fixed at this point, so every rerun after a table change queries the same set.
    return __db.getInvalidationTracker().createLiveData(new String[]{"charging_log_sessions"}, false, new Callable<List<ChargingLogSession>>() {
      @Override
      public List<ChargingLogSession> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final List<ChargingLogSession> _result = new ArrayList<ChargingLogSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            ChargingLogSession _item_1 = new ChargingLogSession(_tmpDescription);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.id = _tmpId;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item_1.timestamp = _tmpTimestamp;
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            _item_1.isActive = _tmpIsActive;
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
  public List<ChargingLogSession> getAllSynchronously() {
    // Unlike getAll, this query has no ORDER BY, so callers cannot rely on timestamp order here.
    final String _sql = "SELECT * FROM charging_log_sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run inside a suspending transaction. The query then runs once on the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final List<ChargingLogSession> _result = new ArrayList<ChargingLogSession>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        ChargingLogSession _item = new ChargingLogSession(_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.timestamp = _tmpTimestamp;
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _item.isActive = _tmpIsActive;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used only once, so it is released together with the cursor, in finally
      // so that this also happens on error.
      _statement.release();
    }
  }

  @Override
  public ChargingLogSession getNewestSessionSynchronously() {
    // Descending timestamp order with LIMIT 1 picks the most recent session. When two sessions
    // share that timestamp, which one is returned is not defined.
    final String _sql = "SELECT * FROM charging_log_sessions ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final ChargingLogSession _result;
      // moveToFirst fails on an empty table, and the method then returns null, so callers must
      // handle a null session.
      if (_cursor.moveToFirst()) {
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result = new ChargingLogSession(_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.id = _tmpId;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.timestamp = _tmpTimestamp;
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        _result.isActive = _tmpIsActive;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, long, boolean or String
  // field, with no type converter needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
