/*
 * Issues commands to the ring. Each public method builds a command with BleConstant and hands it
 * to the BleManager of the running BleApplication, which is looked up again on every call. Methods
 * that expect an answer wrap the caller's listener, check the answer's type and command with
 * answerOf, decode the payload, and only then call back; answers for other commands are dropped.
 * The day-history read keeps state for each call: its listener gathers part packets into eight
 * buffers and delivers them when the part 0 packet arrives.
 */
package com.zensavex.blelibrary;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.zensavex.blelibrary.listener.ConnStatusListener;
import com.zensavex.blelibrary.listener.OnDeviceInfoListener;
import com.zensavex.blelibrary.listener.OnReadVersionAndBatteryListener;
import com.zensavex.blelibrary.listener.OnSourceDataListener;
import com.zensavex.blelibrary.listener.WriteBackDataListener;
import com.zensavex.blelibrary.listener.WriteCommBackListener;
import com.zensavex.blelibrary.model.DeviceInfoBean;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * 指令操作类：每条指令由 BleConstant 生成，经 BleManager 写入戒指。
 * The ring answers on the notify characteristic as [0x02, length, command, payload...]; a day of
 * history follows its state answer as packets [0x03, length, part 1..8, data...] and ends with a
 * part 0 packet.
 */
public class BleOperateManager {
    private static final String TAG = "BleOperateManager";

    /** 指令应答 */
    private static final int TYPE_ANSWER = 0x02;
    /** 历史数据包 */
    private static final int TYPE_HISTORY = 0x03;

    private static final int CMD_DEVICE_INFO = 0x01;
    private static final int CMD_USER_ID = 0x02;
    private static final int CMD_HISTORY = 0x03;
    private static final int CMD_MAC = 0x09;
    private static final int CMD_UNBIND = 0xF1;

    private static BleOperateManager bleOperateManager;

    /**
     * Lazily creates one shared instance. The instance holds no state of its own, since every call
     * goes back to BleApplication.
     */
    public static BleOperateManager getInstance() {
        if (bleOperateManager == null) {
            synchronized (BleOperateManager.class) {
                if (bleOperateManager == null) {
                    bleOperateManager = new BleOperateManager();
                }
            }
        }
        return bleOperateManager;
    }

    private BleManager bleManager() {
        // BleApplication.onCreate must have run first, because until then the static application
        // reference is null.
        return BleApplication.getBleApplication().getBleManager();
    }

    /**
     * 扫描设备
     */
    public void scanYakBleDevice(SearchResponse searchResponse, int searchTime, int countNumber) {
        bleManager().startScanBleDevice(searchResponse, searchTime, countNumber);
    }

    public void stopScanDevice() {
        bleManager().stopScan();
    }

    /**
     * 连接戒指
     */
    public void connYakDevice(BluetoothDevice bluetoothDevice, ConnStatusListener connStatusListener) {
        bleManager().connBleDeviceByMac(bluetoothDevice, connStatusListener);
    }

    /**
     * 连接升级模式的设备
     */
    public void connDfuDevice(BluetoothDevice bluetoothDevice, ConnStatusListener connStatusListener) {
        // Unlike connYakDevice, this connects by the device's address string rather than by the
        // device object.
        bleManager().connectOTADevice(bluetoothDevice.getAddress(), connStatusListener);
    }

    public void disConnYakDevice() {
        bleManager().disConnDevice();
    }

    public BluetoothDevice getConnDevice() {
        return bleManager().getConnBleDevice();
    }

