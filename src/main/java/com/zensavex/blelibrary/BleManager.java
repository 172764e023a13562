/*
 * Wraps a BluetoothClient to scan for, connect to and talk with one BLE band, keeping the target
 * MAC in BleSpUtils under "cbike_ble_mac". A normal connect saves that MAC, and one second after
 * success it subscribes to three characteristics of SERVICE_UUID. Writes, reads, clearing and
 * disconnecting all look up the saved MAC and do nothing when it is empty. Values from two
 * characteristics go to the WriteBackDataListener that the latest write stored in
 * interfaceManager; the third is parsed into sport values for OnRealTimeDataListener and an
 * optional broadcast. Link changes pass through one shared status listener, and every write,
 * notification and read is appended as text to a log buffer that callers can read or clear.
 */
package com.zensavex.blelibrary;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zensavex.blelibrary.listener.BleConnStatusListener;
import com.zensavex.blelibrary.listener.ConnStatusListener;
import com.zensavex.blelibrary.listener.InterfaceManager;
import com.zensavex.blelibrary.listener.OnBleStatusBackListener;
import com.zensavex.blelibrary.listener.OnRealTimeDataListener;
import com.zensavex.blelibrary.listener.OnSendWriteDataListener;
import com.zensavex.blelibrary.listener.WriteBackDataListener;
import com.zensavex.blelibrary.listener.WriteCommBackListener;
import com.google.gson.Gson;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.Arrays;
import java.util.UUID;

/**
 * BLE手环管理类
 */
public class BleManager {
    private static final String TAG = "BleManager";
    /**
     * Static and replaced on every getInstance call; used for BleSpUtils lookups and for sending
     * broadcasts.
     */
    private static Context mContext;
    /**
     * Receives only connected (16) and disconnected (32) changes, relayed from
     * connectStatusListener.
     */
    private BleConnStatusListener bleConnStatusListener;
    /**
     * Gets the fields parsed from each full frame on the characteristic that storageDataDevice
     * subscribes to.
     */
    private OnRealTimeDataListener onRealTimeDataListener;
    /**
     * Gates the heart-rate broadcast in storageDataDevice; only setRealSportSport changes it.
     */
    private boolean isRealSportSport = false;//是否为实时运动打开
    private static BleManager bleManager;
    /**
     * Static, and a new BluetoothClient is assigned on each getInstance call, so every method uses
     * the client created by the most recent call.
     */
    private static BluetoothClient bluetoothClient;
    /**
     * Name from the last connBleDevice that returned services; cleared on status 32 and sent in
     * the disconnect broadcast.
     */
    private String connBleName;
    /**
     * Set only by the BluetoothDevice overload of connBleDeviceByMac and cleared on status 32; the
     * string overload leaves it unchanged.
     */
    private BluetoothDevice connBleDevice;
    private boolean isConnecting=false;//是否正在连接
    private int dayTag;//当天步数标识
    /**
     * Set true on the first single-zero frame in storageDataDevice and never reset here, so every
     * later such frame takes the other branch.
     */
    private boolean isPairCount=false;//是否为配对计算

    /**
     * 实时运动
     */
    public void setOnRealTimeDataListener(OnRealTimeDataListener onRealTimeDataListener) {
        this.onRealTimeDataListener = onRealTimeDataListener;
    }

    public void setBleConnStatusListener(BleConnStatusListener bleConnStatusListener) {
        this.bleConnStatusListener = bleConnStatusListener;
    }

    public void setOnBleBackListener(OnBleStatusBackListener onBleBackListener) {
        interfaceManager.onBleBackListener = onBleBackListener;
    }

