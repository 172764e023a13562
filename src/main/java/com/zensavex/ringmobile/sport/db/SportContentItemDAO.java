/*
 * Room data access interface for the sport_content_item table. Inserts and updates replace rows on
 * conflict. Queries look up rows by record id, by day or by exercise type, or pick the rows not
 * yet uploaded within a time range.
 */
package com.zensavex.ringmobile.sport.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SportContentItemDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSportContentData(SportContentItemDb sportContentItemDb);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateItemRecord(SportContentItemDb sportContentItemDb);

    /**
     * Room returns null for a single-object query when no row matches, so callers must handle a
     * null result.
     */
    @Query("SELECT * FROM sport_content_item WHERE recordId = :recordId")
    SportContentItemDb queryDbById(int recordId);

    @Query("SELECT * FROM sport_content_item WHERE startTimeDETAIL= :day")
    List<SportContentItemDb> queryContentByDay(String day);

    /**
     * BETWEEN includes both ends and compares text here, so both bounds must use the same string
     * format as startTimeDb. Rows with a nonzero recordId are left out.
     */
    @Query("SELECT * FROM sport_content_item WHERE isUpload=0 AND recordId=0 AND startTimeDb BETWEEN:theDayMinTime AND :theDayZeroTime")
    List<SportContentItemDb> queryNotUploadData(String theDayMinTime, String theDayZeroTime);

    @Query("SELECT * FROM sport_content_item WHERE exerciseType= :typeCode")
    List<SportContentItemDb> queryContentByType(int typeCode);


    /**
     * GROUP BY returns one row for each distinct exerciseType. SQLite decides which row supplies
     * the other columns, so use only exerciseType from the results.
     */
    @Query("SELECT * FROM sport_content_item GROUP BY exerciseType")
    List<SportContentItemDb> queryAllSportType();
}
