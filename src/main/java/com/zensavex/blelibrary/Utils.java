/*
 * Converts between bytes and hex text, packs and unpacks 32-bit ints, and formats the current
 * local time. getIntFromBytes takes its bytes most significant first, while intToByteArray writes
 * least significant first. A little-endian array from the ring is therefore passed to
 * getIntFromBytes in reverse order.
 */
package com.zensavex.blelibrary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Byte, hex and time helpers of the BLE library. Multi-byte values on the ring are little endian.
 */
public class Utils {

    /**
     * 字节数组转为十六进制字符串，字节间以空格分开，如 "02 01 03 00"
     */
    public static String formatBtArrayToStringTr(byte[] value) {
        if (value == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(String.format("%02X ", b & 0xff));
        }
        return sb.toString().trim();
    }

    /**
     * 字节数组转为十六进制字符串，不带空格，如 "02010300"
     */
    public static String formatBtArrayToStringTrim(byte[] value) {
        return formatBtArrayToStringTr(value).replace(" ", "");
    }

    public static String getCurrTimeStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 四个字节组成 int，第一个参数为最高位
     */
    public static int getIntFromBytes(byte high, byte b2, byte b1, byte low) {
        // Masking stops sign extension: an unmasked low byte of 0x80 would become 0xFFFFFF80 and
        // set all the higher bits.
        return (high & 0xff) << 24 | (b2 & 0xff) << 16 | (b1 & 0xff) << 8 | (low & 0xff);
    }

    /**
     * 十六进制字符串转字节数组，如 "A1B2" 转为 {0xA1, 0xB2}
     */
    public static byte[] hexStringToByte(String hex) {
        // An odd trailing character is ignored, so "A1B" gives {0xA1}.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * int 转四个字节，低位在前
     */
    public static byte[] intToByteArray(int value) {
        // For example, 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
