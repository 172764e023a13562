/*
 * Stores health data in a local LitePal database: daily rows keyed by user, device name and day
 * (steps, heart rate, SpO2, temperature, HRV, sleep, sleep totals, activity, stress, sleep steps),
 * plus sport records, spot SpO2 readings and logs. Callers use the one instance from getInstance.
 * Most save methods look the day up with the matching get method. They then insert a row, or merge
 * the incoming per-slot list into the stored one and update that row by id. Most queries return
 * null, not an empty list, when nothing matches. The user profile always uses userId 66 and is
 * mirrored into MMkvUtils.
 */
package com.zensavex.ringmobile.ring.db;

import com.zensavex.ringmobile.bean.HrExerciseBean;
import com.zensavex.ringmobile.bean.NewSportRecordItemBean;
import com.zensavex.ringmobile.bean.SaveUserInfoBean;
import com.zensavex.ringmobile.bean.TotalSportRecordBean;
import com.zensavex.ringmobile.emu.SportHrSportConstant;
import com.zensavex.ringmobile.http.api.UserInfoApi;
import com.zensavex.ringmobile.sport.db.SportContentItemDb;
import com.zensavex.ringmobile.sport.db.SportRecordDbManager;
import com.zensavex.ringmobile.utils.MMkvUtils;
import com.zensavex.ringmobile.utils.ThreadPoolUtils;
import com.zensavex.ringmobile.utils.WatchUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

import timber.log.Timber;

public class DBManager {
    /**
     * Holds the single shared instance, created lazily by getInstance. It is volatile so the
     * reference written under the lock is visible to other threads.
     */
    public static volatile DBManager dbManager = null;
    /**
     * Shared Gson used only to turn records into text for Timber log lines. None of the stored
     * data passes through it.
     */
    private final Gson gson = new Gson();
    private static final String commWhere = "userId = ? and deviceMac = ? and dayStr = ?";

    private DBManager() {
    }

    /**
     * Returns the one DBManager, creating it on the first call. The method lock and the class lock
     * both serialize callers, so two threads calling at once still receive the same object.
     */
    public static synchronized DBManager getInstance() {
        synchronized (DBManager.class) {
            if (dbManager == null) {
                dbManager = new DBManager();
            }
        }
        return dbManager;
    }

    //--------------------用户信息----------------------///

    //userId的写死直接是66
    public void initUserDb() {
        // Inserts a default profile row for user 66 with a fixed birthday, height 170, weight 60
        // and gender 0. It uses save, not saveOrUpdate, so each call adds another row;
        // getUserInfoDb then returns the first matching one.
        UserInfoDb infoDb = new UserInfoDb();
        infoDb.setUserId(66);
        infoDb.setBirthday(959788800000L);
        infoDb.setNickname("nickName");
        infoDb.setGender(0);// 0男 1 女
        infoDb.setHeight(170);
        infoDb.setWeight(60.0F);
        infoDb.setMileageUnit(0);// 0:公制，1：英制
        infoDb.save();

        // Mirrors the profile into MMkvUtils so age, height, weight and sex can be read without a
        // database query. Age is derived by formatting the stored birthday as yyyy-MM-dd and
        // passing that string to WatchUtils.getAgeFromBirthTime.
        SaveUserInfoBean saveUserInfoBean = new SaveUserInfoBean();
        saveUserInfoBean.setUserId(66);
        saveUserInfoBean.setAge(WatchUtils.getAgeFromBirthTime(WatchUtils.formatTime(infoDb.getBirthday(), "yyyy-MM-dd")));
        saveUserInfoBean.setHeight(170);
        saveUserInfoBean.setWeight(60.0F);
        // Sex true pairs with gender 0 above, the same mapping updateUserInfoDb applies with
        // getGender() == 0.
        saveUserInfoBean.setSex(true);
        MMkvUtils.saveDbUserInfo(saveUserInfoBean);
    }


