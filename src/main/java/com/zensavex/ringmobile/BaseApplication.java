/*
 * Application subclass that starts process-wide services when the app launches. It sets up
 * storage, logging, crash reporting, the HTTP client, the downloader, pull-to-refresh defaults and
 * a default-network callback, binds an audio service and a connection service, and schedules the
 * daily reminders on first launch only. It also holds state that screens share: network validity,
 * the BLE connection status, the selected date, chart lists, DFU fields, user info and more.
 * Service references are filled and cleared only by the two ServiceConnection fields, and binding
 * is asynchronous, so they may be null. Each time the app returns to the foreground while not
 * CONNECTED, it reconnects to the saved MAC through the connection service, or binds that service
 * again if it is missing.
 */
package com.zensavex.ringmobile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zensavex.blelibrary.BleApplication;
import com.zensavex.blelibrary.BleOperateManager;
import com.zensavex.ringmobile.action.ActivityManager;
import com.zensavex.ringmobile.action.DebugLoggerTree;
import com.zensavex.ringmobile.action.SmartBallPulseFooter;
import com.zensavex.ringmobile.bean.HrBeltGroupBean;
import com.zensavex.ringmobile.ble.ConnStatus;
import com.zensavex.ringmobile.ble.ConnectStatusService;
import com.zensavex.ringmobile.chartview.ChartHrBean;
import com.zensavex.ringmobile.http.RequestHandler;
import com.zensavex.ringmobile.http.RequestServer;
import com.zensavex.ringmobile.http.api.UserInfoApi;
import com.zensavex.ringmobile.push.ReliableNotificationHelper;
import com.zensavex.ringmobile.ring.db.DBManager;
import com.zensavex.ringmobile.ring.db.UserInfoDb;
import com.zensavex.ringmobile.services.PlayRelaxAudioService;
import com.zensavex.ringmobile.sport.db.SportRecordDbDataBase;
import com.zensavex.ringmobile.utils.LanguageUtils;
import com.zensavex.ringmobile.utils.MMkvUtils;
import com.zensavex.ringmobile.utils.WatchUtils;
import com.downloader.PRDownloader;
import com.haibin.calendarview.Calendar;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import timber.log.Timber;

public class BaseApplication extends BleApplication {
    /**
     * Set in onCreate, so getApplication returns null until onCreate has run.
     */
    private static BaseApplication application;

    /**
     * External DCIM files directory path with a trailing slash, so callers can append a file name
     * directly; it is null until initData runs.
     */
    public String CACHE_PIC_DIRECTORY;

    /**
     * Delegates to SportRecordDbDataBase's own factory on every call; this class keeps no database
     * reference.
     */
    public SportRecordDbDataBase getRecordDataBase() {
        return SportRecordDbDataBase.getSportRecordDbDataBase(this);
    }


    //网络状态
    private boolean isValidNet = false;
    //ble 连接状态
    public ConnStatus connStatus = ConnStatus.DEFAULT_STATUS;

    /**
     * Order matters: the superclass initializes first, then the static instance is published, then
     * initData and the reminder setup run.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before initData, because its steps pass the static application field to
        // ToastUtils, MMKV, PRDownloader and the refresh footer factory.
        application = this;
        initData();
        setupDailyNotification();

    }

    /**
     * Makes two ReliableNotificationHelper schedule calls that differ in their numeric time
     * arguments and in their trailing argument (0 and 1), but only on a launch where the
     * notification_prefs flag is not yet set.
     */
    private void setupDailyNotification() {

        // The MMKV flag defaults to false; true means the reminders were already scheduled on an
        // earlier launch.
        boolean isFinished = (boolean) MMkvUtils.getSaveParams("notification_prefs", false);
        if (isFinished) return;

        ReliableNotificationHelper.Companion.scheduleDailyNotification(this, 9, 0, "title", "电量提醒", 0);
        ReliableNotificationHelper.Companion.scheduleDailyNotification(this, 10, 0, "title", "电量提醒", 1);
        // The flag is written only after both schedule calls return, so if either one throws, the
        // flag stays false and the next launch tries again.
        MMkvUtils.setSaveObjParams("notification_prefs", true);
    }

    public static BaseApplication getApplication() {
        return application;
    }

    /**
     * Shortcut to the BleOperateManager singleton; no state is held here.
     */
    public static BleOperateManager getBleOperate() {
        return BleOperateManager.getInstance();
    }

