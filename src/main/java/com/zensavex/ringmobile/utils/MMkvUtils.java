/*
 * Persists app settings, user values and cached JSON in one static MMKV store opened under a fixed
 * ID. Every typed getter and setter goes through setSaveObjParams and getSaveParams, which pick
 * the MMKV accessor from the runtime type of the value or of the default. The typed methods then
 * cast the Object that comes back. initMMkv must run before any other call, otherwise both helpers
 * throw IllegalStateException. Lists, maps and beans are stored as Gson JSON strings and parsed
 * again when read. Several readers also patch or default the result, for example by filling in
 * menu or exercise ids.
 */
package com.zensavex.ringmobile.utils;

import android.text.TextUtils;

import com.zensavex.ringmobile.bean.FitnessRealHrBean;
import com.zensavex.ringmobile.bean.SaveUserInfoBean;
import com.zensavex.ringmobile.mobile.MobileResponseBean;
import com.zensavex.ringmobile.ring.db.DBManager;
import com.zensavex.ringmobile.ring.db.UserInfoDb;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import timber.log.Timber;

public class MMkvUtils {

    public static final int PLAY_AUDIO_KEY=0,PLAY_WHITE_NOISE_KEY=1;

    /**
     * Shared by every method. It stays null until initMMkv assigns it.
     */
    private static MMKV mmkv;

    private static final String SAVE_FILE_KEY = "haha_watch_key";

    private static final String CONN_DEVICE_MAC = "b_conn_device_mac";
    private static final String CONN_DEVICE_NAME = "b_conn_device_name";
    private static final String USER_ID_KEY = "user_id_key";
    private static final String APP_LOGIN_TOKEN = "app_token";
    private static final String AUDIO_TIMER_KEY = "audio_play_timer";
    private static final String EVALUATE_URL = "eval_url";
    private static final String AUDIO_LIKE_KEY = "audio_like_key";
    private static final String STEP_GOAL_KEY = "goal_key";
    private static final String IS_AGREE_PRIVACY = "is_agree_privacy";

    private static final String PRIVACY_URL = "privacy_url";
    private static final String USER_PROTOCOL_URL = "user_protocol_url";
    private static final String EVALUATE_RESULT_URL = "eval_result_url";
    private static final String FAQ_URL = "faq_url";//帮助反馈url
    private static final String USER_FEED_BACK_URL = "user_feed_back";//反馈url
    private static final String APP_UNIT = "app_unit";//APP计量单位

    private static final String USER_AGE_KEY = "user_age";
    private static final String USER_SEX_KEY = "user_sex";
    private static final String USER_REGISTER_TIME = "register_time";

    private static final String SAVE_AUDIO_RECORD = "play_record";
    private static final String USER_SAV_KEY = "db_user_info";

    private static final String DEVICE_OPERATE_URL="operate_url";



    /**
     * Opens the named MMKV instance. The MMKV library itself must already be initialized before
     * this call.
     */
    public static void initMMkv(){
        mmkv = MMKV.mmkvWithID(SAVE_FILE_KEY);
    }