    /**
     * 读取设备信息：绑定的用户id、开机时间、历史天数、状态、是否配对
     */
    public void readFirmwareInfo(final OnDeviceInfoListener onDeviceInfoListener) {
        bleManager().writeBleDataToDevice(BleConstant.getDeviceInfo(), new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                byte[] payload = answerOf(data, CMD_DEVICE_INFO);
                // Needs at least 11 payload bytes: the id in 0..3, the power-on time in 4..7,
                // history days at 8, state at 9 and the pair flag at 10.
                if (payload == null || payload.length < 11) return;
                DeviceInfoBean deviceInfoBean = new DeviceInfoBean();
                deviceInfoBean.setDeviceId(Utils.getIntFromBytes(payload[3], payload[2], payload[1], payload[0]));
                // Masking with 0xFFFFFFFFL reads the int as unsigned, so a time with the top bit
                // set becomes a large positive long rather than a negative one.
                deviceInfoBean.setPowerOnTime(Utils.getIntFromBytes(payload[7], payload[6], payload[5], payload[4]) & 0xFFFFFFFFL);
                deviceInfoBean.setHistoryDay(payload[8] & 0xff);
                deviceInfoBean.setDeviceState(payload[9] & 0xff);
                deviceInfoBean.setPair(payload[10] == 1);
                // The whole answer packet, header included, is kept for the caller.
                deviceInfoBean.setSorceArray(data);
                Log.e(TAG, "-----设备信息=" + deviceInfoBean);
                if (onDeviceInfoListener != null) onDeviceInfoListener.backDeviceInfo(deviceInfoBean);
            }
        });
    }

    /**
     * 读取戒指的 mac（6个字节）
     */
    public void readDeviceMac(final WriteBackDataListener writeBackDataListener) {
        BluetoothDevice device = getConnDevice();
        bleManager().writeBleDataToDevice(BleConstant.deviceRestMac(device == null ? "" : device.getAddress()), new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                byte[] mac = answerOf(data, CMD_MAC);
                // Only a 6-byte answer is passed on, and the caller receives the payload without
                // its header.
                if (mac != null && mac.length == 6 && writeBackDataListener != null) {
                    writeBackDataListener.backWriteData(mac);
                }
            }
        });
    }

    /**
     * 发送加密的 mac 校验，应答原样返回
     */
    public void sendMac(byte[] mac, WriteBackDataListener writeBackDataListener) {
        bleManager().writeBleDataToDevice(BleConstant.encryptionMac(mac), writeBackDataListener);
    }

    /**
     * 发送加密的 mac 去配对，配对后戒指请求手机绑定
     */
    public void toPairDevice(byte[] mac) {
        // No listener is given, so the ring's answer to pairing is not handled here.
        bleManager().writeBleDataToDevice(BleConstant.encryptionMacPair(mac), null);
    }

    public void syncDeviceTime() {
        bleManager().writeBleDataToDevice(BleConstant.setDeviceTime(), null);
    }

    /**
     * 写入用户id，戒指应答成功后回调
     */
    public void setUserId(int userId, final WriteBackDataListener writeBackDataListener) {
        bleManager().writeBleDataToDevice(BleConstant.setUserInfoId(userId), new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                byte[] result = answerOf(data, CMD_USER_ID);
                // Success is a single payload byte of 0. The caller receives the full packet, not
                // just the payload.
                if (result != null && result.length == 1 && result[0] == 0 && writeBackDataListener != null) {
                    writeBackDataListener.backWriteData(data);
                }
            }
        });
    }

    public void readBattery(WriteCommBackListener writeCommBackListener) {
        bleManager().readDeviceBattery(writeCommBackListener);
    }

    /**
     * 读取固件版本和电量
     */
    public void readDeviceFirmware(WriteCommBackListener writeCommBackListener) {
        bleManager().readDeviceFirmware(writeCommBackListener);
    }

    public void readVersionInfoAndBattery(final OnReadVersionAndBatteryListener listener) {
        bleManager().readDeviceFirmware(new WriteCommBackListener() {
            @Override
            public void backCommData(int... arr) {
            }

            @Override
            public void backCommStrDate(String... arr) {
                // Expects exactly two strings, version then battery, and the second must parse as
                // a decimal integer.
                if (arr.length == 2 && listener != null) {
                    listener.backVersionInfoAndBattery(arr[0], Integer.parseInt(arr[1]));
                }
            }
        });
    }

    /**
     * 自动同步心率与时间
     */
    public void autoSyncHrAndTime() {
        bleManager().autoSyncTimeAndHr();
    }

    /**
     * 开始或停止动态心率测量
     */
    public void startOrEndMeasureHr(boolean start) {
        // This is fire and forget: with no listener, nothing confirms the measurement started or
        // stopped.
        bleManager().writeBleDataToDevice(BleConstant.startOrEndMeasureHeart(start), null);
    }

    public void startMeasureSpo2() {
        bleManager().writeBleDataToDevice(BleConstant.startMeasureSpo2(), null);
    }

    /**
     * 解绑：戒指清除用户id和配对，回调结果码（0 成功）
     */
    public void unBindDevice(final WriteCommBackListener writeCommBackListener) {
        bleManager().writeBleDataToDevice(BleConstant.unBindDevice(), new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                byte[] result = answerOf(data, CMD_UNBIND);
                if (result != null && result.length == 1 && writeCommBackListener != null) {
                    // The result byte is masked, so codes above 127 arrive as 128..255 rather than
                    // as negative values.
                    writeCommBackListener.backCommData(result[0] & 0xff);
                }
            }
        });
    }

    /**
     * 获取某一天的数据，day 0 为今天。先回调状态，状态为 0 时收齐八段数据后回调 backSourceData
     */
    public void getDataForDay(int day, final OnSourceDataListener onSourceDataListener) {
        // Buffers are created for each call, so every request gathers its own day. Parts 1..8 map
        // to indexes 0..7.
        final ByteArrayOutputStream[] parts = new ByteArrayOutputStream[8];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new ByteArrayOutputStream();
        }
        bleManager().writeBleDataToDevice(BleConstant.getHistoryDataState(day), new WriteBackDataListener() {
            @Override
            public void backWriteData(byte[] data) {
                byte[] state = answerOf(data, CMD_HISTORY);
                // A one-byte answer to the history command is the state. It is reported, and
                // handling of that packet ends there.
                if (state != null && state.length == 1) {
                    onSourceDataListener.isNoResponseData(state[0] & 0xff);
                    return;
                }
                // Packets that are neither that state answer nor a history packet are ignored.
                if (data == null || data.length < 3 || (data[0] & 0xff) != TYPE_HISTORY) return;
                int part = data[2] & 0xff;
                if (part == 0) {
                    // Part 0 ends the day. All eight buffers are delivered, and parts that never
                    // arrived come out as zero-length arrays.
                    onSourceDataListener.backSourceData(parts[0].toByteArray(), parts[1].toByteArray(),
                            parts[2].toByteArray(), parts[3].toByteArray(), parts[4].toByteArray(),
                            parts[5].toByteArray(), parts[6].toByteArray(), parts[7].toByteArray());
                    return;
                }
                // The length is the header byte, cut down to the bytes actually present. A 20-byte
                // packet declaring 30 appends 17 bytes, and parts numbered above 8 are dropped.
                int length = Math.min(data[1] & 0xff, data.length - 3);
                if (part <= parts.length) parts[part - 1].write(data, 3, length);
            }
        });
    }

    /**
     * 指令应答的数据部分，不是该指令的应答时返回 null
     */
    private static byte[] answerOf(byte[] data, int cmd) {
        if (data == null || data.length < 3) return null;
        if ((data[0] & 0xff) != TYPE_ANSWER || (data[2] & 0xff) != cmd) return null;
        // A declared length longer than the packet yields only the bytes that arrived, and a zero
        // length yields an empty array rather than null.
        int length = Math.min(data[1] & 0xff, data.length - 3);
        return Arrays.copyOfRange(data, 3, 3 + length);
    }
}