    /**
     * Runs once from onCreate. MMKV.initialize comes before MMkvUtils.initMMkv and before any step
     * that reads saved values.
     */
    private void initData() {
        CACHE_PIC_DIRECTORY = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + "/";
        ToastUtils.init(BaseApplication.application);
        MMKV.initialize(BaseApplication.application);
        MMkvUtils.initMMkv();
        ActivityManager.getInstance().init(this);
        // Planted once here; each planted tree receives every Timber call.
        Timber.plant(new DebugLoggerTree());//初始化
        // Sets up Bugly crash reporting; the third argument turns on its debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        initNet();
        PRDownloader.initialize(BaseApplication.application);
        // Any SmartRefreshLayout without its own footer gets a SmartBallPulseFooter built on the
        // application instance rather than on the context passed in.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new SmartBallPulseFooter(BaseApplication.application);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new SmartBallPulseFooter(BaseApplication.application);
            }
        });
        //全局设置（优先级最低）
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            // Content moves with the header and the footer, the footer stays shown once there is
            // no more data, load-more works even when content does not fill the view, and
            // over-scroll dragging is off.
            layout.setEnableHeaderTranslationContent(true)
                    .setEnableFooterTranslationContent(true)
                    .setEnableFooterFollowWhenNoMoreData(true)
                    .setEnableLoadMoreWhenContentNotFull(true)
                    .setEnableOverScrollDrag(false);
        });

        // Until the first onAvailable callback arrives, isValidNet keeps its initial false.
        registerNetState();

        // Binding is asynchronous: playRelaxAudioService stays null until serviceConnection's
        // onServiceConnected runs.
        bindPlayAudioService();

        // connectStatusService likewise stays null until connService's onServiceConnected runs,
        // which is why the foreground callback checks it.
        bindConnService();

        // Reconnection is driven from here each time the app comes back to the foreground.
        ActivityManager.getInstance().registerApplicationLifecycleCallback(new ActivityManager.ApplicationLifecycleCallback() {
            @Override
            public void onApplicationCreate(Activity activity) {

            }

            @Override
            public void onApplicationForeground(Activity activity) {
                // Logs whether the connection service is still unbound at this moment.
                Timber.e("-------回到前台=" + (connectStatusService == null));
                //判断是连接状态 如果不是连接状态 则重新连接 内部会自动判断
                if (getApplication().connStatus != ConnStatus.CONNECTED) {
                    // When the service is bound, the status is reset to DEFAULT_STATUS and any
                    // scan is stopped before autoConn is called with the saved MAC.
                    if (connectStatusService != null) {
                        getApplication().setConnStatus(ConnStatus.DEFAULT_STATUS);
                        connectStatusService.stopScanDevice();
                        final String connDeviceMac = MMkvUtils.getConnDeviceMac();
                        // With no saved MAC, the status is still reset and scanning still stopped,
                        // but no connection is attempted.
                        if (!WatchUtils.isEmpty(connDeviceMac)) {
                            connectStatusService.autoConn(connDeviceMac);
                        }
                    } else {
                        // When the service is not bound, it is bound again through the same
                        // connService, whose onServiceConnected stores the reference; no autoConn
                        // happens in this pass, only on a later return to the foreground.
                        final Intent bindCardSerIntent = new Intent(application, ConnectStatusService.class);
                        bindService(bindCardSerIntent, connService, Context.BIND_AUTO_CREATE);
                    }
                }

            }

            @Override
            public void onApplicationDestroy(Activity activity) {

            }

            @Override
            public void onApplicationBackground(Activity activity) {
                Timber.e("-------推到后台");
            }
        });

    }

    /**
     * Builds one OkHttpClient and passes it to EasyConfig; requests sent through EasyHttp then use
     * these settings and the interceptor below.
     */
    private void initNet() {

        // Only HTTP/1.1 is offered, so connections never negotiate HTTP/2.
        ArrayList<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);

        // Connect, read and WebSocket close timeouts are 20 seconds each. The pool keeps zero idle
        // connections with a 1-nanosecond keep-alive, so each request opens a fresh connection.
        // OkHttp's own retry on connection failure is off, while setRetryCount(3) below sets
        // retries at the EasyHttp level.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .webSocketCloseTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
                .protocols(protocols)
                .retryOnConnectionFailure(false)
                .build();
        LanguageUtils.isChinese();

        // Turns on logging, uses this app's RequestServer and RequestHandler, allows up to 3
        // retries, adds an argument interceptor for each request, and into() installs the
        // configuration.
        EasyConfig.with(httpClient)
                .setLogEnabled(true)
                .setServer(new RequestServer())
                .setHandler(new RequestHandler(this))
                .setRetryCount(3)
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(HttpRequest<?> httpRequest, HttpParams httpParams, HttpHeaders httpHeaders) {

                        String acceptLanage;
                        // Chinese locales send zh-CN; other locales send the device's language
                        // code.
                        if (LanguageUtils.isChinese()) {
                            acceptLanage = "zh-CN";
                        } else {
                            // Java's Locale reports Indonesian as "in", so that code is sent as
                            // "id"; a language such as "fr" is sent unchanged.
                            if (Locale.getDefault().getLanguage().contains("in")) {//印尼语
                                acceptLanage = "id";
                            } else {
                                acceptLanage = Locale.getDefault().getLanguage();
                            }
                        }

                        httpHeaders.put("Accept-Language", acceptLanage);//服务端关于http设置语言
                        String token = MMkvUtils.getAppToken();//appToken
                        // The header is added only when a token is saved; without one, requests
                        // carry only Accept-Language.
                        if (!WatchUtils.isEmpty(token)) {
                            // A saved token abc123 is sent as the header appToken: "Bearer
                            // abc123".
                            httpHeaders.put("appToken", "Bearer " + token);
                        }

                    }
                })
                .into();
    }

    /**
     * 音频播放service
     */
    private PlayRelaxAudioService playRelaxAudioService;
    /**
     * 连接状态service
     */
    private ConnectStatusService connectStatusService;

    /**
     * Can also be called from outside, for example to bind again after unBindPlayService;
     * BIND_AUTO_CREATE creates the service if it is not running.
     */
    public void bindPlayAudioService() {
        final Intent bindCardSerIntent = new Intent(this, PlayRelaxAudioService.class);
        bindService(bindCardSerIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Same pattern for the connection service; the foreground callback repeats this bind when
     * connectStatusService is null.
     */
    private void bindConnService() {
        final Intent bindCardSerIntent = new Intent(this, ConnectStatusService.class);
        bindService(bindCardSerIntent, connService, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // If the binder is not a PlayBinder, the cast throws, the exception is only
                // printed, and the reference keeps its previous value.
                playRelaxAudioService = ((PlayRelaxAudioService.PlayBinder) iBinder).getServices();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this when the service connection is lost, not on a normal
            // unbindService, so this is the only place the reference is cleared.
            playRelaxAudioService = null;
        }
    };
    private final ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ConnectStatusService.CBikeServiceBinder cBikeServiceBinder = (ConnectStatusService.CBikeServiceBinder) iBinder;
                // A null binder leaves connectStatusService unchanged.
                if (cBikeServiceBinder != null) {
                    connectStatusService = cBikeServiceBinder.getService();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Cleared when the connection is lost; the next foreground event then rebinds the
            // service.
            connectStatusService = null;
        }
    };


    /**
     * Returns null until binding completes, or after the connection is lost.
     */
    public ConnectStatusService getConnectStatusService() {
        return connectStatusService;
    }

    /**
     * 释放播放service
     */
    public void unBindPlayService() {
        // Android throws IllegalArgumentException when unbinding a connection that is not bound,
        // so call this only once for each bindPlayAudioService; this call does not clear the
        // stored reference.
        unbindService(serviceConnection);
    }


    /**
     * 获取音频播放service
     *
     * @return
     */
    public PlayRelaxAudioService getPlayRelaxAudioService() {
        // Returns null until the audio service has bound.
        return playRelaxAudioService;
    }


    /**
     * Tracks the default network: isValidNet becomes true on onAvailable and false on onLost or
     * onUnavailable, and the other callbacks only log.
     */
    private void registerNetState() {
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(application, ConnectivityManager.class);
        // If the system service cannot be obtained, no callback is registered and isValidNet stays
        // false unless setValidNet changes it.
        if (connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Timber.e("--------onAvailable------");
                    isValidNet = true;
                }

                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                    Timber.e("--------onLosing------=" + maxMsToLive);
                }

                @Override
                public void onLost(Network network) {
                    isValidNet = false;
                    // The network error toast appears only when the top activity is a
                    // LifecycleOwner in the RESUMED state, so a loss while in the background, or
                    // with no activity, passes silently.
                    Activity topActivity = ActivityManager.getInstance().getTopActivity();
                    if (!(topActivity instanceof LifecycleOwner)) {
                        return;
                    }
                    if (((LifecycleOwner) topActivity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                        return;
                    }
                    ToastUtils.show(R.string.common_network_error);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    Timber.e("--------onUnavailable------=");
                    // Clears the flag as onLost does, but shows no toast.
                    isValidNet = false;
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                    Timber.e("--------onLinkPropertiesChanged----222--=");
                }

                @Override
                public void onBlockedStatusChanged(Network network, boolean blocked) {
                    super.onBlockedStatusChanged(network, blocked);
                    Timber.e("--------onBlockedStatusChanged------=" + blocked);
                }
            });
        }


    }


    /**
     * Reflects whichever came last, a network callback or setValidNet; it starts as false.
     */
    public boolean isValidNet() {
        return isValidNet;
    }

    /**
     * Overrides the callback-driven value until the next network callback writes it again.
     */
    public void setValidNet(boolean validNet) {
        isValidNet = validNet;
    }

    /**
     * Saves the value under server_state in MMKV; getEnvironment below does not read it.
     */
    public void setEnvironment(int server) {
        MMkvUtils.setSaveObjParams("server_state", server);
    }

    /**
     * Returns 2 whatever setEnvironment has saved.
     */
    public int getEnvironment() {
        return 2;
    }

    public ConnStatus getConnStatus() {
        return connStatus;
    }

    /**
     * connStatus is also a public field, so it can be changed directly as well as through this
     * setter; the foreground callback uses both ways.
     */
    public void setConnStatus(ConnStatus connStatus) {
        this.connStatus = connStatus;
    }

    /**
     * Static, so one value is shared across the process; it is read through a static getter but
     * set through an instance method.
     */
    private static String currentSelectedDate;

    public static String getCurrentSelectedDate() {
        return currentSelectedDate;
    }

    public void setCurrentSelectedDate(String currentSelectedDate) {
        BaseApplication.currentSelectedDate = currentSelectedDate;
    }

    private List<ChartHrBean> realHomeList = new ArrayList<>();

    /**
     * 首页需要展示的心率数据
     *
     * @return
     */
    public List<ChartHrBean> getRealHomeList() {
        return realHomeList;
    }

    /**
     * Copies the entries into the existing list, so a list obtained earlier from getRealHomeList
     * sees the new contents. Passing that same list clears it and then adds nothing, leaving it
     * empty; passing null throws NullPointerException from addAll.
     */
    public void setRealHomeList(List<ChartHrBean> realHomeList) {
        this.realHomeList.clear();
        this.realHomeList.addAll(realHomeList);
    }

    private List<HrBeltGroupBean> hrExerciseGroupList = new ArrayList<>();

    /**
     * Same copy-in rule as setRealHomeList: the held list object never changes, and only its
     * contents are replaced.
     */
    public void setHrExerciseGroupList(List<HrBeltGroupBean> hrExerciseGroupList) {
        this.hrExerciseGroupList.clear();
        this.hrExerciseGroupList.addAll(hrExerciseGroupList);
    }

    public List<HrBeltGroupBean> getHrExerciseGroupList() {
        return hrExerciseGroupList;
    }


    private String dfuMac;

    public String getDfuMac() {
        return dfuMac;
    }

    public void setDfuMac(String dfuMac) {
        this.dfuMac = dfuMac;
    }

    /**
     * Starts false and is kept in memory only, so it resets when the process restarts.
     */
    private boolean isDfu = false;

    public boolean isDfu() {
        return isDfu;
    }

    public void setDfu(boolean dfu) {
        isDfu = dfu;
    }

    private HashMap<String, Calendar> manualWomenData = new HashMap<>();

    public HashMap<String, Calendar> getManualWomenData() {
        return manualWomenData;
    }

    /**
     * Unlike the list setters, this replaces the map reference, so a map obtained earlier from the
     * getter does not see the new one.
     */
    public void setManualWomenData(HashMap<String, Calendar> manualWomenData) {
        this.manualWomenData = manualWomenData;
    }

    /**
     * Logs every thread-policy and VM-policy violation, and also flashes the screen for
     * thread-policy violations.
     */
    private void enableDebugStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .penaltyFlashScreen()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
    }


    private UserInfoApi.UserInfoBean mUserInfo;

    /**
     * Passing null makes the next getUserInfo build the user again from the database.
     */
    public void setUserInfo(UserInfoApi.UserInfoBean userInfoBean) {
        mUserInfo = userInfoBean;
    }

    /**
     * On first use, builds the user from the local database record, copying nickname, birthday,
     * gender, height and weight, while other fields keep their defaults. The cached object is then
     * returned until setUserInfo replaces it.
     */
    public UserInfoApi.UserInfoBean getUserInfo() {
        if (mUserInfo == null) {
            UserInfoDb user = DBManager.getInstance().getUserInfoDb();
            UserInfoApi.UserInfoBean userInfoBean = new UserInfoApi.UserInfoBean();
            userInfoBean.setNickname(user.getNickname());
            userInfoBean.setBirthday(user.getBirthday());
            userInfoBean.setGender(user.getGender());
            userInfoBean.setHeight(user.getHeight());
            userInfoBean.setWeight(user.getWeight());
            mUserInfo = userInfoBean;
        }
        return mUserInfo;
    }

    private String dataStartDay;

    public String getDataStartDay() {
        return dataStartDay;
    }

    /**
     * Stored as given; no format is checked here.
     */
    public void setDataStartDay(String dataStartDay) {
        this.dataStartDay = dataStartDay;
    }

}