    public void setOnSendWriteListener(OnSendWriteDataListener onSendWriteDataListener) {
        interfaceManager.onSendWriteDataListener = onSendWriteDataListener;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public static BleManager getInstance(Context context) {
        // Context and client are replaced even when the singleton already exists, so a later call
        // with another context swaps what every method uses.
        mContext = context;
        bluetoothClient = new BluetoothClient(mContext);
        if (bleManager == null) {
            synchronized (BleManager.class) {
                if (bleManager == null) {
                    bleManager = new BleManager();
                }
            }
        }
        return bleManager;
    }

    /**
     * 扫描蓝牙
     */
    public void startScanBleDevice(final SearchResponse searchResponse, int searchTime, int countNumber) {
        // Stopping first makes a new scan replace a running one instead of overlapping it.
        bluetoothClient.stopSearch();
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(searchTime, countNumber).build();

        // Every search callback is relayed unchanged to the caller's searchResponse.
        bluetoothClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                searchResponse.onSearchStarted();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                searchResponse.onDeviceFounded(device);
            }

            @Override
            public void onSearchStopped() {
                searchResponse.onSearchStopped();
            }

            @Override
            public void onSearchCanceled() {
                searchResponse.onSearchCanceled();
            }
        });

    }

    public void stopScan() {
        if (bluetoothClient != null)
            bluetoothClient.stopSearch();
    }

    /**
     * 连接设备
     * @param connectDevice
     * @param connectResponse
     */
    public void connBleDeviceByMac(BluetoothDevice connectDevice, ConnStatusListener connectResponse) {
        // Stored before connecting, so getConnBleDevice returns it even if the connect then
        // returns early or fails.
        this.connBleDevice=connectDevice;
        connBleDevice(connectDevice.getName(), connectDevice.getAddress(), connectResponse);
    }

    /**
     * 连接手环
     *
     * @param bleName
     * @param bleMac
     * @param connectResponse
     */
    public void connBleDeviceByMac(String bleName, final String bleMac, ConnStatusListener connectResponse) {
        // Leaves connBleDevice untouched, so getConnBleDevice keeps whatever device was stored
        // earlier.
        connBleDevice(bleName, bleMac, connectResponse);
    }



    /**
     * 判断手环是否连接
     * @return
     */
    public boolean getConnBle(String bleMac) {
        // 2 is the connected device state, as checked in connBleDevice.
        return bluetoothClient.getConnectStatus(bleMac) == 2;
    }

    /**
     * 获取连接的设备
     *
     * @return
     */
    public BluetoothDevice getConnBleDevice() {
        return connBleDevice;
    }

    /**
     * 断开蓝牙
     */
    public void disConnDevice() {
        // Only the saved MAC is disconnected; with none saved the call does nothing.
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");
        if (TextUtils.isEmpty(bleMac)) {
            return;
        }
        bluetoothClient.disconnect(bleMac);
        // Removing the key makes every later write, read and clear a no-op until another connect
        // saves a MAC.
        BleSpUtils.remove(mContext, "cbike_ble_mac");
    }

    /**
     * 连接升级设备
     */
    public void connectOTADevice(final String bleMac, final ConnStatusListener connectResponse) {
        // The OTA connect clears the log buffer and uses 10 retries with 10 s timeouts. It never
        // enables notifications. Code 0 also sets notice status 0; other codes reach only
        // connStatus.
        bluetoothClient.refreshCache(bleMac);
        // Empties the same log buffer that getWriteByteData returns.
        stringBuilder.delete(0, stringBuilder.length());
        BleSpUtils.put(mContext, "cbike_ble_mac", bleMac);
        // Shares connectStatusListener with normal connects, so status 16 and 32 changes on the
        // OTA link also reach bleConnStatusListener and the disconnect broadcast.
        bluetoothClient.registerConnectStatusListener(bleMac, connectStatusListener);

        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(10)   // 连接如果失败重试10次
                .setConnectTimeout(10000)   // 连接超时10s
                .setServiceDiscoverRetry(2)  // 发现服务如果失败重试2次
                .setServiceDiscoverTimeout(10000)  // 发现服务超时10s
                .build();
        bluetoothClient.connect(bleMac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                Log.e(TAG, "----------dfu连接=" + code);
                if (code == 0) {
                    connectResponse.setNoticeStatus(code);
                    connectResponse.connStatus(code);
                } else {
                    connectResponse.connStatus(code);
                }
            }
        });
    }

    /**
     * 连接设备
     *
     * @param bleMac
     */
    private synchronized void connBleDevice(final String bleName, final String bleMac, final ConnStatusListener connectResponse) {
        // A status of 2 means already connected; the method then returns without saving the MAC or
        // calling connectResponse at all.
        int connectStatus = bluetoothClient.getConnectStatus(bleMac);
        Log.e(TAG, "-----连接状态=" + connectStatus);
        if(connectStatus==2){
            return;
        }
        // The MAC is saved before the connect result arrives, so later writes target this device
        // until a failed result clears it.
        BleSpUtils.put(mContext, "cbike_ble_mac", bleMac);

        // Registered on every attempt, with the same listener object used by the OTA path.
        bluetoothClient.registerConnectStatusListener(bleMac, connectStatusListener);

        // One retry at 30 s and three service-discovery retries at 20 s each, against ten 10 s
        // retries in connectOTADevice.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)   // 连接如果失败重试1次
                .setConnectTimeout(30000)   // 连接超时30s
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(20000)  // 发现服务超时20s
                .build();
        bluetoothClient.connect(bleMac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // A non-zero code clears the saved MAC (unless a later connect saved another or
                // linked it) and is passed to connectResponse. A null profile or null services
                // return quietly.
                if (code != 0) {
                    // Example: connect A, then connect B before A fails; the saved MAC is now B,
                    // so A's failure leaves B in place.
                    if (bleMac.equals(BleSpUtils.get(mContext, "cbike_ble_mac", "")) && bluetoothClient.getConnectStatus(bleMac) != 2) {
                        BleSpUtils.remove(mContext, "cbike_ble_mac");
                    }
                    connectResponse.connStatus(code);
                    return;
                }
                // With code 0 but no profile or services, connectResponse is never called and no
                // notifications are set up.
                if (data == null) {
                    return;
                }
                if (data.getServices() == null) return;
                Log.e(TAG, "-----onResponse=" + code + "\n" + new Gson().toJson(data.getServices()));
                if (code == 0) {
                    // Stored only once services are present; the disconnect broadcast later
                    // carries this name.
                    connBleName = bleName;
                    // connStatus(0) below reaches the caller before this runnable runs, so a value
                    // the device sends in that first second goes to no callback.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Only this first subscription reports back, through
                                    // setNoticeStatus; the other two ignore their result codes.
                                    setNotifyData(bleMac, BleConstant.SERVICE_UUID, BleConstant.NOTIFY_UUID, connectResponse);
                                    notifyRealTimeDevice(bleMac, BleConstant.SERVICE_UUID, BleConstant.REAL_TIME_DATA_UID);
                                    storageDataDevice(bleMac, BleConstant.SERVICE_UUID, BleConstant.SAV_DATA_UUID);
                                }
                            }, 1000);
                    connectResponse.connStatus(code);
                }
            }
        });
    }


    /**
     * 取消通知
     *
     * @param bleMac
     */
    private void unNotifyData(String bleMac, final UUID uuid) {
        bluetoothClient.unnotify(bleMac, uuid, BleConstant.NOTIFY_UUID,
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                    }
                });

        bluetoothClient.unnotify(bleMac, uuid, BleConstant.REAL_TIME_DATA_UID,
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                    }
                });

        bluetoothClient.unnotify(bleMac, uuid, BleConstant.SAV_DATA_UUID,
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {
                    }
                });
    }

    private final StringBuilder tmpSb = new StringBuilder();

    /**
     * 通知
     *
     * @param mac
     * @param serviceUUID
     * @param characterUUID
     * @param connStatusListener
     */
    private synchronized void setNotifyData(String mac, final UUID serviceUUID, final UUID characterUUID, final ConnStatusListener connStatusListener) {
        // onResponse gets the subscription result once; onNotify runs for each value the
        // characteristic sends.
        bluetoothClient.notify(mac, serviceUUID, characterUUID, new BleNotifyResponse() {
            @Override
            public void onResponse(final int code) {
                // Reports the notify request's code as notice status one second after it
                // answers.
                handlers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        connStatusListener.setNoticeStatus(code);
                    }
                }, 1000);
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Log.e(TAG, "---111-----设置通知=" + character.toString() + " " +
                        Utils.formatBtArrayToStringTrim(value));
                tmpSb.delete(0, tmpSb.length());
                // Each value is logged as Utils' formatted text followed by a blank line.
                String str = Utils.formatBtArrayToStringTr(value) + "\n\n";
                stringBuilder.append(str);

                // The listener is whichever one the latest write stored, so a value goes to the
                // last caller that wrote, not necessarily the one whose command caused it.
                if (interfaceManager.writeBackDataListener != null)
                    interfaceManager.writeBackDataListener.backWriteData(value);

            }
        });
    }

    /**
     * Main-thread handler used for the delayed notice-status reports and for message 0 from
     * storageDataDevice; handling a 0 removes any other queued 0 messages.
     */
    private final Handler handlers = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==0){
                handlers.removeMessages(0);
            }
        }
    };

    /**
     * 自动同步心率 与时间
     */
    public void autoSyncTimeAndHr() {
        // Sends the start-heart-measure command; the reply listener only inspects 4-byte frames
        // whose first byte is 2 and third byte is 4.
        writeBleDataToDevice(BleConstant.startOrEndMeasureHeart(true), new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                if (data == null) {
                    return;
                }
                if (data.length == 4) {
                    if ((data[0] & 0xff) == 2 && (data[2] & 0xff) == 4) {
                        byte param = data[3];
                    }
                }
            }
        });
    }

    /**
     * 读取固件
     *
     * @param writeCommBackListener
     */
    public void readFirmwareVersion(final WriteCommBackListener writeCommBackListener) {
        // With no saved MAC the read is skipped and the listener is never called.
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");
        if (TextUtils.isEmpty(bleMac)) {
            return;
        }
        bluetoothClient.read(bleMac, BleConstant.READ_FIRMWARE_SERVICE_UUID, BleConstant.READ_FIRMWARE_UUID,
                new BleReadResponse() {
                    @Override
                    public void onResponse(int code, byte[] data) {
                        if (data != null) {
                            // Only a null check is made on the reply; the result code is not
                            // examined, and the bytes are decoded with the platform default
                            // charset.
                            String firmware = new String(data);
                            Log.e(TAG, "------读取固件=" + firmware);
                            stringBuilder.append(getCurrentTime() + " read firmware: <" + firmware + ">" + "     " + "\n\n");
                            if (writeCommBackListener != null)
                                writeCommBackListener.backCommStrDate(firmware);
                        }
                    }
                });

    }

    /**
     * 实时运动通知数据
     *
     * @param bleMac
     * @param s
     * @param m
     */
    public synchronized void notifyRealTimeDevice(String bleMac, final UUID s, final UUID m) {
        // Subscribes to the characteristic; the subscription result code is ignored.
        bluetoothClient.notify(bleMac, s, m, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                tmpSb.delete(0, tmpSb.length());
                // Values are logged with a timestamp and then passed to the same latest-write
                // listener as NOTIFY_UUID values.
                stringBuilder.append("response bytes=" + Utils.getCurrTimeStr() + " " + Utils.formatBtArrayToStringTrim(value) + " " + "\n\n");
                if (interfaceManager.writeBackDataListener != null) {
                    interfaceManager.writeBackDataListener.backWriteData(value);
                }

            }
        });
    }


    /**
     * 监听计步
     */
    public synchronized void storageDataDevice(String bleMac, final UUID s, final UUID m) {
        bluetoothClient.notify(bleMac, s, m, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // A one-byte frame holding 0 is handled as a marker rather than sport data.
                if(value != null && value.length==1 && (value[0] & 0xff)==0) {
                    if(!isPairCount){
                        // The first marker only posts a 3 s empty runnable; every later one queues
                        // message 0 on handlers after 3 s.
                        isPairCount=true;
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                }, 3000);
                    }else {
                        handlers.sendEmptyMessageDelayed(0, 3000);
                    }

                    return;
                }
                // Frames shorter than 12 bytes are dropped, since index 11 is the highest byte
                // read below.
                if(value.length<12)return;
                // Masking with 0xff reads each byte as unsigned, so 0xB4 gives 180 rather than
                // -76.
                int state=value[1]&0xff;//状态
                int heart_rate=value[2]&0xff;//心率
                int second=(value[4]&0xff);//秒
                int sport_time=value[5]&0xff;//秒

                // Step count combines bytes 8 to 11, passed to getIntFromBytes in descending index
                // order (11, 10, 9, 8).
                int step=Utils.getIntFromBytes(value[11],value[10],value[9],value[8]);

                // Bytes 0, 3, 6 and 7 are not used by this parsing.
                if (onRealTimeDataListener != null) {
                    onRealTimeDataListener.backRealTimeData(state, heart_rate, second, sport_time, step);
                }
                // The broadcast carries the heart rate as a decimal string in the "ble_params"
                // extra, and is sent only while setRealSportSport(true) is in effect.
                if(isRealSportSport){//开始发送广播
                    setAction("com.zensavex.blelibrary.real_sport",heart_rate+"");
                }
            }
        });
    }


    /**
     * 写的数据回调监听
     */
    private final WriteBackDataListener writeBackDataListener = new WriteBackDataListener() {
        @Override
        public void backWriteData(byte[] data) {

        }
    };

    private final StringBuilder sb = new StringBuilder();

    /**
     * 写数据
     *
     * @param bytes
     * @param writeBackDataListener
     */
    public synchronized void writeDataToDevice(byte[] bytes, final WriteBackDataListener writeBackDataListener) {
        sb.delete(0, sb.length());
        Log.e(TAG, "-----写入数据=" + Arrays.toString(bytes));
        // The target is the saved MAC, not a parameter; with none saved the bytes are neither
        // logged nor sent.
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");
        if (TextUtils.isEmpty(bleMac)) {
            return;
        }
        stringBuilder.append("write data:").append(Utils.getCurrTimeStr() + " " + Utils.formatBtArrayToStringTrim(bytes)).append("   ").append("\n\n");

        // Replaces the previous listener, so values on NOTIFY_UUID and REAL_TIME_DATA_UID go to
        // this one until the next write.
        interfaceManager.setWriteBackDataListener(writeBackDataListener);

        // The result goes to bleWriteResponse, which ignores the code, so the caller is never told
        // whether the write succeeded.
        bluetoothClient.write(bleMac, BleConstant.SERVICE_UUID, BleConstant.WRITE_UUID, bytes, bleWriteResponse);
    }

    /**
     * 写数据
     *
     * @param bytes
     * @param writeBackDataListener
     */
    public synchronized void writeBleDataToDevice(byte[] bytes, final WriteBackDataListener writeBackDataListener) {
        // Same steps as writeDataToDevice; only the spacing of the log line differs.
        sb.delete(0, sb.length());
        Log.e(TAG, "-----写入数据=" + Arrays.toString(bytes));
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");

        if (TextUtils.isEmpty(bleMac)) {
            return;
        }

        stringBuilder.append("write data:" + Utils.getCurrTimeStr() + " ").append(Utils.formatBtArrayToStringTrim(bytes)).append("     ").append("\n\n");

        interfaceManager.setWriteBackDataListener(writeBackDataListener);
        bluetoothClient.write(bleMac, BleConstant.SERVICE_UUID, BleConstant.WRITE_UUID, bytes, bleWriteResponse);
    }

    /**
     * Shared by both write methods; write result codes are dropped.
     */
    private final BleWriteResponse bleWriteResponse = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
        }
    };



    /**
     * 读取固件
     *
     * @param writeCommBackListener
     */
    public void readDeviceFirmware(final WriteCommBackListener writeCommBackListener) {
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");

        if (TextUtils.isEmpty(bleMac)) {
            return;
        }
        // Unlike readFirmwareVersion, this read chains into a battery read so the caller receives
        // firmware and level together.
        bluetoothClient.read(bleMac, BleConstant.READ_FIRMWARE_SERVICE_UUID, BleConstant.READ_FIRMWARE_UUID, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                if (data == null) {
                    return;
                }
                stringBuilder.append("read firmware data:").append(Utils.formatBtArrayToStringTrim(data)).append("     ").append("\n\n");
                Log.e(TAG, "------读取固件=" + Utils.getCurrTimeStr() + " " + new String(data));
                // A firmware reply starts the battery read with the decoded string; a null reply
                // ends the chain with no callback.
                readDeviceBattery(writeCommBackListener, new String(data));
            }
        });
    }

    /**
     * 读取手环电量
     *
     * @param writeCommBackListener
     * @param firmWare
     */
    public void readDeviceBattery(final WriteCommBackListener writeCommBackListener, final String firmWare) {
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");

        if (TextUtils.isEmpty(bleMac)) {
            return;
        }

        // Same saved-MAC rule as the other reads; an empty or null reply produces no callback.
        bluetoothClient.read(bleMac, BleConstant.READ_BATTERY_SERVICE_UUID, BleConstant.READ_BATTERY_UUID, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                if (data == null || data.length == 0) {
                    return;
                }
                Log.e(TAG, "------读取电量=" + (data[0] & 0xff));
                stringBuilder.append("read battery data:").append(Utils.getCurrTimeStr() + " " + Utils.formatBtArrayToStringTrim(data)).append("     ").append("\n\n");
                // Only the first byte is used, as an unsigned 0 to 255; for example 0x64 gives
                // 100, passed as "100" and then as 100.
                int d = data[0] & 0xff;
                if (writeCommBackListener != null) {
                    // The string form with the firmware is delivered first, then the int alone.
                    writeCommBackListener.backCommStrDate(firmWare, d + "");
                    writeCommBackListener.backCommData(d);
                }
            }
        });

    }

    /**
     * 读取手环电量
     *
     * @param writeCommBackListener
     */
    public void readDeviceBattery(final WriteCommBackListener writeCommBackListener) {
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");

        if (TextUtils.isEmpty(bleMac)) {
            return;
        }

        // Same read as the two-argument overload, but the buffer log is skipped and only
        // backCommData is called.
        bluetoothClient.read(bleMac, BleConstant.READ_BATTERY_SERVICE_UUID, BleConstant.READ_BATTERY_UUID, new BleReadResponse() {
            @Override
            public void onResponse(int code, byte[] data) {
                if (data == null || data.length == 0) {
                    return;
                }
                Log.e(TAG, "------读取电量=" + (data[0] & 0xff));
                int d = data[0] & 0xff;
                if (writeCommBackListener != null) {
                    writeCommBackListener.backCommData(d);
                }
            }
        });

    }

    /**
     * One instance serves both connect paths; statuses other than 16 and 32 are only logged.
     */
    private final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Captured before status 32 clears connBleName, so the disconnect broadcast still
            // carries the name.
            String disConnName = connBleName;
            // 32: 已断开
            if (status == 32) {
                connBleName = null;
            }
            Log.e(TAG, "-----连接状态=" + mac + " " + status);
            // 16: 已连接
            if (status == 16) {
                if (bleConnStatusListener != null) {
                    // A null MAC is replaced with the literal "mac" before being relayed.
                    if (mac == null) {
                        mac = "mac";
                    }
                    bleConnStatusListener.onConnectStatusChanged(mac, status);
                }
            }
            if (status == 32) {
                connBleDevice=null;
                if (bleConnStatusListener != null) {
                    if (mac == null) {
                        mac = "mac";
                    }
                    bleConnStatusListener.onConnectStatusChanged(mac, status);
                }
                // Sent even when no listener is set; the extra is null if no connect that returned
                // services set a name.
                setAction("com.zensavex.blelibrary.dis_connected", disConnName);
            }
        }
    };

    /**
     * Passes the saved MAC and the constant 2 to clearRequest; does nothing when no MAC is saved.
     */
    public void clearAllBytes() {
        String bleMac = (String) BleSpUtils.get(mContext, "cbike_ble_mac", "");
        if (TextUtils.isEmpty(bleMac)) {
            return;
        }
        bluetoothClient.clearRequest(bleMac, 2);
    }

    /**
     * Log buffer appended by writes, notifications and reads; it grows until clearAllWriteByteData
     * or connectOTADevice empties it.
     */
    private final StringBuilder stringBuilder = new StringBuilder();
    /**
     * Holds the back-listeners that the write methods set and the notification callbacks read.
     */
    private final InterfaceManager interfaceManager = new InterfaceManager();

    public String getWriteByteData() {
        return stringBuilder.toString();
    }

    public void clearAllWriteByteData() {
        stringBuilder.delete(0, stringBuilder.length());
    }

    private String getCurrentTime() {
        return Utils.getCurrTimeStr();
    }

    /**
     * 发送广播 告诉ui更新数据
     * @param actionName
     * @param params
     */
    private void setAction(String actionName,String params) {
        // Implicit broadcast carrying the action and a "ble_params" string extra, delivered to any
        // receiver registered for that action.
        Intent intent = new Intent();
        intent.setAction(actionName);
        intent.putExtra("ble_params",params);
        mContext.sendBroadcast(intent);
    }

    public boolean isRealSportSport() {
        return isRealSportSport;
    }

    /**
     * Takes effect on the next full sport frame handled in storageDataDevice.
     */
    public void setRealSportSport(boolean realSportSport) {
        isRealSportSport = realSportSport;
    }

    private void sendAction(String actionName) {
        Intent intent = new Intent();
        intent.setAction("com.zensavex.blelibrary.byte.change");
        mContext.sendBroadcast(intent);
    }
}
