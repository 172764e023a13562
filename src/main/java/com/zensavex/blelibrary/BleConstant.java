/*
 * Builds the byte-array commands written to a BLE device and holds the broadcast action strings
 * and GATT UUIDs used when talking to it. Most builders return a fresh fixed-length array, and
 * several place the same four bytes (fd a2 74 69) before their payload. The MAC commands join the
 * address bytes, XOR them with a keystream from a linear congruential generator seeded with KEY,
 * and copy the result after a two-byte prefix. The keystream routines change the caller's array in
 * place and return that same array.
 */
package com.zensavex.blelibrary;

import java.util.Calendar;
import java.util.UUID;

public class BleConstant {

    public static final String SAVE_BLE_MAC_KEY = "cbike_ble_mac";

    public static final String BLE_BYTE_CHANGE_ACTION = "com.zensavex.blelibrary.byte.change";


    public static final String BROADCAST_PARAMS_KEY = "ble_params";
    public static final String CONNECTED_ACTION = "com.zensavex.blelibrary.connected";
    public static final String DIS_CONNECTED_ACTION = "com.zensavex.blelibrary.dis_connected";
    public static final String DEVICE_CONNECTNG_ACTION = "com.zensavex.blelibrary.conning";
    public static final String DEVICE_PAIR_SUCCESS_ACTION = "com.zensavex.blelibrary.pair_success";


    public static final String NEED_DEVICE_TO_PAIR_ACTION = "com.zensavex.blelibrary.pair";

    public static final String SYNC_DATA_TIME_OUT_ACTION = "com.zensavex.blelibrary.time_out";

    public static final String SYNC_DATA_COMPLETE_ACTION = "com.zensavex.blelibrary.sync_complete";

    public static final String DFU_MODE_ACTION = "com.zensavex.blelibrary.dfu_mode";

    public static final String HOME_CONN_STATUS_ACTION = "com.zensavex.blelibrary.status";

    public static final String PHONE_BLUETOOTH_CLOSE = "com.zensavex.blelibrary.ble_close";

    public static final String REAL_TIME_HR_SPORT = "com.zensavex.blelibrary.real_sport";

    /**
     * Seed for every keystream routine, so each call restarts from the same state and the same
     * input gives the same masked output.
     */
    public static final long KEY = 2290649224L;

    /**
     * 注册设备服务和特征值
     ***/
    public static final UUID SERVICE_UUID = UUID.fromString("2b2eb000-1549-4c7e-bca9-0d498500d191");
    public static final UUID NOTIFY_UUID = UUID.fromString("2b2ebf02-1549-4c7e-bca9-0d498500d191");
    public static final UUID WRITE_UUID = UUID.fromString("2b2ebf01-1549-4c7e-bca9-0d498500d191");
    public static final UUID REAL_TIME_DATA_UID = UUID.fromString("2b2ebf03-1549-4c7e-bca9-0d498500d191");

    public static final UUID SAV_DATA_UUID = UUID.fromString("2b2ebf04-1549-4c7e-bca9-0d498500d191");

    /**
     * Standard Bluetooth Device Information service with its Firmware Revision String
     * characteristic, then the Battery service with its Battery Level characteristic.
     */
    public static final UUID READ_FIRMWARE_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID READ_FIRMWARE_UUID = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    public static final UUID READ_BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID READ_BATTERY_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");


    public static byte[] unBindDevice() {
        byte[] sn = new byte[]{0x05, (byte) 0xF1, (byte) 0xFD, (byte) 0xA2, 0x74, 0x69, 0x01};
        return sn;
    }

    public static byte[] getDeviceInfo() {
        byte[] sn = new byte[]{0x00, 0x01};
        return sn;
    }

    public static byte[] setUserInfoId(int id) {
        byte[] sn = new byte[10];
        sn[0] = 0x08;
        sn[1] = 0x02;
        sn[2] = (byte) 0xfd;
        sn[3] = (byte) 0xa2;
        sn[4] = 0x74;
        sn[5] = 0x69;
        byte[] ids = Utils.intToByteArray(id);
        // Copies exactly four bytes, so intToByteArray must return at least four or arraycopy
        // throws.
        System.arraycopy(ids, 0, sn, 6, 4);
        return sn;
    }

    /**
     * 开始或停止动态心率测试
     * @param start true 开始动态心率测量，false 关闭动态心率测量
     */
    public static byte[] startOrEndMeasureHeart(boolean start) {
        // Index 7 is 0 when start is true and 1 when it is false; startMeasureSpo2 uses the same
        // prefix with 2 there.
        byte[] sn = new byte[]{0x07, 0x04, 0, 0, 0, 0, 0, start ? (byte) 0 : (byte) 1, 0};
        return sn;
    }


    public static byte[] startMeasureSpo2() {
        return new byte[]{0x07, 0x04, 0, 0, 0, 0, 0, 2, 1};
    }

    /**
     * Year is written low byte first: 2024 gives sn[2] = 0xE8 and sn[3] = 0x07; the other fields
     * keep only their low 8 bits.
     */
    public static byte[] setDeviceTime(int year, int month, int day, int hour, int minute, int second) {
        byte[] sn = new byte[9];
        sn[0] = 0x07;
        sn[1] = 0x05;
        sn[2] = (byte) (year & 0xFF);
        sn[3] = (byte) (year >> 8 & 0xFF);
        sn[4] = (byte) (month & 0xFF);
        sn[5] = (byte) (day & 0xFF);
        sn[6] = (byte) (hour & 0xFF);
        sn[7] = (byte) (minute & 0xFF);
        sn[8] = (byte) (second & 0xFF);
        return sn;
    }


