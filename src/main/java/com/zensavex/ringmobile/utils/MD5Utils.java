/*
 * Computes MD5 digests of strings and renders them as hexadecimal text, either as a 16-character
 * uppercase slice or as the full 32-character lowercase digest. Both methods turn each of the 16
 * digest bytes into exactly two hex digits, so their outputs have fixed lengths.
 */
package com.zensavex.ringmobile.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * Hashes the UTF-8 bytes of the input and returns only hex characters 8 to 23, uppercased. If
     * the MD5 algorithm is unavailable, the process exits instead of returning.
     */
    public static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Masking with 0xFF maps negative bytes into 0 to 255. A value below 16 gives one hex
            // digit, so a zero is prepended: byte 0x0A becomes "a" and is written as "0a".
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            else
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
        }
        // The full hex string has 32 characters, and substring(8, 24) keeps the middle 16 of them.
        return md5StrBuff.substring(8, 24).toString().toUpperCase();
    }


    //32位小写
    public static String Md532(String str) {
        String newstr = "";
        // Returns null when WatchUtils.isEmpty reports the input empty, so callers get null rather
        // than the digest of an empty string.
        if (!WatchUtils.isEmpty(str)) {
            try {
                // 选择一种加密算法，创建一个MessageDigest类
                MessageDigest digest = MessageDigest.getInstance("MD5");
                // Uses the platform default charset, unlike getMD5Str, so non-ASCII input can hash
                // differently between the two methods.
                byte[] newStrByte = str.getBytes();

                if (newStrByte.length == 0) {
                    return null;
                }
                digest.update(newStrByte);
                byte[] encrypt = digest.digest();
                StringBuffer hexValue = new StringBuffer("");
                for (int i = 0; i < encrypt.length; i++) {
                    // Byte -1 masks to 255 and is written as "ff", while byte 5 is written as
                    // "05".
                    int val = ((int) encrypt[i]) & 0xff;
                    if (val < 16) {
                        hexValue.append("0");
                    }
                    hexValue.append(Integer.toHexString(val));
                }
                newstr = hexValue.toString();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // Returns an empty string, not null, if the MD5 algorithm is unavailable.
            return newstr;
        }

        return null;
    }

}
