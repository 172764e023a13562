/*
 * Declares the SportRecordTitleDb queries that SportRecordDbManager uses: insert a day's row,
 * fetch one day's row, fetch all rows, and update a row matched by its primary key. Because
 * queryRecordByDay returns a single entity, only the first row for a day is used, and the result
 * is null when none exists.
 */
package com.zensavex.ringmobile.sport.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SportRecordTitleDAO {

    /**
     *
     *插入首列表对象
     * @param db
     */
    @Insert
    public void insertRecordTitleData(SportRecordTitleDb db);


    /**
     *
     * 根据日期查询
     * @param day
     * @return
     */
    @Query("SELECT *  FROM  SportRecordTitleDb  WHERE day = :day")
    SportRecordTitleDb queryRecordByDay(String  day);

    /**
     *
     * 查询所有数据
     */
    @Query("SELECT * from  SportRecordTitleDb ")
    List<SportRecordTitleDb> queryAllData();

    /***
     *
     * 更新数据根据Id
     *
     */

    @Update
    void updateSportRecordTitle(SportRecordTitleDb db);




}
