/*
 * Stores and reads daily sport summary rows in the SportRecordTitleDb table through a Room
 * database passed in by the caller. The constructor builds one insert adapter and one update
 * adapter. Each write method runs one of them inside its own transaction, which rolls back if the
 * statement throws. The two read methods copy cursor columns into new SportRecordTitleDb objects,
 * either for every row or for the first row whose day equals the argument. Each read acquires a
 * pooled query and closes the cursor and releases that query in finally.
 */
package com.zensavex.ringmobile.sport.db;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportRecordTitleDAO_Impl implements SportRecordTitleDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SportRecordTitleDb> __insertionAdapterOfSportRecordTitleDb;

  private final EntityDeletionOrUpdateAdapter<SportRecordTitleDb> __updateAdapterOfSportRecordTitleDb;

  public SportRecordTitleDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportRecordTitleDb = new EntityInsertionAdapter<SportRecordTitleDb>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound autoIndex of 0 into NULL, so a new bean left at 0 does not store 0
        // as its key, while a bean with autoIndex 7 is stored as 7. OR ABORT makes a constraint
        // conflict throw, and that leaves the caller's transaction unmarked and rolled back.
        return "INSERT OR ABORT INTO `SportRecordTitleDb` (`autoIndex`,`day`,`dayCount`,`totalDuration`,`totalConsume`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SportRecordTitleDb value) {
        stmt.bindLong(1, value.getAutoIndex());
        // A null day is bound as SQL NULL rather than passed to bindString, which does not accept
        // null.
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        stmt.bindLong(3, value.getDayCount());
        stmt.bindLong(4, value.getTotalDuration());
        stmt.bindLong(5, value.getTotalConsume());
        final int _tmp;
        // The boolean is stored as 1 or 0, and the readers below map any nonzero value back to
        // true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfSportRecordTitleDb = new EntityDeletionOrUpdateAdapter<SportRecordTitleDb>(__db) {
      @Override
      protected String createQuery() {
        // The key is written in SET and also used in WHERE, so the row keeps its autoIndex. A bean
        // whose autoIndex matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `SportRecordTitleDb` SET `autoIndex` = ?,`day` = ?,`dayCount` = ?,`totalDuration` = ?,`totalConsume` = ?,`isChecked` = ? WHERE `autoIndex` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SportRecordTitleDb value) {
        stmt.bindLong(1, value.getAutoIndex());
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        stmt.bindLong(3, value.getDayCount());
        stmt.bindLong(4, value.getTotalDuration());
        stmt.bindLong(5, value.getTotalConsume());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The seventh parameter repeats autoIndex for the WHERE clause.
        stmt.bindLong(7, value.getAutoIndex());
      }
    };
  }

  @Override
  public void insertRecordTitleData(SportRecordTitleDb sportRecordBean) {
    // Throws if called from inside a suspending Room transaction. Otherwise the write is wrapped
    // in its own transaction, which nests inside one the caller already holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportRecordTitleDb.insert(sportRecordBean);
      // Marked successful only after insert returns; if insert throws, endTransaction in finally
      // rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSportRecordTitle(SportRecordTitleDb sportRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one bean. The changed-row count it returns is discarded,
      // so callers cannot tell whether a row matched.
      __updateAdapterOfSportRecordTitleDb.handle(sportRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SportRecordTitleDb> queryAllData() {
    final String _sql = "SELECT `SportRecordTitleDb`.`autoIndex` AS `autoIndex`, `SportRecordTitleDb`.`day` AS `day`, `SportRecordTitleDb`.`dayCount` AS `dayCount`, `SportRecordTitleDb`.`totalDuration` AS `totalDuration`, `SportRecordTitleDb`.`totalConsume` AS `totalConsume`, `SportRecordTitleDb`.`isChecked` AS `isChecked` FROM SportRecordTitleDb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions are fixed because the SELECT names the six columns in this order, so
      // reordering the SQL means changing them too.
      final int _cursorIndexOfAutoIndex = 0;
      final int _cursorIndexOfDay = 1;
      final int _cursorIndexOfDayCount = 2;
      final int _cursorIndexOfTotalDuration = 3;
      final int _cursorIndexOfTotalConsume = 4;
      final int _cursorIndexOfChecked = 5;
      // Sized to the row count so the list need not grow while it fills; an empty table gives an
      // empty list, not null.
      final List<SportRecordTitleDb> _result = new ArrayList<SportRecordTitleDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportRecordTitleDb _item;
        _item = new SportRecordTitleDb();
        final int _tmpAutoIndex;
        _tmpAutoIndex = _cursor.getInt(_cursorIndexOfAutoIndex);
        _item.setAutoIndex(_tmpAutoIndex);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _item.setDay(_tmpDay);
        final int _tmpDayCount;
        _tmpDayCount = _cursor.getInt(_cursorIndexOfDayCount);
        _item.setDayCount(_tmpDayCount);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _item.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _item.setTotalConsume(_tmpTotalConsume);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // isChecked is read as an int: 0 gives false, and any other value, such as 1, gives true.
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and then the pooled statement is released, on success and on
      // exception alike.
      _statement.release();
    }
  }

  @Override
  public SportRecordTitleDb queryRecordByDay(String day) {
    // IN with one placeholder matches rows whose day equals the argument. A null argument binds
    // NULL, which never compares equal, so no row matches and the method returns null.
    final String _sql = "SELECT * FROM SportRecordTitleDb WHERE  day IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves the column order to the table, so positions are looked up by name, and a
      // missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfAutoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "autoIndex");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfDayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "dayCount");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfTotalConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalConsume");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final SportRecordTitleDb _result;
      // Only the first matching row is read. If several rows share a day, the query does not fix
      // which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new SportRecordTitleDb();
        final int _tmpAutoIndex;
        _tmpAutoIndex = _cursor.getInt(_cursorIndexOfAutoIndex);
        _result.setAutoIndex(_tmpAutoIndex);
        final String _tmpDay;
        if (_cursor.isNull(_cursorIndexOfDay)) {
          _tmpDay = null;
        } else {
          _tmpDay = _cursor.getString(_cursorIndexOfDay);
        }
        _result.setDay(_tmpDay);
        final int _tmpDayCount;
        _tmpDayCount = _cursor.getInt(_cursorIndexOfDayCount);
        _result.setDayCount(_tmpDayCount);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _result.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _result.setTotalConsume(_tmpTotalConsume);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _result.setChecked(_tmpChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to int, String or boolean without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
