/*
 * Declares the Room operations on women_record_bean rows: insert, delete, update, read all, and
 * read one by recordDate.
 */
package com.zensavex.ringmobile.sport.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zensavex.ringmobile.women.WomenRecordBean;

import java.util.List;

@Dao
public interface WomenRecordDAO {

    @Insert
    void insertWomenRecord(WomenRecordBean womenRecordBean);

    @Delete
    void deleteRecordByDb(WomenRecordBean womenRecordBean);

    @Update
    void updateWomenRecord(WomenRecordBean womenRecordBean);

    @Query("SELECT * FROM women_record_bean")
    List<WomenRecordBean> queryAllWomenRecord();


    /**
     * Returns a row whose recordDate equals recordDay, or null when none matches.
     */
    @Query("SELECT * FROM women_record_bean WHERE recordDate IN (:recordDay)")
    WomenRecordBean queryByRecordByDate(String recordDay);

}