    /**
     * Each instanceof test is separate, so only Integer, String, Boolean, Long and Float values
     * are written. A null value or any other type is skipped silently, and the previous stored
     * value is kept.
     */
    public static void setSaveObjParams(String key, Object value) {
        Timber.e("-------key=" + key);

        if (mmkv == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }

        if (value instanceof Integer) {
            mmkv.putInt(key, (Integer) value);
        }

        if (value instanceof String) {
            mmkv.putString(key, (String) value);
        }

        if (value instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) value);
        }

        if (value instanceof Long) {
            mmkv.putLong(key, (Long) value);
        }

        if (value instanceof Float) {
            mmkv.putFloat(key, (Float) value);
        }

    }

    /**
     * The type of the default decides which accessor reads the key, so a key must be read with the
     * same type it was written with. A null default matches no instanceof test and falls to the
     * final branch, so it is read as a String; getAppToken relies on this.
     */
    public static Object getSaveParams(String key, Object defValue) {
        if (mmkv == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }

        if (defValue instanceof String) {
            return mmkv.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return mmkv.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return mmkv.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return mmkv.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            return mmkv.getBoolean(key, (Boolean) defValue);
        } else {
            return mmkv.getString(key, (String) defValue);
        }

    }

    public static void setPrivacyState(boolean isAgree) {
        setSaveObjParams(IS_AGREE_PRIVACY, isAgree);
    }

    /**
     * Unboxes the Boolean returned for a Boolean default. The same cast pattern is used by the
     * other typed getters.
     */
    public static boolean getPrivacyState() {
        return (boolean) getSaveParams(IS_AGREE_PRIVACY, false);
    }

    public static void saveConnDeviceMac(String connDeviceMac) {
        setSaveObjParams(CONN_DEVICE_MAC, connDeviceMac);
    }


    public static String getConnDeviceMac() {
        return (String) getSaveParams(CONN_DEVICE_MAC, "");
    }

    public static void saveConnDeviceName(String connDeviceName) {
        setSaveObjParams(CONN_DEVICE_NAME, connDeviceName);
    }


    public static String getConnDeviceName() {
        return (String) getSaveParams(CONN_DEVICE_NAME, "");
    }

    public static void setAppToken(String token){
        setSaveObjParams(APP_LOGIN_TOKEN,token);
    }

    public static String getAppToken(){
        // Returns null when no token has been saved, because the default passed is null.
        return (String) getSaveParams(APP_LOGIN_TOKEN, null);
    }

    public static void setUseId(int userId) {
        setSaveObjParams(USER_ID_KEY, userId);
    }

    public static int getUserId() {
        return (int) getSaveParams(USER_ID_KEY, 0);
    }


    public static void setPlayTimer(int timer){
        Timber.e("-----set倒计时="+timer);
        setSaveObjParams(AUDIO_TIMER_KEY,timer);
    }

    public static int getPlayTimer(){
        return (int)getSaveParams(AUDIO_TIMER_KEY,0);
    }

    public static void setEvaluateUrl(String url){
        setSaveObjParams(EVALUATE_URL,url);
    }

    public static String getEvaluateUrl(){
        return (String)getSaveParams(EVALUATE_URL,"");
    }

    public static void setSaveLikeId(String idState){
        setSaveObjParams(AUDIO_LIKE_KEY,idState);
    }

    /**
     * Expects the stored value to look like "id_state". For "12_1", rid 12 gives true, while
     * "12_0" or rid 13 gives false. A value without "_" leaves an empty string after the
     * separator, and parseInt then throws NumberFormatException.
     */
    public static boolean getLikeId(int rid){
        String keyIdState = (String) getSaveParams(AUDIO_LIKE_KEY, "");
        if (TextUtils.isEmpty(keyIdState)) {
            return false;
        }
        int id = Integer.parseInt(StringUtils.substringBefore(keyIdState, "_"));
        int state = Integer.parseInt(StringUtils.substringAfter(keyIdState, "_"));
        return id == rid && state == 1 ? true : false;

    }

    /**************保存网页链接Url************/
    public static void savePrivacyUrl(String privacyUrl) {
        setSaveObjParams(PRIVACY_URL, privacyUrl);
    }

    public static String getPrivacyUrl() {
        return (String) getSaveParams(PRIVACY_URL, null);

    }

    public static void saveUserProtocolUrl(String protocolUrl) {
        setSaveObjParams(USER_PROTOCOL_URL, protocolUrl);
    }

    public static String getUserProtocolUrl() {
        return (String) getSaveParams(USER_PROTOCOL_URL, null);

    }

    public static void saveEvalResultUrl(String evalResultUrl) {
        setSaveObjParams(EVALUATE_RESULT_URL, evalResultUrl);
    }

    public static String getEvaluateResultUrl() {
        return (String) getSaveParams(EVALUATE_RESULT_URL, null);
    }

    public static void saveFAQ(String url){
        setSaveObjParams(FAQ_URL,url);
    }

    /**
     * Returns null when no FAQ URL has been saved. Otherwise it appends the query, for example
     * base + "?appId=a&userId=7".
     */
    public static String getFaqUrl(String appId,String userId) {
        String faqUrlStr=(String)getSaveParams(FAQ_URL, null);
        if(WatchUtils.isEmpty(faqUrlStr))return null;
        return faqUrlStr+"?appId="+appId+"&userId="+userId;
    }

    public static void saveUserFeedBack(String url){
        setSaveObjParams(USER_FEED_BACK_URL,url);
    }

    /**
     * Builds the URL from a fixed base and does not read the value stored by saveUserFeedBack.
     */
    public static String getUserFeedBackUrl(String appId, String userId) {
        return "https://appmanage.example/h5/#/pages/feedback/index?appId=" + appId + "&userId=" + userId;
    }

    /************************************/

    public static void saveAppUnit(boolean isChina){
        setSaveObjParams(APP_UNIT,isChina);
    }

    /**
     * Defaults to true when nothing has been stored.
     */
    public static boolean getAppUnit(){
        return (boolean) getSaveParams(APP_UNIT,true);
    }

    public static void saveUserAge(int age){
        setSaveObjParams(USER_AGE_KEY,age);
    }

    public static int getUserAge(){
        return (int)getSaveParams(USER_AGE_KEY,25);
    }

    public static void saveUserSex(boolean isMan){
        setSaveObjParams(USER_SEX_KEY,isMan);
    }

    public static boolean getUserSex(){
        return (boolean)getSaveParams(USER_SEX_KEY,true);
    }

    public static void saveUserRegister(long time){
        setSaveObjParams(USER_REGISTER_TIME,time);
    }

    public static long getUerRegisterTime(){
        // When nothing has been stored, the default is the current time, so the result equals
        // "now".
        return (long)getSaveParams(USER_REGISTER_TIME,System.currentTimeMillis());
    }

    public static void savePlayAudioRecord(Map<Integer,Object> playMap){
        // First writes an empty string and then overwrites it with the JSON. Integer map keys
        // become JSON object keys, which are strings.
        clearPlayRecord();
        String gListStr = new Gson().toJson(playMap);
        Timber.e("------保存有声电台="+gListStr);
        setSaveObjParams(SAVE_AUDIO_RECORD,gListStr);
    }

    public static  Map<Integer,Object> getPlayAudioRecord(){
        String obStr= (String) getSaveParams(SAVE_AUDIO_RECORD,null);
    // Parsing into the raw Map class makes Gson build a map with String keys and numbers as
    // Double, even though the declared type says Integer keys.
    return    obStr==null?null: new Gson( ).fromJson(obStr,Map.class);
    }

    public static void clearPlayRecord(){
        setSaveObjParams(SAVE_AUDIO_RECORD,"");
    }

    public static void saveUserMaxHr(int maxHr){
        setSaveObjParams("user_max_hr",maxHr);
    }

    public static int getUserMaxHr(){
        return (int)getSaveParams("user_max_hr",180);
    }

    /**
     * Writes JSON under USER_SAV_KEY, but getDbUserInfo reads from the database, not from this
     * key.
     */
    public static void saveDbUserInfo(SaveUserInfoBean userInfoBean){
        String userInfoStr=new Gson().toJson(userInfoBean);
        setSaveObjParams(USER_SAV_KEY,userInfoStr);
    }

    /**
     * Returns a fixed default bean when the database has no user row.
     */
    public static SaveUserInfoBean getDbUserInfo(){
        UserInfoDb saveUser=DBManager.getInstance().getUserInfoDb();
        if(saveUser==null){
            return new SaveUserInfoBean(170,60.0F,true,25,66);
        }

      // Formats the stored birthday as yyyy-MM-dd and lets WatchUtils derive the age from it.
      int age=  WatchUtils.getAgeFromBirthTime(WatchUtils.formatTime(saveUser.getBirthday(),"yyyy-MM-dd"));
      // Height and weight come from the database row, while the third and fifth arguments are
      // always true and 66.
      return new SaveUserInfoBean(saveUser.getHeight(),saveUser.getWeight(),true,age,66);
    }

    public static void saveOperateUrl(String url){
        setSaveObjParams(DEVICE_OPERATE_URL,url);
    }

    public static String getDeviceOperateUrl(){
        return (String)getSaveParams(DEVICE_OPERATE_URL,"");
    }

    public static void saveGoal(int goal){
        setSaveObjParams(STEP_GOAL_KEY,goal);
    }

    public static int getGoal(){
        // Defaults to 8000 when no goal has been saved.
        return (int) getSaveParams(STEP_GOAL_KEY,8000);
    }

    /************手环最后同步电量**************/

    private final static  String BATTERY="battery_key";
    public static void saveDeviceBattery(int battery){
        setSaveObjParams(BATTERY,battery);
    }

    public static int getDeviceBattery(){
        return (int)getSaveParams(BATTERY,0);
    }
    /**************睡眠设置一次的长度******************/
    private static final  String SLEEP_GOAL="sleep_goal";
    public static void saveSleepGoal(int goal){
        setSaveObjParams(SLEEP_GOAL,goal);
    }

    public static int getSleepGoal(){
        // Defaults to 480 when no goal has been saved.
        return (int) getSaveParams(SLEEP_GOAL,480);
    }

    private static final String MENU_SORT_KEY="ui_sort";



    public static void saveMenuSortData(List<Integer>sortList){
        String saveSortStr=new Gson().toJson(sortList);
        setSaveObjParams(MENU_SORT_KEY,saveSortStr);
    }

    /**
     * Returns ids 0 to 6 when nothing is saved, otherwise the saved JSON list.
     */
    public static List<Integer> getMenuSortData(){
        List<Integer> defSort=new ArrayList<>();
        String sortStr= (String) getSaveParams(MENU_SORT_KEY,"");
        if(WatchUtils.isEmpty(sortStr)){
            for(int i=0;i<7;i++){
                defSort.add(i);
            }
        }else{
            Type listType=new TypeToken<List<Integer>>(){}.getType();
             defSort=new Gson().fromJson(sortStr,listType);
        }
        // Appends id 6 at most once. A saved [0,1,2,3,4,5] becomes [0..6], but a 5-entry list only
        // reaches 6 entries.
        if(defSort.size()<7){
            defSort.add(6);
        }

        return defSort;
    }

    private static final String FITNESS_DATA="fitness_data";
    public static void saveFitnessRecordData(String jsonFitnessData){
        setSaveObjParams(FITNESS_DATA,jsonFitnessData);
    }

    /**
     * Returns null when no fitness JSON has been saved. Otherwise it parses the JSON into the
     * bean.
     */
    public static FitnessRealHrBean getSavedFitnessData(){
        String fitnessData=(String)getSaveParams(FITNESS_DATA,"");
        if(TextUtils.isEmpty(fitnessData)){
            return null;
        }
        return new Gson().fromJson(fitnessData,FitnessRealHrBean.class);
    }

    private static final String EXERCISE_FILTER_DATA="filter_exercise_data";

    public static void saveFilterExerciseType(List<Integer>filterExerciseId){
        String saveExerciseIdStr=new Gson().toJson( filterExerciseId);
        setSaveObjParams(EXERCISE_FILTER_DATA,saveExerciseIdStr);
    }

    /**
     * Returns ids 0 to 24 when nothing is saved. Otherwise it starts from the saved list and
     * extends it by size.
     */
    public static List<Integer> getFilterExerciseType(){
        List<Integer>typeList=new ArrayList<>();
        String saveExerciseStr=(String)getSaveParams(EXERCISE_FILTER_DATA,"");
        if(WatchUtils.isEmpty(saveExerciseStr)){
            for(int i=0;i<25;i++){
                typeList.add(i);
            }
        }else{
            Type listType=new TypeToken<List<Integer>>(){}.getType();
            List<Integer>saveTypes=new Gson().fromJson(saveExerciseStr,listType);
            typeList.addAll(saveTypes);
            // An 18-entry list gains ids 18 to 21 and reaches 22 entries. The next check then also
            // fires and adds 22 to 24, for 25 in total. Lists of any other size are returned
            // unchanged.
            if(typeList.size()==18){
                typeList.add(18);
                typeList.add(19);
                typeList.add(20);
                typeList.add(21);
            }
            if(typeList.size()==22){
                typeList.add(22);
                typeList.add(23);
                typeList.add(24);
            }
        }
        return typeList;
    }

    private static final String GOOGLE_FIT_STATE="google_fit";

    public static void saveGoogleFitState(int fitState){
        setSaveObjParams(GOOGLE_FIT_STATE,fitState);
    }

    //0 未开启谷歌GOOGLEFIT，１开启了
    public static boolean isOpenGoogleFit(){
        // Only a stored 1 counts as enabled; 0, the default, or any other value gives false.
        int fitState=(int)getSaveParams(GOOGLE_FIT_STATE,0);
        return fitState==1;
    }

    private static final String SYNC_TIME="sync_time_key";

    public static void saveSyncTime(){
        setSaveObjParams(SYNC_TIME,System.currentTimeMillis());
    }

    public static long getSyncDataTime(){
        // Defaults to the current time when no sync has been recorded.
        return (long)getSaveParams(SYNC_TIME,System.currentTimeMillis());
    }

    private static final String LAST_USE="last_use_time";
    public static void saveLastKillApp(){
        setSaveObjParams(LAST_USE,System.currentTimeMillis());
    }

    public static long getLastUseTime(){
        // Defaults to the current time when nothing has been recorded.
        return (long)getSaveParams(LAST_USE,System.currentTimeMillis());
    }

    private static final String FCM_TOKEN="fcm_token";
    public static void saveFCMToken(String fcmToken){
        setSaveObjParams(FCM_TOKEN,fcmToken);
    }

    public static String getFCMToken(){
        return (String) getSaveParams(FCM_TOKEN,"");
    }

    /************提审状态**********/
    private static final String IS_STORE_CHECK="store_check";
    public static void saveStoreCheck(boolean isCheck){
        setSaveObjParams(IS_STORE_CHECK,isCheck);
    }

    public static boolean getStoreCheck(){
        return (boolean) getSaveParams(IS_STORE_CHECK,false);
    }

    /************存储CMEI**********/
    private static final String IS_CMEI="cmei";
    public static void saveCMEI(String cmei){
        setSaveObjParams(IS_CMEI,cmei);
    }

    public static String getCMEI(){
        return (String) getSaveParams(IS_CMEI,"");
    }


    /************存储手机信息data**********/

    public static void saveMobileInfoData(String imei,String data){
        // Stores one entry per imei. A null imei is concatenated as "null" and gives the key
        // "mobile_info_null".
        setSaveObjParams("mobile_info_"+imei,data);
    }
    public static MobileResponseBean getMobileInfoData(String imei){
        // Returns null when nothing has been saved for this imei. Otherwise it parses the JSON
        // into MobileResponseBean.
        String data= (String) getSaveParams("mobile_info_"+imei,"");
        if(TextUtils.isEmpty(data)){
            return null;
        }
        MobileResponseBean mobileResponseBean=new Gson().fromJson(data,MobileResponseBean.class);
        return mobileResponseBean;
    }


    private static final String MOBILE_HEARTBEAT="mobile_heartbeat_time";

    public static void saveMobileHeartbeatTime(){
        setSaveObjParams(MOBILE_HEARTBEAT,System.currentTimeMillis());
    }

    public static long getMobileHeartbeatTime(){
        // Defaults to the current time when no heartbeat has been recorded.
        return (long)getSaveParams(MOBILE_HEARTBEAT,System.currentTimeMillis());
    }



}