    public UserInfoDb getUserInfoDb() {
        try {
            // Looks the profile up by the fixed id 66. When several rows are stored, only the
            // first found is returned, and a database exception yields null just as a missing row
            // does.
            List<UserInfoDb> userInfoDbList = LitePal.where("userId = ?", "66").find(UserInfoDb.class);
            if (userInfoDbList != null && !userInfoDbList.isEmpty()) {
                return userInfoDbList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateUserDbForServerUser(UserInfoApi.UserInfoBean serverUserInfoBean) {
        // A null server profile leaves the stored profile and its MMkvUtils copy untouched.
        if (serverUserInfoBean == null) {
            return;
        }
        UserInfoDb infoDb = new UserInfoDb();
        infoDb.setUserId(66);
        infoDb.setBirthday(serverUserInfoBean.getBirthday());
        infoDb.setNickname(serverUserInfoBean.getNickname());
        infoDb.setGender(serverUserInfoBean.getGender());
        infoDb.setHeight(serverUserInfoBean.getHeight());
        infoDb.setWeight(serverUserInfoBean.getWeight());
        infoDb.setMileageUnit(serverUserInfoBean.getMileageUnit());
        // getHeartRateRegion() must be non-null here. This line runs outside updateUserInfoDb's
        // try block, so a null region throws to the caller.
        infoDb.setMaxHeart(serverUserInfoBean.getHeartRateRegion().getMax());
        infoDb.setAvatar(serverUserInfoBean.getAvatar());
        infoDb.setLastPeriodDate(serverUserInfoBean.getLastPeriodDate());
        infoDb.setPeriodDays(serverUserInfoBean.getPeriodDays());
        infoDb.setPeriodCycleDays(serverUserInfoBean.getPeriodCycleDays());
        infoDb.setFemaleHealthStatus(serverUserInfoBean.getFemaleHealthStatus());
        // Hands the assembled profile to updateUserInfoDb, which writes the row and refreshes the
        // MMkvUtils copy.
        updateUserInfoDb(infoDb);
    }

    public void updateUserInfoDb(UserInfoDb userInfoDb) {
        try {
            // Copies the fields into a fresh object whose userId is forced to 66, so the
            // argument's own userId never decides which row is written.
            UserInfoDb infoDb = new UserInfoDb();
            infoDb.setUserId(66);
            infoDb.setBirthday(userInfoDb.getBirthday());
            infoDb.setNickname(userInfoDb.getNickname());
            infoDb.setGender(userInfoDb.getGender());
            infoDb.setHeight(userInfoDb.getHeight());
            infoDb.setWeight(userInfoDb.getWeight());
            infoDb.setMileageUnit(userInfoDb.getMileageUnit());
            infoDb.setMaxHeart(userInfoDb.getMaxHeart());
            infoDb.setAvatar(userInfoDb.getAvatar());
            infoDb.setLastPeriodDate(userInfoDb.getLastPeriodDate());
            infoDb.setPeriodDays(userInfoDb.getPeriodDays());
            infoDb.setPeriodCycleDays(userInfoDb.getPeriodCycleDays());
            infoDb.setFemaleHealthStatus(userInfoDb.getFemaleHealthStatus());
            // saveOrUpdate updates every row whose userId is 66, or inserts this object when none
            // exists, so a first save and later edits go through the same call.
            infoDb.saveOrUpdate("userId = ?", String.valueOf(66));

            // Refreshes the cached profile from the values just written. Any exception, including
            // a null argument, is caught below and printed; steps already completed are not
            // undone.
            SaveUserInfoBean saveUserInfoBean = new SaveUserInfoBean();
            saveUserInfoBean.setUserId(66);
            saveUserInfoBean.setAge(WatchUtils.getAgeFromBirthTime(WatchUtils.formatTime(infoDb.getBirthday(), "yyyy-MM-dd")));
            saveUserInfoBean.setHeight(infoDb.getHeight());
            saveUserInfoBean.setWeight(infoDb.getWeight());
            saveUserInfoBean.setSex(userInfoDb.getGender() == 0);
            MMkvUtils.saveDbUserInfo(saveUserInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //--------------------用户信息----------------------///


    //--------------------数据记录----------------------///
    //离线数据保存  同步数据或者实时同步数据通知数据  day 记录对应的记录日期
    public synchronized boolean saveOrUpdateOnDayRecord(String userId, String deviceMac, int type, String day) {
        // Marks that data of the given type exists for this user, device and day, so
        // getAllTypeRecord can list the day later. In this class, type 3 is written by the SpO2
        // save and type 4 by the temperature save. The method is synchronized, so two concurrent
        // calls for the same day cannot both see no row and both insert.
        OneDayRecordDb oneDayRecordDb = getRecordForType(userId, deviceMac, type, day);
        Timber.e("--------保存记录类型=" + gson.toJson(oneDayRecordDb) + " type=" + type + " day=" + day);

        boolean save = false;
        if (oneDayRecordDb == null) {
            OneDayRecordDb recordDb = new OneDayRecordDb();
            recordDb.setUserId(userId);
            // The device argument is stored in the deviceName column, and both the lookup and the
            // update below filter deviceName on that same value.
            recordDb.setDeviceName(deviceMac);
            recordDb.setType(type);
            recordDb.setDayStr(day);

            // save returns false when the insert fails, and that flag becomes the method's result.
            save = recordDb.save();
            Timber.e("------保存记录类型判断save=%s,%s", save, recordDb.getBaseObjId());
        } else {
            oneDayRecordDb.setDayStr(day);
            oneDayRecordDb.setType(type);
            // The update condition matches on user, device, type and dayStr, so only this day's
            // row of that type receives the values set above.
            save = oneDayRecordDb.saveOrUpdate("userId = ? and deviceName = ? and type = ? and dayStr = ?", userId, deviceMac, String.valueOf(type), day);
            Timber.e("------保存记录类型判断saveOrUpdate=%s", save + "  oneDayRecordDb.getBaseObjId();=" + oneDayRecordDb.getBaseObjId());
        }
        return save;
    }

    /**
     * Returns the first marker row for the exact user, device, type and day, or null when none
     * exists or the query throws. The type is passed as its decimal string because LitePal where
     * arguments are strings.
     */
    public OneDayRecordDb getRecordForType(String userId, String deviceMac, int type, String day) {
        try {
            List<OneDayRecordDb> all = LitePal.where("userId = ? and deviceName = ? and type = ? and dayStr = ?", userId, deviceMac, String.valueOf(type), day).find(OneDayRecordDb.class);
            if (all != null && !all.isEmpty()) {
                return all.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<String> getTypeRecordForMonth(String userId, String deviceName, int type, String month) {
        List<String> recordForDataUploadList = new ArrayList<>();
        // The two-element result is used as first day and last day of the month, and both strings
        // feed the inclusive range query of every case below.
        String[] firstAndLastDayMonth = WatchUtils.getFirstAndLastDayMonth(month);
        String firstDay = firstAndLastDayMonth[0];
        String lastDay = firstAndLastDayMonth[1];
        // Switch keys: 0 steps, 1 heart, 2 sleep, 3 SpO2, 5 HRV. Key 4 and any other value fall to
        // default and return an empty list, never null.
        switch (type) {
            case 0://计步
                List<OneDayStepDb> stepDbList = getOneDayStepStartAndEnd(userId, deviceName, firstDay, lastDay);
                Timber.e("-------计步=" + new Gson().toJson(stepDbList));
                if (stepDbList != null) {
                    for (OneDayStepDb db : stepDbList) {
                        // Only days with a positive step total count, so a stored day whose total
                        // is zero is left out.
                        if (db.getTotalStep() > 0) {
                            recordForDataUploadList.add(db.getDayStr());
                        }
                    }
                }
                break;
            case 1://心率
                List<OneDayHeartDb> heartDbList = getOneDayHeartStartAndEnd(userId, deviceName, firstDay, lastDay);
                if (heartDbList != null) {
                    for (OneDayHeartDb db : heartDbList) {
                        // Heart, SpO2 and HRV rows count whenever they exist, whatever their
                        // contents.
                        recordForDataUploadList.add(db.getDayStr());
                    }
                }
                break;
            case 2://睡眠
                List<OneSleepDb> oneSleepDbList = getOneDaySleepStartAndEnd(userId, deviceName, firstDay, lastDay);
                if (oneSleepDbList != null) {
                    for (OneSleepDb db : oneSleepDbList) {
                        // A sleep row counts when either half of the night is present. A day can
                        // hold one row for each half, so the same day string can appear twice in
                        // the result.
                        if (db.getBeforeSleepList() != null || db.getAfterSleepList() != null) {
                            recordForDataUploadList.add(db.getDayStr());
                        }
                    }
                }
                break;
            case 3://血氧
                List<OneDaySpo2Db> spo2DbList = getOneDaySpo2StartAndEnd(userId, deviceName, firstDay, lastDay);
                if (spo2DbList != null) {
                    for (OneDaySpo2Db db : spo2DbList) {
                        recordForDataUploadList.add(db.getDayStr());
                    }
                }
                break;
            case 5://HRV
                List<OneDayHrvDb> hrvDbList = getOneDayHrvStartAndEnd(userId, deviceName, firstDay, lastDay);
                if (hrvDbList != null) {
                    for (OneDayHrvDb db : hrvDbList) {
                        recordForDataUploadList.add(db.getDayStr());
                    }
                }
                break;
            default:
                break;
        }
        return recordForDataUploadList;

    }


    public List<String> getAllTypeRecord(String userId, String deviceName, int type) {
        try {
            // Returns every day marked for this type, newest first: the comparator compares the
            // second argument to the first, which reverses string order. The sort is by dayStr
            // text, so it follows date order only when all day strings share one zero-padded
            // format. Null is returned when there are no rows or the query throws.
            List<OneDayRecordDb> recordList = LitePal.where("userId = ? and deviceName = ? and type = ?", userId, deviceName, String.valueOf(type)).find(OneDayRecordDb.class);
            if (recordList != null && !recordList.isEmpty()) {
                Collections.sort(recordList, new Comparator<OneDayRecordDb>() {
                    @Override
                    public int compare(OneDayRecordDb oneDayRecordDb, OneDayRecordDb t1) {
                        return t1.getDayStr().compareTo(oneDayRecordDb.getDayStr());
                    }
                });
                List<String> strings = new ArrayList<>();
                for (OneDayRecordDb oneDayRecordDb : recordList) {
                    strings.add(oneDayRecordDb.getDayStr());
                }
                Timber.e("------数据记录=" + gson.toJson(strings) + " 类型=" + type);
                return strings;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //--------------------数据记录----------------------////


    //-----------------计步数据---------------------////
    public synchronized void saveOrUpdateOneDayStep(String userId, String deviceMac, OneDayStepDb oneDayStepDb) {
        // Saves one day of steps. A first save copies the caller's fields as given. When the day
        // already exists, the per-minute source arrays are merged, and the hourly array and total
        // are rebuilt from the result. A resend with zeros therefore keeps minutes stored earlier.
        // The method is synchronized, so two concurrent syncs of the same day run one after the
        // other instead of both inserting.
        OneDayStepDb dayStepDb = getOneDayStep(userId, deviceMac, oneDayStepDb.getDayStr());
        if (dayStepDb == null) {//第一次保存

            OneDayStepDb stepDb = new OneDayStepDb();
            stepDb.setUserId(userId);
            stepDb.setDeviceName(deviceMac);
            stepDb.setDayStr(oneDayStepDb.getDayStr());
            stepDb.setStepArray(oneDayStepDb.getStepArray());
            stepDb.setTotalStep(oneDayStepDb.getTotalStep());
            stepDb.setUploadState(oneDayStepDb.getUploadState());
            stepDb.setSourceStepArray(oneDayStepDb.getSourceStepArray());
            stepDb.save();
        } else {//已有记录时合并后更新
            // The update goes through a fresh object with only the recomputed fields set.
            // update(id) then writes those fields and leaves the stored userId, deviceName and
            // dayStr as they are.
            OneDayStepDb stepDb = new OneDayStepDb();
            List<Integer> oldSourceData = dayStepDb.getSourceStepArray();
            List<Integer> newSourceData = oneDayStepDb.getSourceStepArray();
            if (oldSourceData != null && newSourceData != null) {//本地已有和新数据都不为空的时候
                //合并上次和这次的原始数据
                List<Integer> dealWidthStepSourceData = dealWidthStepSourceData(newSourceData, oldSourceData);
                //生成小时数据
                List<Integer> dealStepToHourData = dealStepToHourData(dealWidthStepSourceData);
                //设置总步数
                int totalStep = dealStepToHourData.stream().mapToInt(Integer::intValue).sum();
                // Each minute lands in exactly one hourly bucket, so the total equals the sum of
                // the merged minutes. For example, minutes summing to 3,200 give buckets that also
                // sum to 3,200.
                stepDb.setTotalStep(totalStep);
                stepDb.setSourceStepArray(dealWidthStepSourceData);
                stepDb.setStepArray(dealStepToHourData);
            } else {//其中一个为空的时候不去合并直接取值没有为空的一个
                if (oldSourceData == null && newSourceData == null) {//其中都为空
                    stepDb.setSourceStepArray(null);
                    stepDb.setStepArray(oneDayStepDb.getStepArray());
                    // With no minute data on either side, the caller's hourly array is stored as
                    // is. It must be non-null here, because its sum is taken directly.
                    stepDb.setTotalStep(oneDayStepDb.getStepArray().stream().mapToInt(Integer::intValue).sum());
                } else {
                    // With only one side present, the stored source array wins when it exists; the
                    // incoming one is used only when nothing was stored before. Hours and total
                    // are then rebuilt from whichever array was kept.
                    List<Integer> sourceData = oldSourceData != null ? oldSourceData : newSourceData;
                    stepDb.setSourceStepArray(sourceData);
                    List<Integer> dealStepToHourData = dealStepToHourData(stepDb.getSourceStepArray());
                    stepDb.setStepArray(dealStepToHourData);
                    stepDb.setTotalStep(dealStepToHourData.stream().mapToInt(Integer::intValue).sum());
                }
            }
            // Upload state always follows the incoming record, so resending a day with state 0
            // makes getNoUploadStep return it again.
            stepDb.setUploadState(oneDayStepDb.getUploadState());
            stepDb.update(dayStepDb.get_id());
        }
        Timber.e("----计步存储=%s", oneDayStepDb.getDayStr());
    }

    //合并旧的和新的数据，新数据不为0时覆盖旧数据
    private List<Integer> dealWidthStepSourceData(List<Integer> newSourceData, List<Integer> oldSourceData) {
        // Walks the new list's length and reads the old list at the same index, so the old list
        // must be at least as long. A shorter old list throws IndexOutOfBoundsException out of
        // saveOrUpdateOneDayStep. Old entries past the new list's length are dropped, and a zero
        // can never clear an old value. Example: new [0, 5, 0] and old [3, 2, 7, 9] give [3, 5,
        // 7].
        List<Integer> dealNewSourceData = new ArrayList<>();
        for (int i = 0; i < newSourceData.size(); i++) {
            int oldValue = oldSourceData.get(i);
            int newValue = newSourceData.get(i);
            int result = oldValue;
            if (newValue != 0) {
                result = newValue;
            }
            dealNewSourceData.add(result);
        }
        return dealNewSourceData;

    }
    //把记录的数据进行叠加处理

    /**
     * 每60分钟的数据和为这一个小时数据
     */
    private List<Integer> dealStepToHourData(List<Integer> sourceData) {
        // Index 0 and every index not divisible by 60 add to the running total. At each multiple
        // of 60, the finished total is appended and the current entry starts the next run. The
        // last entry always appends the running total, so a trailing partial hour becomes its own
        // bucket. Example: 120 ones give [60, 60], 61 ones give [60, 1], 1,440 entries give 24
        // buckets, and an empty list gives an empty list.
        List<Integer> dealStepData = new ArrayList<>();
        int lastHourValue = 0;
        for (int i = 0; i < sourceData.size(); i++) {
            Integer currentValue = sourceData.get(i);
            // The i != 0 check keeps index 0 from emitting an empty bucket before anything has
            // been summed.
            if (i % 60 == 0 && i != 0) {
                dealStepData.add(lastHourValue);//先保存上一个小时的数据
            } else {
                currentValue = currentValue + lastHourValue;
            }
            if (i == sourceData.size() - 1) {//最后一个数据
                dealStepData.add(currentValue);
                lastHourValue = 0;
            } else {
                lastHourValue = currentValue;
            }
        }
        return dealStepData;

    }


    //通过状态查询数据
    public List<OneDayStepDb> getNoUploadStep(String userId, String deviceMac) {
        try {
            // Returns rows whose uploadState is 0. The heart, SpO2, HRV, sleep, stress and
            // sleep-step queries below use the same value.
            List<OneDayStepDb> noUploadStep = LitePal.where("userId = ? and deviceName = ? and uploadState = ?", userId, deviceMac, "0").find(OneDayStepDb.class);
            if (noUploadStep != null && !noUploadStep.isEmpty()) {
                return noUploadStep;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public OneDayStepDb getOneDayStep(String userId, String deviceMac, String day) {
        try {
            // This is the lookup saveOrUpdateOneDayStep uses to choose between insert and merge.
            // If several rows share the day, the first match is used.
            List<OneDayStepDb> oneDayStepList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceMac, day).find(OneDayStepDb.class);
            if (oneDayStepList != null && !oneDayStepList.isEmpty()) {
                return oneDayStepList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public OneDayStepDb getLastDayStepData(String userId, String deviceName) {
        try {
            // Sorts ascending by dayStr and takes the last element, giving the row with the
            // greatest day string. That is the latest day when day strings share one zero-padded
            // format.
            List<OneDayStepDb> dayStepDbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).order("dayStr").find(OneDayStepDb.class);
            if (dayStepDbList != null && !dayStepDbList.isEmpty()) {
                return dayStepDbList.get(dayStepDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneDayStepDb> getOneDayStepStartAndEnd(String userId, String deviceMac, String startDay, String endDay) {
        try {
            // between is inclusive at both ends and compares the stored text; rows come back in
            // ascending day order. getTypeRecordForMonth uses this for the step case.
            List<OneDayStepDb> stepList = LitePal.where("userId = ? and deviceName = ? and dayStr between ? and ? ", userId, deviceMac, startDay, endDay).order("dayStr").find(OneDayStepDb.class);
            if (stepList != null && !stepList.isEmpty()) {
                return stepList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneDayStepDb> getStepForStartAndEnd(String userId, String deviceMac, String startDay, String endDay) {

        try {
            // Same range filter as getOneDayStepStartAndEnd but without ordering, so the list
            // comes back in whatever order the database returns.
            List<OneDayStepDb> stepDbList = LitePal.where("userId = ? and deviceName = ? and dayStr between ? and ?", userId, deviceMac, startDay, endDay).find(OneDayStepDb.class);
            if (stepDbList != null && !stepDbList.isEmpty()) {
                return stepDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //-----------------计步数据---------------------////

    //------------------心率数据---------------------////
    public void updateOneDayHeartStatus(int uploadState, String userId, String deviceName, String day) {
        // Changes only the upload state of an existing day. A missing day is silently ignored, so
        // setting the state never creates a row.
        OneDayHeartDb heartDb = getOneDayHeart(userId, deviceName, day);
        if (heartDb != null) {
            heartDb.setUploadState(uploadState);
            heartDb.update(heartDb.get_id());
        }
    }

    /**
     * 保存心率数据
     */
    public void saveOneDayHeart(String userId, String deviceMac, OneDayHeartDb oneDayHeartDb) {
        // Saves one day of heart data. A new day copies the caller's average, max, min and list.
        // For an existing day, both stored and incoming lists must be non-null, since their sizes
        // are compared. With equal lengths, the lists are merged slot by slot and the statistics
        // recomputed; with different lengths, the incoming list replaces the stored one. Unlike
        // the step save, this method is not synchronized.
        Timber.e("-------保存心率记录=%s", oneDayHeartDb.getDayStr());
        OneDayHeartDb dayHeartDb = getOneDayHeart(userId, deviceMac, oneDayHeartDb.getDayStr());
        if (dayHeartDb == null) {


            OneDayHeartDb heartDb = new OneDayHeartDb();
            heartDb.setDeviceName(deviceMac);

            heartDb.setAvgHr(oneDayHeartDb.getAvgHr());
            heartDb.setMaxHr(oneDayHeartDb.getMaxHr());
            heartDb.setMinHr(oneDayHeartDb.getMinHr());
            heartDb.setHeartList(oneDayHeartDb.getHeartList());


            heartDb.setUserId(userId);
            heartDb.setDayStr(oneDayHeartDb.getDayStr());
            boolean save = heartDb.save();
            Timber.e("-----心率保存=%s", save);
        } else {
            OneDayHeartDb heartDb = new OneDayHeartDb();
            //-----------对比处理点击相差补全数据----------//
            List<Integer> oldSourceList = dayHeartDb.getHeartList();
            List<Integer> newSourceList = oneDayHeartDb.getHeartList();
            // Lists of different lengths cannot be aligned by index, so the incoming list is
            // stored whole. This update object sets no average, max or min, so those stored values
            // are not recomputed here.
            if (oldSourceList.size() != newSourceList.size()) {
                heartDb.setHeartList(newSourceList);
            } else {
                List<Integer> completeSourceData = completeSourceData(newSourceList, oldSourceList);
                //--------处理最大最小平均值---------//
                int maxHr = 0;
                int minHr = 0;
                int sumHr = 0;
                int validSize = 0;

                for (int i = 0; i < completeSourceData.size(); i++) {
                    int heartData = completeSourceData.get(i);
                    // Only readings from 31 to 254 are counted; anything else is left out of min,
                    // max and average. The first valid reading seeds minHr because 0 means not yet
                    // set. Example: [0, 72, 80, 25, 0] yields min 72, max 80 and a sum of 152 over
                    // 2 readings, so the average is 76.
                    if (heartData > 30 && heartData < 255) {
                        if (minHr == 0) {
                            minHr = heartData;
                        }
                        validSize++;
                        sumHr = sumHr + heartData;
                        if (heartData > maxHr) {
                            maxHr = heartData;
                        }
                        if (heartData < minHr) {
                            minHr = heartData;
                        }
                    }
                }
                heartDb.setHeartList(completeSourceData);

                heartDb.setMaxHr(maxHr);

                heartDb.setMinHr(minHr);


                int avg = 0;
                // sumHr is non-zero only when at least one reading passed the range check, so
                // validSize is positive whenever the division runs. The division truncates, so a
                // sum of 153 over 2 readings also gives 76.
                if (sumHr != 0) {
                    avg = sumHr / validSize;
                }
                heartDb.setAvgHr(avg);
            }
            //-----------对比处理点击相差补全数据----------//

            int update = heartDb.update(dayHeartDb.get_id());

            Timber.e("----心率修改保存=%s", update);
        }
    }


    //合并新旧数据，新数据不为0时覆盖旧数据
    private static List<Integer> completeSourceData(List<Integer> newSourceData, List<Integer> oldSourceData) {
        // Same slot merge as dealWidthStepSourceData, shared by the heart, SpO2, HRV, stress and
        // sleep-step saves. Each caller first checks that both lists have the same length, so
        // every index read here exists. A zero in the new list never erases an older reading.
        // Example: new [0, 60, 0] and old [55, 58, 61] give [55, 60, 61].
        List<Integer> dealNewSourceData = new ArrayList<>();
        for (int i = 0; i < newSourceData.size(); i++) {
            int oldValue = oldSourceData.get(i);
            int newValue = newSourceData.get(i);
            int result = oldValue;
            if (newValue != 0) {
                result = newValue;
            }
            dealNewSourceData.add(result);
        }
        return dealNewSourceData;
    }


    //获取所有未上传的数据
    public List<OneDayHeartDb> getAllNoUploadHeartData(String userId, String deviceMac) {
        try {
            // Returns all heart days with uploadState 0 for this user and device, or null when
            // there are none.
            List<OneDayHeartDb> uploadHeartList = LitePal.where("userId = ? and deviceName = ? and uploadState = ?", userId, deviceMac, "0").find(OneDayHeartDb.class);
            if (uploadHeartList != null && !uploadHeartList.isEmpty()) {
                return uploadHeartList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public OneDayHeartDb getOneDayHeart(String userId, String deviceName, String day) {
        try {
            List<OneDayHeartDb> oneDayHeartDbList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceName, day).find(OneDayHeartDb.class);
            if (oneDayHeartDbList != null && !oneDayHeartDbList.isEmpty()) {
                // Takes the last matching row, while the step, SpO2, temperature and HRV lookups
                // take the first. With duplicate rows, these choices return different records.
                return oneDayHeartDbList.get(oneDayHeartDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public OneDayHeartDb getLastDayHeartData(String userId, String deviceName) {
        try {
            List<OneDayHeartDb> oneDayHeartDbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).order("dayStr").find(OneDayHeartDb.class);
            if (oneDayHeartDbList != null && !oneDayHeartDbList.isEmpty()) {
                return oneDayHeartDbList.get(oneDayHeartDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneDayHeartDb> getOneDayHeartStartAndEnd(String userId, String deviceName, String startDay, String endDay) {


        try {
            // Returns rows in ascending day order. The heart case of getTypeRecordForMonth uses
            // it.
            List<OneDayHeartDb> oneDayHeartDbList = LitePal.where("userId = ? and deviceName = ? and dayStr between  ? and ?", userId, deviceName, startDay, endDay).order("dayStr").find(OneDayHeartDb.class);
            if (oneDayHeartDbList != null && !oneDayHeartDbList.isEmpty()) {
                return oneDayHeartDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
    //------------------心率数据---------------------////

    //-----------血氧-----------------///
    public void saveOrUpdateOneDaySpo2(String userId, String deviceMac, OneDaySpo2Db oneDaySpo2) {
        // Marks the day as type 3 in OneDayRecordDb before saving, so the marker exists even when
        // the following save fails. A new day stores the caller's list, with deviceName from the
        // argument and deviceMac from the currently connected device. An existing day takes the
        // caller's upload state and a merged or replaced list, following the heart save's length
        // rule.
        saveOrUpdateOnDayRecord(userId, deviceMac, 3, oneDaySpo2.getDayStr());
        OneDaySpo2Db dayDb = getOneDaySpo2(userId, deviceMac, oneDaySpo2.getDayStr());
        if (dayDb == null) {

            OneDaySpo2Db oneDaySpo2Db = new OneDaySpo2Db();
            oneDaySpo2Db.setDayStr(oneDaySpo2.getDayStr());
            oneDaySpo2Db.setDeviceName(deviceMac);
            oneDaySpo2Db.setUserId(userId);
            oneDaySpo2Db.setUploadState(oneDaySpo2.getUploadState());
            oneDaySpo2Db.setSpo2List(oneDaySpo2.getSpo2List());

            oneDaySpo2Db.setDeviceMac(MMkvUtils.getConnDeviceMac());
            oneDaySpo2Db.setUploadState(oneDaySpo2.getUploadState());
            boolean save = oneDaySpo2Db.save();
            Timber.e("-----spo2保存=%s", save);
        } else {

            // The update object carries only the upload state and the list, so the stored
            // deviceMac, deviceName and day are kept.
            OneDaySpo2Db newSpo2Db = new OneDaySpo2Db();
            newSpo2Db.setUploadState(oneDaySpo2.getUploadState());

            List<Integer> oldSourceList = dayDb.getSpo2List();
            List<Integer> newSourceList = oneDaySpo2.getSpo2List();
            if (oldSourceList.size() != newSourceList.size()) {
                newSpo2Db.setSpo2List(newSourceList);
            } else {
                List<Integer> completeSourceData = completeSourceData(newSourceList, oldSourceList);
                newSpo2Db.setSpo2List(completeSourceData);
            }

            newSpo2Db.update(dayDb.get_id());
        }
    }


    public List<OneDaySpo2Db> getNoUploadSpo2(String userId, String deviceMac) {
        try {
            List<OneDaySpo2Db> noUploadSpo2List = LitePal.where("userId = ? and deviceName = ? and uploadState = ?", userId, deviceMac, "0").find(OneDaySpo2Db.class);
            if (noUploadSpo2List != null && !noUploadSpo2List.isEmpty()) {
                return noUploadSpo2List;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed query returns null, the same as an empty result, so callers cannot tell the
            // two apart.
            return null;
        }
        return null;
    }

    public OneDaySpo2Db getOneDaySpo2(String userId, String deviceName, String day) {

        try {
            List<OneDaySpo2Db> uploadSpo2List = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceName, day).find(OneDaySpo2Db.class);
            if (uploadSpo2List != null && !uploadSpo2List.isEmpty()) {
                return uploadSpo2List.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public OneDaySpo2Db getLastDaySpo2Data(String userId, String deviceName) {
        try {
            List<OneDaySpo2Db> oneDaySpo2DbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).order("dayStr").find(OneDaySpo2Db.class);
            if (oneDaySpo2DbList != null && !oneDaySpo2DbList.isEmpty()) {
                return oneDaySpo2DbList.get(oneDaySpo2DbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneDaySpo2Db> getOneDaySpo2StartAndEnd(String userId, String deviceName, String startDay, String endDay) {
        try {
            // The query sorts ascending, then the list is re-sorted in memory with a reversed
            // comparator. The result is therefore newest day first, unlike the step, heart, sleep
            // and HRV range queries.
            List<OneDaySpo2Db> oneDaySpo2Dbs = LitePal.where("userId = ? and deviceName = ? and dayStr between  ? and ?", userId, deviceName, startDay, endDay).order("dayStr").find(OneDaySpo2Db.class);
            if (oneDaySpo2Dbs != null && !oneDaySpo2Dbs.isEmpty()) {
                oneDaySpo2Dbs.sort(new Comparator<OneDaySpo2Db>() {
                    @Override
                    public int compare(OneDaySpo2Db oneDaySpo2Db, OneDaySpo2Db t1) {
                        return t1.getDayStr().compareTo(oneDaySpo2Db.getDayStr());
                    }
                });
                return oneDaySpo2Dbs;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //-----------血氧-----------------///

    //----------体温-----------////
    public synchronized boolean saveOrUpdateTemperature(String userId, String deviceMac, OneDayTemperatureDb oneTemperatureDb) {
        // Marks the day as type 4, then inserts the day or replaces its temperature list. Unlike
        // the other saves, an existing list is overwritten whole rather than merged. Returns the
        // insert or update result and is synchronized like the step save.
        saveOrUpdateOnDayRecord(userId, deviceMac, 4, oneTemperatureDb.getDayStr());
        OneDayTemperatureDb dayDb = getOneDayTemperature(userId, deviceMac, oneTemperatureDb.getDayStr());
        boolean save = false;
        if (dayDb == null) {
            OneDayTemperatureDb newTemperatureDb = new OneDayTemperatureDb();
            newTemperatureDb.setDayStr(oneTemperatureDb.getDayStr());
            newTemperatureDb.setDeviceMac(MMkvUtils.getConnDeviceMac());
            newTemperatureDb.setDeviceName(deviceMac);
            newTemperatureDb.setUserId(userId);
            newTemperatureDb.setTemperatureList(oneTemperatureDb.getTemperatureList());
            save = newTemperatureDb.save();
            Timber.e("------体温保存=%s", save);
        } else {
            dayDb.setTemperatureList(oneTemperatureDb.getTemperatureList());
            // The update condition takes user, device and day from the incoming object, not from
            // the userId and deviceMac arguments. It matches the loaded row only when the caller
            // filled those fields with the same values.
            save = dayDb.saveOrUpdate("userId = ? and deviceName = ? and dayStr = ?", oneTemperatureDb.getUserId(), oneTemperatureDb.getDeviceName(), oneTemperatureDb.getDayStr());
            Timber.e("------修改保存=%s", save);
        }
        return save;
    }

    public OneDayTemperatureDb getOneDayTemperature(String userId, String deviceMac, String day) {
        try {
            List<OneDayTemperatureDb> dayTemperatureList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceMac, day).find(OneDayTemperatureDb.class);
            if (dayTemperatureList != null && !dayTemperatureList.isEmpty()) {
                return dayTemperatureList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //----------体温-----------////

    //----------------HRV数据记录-----------//
    public void saveOrUpdateHrv(String userId, String deviceName, OneDayHrvDb oneDayHrv) {
        // Saves one day of HRV values. The lookup uses the deviceName argument, but a new row
        // takes deviceName and deviceMac from the incoming object, so later lookups find it only
        // when the two agree. An existing day merges or replaces its list by the heart save's
        // length rule.
        Timber.e("-------保存HRV=" + gson.toJson(oneDayHrv));
        OneDayHrvDb hrvDb = getOneDayHrv(userId, deviceName, oneDayHrv.getDayStr());
        if (hrvDb == null) {
            OneDayHrvDb hrvDbSource = new OneDayHrvDb();
            hrvDbSource.setDayStr(oneDayHrv.getDayStr());
            hrvDbSource.setUserId(userId);
            hrvDbSource.setHrvList(oneDayHrv.getHrvList());
            hrvDbSource.setDeviceMac(oneDayHrv.getDeviceMac());
            hrvDbSource.setDeviceName(oneDayHrv.getDeviceName());
            boolean save = hrvDbSource.save();
            Timber.e("-----hrv保存=%s", save);
        } else {

            OneDayHrvDb hrvDbSource = new OneDayHrvDb();
            List<Integer> oldSourceList = hrvDb.getHrvList();
            List<Integer> newSourceList = oneDayHrv.getHrvList();
            if (oldSourceList.size() != newSourceList.size()) {
                hrvDbSource.setHrvList(newSourceList);
            } else {
                List<Integer> completeSourceData = completeSourceData(newSourceList, oldSourceList);
                hrvDbSource.setHrvList(completeSourceData);

            }
            long update = hrvDbSource.update(hrvDb.get_id());
            Timber.e("-----修改=%s,=%s", update, oneDayHrv.getDayStr());
        }

    }

    public OneDayHrvDb getOneDayHrv(String userId, String deviceName, String day) {
        try {
            List<OneDayHrvDb> oneDayHrvList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceName, day).find(OneDayHrvDb.class);
            if (oneDayHrvList != null && !oneDayHrvList.isEmpty()) {
                return oneDayHrvList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public OneDayHrvDb getStartAndEndHrvData(String userId, String deviceName) {
        try {
            // Applies no day range and no ordering. It returns the last row the database hands
            // back for this user and device.
            List<OneDayHrvDb> hrvDbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).find(OneDayHrvDb.class);
            if (hrvDbList != null && !hrvDbList.isEmpty()) {
                return hrvDbList.get(hrvDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneDayHrvDb> getOneDayHrvStartAndEnd(String userId, String deviceName, String startDay, String endDay) {


        try {
            // Returns rows in ascending day order. The HRV case of getTypeRecordForMonth uses it.
            List<OneDayHrvDb> hrvDbList = LitePal.where("userId = ? and deviceName = ? and dayStr between ? and ? ", userId, deviceName, startDay, endDay).order("dayStr").find(OneDayHrvDb.class);
            if (hrvDbList != null && !hrvDbList.isEmpty()) {
                return hrvDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }


    //--Hrv--//
    public List<OneDayHrvDb> getNoUploadHrv(String userId, String deviceName) {
        try {
            List<OneDayHrvDb> hrvDbList = LitePal.where("userId = ? and deviceName = ? and uploadState = ?", userId, deviceName, "0").find(OneDayHrvDb.class);
            if (hrvDbList != null && !hrvDbList.isEmpty()) {
                return hrvDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //----------------HRV数据记录-----------//

    //----------------睡眠数据记录-----------//

    public void saveOrUpdateOneDaySleepData(String userId, String name, OneSleepDb sleepDb) {
        // Saves one half of a night. isPrevious() equal to 0 selects the before list; any other
        // value selects the after list. Each half lives in its own row for the day, found by the
        // four-column lookup. Only the selected half is written, so saving one half never touches
        // the other half's row. Exceptions are caught and printed.
        Timber.e("-------保存睡眠=" + sleepDb.toString());
        try {
            // Passes true when isPrevious() is 0, and getOneDaySleep turns true back into the
            // string 0. The lookup therefore matches rows saved with the same value; for example,
            // isPrevious 1 queries isPrevious = 1.
            OneSleepDb dbSleepDb = getOneDaySleep(userId, name, sleepDb.getDayStr(), sleepDb.isPrevious() == 0);
            if (dbSleepDb == null) {
                OneSleepDb oneSleepDb = new OneSleepDb();
                oneSleepDb.setDayStr(sleepDb.getDayStr());
                oneSleepDb.setDeviceName(name);
                oneSleepDb.setDeviceMac(MMkvUtils.getConnDeviceMac());
                oneSleepDb.setUserId(userId);
                oneSleepDb.setUploadState(sleepDb.getUploadState());
                if (sleepDb.isPrevious() == 0) {
                    oneSleepDb.setBeforeSleepList(sleepDb.getBeforeSleepList());
                } else {
                    oneSleepDb.setAfterSleepList(sleepDb.getAfterSleepList());
                }
                oneSleepDb.setPrevious(sleepDb.isPrevious());
                oneSleepDb.save();
            } else {

                // The update object sets only this half's list, the flag and the upload state, so
                // the stored day, user and device stay as they are.
                OneSleepDb oneSleepDb = new OneSleepDb();

                if (sleepDb.isPrevious() == 0) {
                    oneSleepDb.setBeforeSleepList(sleepDb.getBeforeSleepList());
                } else {
                    oneSleepDb.setAfterSleepList(sleepDb.getAfterSleepList());
                }


                oneSleepDb.setPrevious(sleepDb.isPrevious());
                oneSleepDb.setUploadState(sleepDb.getUploadState());
                oneSleepDb.update(dbSleepDb.get_id());
            }
            Timber.e("-------保存睡眠=%s", sleepDb.getDayStr() + " state=" + sleepDb.isPrevious());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OneSleepDb getOneDaySleep(String userId, String deviceName, String day, boolean isPre) {
        try {
            List<OneSleepDb> oneSleepDbList = LitePal.where("userId = ? and deviceName = ? and dayStr = ? and isPrevious = ?", userId, deviceName, day, isPre ? "0" : "1").find(OneSleepDb.class);
            if (oneSleepDbList != null && !oneSleepDbList.isEmpty()) {
                return oneSleepDbList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<OneSleepDb> getOneDaySleep(String userId, String deviceName, String day) {

        Timber.e("-----userid" + userId + " " + deviceName + " " + day);

        try {
            // Returns both halves of the day when present, in database order, so callers must
            // check isPrevious on each row.
            List<OneSleepDb> oneSleepDbList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceName, day).find(OneSleepDb.class);
            if (oneSleepDbList != null && !oneSleepDbList.isEmpty()) {
                return oneSleepDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<OneSleepDb> getLastOneDaySleepData(String userId, String deviceName) {
        try {
            // Returns every sleep row for the user and device in ascending day order, not only the
            // last day. The latest rows are at the end of the list.
            List<OneSleepDb> oneSleepDbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).order("dayStr").find(OneSleepDb.class);
            if (oneSleepDbList != null && !oneSleepDbList.isEmpty()) {
                return oneSleepDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<OneSleepDb> getOneDaySleepStartAndEnd(String userId, String deviceName, String firstDay, String endDay) {
        try {
            List<OneSleepDb> sleepDbList = LitePal.where("userId = ? and deviceName = ? and dayStr between ? and ? ", userId, deviceName, firstDay, endDay).order("dayStr").find(OneSleepDb.class);
            if (sleepDbList != null && !sleepDbList.isEmpty()) {
                return sleepDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneSleepDb> getAllNoUploadSleep(String userId, String deviceName) {
        try {
            List<OneSleepDb> noUploadDbList = LitePal.where("userId = ? and deviceName = ? and uploadState = ?", userId, deviceName, "0").find(OneSleepDb.class);
            if (noUploadDbList != null && !noUploadDbList.isEmpty()) {
                return noUploadDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //----------------睡眠数据记录-----------//


    //---------------睡眠汇总---------///
    public void saveOrUpdateOneCountSleepData(String userId, String device, OneCountSleepDb sourceSleepDb) {
        // Queues the save on ThreadPoolUtils and returns at once, so a read made straight after
        // this call can miss the new totals. A new day stores the four stage durations and their
        // sum as the total; for example, deep 120, light 200, REM 60 and awake 15 give 395. An
        // existing day is overwritten from sourceSleepDb itself, so its total is whatever that
        // object already carries and is not recomputed here.
        ThreadPoolUtils poolUtils = ThreadPoolUtils.getInstance();
        poolUtils.addTask(new Runnable() {
            @Override
            public void run() {
                boolean saveState = false;
                OneCountSleepDb countSleepDb = getOneCountSleepData(userId, device, sourceSleepDb.getSleepDay());
                if (countSleepDb == null) {
                    OneCountSleepDb oneSleepDb = new OneCountSleepDb();
                    oneSleepDb.setSleepDay(sourceSleepDb.getSleepDay());
                    oneSleepDb.setDeviceName(device);
                    oneSleepDb.setUserId(userId);

                    oneSleepDb.setDeepTotalTime(sourceSleepDb.getDeepTotalTime());
                    oneSleepDb.setLightTotalTime(sourceSleepDb.getLightTotalTime());
                    oneSleepDb.setRemTotalTime(sourceSleepDb.getRemTotalTime());
                    oneSleepDb.setAwakeTotalTime(sourceSleepDb.getAwakeTotalTime());

                    int totalTime = sourceSleepDb.getDeepTotalTime() + sourceSleepDb.getLightTotalTime() + sourceSleepDb.getRemTotalTime() + sourceSleepDb.getAwakeTotalTime();

                    oneSleepDb.setTotalSleepTime(totalTime);
                    saveState = oneSleepDb.save();
                } else {
                    // The userId, device and sleep-day values serve only as the condition
                    // selecting which rows the caller's object is written over.
                    saveState = sourceSleepDb.saveOrUpdate("userId = ? and deviceName = ? and sleepDay = ?", userId, device, sourceSleepDb.getSleepDay());
                }
                Timber.e("--------睡眠汇总,%s,%s", saveState, sourceSleepDb.toString());
            }
        });

    }


    public OneCountSleepDb getOneCountSleepData(String userId, String deviceName, String day) {
        try {
            List<OneCountSleepDb> oneCountSleepDbList = LitePal.where("userId = ? and deviceName = ? and sleepDay = ?", userId, deviceName, day).find(OneCountSleepDb.class);
            if (oneCountSleepDbList != null && !oneCountSleepDbList.isEmpty()) {
                return oneCountSleepDbList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<OneSleepDb> getSleepStartAndEnd(String userId, String deviceName, String firstDay, String endDay) {
        try {
            Timber.e("-------查询月的睡眠=" + firstDay + " end=" + endDay);
            // Same range as getOneDaySleepStartAndEnd but unordered. Exceptions are swallowed
            // without printing, so a failure looks like an empty range.
            List<OneSleepDb> sleepDbList = LitePal.where("userId = ? and deviceName = ? and dayStr between ? and ?", userId, deviceName, firstDay, endDay).find(OneSleepDb.class);
            if (sleepDbList != null && !sleepDbList.isEmpty()) {
                return sleepDbList;
            }
        } catch (Exception throwables) {
        }
        return null;
    }

    public List<OneCountSleepDb> getStartAndEndDaySleep(String userId, String deviceName, String firstDay, String endDay) {
        try {
            // Filters on sleepDay, the day column of the totals table, inclusive at both ends.
            List<OneCountSleepDb> oneCountSleepDbList = LitePal.where("userId = ? and deviceName = ? and sleepDay between ? and ?", userId, deviceName, firstDay, endDay).find(OneCountSleepDb.class);
            if (oneCountSleepDbList != null && !oneCountSleepDbList.isEmpty()) {
                return oneCountSleepDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    //---------------睡眠汇总---------///

    //----------------睡眠数据记录-----------//

    //-------------测试血氧-------//
    public boolean saveMeasureSpo2Data(String userId, String deviceName, Spo2MeasureDb spo2MeasureDb) {

        // Appends one spot reading and never updates an earlier one. The measurement time is taken
        // now, both as a yyyy-MM-dd HH:mm:ss string and in milliseconds, while the day comes from
        // the caller. The row starts with upload state 0, and the method returns whether the
        // insert succeeded.
        Spo2MeasureDb oneDay = new Spo2MeasureDb();
        oneDay.setDayStr(spo2MeasureDb.getDayStr());
        oneDay.setMeasureSpo2Time(WatchUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        oneDay.setDeviceName(deviceName);
        oneDay.setUploadState(0);
        oneDay.setUserId(userId);
        oneDay.setMeasureTime(System.currentTimeMillis());
        oneDay.setSpo2Value(spo2MeasureDb.getSpo2Value());
        return oneDay.save();

    }

    public Spo2MeasureDb getLastMeasureSpo2(String userId, String deviceName) {
        try {
            // Orders by the formatted time string, whose fixed-width, zero-padded, 24-hour form
            // sorts as text in time order. The last element is therefore the most recent reading;
            // readings within the same second tie.
            List<Spo2MeasureDb> measureDbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).order("measureSpo2Time").find(Spo2MeasureDb.class);
            if (measureDbList != null && !measureDbList.isEmpty()) {
                return measureDbList.get(measureDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    //-------------测试血氧-------//

    //------------记录------------///
    public void saveOrUpdateOneDayActivity(String userId, String deviceMac, OneDayActivityDb oneDayActivityDb) {
        // Stores a day's activity list. An existing day has its list replaced outright, with no
        // per-slot merge. Exceptions are caught and printed.
        try {
            OneDayActivityDb activityDb = getOneDayActivityForDay(userId, deviceMac, oneDayActivityDb.getDayStr());
            if (activityDb == null) {//第一次保存
                OneDayActivityDb activityDb1 = new OneDayActivityDb();
                activityDb1.setUserId(userId);
                activityDb1.setDeviceName(deviceMac);
                activityDb1.setDayStr(oneDayActivityDb.getDayStr());
                activityDb1.setActivitySourceList(oneDayActivityDb.getActivitySourceList());
                activityDb1.save();
            } else {//已有记录时直接覆盖活动数据
                OneDayActivityDb db = new OneDayActivityDb();
                db.setActivitySourceList(oneDayActivityDb.getActivitySourceList());
                db.update(activityDb.get_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public OneDayActivityDb getOneDayActivityForDay(String userId, String deviceMac, String dayStr) {
        try {
            List<OneDayActivityDb> activityDbList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceMac, dayStr).find(OneDayActivityDb.class);
            if (activityDbList != null && !activityDbList.isEmpty()) {
                return activityDbList.get(activityDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //------------记录------------///

    //------------压力------------///
    public void saveOrUpdateOneDayStressData(String userId, String deviceName, OneDayStressDb oneDayStressDb) {
        // Saves one day of stress data. A new day stores the caller's list and statistics as
        // given. An existing day merges or replaces the list by the heart save's length rule. It
        // then recomputes average, max, min, band counts and band percentages from the stored
        // result, so the caller's statistics are ignored on update.
        try {
            OneDayStressDb db = getOneDayStressForDay(userId, deviceName, oneDayStressDb.getDayStr());
            if (db == null) {
                OneDayStressDb stressDb = new OneDayStressDb();

                stressDb.setUserId(userId);
                stressDb.setDayStr(oneDayStressDb.getDayStr());
                stressDb.setDeviceMac(oneDayStressDb.getDeviceMac());
                stressDb.setDeviceName(deviceName);
                stressDb.setStressSourceList(oneDayStressDb.getStressSourceList());

                stressDb.setAvgStress(oneDayStressDb.getAvgStress());
                stressDb.setMaxStress(oneDayStressDb.getMaxStress());
                stressDb.setMinStress(oneDayStressDb.getMinStress());

                stressDb.setHeightPercentage(oneDayStressDb.getHeightPercentage());
                stressDb.setLowPercentage(oneDayStressDb.getLowPercentage());
                stressDb.setMiddlePercentage(oneDayStressDb.getMiddlePercentage());

                stressDb.setLowNumbers(oneDayStressDb.getLowNumbers());
                stressDb.setMiddleNumbers(oneDayStressDb.getMiddleNumbers());
                stressDb.setHeightNumbers(oneDayStressDb.getHeightNumbers());

                stressDb.save();
            } else {//已有记录时合并数据并重新统计

                OneDayStressDb oldDayStressDb = new OneDayStressDb();
                //-----------对比处理点击相差补全数据----------//
                List<Integer> oldSourceList = db.getStressSourceList();
                List<Integer> newSourceList = oneDayStressDb.getStressSourceList();

                if (oldSourceList.size() != newSourceList.size()) {
                    oldDayStressDb.setStressSourceList(newSourceList);
                } else {
                    List<Integer> completeSourceData = completeSourceData(newSourceList, oldSourceList);
                    oldDayStressDb.setStressSourceList(completeSourceData);
                }

                int maxValue = 0;
                // 200 is the starting minimum that any non-zero reading below it replaces. If it
                // is still 200 after the loop, no such reading was seen and 0 is stored instead.
                int minValue = 200;
                int avgValue = 0;
                int sumValue = 0;
                int validSize = 0;

                int middleSize = 0;
                int heightSize = 0;
                int lowSize = 0;
                // Statistics come from the list just placed on the update object, whether merged
                // or replaced.
                for (int i = 0; i < oldDayStressDb.getStressSourceList().size(); i++) {
                    int value = oldDayStressDb.getStressSourceList().get(i);
                    // Every non-zero value counts toward average, max and min. Only values from 1
                    // to 100 fall into a band, so other non-zero values, negatives included, make
                    // the band percentages sum below 100.
                    if (value != 0) {
                        validSize++;
                        sumValue = sumValue + value;

                        if (value > maxValue) {
                            maxValue = value;
                        }
                        if (value < minValue) {
                            minValue = value;
                        }
                    }
                    //高 61-100，中 31-60，低 1-30
                    if (value >= 61 && value <= 100) {
                        heightSize++;
                    }

                    if (value >= 31 && value <= 60) {
                        middleSize++;
                    }

                    if (value >= 1 && value <= 30) {
                        lowSize++;
                    }


                }

                int heightPercentage = 0;
                int middlePercentage = 0;
                int lowPercentage = 0;
                // A non-zero band count implies validSize is at least 1, so no division by zero
                // occurs. Integer division can make the percentages total less than 100. Example:
                // [0, 20, 45, 70, 0] has 3 valid values, one per band, each 100 / 3 = 33 percent;
                // sum 135, average 45, max 70, min 20.
                if (heightSize != 0) {
                    heightPercentage = heightSize * 100 / validSize;
                }
                if (middleSize != 0) {
                    middlePercentage = middleSize * 100 / validSize;
                }
                if (lowSize != 0) {
                    lowPercentage = lowSize * 100 / validSize;
                }

                // A non-zero sum implies at least one non-zero value, so validSize is positive
                // here.
                if (sumValue != 0) {
                    avgValue = sumValue / validSize;
                }
                oldDayStressDb.setAvgStress(avgValue);
                oldDayStressDb.setMaxStress(maxValue);
                oldDayStressDb.setMinStress(minValue == 200 ? 0 : minValue);
                oldDayStressDb.setHeightPercentage(heightPercentage);
                oldDayStressDb.setLowPercentage(lowPercentage);
                oldDayStressDb.setMiddlePercentage(middlePercentage);

                oldDayStressDb.setLowNumbers(lowSize);
                oldDayStressDb.setMiddleNumbers(middleSize);
                oldDayStressDb.setHeightNumbers(heightSize);

                oldDayStressDb.update(db.get_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OneDayStressDb getOneDayStressForDay(String userId, String deviceMac, String dayStr) {
        try {

            List<OneDayStressDb> oneDayStressDbList = LitePal.where("userId = ? and deviceName = ? and dayStr = ?", userId, deviceMac, dayStr).find(OneDayStressDb.class);
            if (oneDayStressDbList != null && !oneDayStressDbList.isEmpty()) {
                return oneDayStressDbList.get(oneDayStressDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public OneDayStressDb getLastDayStressData(String userId, String deviceName) {
        try {

            // Returns the last row of an unordered query; no day order is applied.
            List<OneDayStressDb> oneDayStressDbList = LitePal.where("userId = ? and deviceName = ?", userId, deviceName).find(OneDayStressDb.class);
            if (oneDayStressDbList != null && !oneDayStressDbList.isEmpty()) {
                return oneDayStressDbList.get(oneDayStressDbList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<OneDayStressDb> getStartAndEndDayStressData(String userId, String deviceName, String startDay, String endDay) {
        try {

            List<OneDayStressDb> oneDayStressDbList = LitePal.where("userId = ? and deviceName = ? and  dayStr between ? and ?", userId, deviceName, startDay, endDay).find(OneDayStressDb.class);
            if (oneDayStressDbList != null && !oneDayStressDbList.isEmpty()) {
                return oneDayStressDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //------------压力------------///
    public List<OneDayStressDb> getNoUploadStressData(String userId, String deviceName) {
        try {

            List<OneDayStressDb> oneDayStressDbList = LitePal.where("userId = ? and deviceName = ? and  uploadState = ?", userId, deviceName, "0").find(OneDayStressDb.class);
            if (oneDayStressDbList != null && !oneDayStressDbList.isEmpty()) {
                return oneDayStressDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Saves a day's sleep-step list. The lookup uses the userId and name arguments, while a new
     * row copies userId, deviceName, deviceMac and recordId from the incoming object, so later
     * lookups find it only when these agree. An existing day merges or replaces the list by the
     * heart save's length rule and takes the incoming day and upload state.
     */
    public void saveOrUpdateSleepStepDb(String userId, String name, OneDaySleepStepDb oneDaySleepStepDb, boolean isDeviceData) {
        OneDaySleepStepDb sleepStepDb = getDayOfSleepStep(userId, name, oneDaySleepStepDb.getDayStr());
        if (sleepStepDb == null) {
            OneDaySleepStepDb sleepStepDb1 = new OneDaySleepStepDb();
            sleepStepDb1.setSleepStepList(oneDaySleepStepDb.getSleepStepList());
            sleepStepDb1.setDayStr(oneDaySleepStepDb.getDayStr());
            sleepStepDb1.setDeviceMac(oneDaySleepStepDb.getDeviceMac());
            sleepStepDb1.setDeviceName(oneDaySleepStepDb.getDeviceName());
            sleepStepDb1.setUploadState(oneDaySleepStepDb.getUploadState());
            sleepStepDb1.setUserId(oneDaySleepStepDb.getUserId());
            sleepStepDb1.setRecordId(oneDaySleepStepDb.getRecordId());
            sleepStepDb1.save();
        } else {

            OneDaySleepStepDb sleepStepDb1 = new OneDaySleepStepDb();
            //-----------对比处理点击相差补全数据----------//
            List<Integer> oldSourceList = sleepStepDb.getSleepStepList();
            List<Integer> newSourceList = oneDaySleepStepDb.getSleepStepList();
            if (oldSourceList.size() != newSourceList.size()) {
                sleepStepDb1.setSleepStepList(oneDaySleepStepDb.getSleepStepList());
            } else {
                List<Integer> completeSourceData = completeSourceData(newSourceList, oldSourceList);
                sleepStepDb1.setSleepStepList(completeSourceData);
            }
            sleepStepDb1.setDayStr(oneDaySleepStepDb.getDayStr());
            sleepStepDb1.setUploadState(oneDaySleepStepDb.getUploadState());
            sleepStepDb1.update(sleepStepDb.get_id());
        }
    }

    public OneDaySleepStepDb getDayOfSleepStep(String userId, String name, String dayStr) {
        try {
            List<OneDaySleepStepDb> sleepStepDbList = LitePal.where("userId = ? and deviceName = ? and  dayStr = ?", userId, name, dayStr).find(OneDaySleepStepDb.class);
            if (sleepStepDbList != null && !sleepStepDbList.isEmpty()) {
                return sleepStepDbList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<OneDaySleepStepDb> getNoUploadSleepStepData(String userId, String deviceName) {
        try {

            List<OneDaySleepStepDb> oneDaySleepStepDbList = LitePal.where("userId = ? and deviceName = ? and  uploadState = ?", userId, deviceName, "0").find(OneDaySleepStepDb.class);
            if (oneDaySleepStepDbList != null && !oneDaySleepStepDbList.isEmpty()) {
                return oneDaySleepStepDbList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


/****************************运动数据**********************************/
    /**
     * 查询所有
     */
    public List<SportRecordBean> queryAllSportRecord(String userID) {
        // Returns all sport records for the user, or null when there are none. No try block wraps
        // this query, so a database exception reaches the caller.
        List<SportRecordBean> sportRecordBeanList = LitePal.where("userId = ?", userID).find(SportRecordBean.class);
        if (sportRecordBeanList == null || sportRecordBeanList.isEmpty()) {
            return null;
        } else {
            return sportRecordBeanList;
        }
    }

    /**
     * 按时间查询运动记录
     */
    public SportRecordBean queryRecordByTime(String userId, String deleteTimeStr) {
        try {
            // Matches the exact timeStr text, which saveSportRecord writes as yyyy-MM-dd HH:mm:ss,
            // so the argument must use that format to the second.
            List<SportRecordBean> all = LitePal.where("userId = ? and timeStr = ?", userId, deleteTimeStr).find(SportRecordBean.class);
            if (all != null && !all.isEmpty()) {
                return all.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }


    /***
     **************************************************************************************************************************************
     * 保存心率运动记录
     * avg  当前运动的平均心率
     * min 运动过程中最小心率
     * max 运动过程中最大心率
     */
    public HrExerciseBean saveSportRecord(long startTimer, List<Integer> heartArray, double totalDistance, long stopTimer, int feel, int mode) {
        // Builds and stores a heart-rate workout in which each list entry counts as 60 seconds. It
        // computes max, min and average over readings of 30 and above. It writes a
        // SportContentItemDb through SportRecordDbManager and a SportRecordBean into LitePal, then
        // returns both, with a summary and a list-item form, inside an HrExerciseBean. An empty
        // list returns null without saving.
        if (heartArray.isEmpty()) {
            return null;
        }
        int secretTime = 60;
        int max = 0;
        int avg = 0;
        int min = 0;
        int sum = 0;
        int effectiveSize = 0;
        for (int i : heartArray) {
            // Readings below 30 are skipped for the statistics but still count toward the
            // duration. Example: [0, 95, 120, 110] gives 3 readings and a sum of 325, so average
            // 108 after integer division, max 120, min 95, and 4 × 60 = 240 seconds.
            if (i < 30) {
                continue;
            }
            if (min == 0) {
                min = i;
            }
            sum = sum + i;
            effectiveSize++;
            if (i > max) {
                max = i;
            }
            if (i < min) {
                min = i;
            }
        }

        // A non-zero sum means at least one reading passed, so effectiveSize is positive. With
        // none, max, min and average all stay 0.
        if (sum != 0) {
            avg = sum / effectiveSize;
        }


        //存储开始时间-结束时间
        String key = WatchUtils.formatTime(stopTimer, "yyyy-MM-dd");
        // Day, year, month and day-of-month all come from the stop time, so a workout crossing
        // midnight is filed under the day it ended. The array is used as year, month and day in
        // positions 0, 1 and 2.
        int[] ymd = WatchUtils.getDayArrayOfStr(key);
        SportContentItemDb sportContentBean = new SportContentItemDb();

        sportContentBean.setDeviceName(MMkvUtils.getConnDeviceName());
        sportContentBean.setDayStr(key);
        sportContentBean.setFeel(feel);

        sportContentBean.setHrType(mode);

        sportContentBean.setStartTime(startTimer);
        sportContentBean.setSaveTime(System.currentTimeMillis());
        sportContentBean.setTimeStr(WatchUtils.getFormatDate(stopTimer, "yyyy-MM-dd HH:mm:ss"));
        // End time is stored as stopTimer / 1000, while start time keeps the caller's unit. The
        // SportRecordBean copy below keeps the same pair.
        sportContentBean.setEndTime(stopTimer / 1000L);

        sportContentBean.setHeartArray(new Gson().toJson(heartArray));

        // The user id comes from MMkvUtils.getUserId(), not the fixed 66 used by the profile
        // methods; the device name comes from the currently connected device.
        sportContentBean.setUserId("" + MMkvUtils.getUserId());
        sportContentBean.setMaxHr(max);
        sportContentBean.setAvgHr(avg);

        sportContentBean.setMinHr(min);

        sportContentBean.setTotalConsume((int) Math.round(totalDistance));// 总消耗 单位是 Kcal
        sportContentBean.setYear(ymd[0]);
        sportContentBean.setMonth(ymd[1]);
        sportContentBean.setDay(ymd[2]);
        sportContentBean.setTotalDuration(heartArray.size() * secretTime);///总时长 秒数

        // monthDate is the year, a dash, and the month zero-padded to two digits, so month 4
        // becomes 04.
        sportContentBean.setMonthDate(ymd[0] + "-" + String.format(Locale.CHINA, "%02d", ymd[1]));


        // Summary handed back to the caller, built from consume, duration, max, min and average in
        // that constructor order.
        TotalSportRecordBean totalSportRecordBean = new TotalSportRecordBean(sportContentBean.getTotalConsume(), sportContentBean.getTotalDuration(), max, min == 1000 ? 0 : min, avg);
        totalSportRecordBean.setTimeStr(sportContentBean.getTimeStr());

        HrExerciseBean hrExerciseBean = new HrExerciseBean();
        hrExerciseBean.setTotalSportRecordBean(totalSportRecordBean);
        hrExerciseBean.setSportRecordBean(sportContentBean);
        NewSportRecordItemBean newSportRecordItemBean = SportHrSportConstant.changeDoubleBean(sportContentBean);

        // First store: the title data kept by SportRecordDbManager, written before the LitePal
        // copy below.
        SportRecordDbManager.getSportDBManager().saveOrUpdateRecordTitleData(sportContentBean);

        // The ring's record list (RingSportRecordActivity) reads the same record from this store.
        SportRecordBean sportRecordBean = new SportRecordBean();
        // Copies the same values into a LitePal row so that queryAllSportRecord and
        // queryRecordByTime can find this workout by user and time string.
        sportRecordBean.setUserId(sportContentBean.getUserId());
        sportRecordBean.setDayStr(key);
        sportRecordBean.setTimeStr(sportContentBean.getTimeStr());
        sportRecordBean.setStartTime(startTimer);
        sportRecordBean.setEndTime(sportContentBean.getEndTime());
        sportRecordBean.setTotalDuration(sportContentBean.getTotalDuration());
        sportRecordBean.setTotalConsume(sportContentBean.getTotalConsume());
        sportRecordBean.setAvgHr(avg);
        sportRecordBean.setMaxHr(max);
        sportRecordBean.setMinHr(min);
        sportRecordBean.setHeartArray(sportContentBean.getHeartArray());
        sportRecordBean.setSaveTime(sportContentBean.getSaveTime());
        sportRecordBean.save();

        hrExerciseBean.setNewSportRecordItemBean(newSportRecordItemBean);



        MMkvUtils.saveFitnessRecordData("");

        return hrExerciseBean;
    }




    /****************************运动数据**********************************/







    /****************************log日志**********************************/

    public void saveRecordLog(String deviceName, String logStr) {

        // Stores one raw log line with the device name and the current time, both as text and in
        // milliseconds. Strings that WatchUtils.isEmpty reports as empty are not stored. The catch
        // only calls fillInStackTrace, which resets the exception's trace without printing it, so
        // a failed save leaves no output.
        try {
            if (WatchUtils.isEmpty(logStr)) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            LogHexBean logHexBean = new LogHexBean();
            logHexBean.setDateStr(WatchUtils.formatTime(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
            logHexBean.setSaveTime(currentTimeMillis);
            logHexBean.setDeviceName(deviceName);
            logHexBean.setLogStr(logStr);
            logHexBean.save();
        } catch (Exception e) {
            e.fillInStackTrace();
        }

    }

    /**
     * 删除设备的所有LoG日志
     */
    public void deleteAll(String deviceName) {
        // Removes every log row for this device in one statement; logs of other devices are kept.
        LitePal.deleteAll(LogHexBean.class, "deviceName = ?", deviceName);
    }


    public void deleteLog(long id) {
        // Deletes a single log row by its LitePal id.
        LitePal.delete(LogHexBean.class, id);

    }

    /**
     * 查询所有LoG日志
     *
     * @return
     */
    public List<LogHexBean> queryAllLog() {
        //10天内存储的log
        long currentTimeMillis = System.currentTimeMillis();
        // 864000000 ms is 10 × 24 × 60 × 60 × 1000, the ten-day window. The between on saveTime is
        // inclusive, so a row saved exactly ten days ago is still returned. Older rows stay in the
        // table and are only excluded from this query.
        long tenDay = currentTimeMillis - 864000000L;

        try {
            List<LogHexBean> logHexBeanList = LitePal.where("saveTime  between  ? and ?", String.valueOf(tenDay), String.valueOf(currentTimeMillis)).find(LogHexBean.class);
            if (logHexBeanList != null && !logHexBeanList.isEmpty()) {
                return logHexBeanList;
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return null;
    }

    public LogHexBean querySpecialLog(String name, String dayStr) {
        try {
            // Matches dateStr exactly, and saveRecordLog stores dateStr to the second. The
            // argument must therefore be a full yyyy-MM-dd HH:mm:ss string to find a row; the
            // first match is returned.
            List<LogHexBean> logHexBeanList = LitePal.where("deviceName = ? and dateStr = ?", name, dayStr).find(LogHexBean.class);
            if (logHexBeanList != null && !logHexBeanList.isEmpty()) {
                return logHexBeanList.get(0);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return null;
    }


    /****************************log日志**********************************/
}
