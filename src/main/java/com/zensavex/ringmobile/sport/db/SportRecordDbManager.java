/*
 * Routes sport reads and writes through DAOs of the application-wide database, using one shared
 * manager instance. Session rows go into SportContentItemDb through sportContentItemDAO.
 * saveOrUpdateRecordTitleData folds each session into a per-day SportRecordTitleDb summary by
 * reading the day's row and then inserting or updating it. Several list queries turn an empty
 * result into null, so callers must check for null and not only for an empty list.
 */
package com.zensavex.ringmobile.sport.db;

import com.zensavex.ringmobile.BaseApplication;
import com.google.gson.Gson;

import java.util.List;

import timber.log.Timber;

public class SportRecordDbManager {


    /**
     * This is the shared instance, created on the first call to getSportDBManager.
     */
    private static volatile  SportRecordDbManager sportDBManager;



    /**
     * The method itself is synchronized on the class, so only one thread at a time can see null
     * and create the instance.
     */
    public static synchronized SportRecordDbManager getSportDBManager(){

        if (sportDBManager ==null){
            synchronized (SportRecordDbManager.class) {
                sportDBManager = new SportRecordDbManager();
            }
        }
        return sportDBManager;
    }




    /**
     * The constructor is private so that instances come only from getSportDBManager. The manager
     * holds no state, because every method fetches the database again from BaseApplication.
     */
    private SportRecordDbManager(){




    }




    /**
     *
     * 获取用户在该设备上没有上传的数据
     */
    public List<SportContentItemDb> queryNotUploadData(String userId ,String deviceName){

        // The DAO query filters by userId and deviceName, and its list is returned exactly as
        // given, with no empty-to-null handling.
        List<SportContentItemDb> list = BaseApplication.getApplication()
                .getRecordDataBase()
                .sportContentItemDAO()
                .queryNotUploadData(userId,deviceName);

        return list;

    }

    /**
     *
     * 上传成功后更新本地Id
     */
    public void updateUploadRecordId(SportContentItemDb sportContentItemDb){
        BaseApplication.getApplication()
                .getRecordDataBase()
                .sportContentItemDAO()
                .updateItemRecord(sportContentItemDb);

    }



    /**
     *
     * 保存数据
     */
    public void saveRealHrRecord(SportContentItemDb sportContentItemDb){
        // This only inserts the session. The per-day summary is not touched, so a session counts
        // toward it only if saveOrUpdateRecordTitleData is also called.
        BaseApplication.getApplication()
                .getRecordDataBase()
                .sportContentItemDAO()
                .insertSportContentData(sportContentItemDb);



    }


    /**
     * 根据type 查询数据
     *
     *
     */
    public List<SportContentItemDb> queryAllTypeData(int type){


        List<SportContentItemDb> db = BaseApplication.getApplication()
                    .getRecordDataBase()
                    .sportContentItemDAO()
                    .queryContentByType(type);

        // An empty list becomes null, so callers cannot tell "no rows" apart from a null DAO
        // result.
        if (db == null   || db.isEmpty()){
            return null;
        }else {
            return db;
        }


    }




    /**
     *
     * 查询当天数据
     */
    public List<SportContentItemDb> queryAllDataByDate(String day){

        List<SportContentItemDb> db = BaseApplication.getApplication()
                .getRecordDataBase()
                .sportContentItemDAO()
                .queryContentByDay(day);

        // The same empty-to-null rule as queryAllTypeData applies to one day's sessions.
        if (  db == null ||  db.isEmpty()){
            return null;
        }else {
            return db;
        }

    }


    /**
     *
     * 根据id 查询某一条详细数据
     */
    public SportContentItemDb queryDataById(int id){

        SportContentItemDb db = BaseApplication.getApplication()
                .getRecordDataBase()
                .sportContentItemDAO()
                .queryDbById(id);

        if (  db == null){
            return null;
        }else {
            return db;
        }

    }




    /**
     *
     * 查询所有的数据
     */
    public List<SportContentItemDb> queryAll(){

        List<SportContentItemDb> db = BaseApplication.getApplication()
                .getRecordDataBase()
                .sportContentItemDAO()
                .queryAllSportType();
        // Unlike the other list queries, an empty list is returned as it is; only a null result
        // maps to null.
        if (  db == null ){
            return null;
        }else {
            return db;
        }
    }


    /**
     *
     * 保存或更新首页数据
     */

    public void saveOrUpdateRecordTitleData(SportContentItemDb db){

        //先查询 传入对象的日期是否有数据
        SportRecordTitleDb sportRecordTitleDb =  BaseApplication.getApplication()
                .getRecordDataBase()
                .sportRecordTitleDAO()
                .queryRecordByDay(db.getDayStr());

        // This logs true when there is no summary row yet for the session's dayStr.
        Timber.e("----11--是否已经存在了="+(sportRecordTitleDb == null));

        //没有数据 则新增对象
        if (sportRecordTitleDb == null) {

            // For the first session of a day, the new row starts with dayCount 1 and this
            // session's duration and consumption. autoIndex is left unset, so the database assigns
            // it.
            SportRecordTitleDb db1 = new SportRecordTitleDb();

            db1.setTotalDuration(db.getTotalDuration());
            db1.setTotalConsume(db.getTotalConsume());
            db1.setDay(db.getDayStr());
            db1.setDayCount(1);

            BaseApplication.getApplication()
                    .getRecordDataBase()
                    .sportRecordTitleDAO()
                    .insertRecordTitleData(db1);



        }else {
            //存在对象 更改数据
            sportRecordTitleDb.setDay(db.getDayStr());

            // Later sessions add to the stored row. For example, with dayCount 2, totalConsume 300
            // and totalDuration 40 stored, a session of 150 and 20 leaves dayCount 3, totalConsume
            // 450 and totalDuration 60.
            sportRecordTitleDb.setDayCount(sportRecordTitleDb.getDayCount()+1);

            sportRecordTitleDb.setTotalConsume(db.getTotalConsume()+sportRecordTitleDb.getTotalConsume());
            sportRecordTitleDb.setTotalDuration(db.getTotalDuration()+sportRecordTitleDb.getTotalDuration());
            Timber.e("----11--是否已经存在了内容="+new Gson().toJson(sportRecordTitleDb));


            // The row written back is the fetched one and still carries its autoIndex, so the
            // @Update changes that existing row instead of adding another.
            BaseApplication.getApplication()
                    .getRecordDataBase()
                    .sportRecordTitleDAO()
                    .updateSportRecordTitle(sportRecordTitleDb);


        }

    }



    /**
     *
     * 查询所有的首页数据
     */
    public List<SportRecordTitleDb> queryAllTitleData(){

        List<SportRecordTitleDb> db  =   BaseApplication.getApplication()
                .getRecordDataBase()
                .sportRecordTitleDAO()
                .queryAllData();

        // An empty summary list becomes null, matching queryAllTypeData.
        if (db == null  || db.isEmpty()){
            return null;
        }else {
            return db;
        }

    }





}
