/*
 * Android service that keeps a BLE ring connected: bound clients reach it through
 * CBikeServiceBinder, and autoConn scans for the device name saved in MMkvUtils, then hands a
 * match to BleOperateManager to connect. Once the library reports notifications ready, the service
 * stores the MAC and reads firmware info. From that info it either starts pairing or syncs time
 * and marks the status CONNECTED. A broadcast receiver registered in onCreate reacts to adapter
 * on/off, bond changes and the library's connected and disconnected actions, and it retries
 * autoConn two seconds after a disconnect unless DFU is active. A scanned device named DfuTarg is
 * connected in DFU mode instead, and one Handler carries scan results, delayed connects and a
 * 30-second timeout, coordinated through the shared application status and the isConn flag.
 */
package com.zensavex.ringmobile.ble;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zensavex.blelibrary.BleOperateManager;
import com.zensavex.blelibrary.listener.ConnStatusListener;
import com.zensavex.blelibrary.listener.OnDeviceInfoListener;
import com.zensavex.blelibrary.listener.WriteBackDataListener;
import com.zensavex.blelibrary.model.DeviceInfoBean;
import com.zensavex.ringmobile.BaseApplication;
import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.interfaces.OnCommonListener;
import com.zensavex.ringmobile.utils.HidUtil;
import com.zensavex.ringmobile.utils.MMkvUtils;
import com.zensavex.ringmobile.utils.WatchUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.Job;

import timber.log.Timber;

public class ConnectStatusService extends Service {

    private static final String TAG = "ConnectStatusService";
    /**
     * Local binder: onBind returns it to every client, which calls getService to reach this
     * instance, so callers must be in the app's own process.
     */
    private final IBinder iBinder = new CBikeServiceBinder();
    /**
     * Receives 1 when the adapter turns on and 0 when it turns off; null until a bound client sets
     * it, and each notification is skipped while null.
     */
    private OnCommonListener onCommonListener;

