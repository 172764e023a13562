/*
 * Stores and reads SportContentItemDb rows through Room, mapping the 22 columns of that table to
 * and from the entity's getters and setters. Writes go through two statement adapters built once
 * in the constructor. One inserts and the other updates by autoId, and each write runs inside its
 * own transaction. Each of the five read methods acquires a pooled RoomSQLiteQuery, binds its
 * arguments, runs it through DBUtil.query and copies every cursor row into a new entity. It closes
 * the cursor and releases the statement in a finally block. All methods are blocking calls on the
 * RoomDatabase given to the constructor, which is the only state they share.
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
public final class SportContentItemDAO_Impl implements SportContentItemDAO {
  // Database every method runs against. Both adapters are built on it too, so their statements
  // share its connection and its transactions.
  private final RoomDatabase __db;

  // Insert adapter whose SQL comes from its createQuery and is reused for every call.
  // insertSportContentData is its only user in this class.
  private final EntityInsertionAdapter<SportContentItemDb> __insertionAdapterOfSportContentItemDb;

  // Update adapter that matches rows by autoId and is used only by updateItemRecord. Its handle
  // call reports how many rows changed, but that caller discards the count.
  private final EntityDeletionOrUpdateAdapter<SportContentItemDb> __updateAdapterOfSportContentItemDb;

  // Builds both adapters once per DAO instance, so repeated inserts and updates reuse the same SQL
  // text and binding code instead of building them per call.
  public SportContentItemDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Binds the 22 entity fields in the same order as the column list in createQuery. Reordering
    // one side without the other would store values in the wrong columns without any error.
    this.__insertionAdapterOfSportContentItemDb = new EntityInsertionAdapter<SportContentItemDb>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a bound autoId of 0 into NULL, so a new entity whose autoId is still
        // 0 does not store 0 as its key, while any other value, such as 7, is written as given. OR
        // ABORT makes a constraint violation fail the statement with an exception instead of
        // replacing the row, for example a second row with autoId 7 if that column is the key.
        return "INSERT OR ABORT INTO `SportContentItemDb` (`autoId`,`deviceMac`,`deviceName`,`dayStr`,`timeStr`,`saveTime`,`userId`,`year`,`month`,`day`,`monthDate`,`startTime`,`endTime`,`totalDuration`,`totalConsume`,`avgHr`,`maxHr`,`minHr`,`heartArray`,`feel`,`hrType`,`recordId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 22. Each String field is checked first and bound with bindNull when
      // it is null, so the column gets SQL NULL. The int and long fields are bound directly and so
      // never store NULL.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SportContentItemDb value) {
        // Position 1 is the one wrapped in nullif in the SQL, so binding 0 here is what produces
        // NULL for autoId.
        stmt.bindLong(1, value.getAutoId());
        if (value.getDeviceMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDayStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDayStr());
        }
        if (value.getTimeStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeStr());
        }
        stmt.bindLong(6, value.getSaveTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        // year, month and day are bound as three separate integers, apart from the dayStr and
        // monthDate text fields. This adapter writes whatever each getter returns.
        stmt.bindLong(8, value.getYear());
        stmt.bindLong(9, value.getMonth());
        stmt.bindLong(10, value.getDay());
        if (value.getMonthDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMonthDate());
        }
        stmt.bindLong(12, value.getStartTime());
        stmt.bindLong(13, value.getEndTime());
        stmt.bindLong(14, value.getTotalDuration());
        stmt.bindLong(15, value.getTotalConsume());
        stmt.bindLong(16, value.getAvgHr());
        stmt.bindLong(17, value.getMaxHr());
        stmt.bindLong(18, value.getMinHr());
        // heartArray is written as one text value exactly as the entity holds it. No encoding or
        // splitting happens in this DAO.
        if (value.getHeartArray() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHeartArray());
        }
        stmt.bindLong(20, value.getFeel());
        stmt.bindLong(21, value.getHrType());
        // recordId is the last of the 22 bindings. queryNotUploadData selects only rows whose
        // recordId is 0, so storing a nonzero value here takes the row out of that query's
        // results.
        stmt.bindLong(22, value.getRecordId());
      }
    };
    // Runs one UPDATE keyed on the entity's autoId. It binds the same 22 columns as the insert,
    // plus the key again at position 23 for the WHERE clause.
    this.__updateAdapterOfSportContentItemDb = new EntityDeletionOrUpdateAdapter<SportContentItemDb>(__db) {
      @Override
      protected String createQuery() {
        // Every column is overwritten, autoId included. An entity with null strings or zero
        // numbers therefore clears those columns in the stored row rather than leaving them as
        // they were. OR ABORT turns a constraint failure into an exception.
        return "UPDATE OR ABORT `SportContentItemDb` SET `autoId` = ?,`deviceMac` = ?,`deviceName` = ?,`dayStr` = ?,`timeStr` = ?,`saveTime` = ?,`userId` = ?,`year` = ?,`month` = ?,`day` = ?,`monthDate` = ?,`startTime` = ?,`endTime` = ?,`totalDuration` = ?,`totalConsume` = ?,`avgHr` = ?,`maxHr` = ?,`minHr` = ?,`heartArray` = ?,`feel` = ?,`hrType` = ?,`recordId` = ? WHERE `autoId` = ?";
      }

      // Positions 1 to 22 mirror the insert binding one for one. Only position 23 is new.
      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SportContentItemDb value) {
        // Here autoId goes into the SET list as is, without nullif. An entity with autoId 0
        // therefore targets a stored row whose autoId is 0 and changes nothing if no such row
        // exists.
        stmt.bindLong(1, value.getAutoId());
        if (value.getDeviceMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceMac());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
        if (value.getDayStr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDayStr());
        }
        if (value.getTimeStr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTimeStr());
        }
        stmt.bindLong(6, value.getSaveTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        stmt.bindLong(8, value.getYear());
        stmt.bindLong(9, value.getMonth());
        stmt.bindLong(10, value.getDay());
        if (value.getMonthDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMonthDate());
        }
        stmt.bindLong(12, value.getStartTime());
        stmt.bindLong(13, value.getEndTime());
        stmt.bindLong(14, value.getTotalDuration());
        stmt.bindLong(15, value.getTotalConsume());
        stmt.bindLong(16, value.getAvgHr());
        stmt.bindLong(17, value.getMaxHr());
        stmt.bindLong(18, value.getMinHr());
        if (value.getHeartArray() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHeartArray());
        }
        stmt.bindLong(20, value.getFeel());
        stmt.bindLong(21, value.getHrType());
        stmt.bindLong(22, value.getRecordId());
        // The WHERE key is the same value bound at position 1. For example, autoId 12 gives SET
        // autoId = 12 ... WHERE autoId = 12, so the row keeps its key. An autoId with no matching
        // row updates nothing and raises no error.
        stmt.bindLong(23, value.getAutoId());
      }
    };
  }

  // Inserts one entity in its own transaction. If the insert throws, setTransactionSuccessful is
  // skipped, endTransaction in the finally rolls the work back, and the exception reaches the
  // caller. The new row id is not returned and the entity's autoId is not changed, so a caller
  // needing the key must read the row back.
  @Override
  public void insertSportContentData(final SportContentItemDb sportItemDb) {
    // Room's guard against running this blocking method inside a suspending Room transaction. It
    // throws there instead of going on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the insert adapter's bind and runs the INSERT once. A constraint
      // failure under OR ABORT surfaces as an exception at this call.
      __insertionAdapterOfSportContentItemDb.insert(sportItemDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row whose autoId equals the entity's autoId, inside a transaction that
  // commits only if handle returns normally. Because the affected-row count from handle is
  // dropped, the caller cannot tell a real update from one that matched nothing.
  @Override
  public void updateItemRecord(final SportContentItemDb sportContentItemDb) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter, including the WHERE key at position
      // 23, and runs the UPDATE once.
      __updateAdapterOfSportContentItemDb.handle(sportContentItemDb);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose dayStr equals queryDay, in whatever order SQLite yields them, since
  // the SQL has no ORDER BY. When nothing matches, the result is an empty list, never null.
  @Override
  public List<SportContentItemDb> queryContentByDay(final String queryDay) {
    // IN with a single placeholder behaves as an equality test. If queryDay is null, the bound
    // NULL makes the test unknown for every row, so the result is empty even for rows whose dayStr
    // is NULL.
    final String _sql = "SELECT * FROM SportContentItemDb WHERE dayStr IN (?)";
    // acquire takes a statement from Room's shared pool, sized for one argument. It is handed back
    // by release in the finally below, so a later call can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions count from 1, so the single placeholder is position 1.
    int _argIndex = 1;
    if (queryDay == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queryDay);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. false means the cursor is used directly rather than
    // copied first, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * the column order is not fixed in this code, so each index is found by name.
      // A column missing from the result throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStr");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfTotalConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalConsume");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfHeartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "heartArray");
      final int _cursorIndexOfFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "feel");
      final int _cursorIndexOfHrType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrType");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // The list capacity is preset to the row count, so the list does not have to grow while the
      // loop fills it.
      final List<SportContentItemDb> _result = new ArrayList<SportContentItemDb>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext therefore visits each row once, and for
      // an empty cursor the loop body never runs.
      while(_cursor.moveToNext()) {
        final SportContentItemDb _item;
        // Every row gets a new entity, so no object is shared between elements of the returned
        // list.
        _item = new SportContentItemDb();
        final int _tmpAutoId;
        // Numeric columns are read without a null check. Android's SQLite cursor gives 0 from
        // getInt and getLong for a NULL value, so such a value comes back as 0.
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final String _tmpDeviceMac;
        // Text columns are tested with isNull first, so a stored NULL becomes a Java null rather
        // than going through getString.
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDayStr;
        if (_cursor.isNull(_cursorIndexOfDayStr)) {
          _tmpDayStr = null;
        } else {
          _tmpDayStr = _cursor.getString(_cursorIndexOfDayStr);
        }
        _item.setDayStr(_tmpDayStr);
        final String _tmpTimeStr;
        if (_cursor.isNull(_cursorIndexOfTimeStr)) {
          _tmpTimeStr = null;
        } else {
          _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
        }
        _item.setTimeStr(_tmpTimeStr);
        final long _tmpSaveTime;
        // saveTime, startTime and endTime are read with getLong to keep their full range. The
        // other numeric columns use getInt to match their int setters.
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpMonthDate;
        if (_cursor.isNull(_cursorIndexOfMonthDate)) {
          _tmpMonthDate = null;
        } else {
          _tmpMonthDate = _cursor.getString(_cursorIndexOfMonthDate);
        }
        _item.setMonthDate(_tmpMonthDate);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _item.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _item.setTotalConsume(_tmpTotalConsume);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        _item.setAvgHr(_tmpAvgHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _item.setMaxHr(_tmpMaxHr);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        _item.setMinHr(_tmpMinHr);
        final String _tmpHeartArray;
        if (_cursor.isNull(_cursorIndexOfHeartArray)) {
          _tmpHeartArray = null;
        } else {
          _tmpHeartArray = _cursor.getString(_cursorIndexOfHeartArray);
        }
        // heartArray comes back as the exact string that was stored. It is not parsed here.
        _item.setHeartArray(_tmpHeartArray);
        final int _tmpFeel;
        _tmpFeel = _cursor.getInt(_cursorIndexOfFeel);
        _item.setFeel(_tmpFeel);
        final int _tmpHrType;
        _tmpHrType = _cursor.getInt(_cursorIndexOfHrType);
        _item.setHrType(_tmpHrType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. This happens on a normal
      // return and also when the mapping above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose hrType equals type, mapped field by field in the same way as
  // queryContentByDay. The list is empty when no row has that type.
  @Override
  public List<SportContentItemDb> queryContentByType(final int type) {
    // A single-value IN acts as hrType = ?. For example, type 2 returns all rows whose hrType is
    // 2, in unspecified order.
    final String _sql = "SELECT * FROM SportContentItemDb WHERE hrType IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // type is a primitive int bound as a long. Unlike the String argument of queryContentByDay, it
    // needs no null branch and cannot match by NULL.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This is also SELECT *, so the columns are again looked up by name rather than by fixed
      // position.
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStr");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfTotalConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalConsume");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfHeartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "heartArray");
      final int _cursorIndexOfFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "feel");
      final int _cursorIndexOfHrType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrType");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final List<SportContentItemDb> _result = new ArrayList<SportContentItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportContentItemDb _item;
        _item = new SportContentItemDb();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDayStr;
        if (_cursor.isNull(_cursorIndexOfDayStr)) {
          _tmpDayStr = null;
        } else {
          _tmpDayStr = _cursor.getString(_cursorIndexOfDayStr);
        }
        _item.setDayStr(_tmpDayStr);
        final String _tmpTimeStr;
        if (_cursor.isNull(_cursorIndexOfTimeStr)) {
          _tmpTimeStr = null;
        } else {
          _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
        }
        _item.setTimeStr(_tmpTimeStr);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpMonthDate;
        if (_cursor.isNull(_cursorIndexOfMonthDate)) {
          _tmpMonthDate = null;
        } else {
          _tmpMonthDate = _cursor.getString(_cursorIndexOfMonthDate);
        }
        _item.setMonthDate(_tmpMonthDate);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _item.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _item.setTotalConsume(_tmpTotalConsume);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        _item.setAvgHr(_tmpAvgHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _item.setMaxHr(_tmpMaxHr);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        _item.setMinHr(_tmpMinHr);
        final String _tmpHeartArray;
        if (_cursor.isNull(_cursorIndexOfHeartArray)) {
          _tmpHeartArray = null;
        } else {
          _tmpHeartArray = _cursor.getString(_cursorIndexOfHeartArray);
        }
        _item.setHeartArray(_tmpHeartArray);
        final int _tmpFeel;
        _tmpFeel = _cursor.getInt(_cursorIndexOfFeel);
        _item.setFeel(_tmpFeel);
        final int _tmpHrType;
        _tmpHrType = _cursor.getInt(_cursorIndexOfHrType);
        _item.setHrType(_tmpHrType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      // The result is a new ArrayList built on each call, returned even when it is empty.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches the argument, named recordId, against the autoId column, not the recordId column.
  // Returns null when no row has that autoId.
  @Override
  public SportContentItemDb queryDbById(final int recordId) {
    // Even if several rows matched, only the first one the cursor yields is mapped. Any others are
    // skipped.
    final String _sql = "SELECT * FROM SportContentItemDb WHERE autoId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long for binding. For example, an argument of 5 finds the row whose
    // autoId is 5.
    _statement.bindLong(_argIndex, recordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStr");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfTotalConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalConsume");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfHeartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "heartArray");
      final int _cursorIndexOfFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "feel");
      final int _cursorIndexOfHrType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrType");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      // Declared final and assigned on exactly one branch, so the method returns either a fully
      // filled entity or null, never a partly filled one.
      final SportContentItemDb _result;
      // For an empty cursor, moveToFirst returns false, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new SportContentItemDb();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _result.setAutoId(_tmpAutoId);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _result.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpDayStr;
        if (_cursor.isNull(_cursorIndexOfDayStr)) {
          _tmpDayStr = null;
        } else {
          _tmpDayStr = _cursor.getString(_cursorIndexOfDayStr);
        }
        _result.setDayStr(_tmpDayStr);
        final String _tmpTimeStr;
        if (_cursor.isNull(_cursorIndexOfTimeStr)) {
          _tmpTimeStr = null;
        } else {
          _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
        }
        _result.setTimeStr(_tmpTimeStr);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _result.setSaveTime(_tmpSaveTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _result.setMonth(_tmpMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _result.setDay(_tmpDay);
        final String _tmpMonthDate;
        if (_cursor.isNull(_cursorIndexOfMonthDate)) {
          _tmpMonthDate = null;
        } else {
          _tmpMonthDate = _cursor.getString(_cursorIndexOfMonthDate);
        }
        _result.setMonthDate(_tmpMonthDate);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEndTime(_tmpEndTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _result.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _result.setTotalConsume(_tmpTotalConsume);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        _result.setAvgHr(_tmpAvgHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _result.setMaxHr(_tmpMaxHr);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        _result.setMinHr(_tmpMinHr);
        final String _tmpHeartArray;
        if (_cursor.isNull(_cursorIndexOfHeartArray)) {
          _tmpHeartArray = null;
        } else {
          _tmpHeartArray = _cursor.getString(_cursorIndexOfHeartArray);
        }
        _result.setHeartArray(_tmpHeartArray);
        final int _tmpFeel;
        _tmpFeel = _cursor.getInt(_cursorIndexOfFeel);
        _result.setFeel(_tmpFeel);
        final int _tmpHrType;
        _tmpHrType = _cursor.getInt(_cursorIndexOfHrType);
        _result.setHrType(_tmpHrType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _result.setRecordId(_tmpRecordId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // As in the list queries, the statement is released after the cursor closes, on every exit
      // path.
      _statement.release();
    }
  }

  // Returns every row of the table with no filter and no ordering. The whole result is held in
  // memory as one list.
  @Override
  public List<SportContentItemDb> queryAllSportType() {
    // The columns are named and aliased one by one in entity order. This fixes their positions, so
    // the index constants below can be literals instead of name lookups.
    final String _sql = "SELECT `SportContentItemDb`.`autoId` AS `autoId`, `SportContentItemDb`.`deviceMac` AS `deviceMac`, `SportContentItemDb`.`deviceName` AS `deviceName`, `SportContentItemDb`.`dayStr` AS `dayStr`, `SportContentItemDb`.`timeStr` AS `timeStr`, `SportContentItemDb`.`saveTime` AS `saveTime`, `SportContentItemDb`.`userId` AS `userId`, `SportContentItemDb`.`year` AS `year`, `SportContentItemDb`.`month` AS `month`, `SportContentItemDb`.`day` AS `day`, `SportContentItemDb`.`monthDate` AS `monthDate`, `SportContentItemDb`.`startTime` AS `startTime`, `SportContentItemDb`.`endTime` AS `endTime`, `SportContentItemDb`.`totalDuration` AS `totalDuration`, `SportContentItemDb`.`totalConsume` AS `totalConsume`, `SportContentItemDb`.`avgHr` AS `avgHr`, `SportContentItemDb`.`maxHr` AS `maxHr`, `SportContentItemDb`.`minHr` AS `minHr`, `SportContentItemDb`.`heartArray` AS `heartArray`, `SportContentItemDb`.`feel` AS `feel`, `SportContentItemDb`.`hrType` AS `hrType`, `SportContentItemDb`.`recordId` AS `recordId` FROM SportContentItemDb";
    // The query has no placeholders, so the pooled statement is acquired for 0 arguments and
    // nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices 0 to 21 follow the SELECT list above. If that list changes without these numbers
      // changing, values land in the wrong fields, and no name check catches it.
      final int _cursorIndexOfAutoId = 0;
      final int _cursorIndexOfDeviceMac = 1;
      final int _cursorIndexOfDeviceName = 2;
      final int _cursorIndexOfDayStr = 3;
      final int _cursorIndexOfTimeStr = 4;
      final int _cursorIndexOfSaveTime = 5;
      final int _cursorIndexOfUserId = 6;
      final int _cursorIndexOfYear = 7;
      final int _cursorIndexOfMonth = 8;
      final int _cursorIndexOfDay = 9;
      final int _cursorIndexOfMonthDate = 10;
      final int _cursorIndexOfStartTime = 11;
      final int _cursorIndexOfEndTime = 12;
      final int _cursorIndexOfTotalDuration = 13;
      final int _cursorIndexOfTotalConsume = 14;
      final int _cursorIndexOfAvgHr = 15;
      final int _cursorIndexOfMaxHr = 16;
      final int _cursorIndexOfMinHr = 17;
      final int _cursorIndexOfHeartArray = 18;
      final int _cursorIndexOfFeel = 19;
      final int _cursorIndexOfHrType = 20;
      // recordId sits at cursor index 21 but at bind position 22 in the adapters, because cursor
      // indices start at 0 and bind positions start at 1.
      final int _cursorIndexOfRecordId = 21;
      final List<SportContentItemDb> _result = new ArrayList<SportContentItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportContentItemDb _item;
        _item = new SportContentItemDb();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDayStr;
        if (_cursor.isNull(_cursorIndexOfDayStr)) {
          _tmpDayStr = null;
        } else {
          _tmpDayStr = _cursor.getString(_cursorIndexOfDayStr);
        }
        _item.setDayStr(_tmpDayStr);
        final String _tmpTimeStr;
        if (_cursor.isNull(_cursorIndexOfTimeStr)) {
          _tmpTimeStr = null;
        } else {
          _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
        }
        _item.setTimeStr(_tmpTimeStr);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpMonthDate;
        if (_cursor.isNull(_cursorIndexOfMonthDate)) {
          _tmpMonthDate = null;
        } else {
          _tmpMonthDate = _cursor.getString(_cursorIndexOfMonthDate);
        }
        _item.setMonthDate(_tmpMonthDate);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _item.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _item.setTotalConsume(_tmpTotalConsume);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        _item.setAvgHr(_tmpAvgHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _item.setMaxHr(_tmpMaxHr);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        _item.setMinHr(_tmpMinHr);
        final String _tmpHeartArray;
        if (_cursor.isNull(_cursorIndexOfHeartArray)) {
          _tmpHeartArray = null;
        } else {
          _tmpHeartArray = _cursor.getString(_cursorIndexOfHeartArray);
        }
        _item.setHeartArray(_tmpHeartArray);
        final int _tmpFeel;
        _tmpFeel = _cursor.getInt(_cursorIndexOfFeel);
        _item.setFeel(_tmpFeel);
        final int _tmpHrType;
        _tmpHrType = _cursor.getInt(_cursorIndexOfHrType);
        _item.setHrType(_tmpHrType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of one userId and deviceName pair whose recordId is still 0. Both text
  // filters must match exactly, and the list is empty when none do.
  @Override
  public List<SportContentItemDb> queryNotUploadData(final String userId, final String deviceName) {
    // The lowercase table name refers to the same SportContentItemDb table, because SQLite table
    // names are case-insensitive. A null userId or deviceName binds NULL, and = against NULL is
    // never true, so the result is empty.
    final String _sql = "SELECT * FROM sportcontentitemdb WHERE recordId=0 AND userId=(?) AND deviceName = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // userId goes to placeholder 1 and deviceName to placeholder 2, in the order they appear in
    // the SQL.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The index is set rather than incremented, but either way it must be 2 for the second
    // placeholder. Swapping the bindings would filter users by device name.
    _argIndex = 2;
    if (deviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indices are looked up by name, as in the other SELECT * queries in this class.
      final int _cursorIndexOfAutoId = CursorUtil.getColumnIndexOrThrow(_cursor, "autoId");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDayStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dayStr");
      final int _cursorIndexOfTimeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStr");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfMonthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "monthDate");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfTotalDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "totalDuration");
      final int _cursorIndexOfTotalConsume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalConsume");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfMinHr = CursorUtil.getColumnIndexOrThrow(_cursor, "minHr");
      final int _cursorIndexOfHeartArray = CursorUtil.getColumnIndexOrThrow(_cursor, "heartArray");
      final int _cursorIndexOfFeel = CursorUtil.getColumnIndexOrThrow(_cursor, "feel");
      final int _cursorIndexOfHrType = CursorUtil.getColumnIndexOrThrow(_cursor, "hrType");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final List<SportContentItemDb> _result = new ArrayList<SportContentItemDb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SportContentItemDb _item;
        _item = new SportContentItemDb();
        final int _tmpAutoId;
        _tmpAutoId = _cursor.getInt(_cursorIndexOfAutoId);
        _item.setAutoId(_tmpAutoId);
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        _item.setDeviceMac(_tmpDeviceMac);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDayStr;
        if (_cursor.isNull(_cursorIndexOfDayStr)) {
          _tmpDayStr = null;
        } else {
          _tmpDayStr = _cursor.getString(_cursorIndexOfDayStr);
        }
        _item.setDayStr(_tmpDayStr);
        final String _tmpTimeStr;
        if (_cursor.isNull(_cursorIndexOfTimeStr)) {
          _tmpTimeStr = null;
        } else {
          _tmpTimeStr = _cursor.getString(_cursorIndexOfTimeStr);
        }
        _item.setTimeStr(_tmpTimeStr);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpMonthDate;
        if (_cursor.isNull(_cursorIndexOfMonthDate)) {
          _tmpMonthDate = null;
        } else {
          _tmpMonthDate = _cursor.getString(_cursorIndexOfMonthDate);
        }
        _item.setMonthDate(_tmpMonthDate);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final int _tmpTotalDuration;
        _tmpTotalDuration = _cursor.getInt(_cursorIndexOfTotalDuration);
        _item.setTotalDuration(_tmpTotalDuration);
        final int _tmpTotalConsume;
        _tmpTotalConsume = _cursor.getInt(_cursorIndexOfTotalConsume);
        _item.setTotalConsume(_tmpTotalConsume);
        final int _tmpAvgHr;
        _tmpAvgHr = _cursor.getInt(_cursorIndexOfAvgHr);
        _item.setAvgHr(_tmpAvgHr);
        final int _tmpMaxHr;
        _tmpMaxHr = _cursor.getInt(_cursorIndexOfMaxHr);
        _item.setMaxHr(_tmpMaxHr);
        final int _tmpMinHr;
        _tmpMinHr = _cursor.getInt(_cursorIndexOfMinHr);
        _item.setMinHr(_tmpMinHr);
        final String _tmpHeartArray;
        if (_cursor.isNull(_cursorIndexOfHeartArray)) {
          _tmpHeartArray = null;
        } else {
          _tmpHeartArray = _cursor.getString(_cursorIndexOfHeartArray);
        }
        _item.setHeartArray(_tmpHeartArray);
        final int _tmpFeel;
        _tmpFeel = _cursor.getInt(_cursorIndexOfFeel);
        _item.setFeel(_tmpFeel);
        final int _tmpHrType;
        _tmpHrType = _cursor.getInt(_cursorIndexOfHrType);
        _item.setHrType(_tmpHrType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        // Because of the WHERE clause, the recordId read here is 0 for every row this method
        // returns.
        _item.setRecordId(_tmpRecordId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released, so the pooled statement can be reused by
      // the next call.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converter classes this DAO needs. The list is empty because every column here
  // is bound and read directly as a String, int or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