    public static byte[] getHistoryDataState(int date) {
        byte[] sn = new byte[8];
        sn[0] = 0x06;
        sn[1] = 0x03;
        sn[2] = (byte) 0xfd;
        sn[3] = (byte) 0xa2;
        sn[4] = 0x74;
        sn[5] = 0x69;
        sn[6] = 0x00;
        // Only the low 8 bits of date survive, so 300 is sent as 44.
        sn[7] = (byte) date;
        return sn;
    }

    public static byte[] setDeviceTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January becomes 1 to match the explicit overload's
        // month argument.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        byte[] sn = new byte[9];
        sn[0] = 0x07;
        sn[1] = 0x05;
        sn[2] = (byte) (year & 0xFF);
        sn[3] = (byte) (year >> 8 & 0xFF);
        sn[4] = (byte) (month & 0xFF);
        sn[5] = (byte) (day & 0xFF);
        sn[6] = (byte) (hour & 0xFF);
        sn[7] = (byte) (minute & 0xFF);
        sn[8] = (byte) (second & 0xFF);
        return sn;
    }

    public static byte[] deviceRestMac(String mac) {
        return new byte[]{0x06,0x09};
    }

    public static  byte[] encryptionMac(String mac) {
        String[] macs = mac.split(":");
        StringBuilder macInfo=new StringBuilder();
        for (String macItem : macs) {
            macInfo.append(macItem);
        }
        // Colons are stripped first so the hex parser sees one run of digits, e.g.
        // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        byte[] datas = calEncrypt(Utils.hexStringToByte(macInfo.toString()));
        byte[] byteMac = new byte[9];
        byteMac[0]=0x06;
        byteMac[1]=0x09;
        // A six-byte result fills indexes 2 to 7 and leaves index 8 zero; more than seven bytes
        // makes arraycopy throw.
        System.arraycopy(datas, 0, byteMac, 2, datas.length);
        return byteMac;
    }


    public static  byte[] encryptionMac(byte [] macs) {

        // calEncrypt masks the caller's macs array in place, so the caller sees the masked bytes
        // afterwards.
        byte[] datas = calEncrypt(macs);
        byte[] byteMac = new byte[9];
        byteMac[0]=0x06;
        byteMac[1]=0x09;
        System.arraycopy(datas, 0, byteMac, 2, datas.length);
        return byteMac;
    }


    public static byte[] encryptionMacPair(byte [] macs) {

        byte[] datas = calEncrypt(macs);
        byte[] byteMac = new byte[9];
        byteMac[0]=0x06;
        // Same layout as encryptionMac except the second byte is 0x0a instead of 0x09.
        byteMac[1]=0x0a;
        System.arraycopy(datas, 0, byteMac, 2, datas.length);
        return byteMac;
    }

    private static final long LCG_MODULUS = 4210752250L;
    private static final long LCG_INCREMENT = 4126537205L;
    private static final long LCG_MULTIPLIER = 4160223223L;

    /**
     * Each byte is XORed with bits 20 to 27 of the next generator state, so running it twice on
     * the same bytes restores them.
     */
    public static byte[] calEncrypt(byte[] dataInput) {
        long lcg = KEY;
        // The int cast turns a remainder at or above 2^31 negative, e.g. the seed 2290649224
        // becomes -2004318072; keeping |lcg| under 2^31 stops the next multiply from overflowing,
        // and the masks differ from calEncrypt2 and the two-argument overload.
        for (int i = 0; i < dataInput.length; i++) {
            // 使用 & 0xFFFFFFFFL 确保 lcg 是无符号的
            lcg = (int) ((lcg & 0xFFFFFFFFL) % LCG_MODULUS);
            lcg = lcg * LCG_MULTIPLIER + LCG_INCREMENT;
            // 右移 20 位并取低 8 位作为掩码
            byte mask = (byte) ((lcg >>> 20) & 0xFF);
            dataInput[i] ^= mask;
        }
        return dataInput;
    }


    /**
     * Same generator as the other routines, but without the int cast, so the remainder stays a
     * long and can exceed 2^31 before the multiply.
     */
    public static byte[] calEncrypt2(byte[] dataInput) {
        long lcg = KEY;
        for (int i = 0; i < dataInput.length; i++) {
            lcg = (lcg) % LCG_MODULUS;
            lcg = (lcg * LCG_MULTIPLIER + LCG_INCREMENT);
            // Because only bits 20 to 27 are kept, >> here and >>> in calEncrypt give the same
            // mask for the same state.
            byte mask = (byte) ((lcg >> 20) & 0xFF);
            dataInput[i] ^=mask;
            System.out.printf("data=" + String.format("%02x", (dataInput[i])) + "\n");
        }
        return dataInput;
    }


    /**
     * Masks only the first len bytes; len larger than the array length throws, and bytes past len
     * stay unchanged.
     */
    public static byte[] calEncrypt(byte[] dataInput, int len) {
        long lcg = KEY;
        for (int i = 0; i < len; i++) {
            lcg = (lcg) % LCG_MODULUS;
            lcg = (lcg * LCG_MULTIPLIER + LCG_INCREMENT);
            byte mask = (byte) ((lcg >> 20) & 0xFF);
            dataInput[i] ^=mask;
        }
        return dataInput;
    }

}
