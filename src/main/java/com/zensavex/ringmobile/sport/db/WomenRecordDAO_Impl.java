/*
 * Implements the women_record_bean operations over a Room database supplied by the caller. The
 * constructor builds three statement adapters, for insert, delete and update, and each binds a
 * WomenRecordBean's fields to positional parameters. Each write method runs one adapter inside a
 * transaction that commits only if the statement returns normally. The read methods map cursor
 * columns back onto new beans, returning every row as a list or the first row for a given
 * recordDate. Every read closes its cursor and releases its pooled query in finally.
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

import com.zensavex.ringmobile.women.WomenRecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WomenRecordDAO_Impl implements WomenRecordDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WomenRecordBean> __insertionAdapterOfWomenRecordBean;

  private final EntityDeletionOrUpdateAdapter<WomenRecordBean> __deletionAdapterOfWomenRecordBean;

  private final EntityDeletionOrUpdateAdapter<WomenRecordBean> __updateAdapterOfWomenRecordBean;

  public WomenRecordDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWomenRecordBean = new EntityInsertionAdapter<WomenRecordBean>(__db) {
      @Override
      protected String createQuery() {
        // nullif maps an autoId of 0 to NULL, so a fresh bean with autoId 0 does not store 0 as
        // its id, while a bean with autoId 12 is inserted as 12. OR ABORT turns a constraint
        // conflict into an exception.
        return "INSERT OR ABORT INTO `women_record_bean` (`autoId`,`bloodStatus`,`moodStatus`,`painStatus`,`recordDate`,`recordId`,`type`,`isChecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WomenRecordBean value) {
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getBloodStatus());
        stmt.bindLong(3, value.getMoodStatus());
        stmt.bindLong(4, value.getPainStatus());
        // recordDate is the only nullable column bound here; null goes in as SQL NULL because
        // bindString does not accept null.
        if (value.getRecordDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecordDate());
        }
        stmt.bindLong(6, value.getRecordId());
        stmt.bindLong(7, value.getType());
        final int _tmp;
        // isChecked is stored as 1 for true and 0 for false.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__deletionAdapterOfWomenRecordBean = new EntityDeletionOrUpdateAdapter<WomenRecordBean>(__db) {
      @Override
      protected String createQuery() {
        // Deletion matches on autoId alone, so only that field of the bean matters, and an id that
        // matches no row deletes nothing without error.
        return "DELETE FROM `women_record_bean` WHERE `autoId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WomenRecordBean value) {
        stmt.bindLong(1, value.getAutoId());
      }
    };
    this.__updateAdapterOfWomenRecordBean = new EntityDeletionOrUpdateAdapter<WomenRecordBean>(__db) {
      @Override
      protected String createQuery() {
        // autoId is both set and matched to the same value, so the row keeps its id while the
        // other seven columns take the bean's values.
        return "UPDATE OR ABORT `women_record_bean` SET `autoId` = ?,`bloodStatus` = ?,`moodStatus` = ?,`painStatus` = ?,`recordDate` = ?,`recordId` = ?,`type` = ?,`isChecked` = ? WHERE `autoId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, WomenRecordBean value) {
        stmt.bindLong(1, value.getAutoId());
        stmt.bindLong(2, value.getBloodStatus());
        stmt.bindLong(3, value.getMoodStatus());
        stmt.bindLong(4, value.getPainStatus());
        if (value.getRecordDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRecordDate());
        }
        stmt.bindLong(6, value.getRecordId());
        stmt.bindLong(7, value.getType());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The ninth parameter feeds the WHERE clause with the same autoId bound first.
        stmt.bindLong(9, value.getAutoId());
      }
    };
  }

  @Override
  public void insertWomenRecord(WomenRecordBean womenRecordBean) {
    // Throws if called within a suspending Room transaction. Otherwise the insert runs in its own
    // transaction, nested inside any the caller already holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWomenRecordBean.insert(womenRecordBean);
      // Reached only if insert did not throw; without this mark, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecordByDb(WomenRecordBean womenRecordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes the rows whose autoId equals the bean's. The affected-row count it returns
      // is ignored.
      __deletionAdapterOfWomenRecordBean.handle(womenRecordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateWomenRecord(WomenRecordBean womenRecordBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same transaction pattern as the insert. The updated-row count from handle is
      // dropped, so a missing row goes unreported.
      __updateAdapterOfWomenRecordBean.handle(womenRecordBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WomenRecordBean> queryAllWomenRecord() {
    final String _sql = "SELECT `women_record_bean`.`autoId` AS `autoId`, `women_record_bean`.`bloodStatus` AS `bloodStatus`, `women_record_bean`.`moodStatus` AS `moodStatus`, `women_record_bean`.`painStatus` AS `painStatus`, `women_record_bean`.`recordDate` AS `recordDate`, `women_record_bean`.`recordId` AS `recordId`, `women_record_bean`.`type` AS `type`, `women_record_bean`.`isChecked` AS `isChecked` FROM women_record_bean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, without a cursor copy or cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These fixed positions follow the explicit column list in the SELECT above, from autoId at
      // 0 to isChecked at 7.
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfBloodStatus = 1;
      final int _cursorIndexOfMoodStatus = 2;
      final int _cursorIndexOfPainStatus = 3;
      final int _cursorIndexOfRecordDate = 4;
      final int _cursorIndexOfRecordId = 5;
      final int _cursorIndexOfType = 6;
      final int _cursorIndexOfChecked = 7;
      // Sized to the cursor's row count; a table with no rows yields an empty list rather than
      // null.
      final List<WomenRecordBean> _result = new ArrayList<WomenRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WomenRecordBean _item;
        _item = new WomenRecordBean();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final int _tmpBloodStatus;
        _tmpBloodStatus = _cursor.getInt(_cursorIndexOfBloodStatus);
        _item.setBloodStatus(_tmpBloodStatus);
        final int _tmpMoodStatus;
        _tmpMoodStatus = _cursor.getInt(_cursorIndexOfMoodStatus);
        _item.setMoodStatus(_tmpMoodStatus);
        final int _tmpPainStatus;
        _tmpPainStatus = _cursor.getInt(_cursorIndexOfPainStatus);
        _item.setPainStatus(_tmpPainStatus);
        final String _tmpRecordDate;
        // A NULL recordDate is kept as null instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfRecordDate)) {
          _tmpRecordDate = null;
        } else {
          _tmpRecordDate = _cursor.getString(_cursorIndexOfRecordDate);
        }
        _item.setRecordDate(_tmpRecordDate);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement returns the query object to Room's
      // pool, whether the mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WomenRecordBean queryByRecordByDate(String recordDay) {
    // IN (?) with a single value acts as equality on recordDate. When null is bound the comparison
    // is never true, so the method returns null.
    final String _sql = "SELECT * FROM women_record_bean WHERE recordDate IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordDay);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT *, column positions come from the table layout, so they are resolved by name,
      // and a missing column throws.
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfBloodStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodStatus");
      final int _cursorIndexOfMoodStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "moodStatus");
      final int _cursorIndexOfPainStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "painStatus");
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordDate");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final WomenRecordBean _result;
      // Only the first row is mapped. The query has no ORDER BY, so when dates repeat, the row
      // chosen is not defined.
      if(_cursor.moveToFirst()) {
        _result = new WomenRecordBean();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _result.setAutoId(_tmpAutoId);
        final int _tmpBloodStatus;
        _tmpBloodStatus = _cursor.getInt(_cursorIndexOfBloodStatus);
        _result.setBloodStatus(_tmpBloodStatus);
        final int _tmpMoodStatus;
        _tmpMoodStatus = _cursor.getInt(_cursorIndexOfMoodStatus);
        _result.setMoodStatus(_tmpMoodStatus);
        final int _tmpPainStatus;
        _tmpPainStatus = _cursor.getInt(_cursorIndexOfPainStatus);
        _result.setPainStatus(_tmpPainStatus);
        final String _tmpRecordDate;
        if (_cursor.isNull(_cursorIndexOfRecordDate)) {
          _tmpRecordDate = null;
        } else {
          _tmpRecordDate = _cursor.getString(_cursorIndexOfRecordDate);
        }
        _result.setRecordDate(_tmpRecordDate);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _result.setRecordId(_tmpRecordId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        _tmpChecked = _tmp != 0;
        _result.setChecked(_tmpChecked);
      } else {
        // No matching row leaves the result null, which callers must check for.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all fields are int, String or boolean, none of which needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