    public void setOnCommonListener(OnCommonListener onCommonListener) {
        this.onCommonListener = onCommonListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public class CBikeServiceBinder extends Binder {
        public ConnectStatusService getService() {
            return ConnectStatusService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //监听蓝牙打开和关闭状态
        IntentFilter filter = new IntentFilter();//实例化IntentFilter对象
        //连接设备成功
        filter.addAction("com.zensavex.blelibrary.connected");
        //设备已经断开
        filter.addAction("com.zensavex.blelibrary.dis_connected");
        //配对清求
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        //蓝牙开关状态
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        filter.addAction("com.zensavex.blelibrary.pair");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        //注册广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With the not-exported flag, broadcasts from other apps are not delivered to this
            // receiver; system Bluetooth broadcasts still are.
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Used as both the channel id and the channel name for the foreground notification.
     */
    private final String CHANNEL_ID = "connectedDevice";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.e("------------onStartCommand---------");
        // Foreground mode and the wake lock start only if setIsNotify(true) was called before this
        // start command.
        if (isLaunchNotify) {
            startNotify();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Set by autoConn or lazily by stopScanDevice, and read by the delayed scan runnable.
     */
    private BluetoothAdapter bluetoothAdapter;

    //自动去连接设备
    public void autoConn(String bleName) {
        try {
            if (TextUtils.isEmpty(bleName)) return;
            // Repeat calls return here while a scan or connection is under way; CONNECTING lasts
            // until the timeout, a connected or disconnected action, or Bluetooth turning off
            // replaces it.
            if (BaseApplication.getApplication().getConnStatus() == ConnStatus.CONNECTED || BaseApplication.getApplication().getConnStatus() == ConnStatus.CONNECTING) {
                return;
            }
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter == null) return;
            // With the adapter off nothing happens and the status is left unchanged.
            if (bluetoothAdapter.isEnabled()) {
                // Scanning needs BLUETOOTH_SCAN from Android 12 on and coarse location before
                // that; if it is denied the call returns without scanning or changing the status.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        return;
                    }
                }
                Timber.e("------开启自动搜索连接=" + bleName);
                // Clears the guard so a device found by this scan can start a new connection
                // attempt.
                isConn = false;
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build();
                // An empty filter list reports every advertising device; name matching happens in
                // the handler.
                List<ScanFilter> filterList = new ArrayList<>();
                BaseApplication.getApplication().setConnStatus(ConnStatus.CONNECTING);
                sendAction("com.zensavex.blelibrary.status");
                //去扫描附近的蓝牙设备
                stopScanDevice();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The scanner is null while the adapter is off, so the delayed start is
                        // dropped if Bluetooth went off during the wait.
                        if (bluetoothAdapter.getBluetoothLeScanner() != null) {
                            bluetoothAdapter.getBluetoothLeScanner().startScan(filterList, scanSettings, scanCallback);
                        }
                    }
                }, 1000);
                // Ends a scan that finds nothing, so the status leaves CONNECTING and a later
                // autoConn can try again.
                handler.removeMessages(SCAN_TIMEOUT);
                handler.sendEmptyMessageDelayed(SCAN_TIMEOUT, 30 * 1000);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops both the library's scan and the platform scan tied to scanCallback; the adapter is
     * fetched on first use, so this works before autoConn has run.
     */
    public void stopScanDevice() {
        BaseApplication.getBleOperate().stopScanDevice();
        if (bluetoothAdapter == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
        if (bluetoothAdapter.getBluetoothLeScanner() != null)
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
    }


    private Job job;
    /**
     * Drops devices with an empty name or the literal name "NULL" and passes the rest to the
     * handler as message 0, where the shared timeout and connect logic live.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            Timber.e("---11---onScanResult=" + result.getDevice().getName());
            BluetoothDevice bluetoothDevice = result.getDevice();
            if (bluetoothDevice == null) return;
            if (TextUtils.isEmpty(bluetoothDevice.getName())) return;
            if (bluetoothDevice.getName().equals("NULL")) return;
            Message message = handler.obtainMessage();
            message.what = 0;
            message.obj = bluetoothDevice;
            handler.sendMessage(message);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            for (ScanResult result : results) {
                Timber.e("---22---onScanResult=" + result.getDevice().getName());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };


    /**
     * Message code for the 30-second scan timeout, kept apart from 0, which carries scan results.
     */
    private static final int SCAN_TIMEOUT = 8;
    //处理扫描到的设备和扫描超时
    private final Handler handler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
        // The handler is bound to the looper of the thread that constructs the service
        // (requireNonNull fails if it has none); delayed connects, reconnects and the timeout all
        // run on it.
        @SuppressLint("MissingPermission")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A DfuTarg device takes priority; otherwise only an exact match with the saved name
            // starts a connection, and other names are ignored so the scan runs on until a match
            // or the timeout.
            if (msg.what == 0) {
                BluetoothDevice bluetoothDevice = (BluetoothDevice) msg.obj;
                if (bluetoothDevice != null) {
                    if (!TextUtils.isEmpty(bluetoothDevice.getName())) {
                        if (bluetoothDevice.getName().equals("DfuTarg")) {
                            handler.removeMessages(SCAN_TIMEOUT);
                            stopScanDevice();
                            // isConnDfu is cleared only in autoConnDevice, so later DfuTarg
                            // results are ignored until a normal connection attempt starts.
                            if (isConnDfu) {
                                return;
                            }
                            isConnDfu = true;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    connDfuDevice(bluetoothDevice);
                                }
                            }, 1000);
                            return;
                        }
                        String bleName = MMkvUtils.getConnDeviceName();
                        // With no saved name there is nothing to match, so the scan stops; the
                        // timeout message stays pending and will still publish DIS_CONNECT.
                        if (WatchUtils.isEmpty(bleName)) {
                            stopScanDevice();
                        } else if (bleName.equals(bluetoothDevice.getName())) {
                            // Cancelling the timeout keeps it from overwriting the status with
                            // DIS_CONNECT while the connection is in progress; the connect itself
                            // starts one second after the scan is stopped.
                            handler.removeMessages(SCAN_TIMEOUT);
                            stopScanDevice();
                            BaseApplication.getBleOperate().stopScanDevice();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    autoConnDevice(bluetoothDevice);
                                }
                            }, 1000);
                        }
                    }
                }
            }
            // Clears the guard, stops scanning and publishes DIS_CONNECT, which lets the next
            // autoConn call pass its status check.
            if (msg.what == SCAN_TIMEOUT) {
                isConn = false;
                stopScanDevice();
                BaseApplication.getApplication().setConnStatus(ConnStatus.DIS_CONNECT);
                sendAction("com.zensavex.blelibrary.status");
            }
        }
    };
    /**
     * Blocks a second connection attempt; set in autoConnDevice and cleared by its callbacks, the
     * timeout, adapter state changes, the disconnected action and each autoConn.
     */
    private boolean isConn = false;

    private void autoConnDevice(BluetoothDevice bluetoothDevice) {
        // Clearing isConnDfu here lets a later DfuTarg result be handled again.
        isConnDfu = false;
        isScanning = true;
        if (isConn) return;
        isConn = true;
        // The field is assigned directly, and no status broadcast is sent at this point.
        BaseApplication.getApplication().connStatus = ConnStatus.CONNECTING;
        //去连接设备
        BaseApplication.getBleOperate().connYakDevice(bluetoothDevice, new ConnStatusListener() {

            @Override
            public void connStatus(int status) {
                // Any reported status releases the guard so a later scan match can try again.
                isConn = false;
            }

            @Override
            public void setNoticeStatus(int status) {
                try {
                    // Treated as the link being ready: the MAC is stored, and two seconds later
                    // the firmware-info read decides between pairing and finishing the connection.
                    isConn = false;
                    isScanning = false;
                    MMkvUtils.saveConnDeviceMac(bluetoothDevice.getAddress());
                    // The new handler uses the callback thread's looper; if that thread has none,
                    // requireNonNull throws and the catch below skips the read.
                    new Handler(Objects.requireNonNull(Looper.myLooper())).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            readDeviceInfoData();
                        }
                    }, 2000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void backDeviceInfo(DeviceInfoBean deviceInfoBean) {
            }
        });

    }

    //发送蓝牙连接状态，给UI处理
    private void sendAction(String action) {
        // The intent carries only the action and no extras.
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is tested against each string in turn rather than as alternatives; each
            // branch matches only its own action.
            String action = intent.getAction();
            if (action == null) return;
            Timber.tag(TAG).e("-------连接状态action=%s", action);
            if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                // Once a bond completes, the firmware info is read again, and if the ring now
                // reports paired the connection is finished.
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                BluetoothDevice bluetoothDevice;
                // The typed getParcelableExtra exists only from Android 13; older versions use the
                // untyped form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
                } else {
                    bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                }
                Timber.e("------绑定状态=$bondState");
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    if (bluetoothDevice != null) {
                        readDeviceInfoData();
                    }
                }
            }
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The default 0 for a missing extra matches neither STATE_ON nor STATE_OFF, so
                // nothing happens then.
                int status = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                Timber.e("----------status=%s", status);
                if (status == BluetoothAdapter.STATE_ON) {
                    if (onCommonListener != null) {
                        onCommonListener.onItemClick(1);
                    }
                    isConn = false;
                }
                // The dis_connected action sent here is also registered in onCreate; the delayed
                // autoConn it schedules returns without scanning while the adapter stays disabled.
                if (status == BluetoothAdapter.STATE_OFF) {
                    if (onCommonListener != null) {
                        onCommonListener.onItemClick(0);
                    }
                    isConn = false;
                    BaseApplication.getBleOperate().disConnYakDevice();
                    BaseApplication.getApplication().setConnStatus(ConnStatus.DIS_CONNECT);
                    sendAction("com.zensavex.blelibrary.dis_connected");
                    sendAction("com.zensavex.blelibrary.ble_close");
                }

            }
            if (action.equals("com.zensavex.blelibrary.connected")) {
                // Cancels the pending timeout so it cannot replace CONNECTED with DIS_CONNECT, and
                // stops both scans.
                handler.removeMessages(SCAN_TIMEOUT);
                stopScanDevice();
                BaseApplication.getApplication().setConnStatus(ConnStatus.CONNECTED);
                BleOperateManager.getInstance().stopScanDevice();
            }
            // The status is already DIS_CONNECT when the delayed autoConn runs, so its status
            // check does not block the retry; it is skipped while the application reports DFU.
            if (action.equals("com.zensavex.blelibrary.dis_connected")) {
                isConn = false;
                BaseApplication.getBleOperate().disConnYakDevice();
                BaseApplication.getApplication().setConnStatus(ConnStatus.DIS_CONNECT);
                String bleName = MMkvUtils.getConnDeviceName();
                if (!WatchUtils.isEmpty(bleName) && !BaseApplication.getApplication().isDfu()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            autoConn(bleName);
                        }
                    }, 2000);
                }
            }
        }
    };

    /**
     * True from autoConnDevice until notifications are ready or a DFU link reports status; clients
     * may also set it through setScanning.
     */
    public boolean isScanning() {
        return isScanning;
    }

    public void setIsNotify(boolean isShow) {
        isLaunchNotify = isShow;
    }

    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    private boolean isScanning = false;
    /**
     * Read only in onStartCommand, so it must be set before the start command that should go
     * foreground.
     */
    private boolean isLaunchNotify = false;

    @SuppressLint("MissingPermission")
    private void unpairDevice(BluetoothDevice device) {
        try {
            Method m = device.getClass()
                    .getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    //开启服务后，后台保活
    public void startNotify() {
        try {
            // Takes the wake lock before going foreground; it has no timeout and is held until
            // onDestroy releases it.
            acquireWakeLock();
            String channelId = createNotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.ic_logo_img)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(null)
                    .setOnlyAlertOnce(true)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setAutoCancel(false);

            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
            // From Android 10 the connected-device service type is passed; the fixed id 102 means
            // repeated start commands update one notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(102, notificationBuilder.build(),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            } else {
                startForeground(102, notificationBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取渠道名称的Id
    private String createNotificationChannel(String channelID, String channelNAME, int level) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
            manager.createNotificationChannel(channel);
            return channelID;
        } else {
            return null;
        }
    }

    //取消打开的渠道名称的通知
    public void cancelNotification() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // Removes the foreground notification; cancelAll then clears every other notification the
        // app has posted.
        stopForeground(true);
        notificationManagerCompat.cancelAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves foreground mode and releases the wake lock so the CPU can sleep again.
        stopForeground(true);
        releaseWakeLock();
    }

    /**
     * Non-null only while held, so acquireWakeLock's null check stops repeated startNotify calls
     * from stacking acquisitions.
     */
    private PowerManager.WakeLock wakeLock = null;

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // A partial wake lock keeps only the CPU running; it is tagged with the class's
            // canonical name.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
            if (wakeLock != null) {
                Log.i(TAG, "call acquireWakeLock");
                wakeLock.acquire();
            }
        }
    }

    //Release the lock
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            Log.i(TAG, "call releaseWakeLock");
            wakeLock.release();
            wakeLock = null;
        }
    }


    //Obtain key information of devices
    public void readDeviceInfoData() {
        BaseApplication.getBleOperate().readFirmwareInfo(new OnDeviceInfoListener() {
            @Override
            public void backDeviceInfo(DeviceInfoBean deviceInfoBean) {
                // An unpaired ring starts pairing, and the bond-state receiver calls this method
                // again once bonded; a paired ring gets its time synced, then 1.5 seconds later
                // the status becomes CONNECTED and the connected action is broadcast.
                if (!deviceInfoBean.isPair()) {
                    //配对或者重新绑定一下
                    createBondDevice();
                } else {
                    //同步时间
                    BaseApplication.getBleOperate().syncDeviceTime();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            BaseApplication.getApplication().setConnStatus(ConnStatus.CONNECTED);
                            BleOperateManager.getInstance().stopScanDevice();
                            sendAction("com.zensavex.blelibrary.connected");
                        }
                    }, 1500);
                }
            }
        });
    }

    public void createBondDevice() {
        // Works only when the library already holds a connected device; with none, nothing
        // happens, and the MAC bytes read from the ring are passed unchanged to toPairDevice.
        BluetoothDevice bluetoothDevice = BaseApplication.getBleOperate().getConnDevice();
        Timber.e("----去配对="+(bluetoothDevice==null));
        if (bluetoothDevice != null) {
            BaseApplication.getBleOperate().readDeviceMac(new WriteBackDataListener() {
                @Override
                public void backWriteData(byte[] data) {
                    BaseApplication.getBleOperate().toPairDevice(data);
                }
            });
        }
    }

    /**
     * Starts system pairing only for a 4-byte reply with 0x02 first, 0x09 third and 0x00 fourth;
     * the second byte is not checked and any other reply is dropped.
     */
    private void toSendMac(byte[] data, BluetoothDevice bluetoothDevice) {
        BaseApplication.getBleOperate().sendMac(data, new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                if (data != null && data.length == 4) {
                    int type = data[0] & 0xff;
                    int cmdKey = data[2] & 0xff;
                    int result = data[3] & 0xff;
                    if (type == 0x02 && cmdKey == 0x09 && result == 0x00) {
                        //配对
                        toBondSysDevice(bluetoothDevice);
                    }
                }
            }
        });
    }


    private boolean isConnDfu = false;

    private void connDfuDevice(BluetoothDevice bluetoothDevice) {
        Timber.e("---------连接duf设备="+bluetoothDevice.getAddress());
        BaseApplication.getBleOperate().connDfuDevice(bluetoothDevice, new ConnStatusListener() {
            @Override
            public void connStatus(int status) {
                // Any status from the DFU link counts as entering DFU mode: the MAC is stored on
                // the application and the dfu_mode action is broadcast.
                isScanning = false;
                BaseApplication.getApplication().setDfuMac(bluetoothDevice.getAddress());
                sendAction("com.zensavex.blelibrary.dfu_mode");
            }



            @Override
            public void backDeviceInfo(DeviceInfoBean deviceInfoBean) {

            }

            @Override
            public void setNoticeStatus(int status) {

            }
        });
    }

    //绑定
    @SuppressLint("MissingPermission")
    private void toBondSysDevice(BluetoothDevice bluetoothDevice) {
        // Pairing is delegated to HidUtil, created with this service as its context.
        Timber.e("-------调用配对连接");
        HidUtil.getInstance(this).pair(bluetoothDevice);
    }

}
