/*
 * Activity that shows a VolumeBarView at 50 on a 100 scale, then decrypts a fixed Base64 string
 * and logs the plain text. The static helpers pair Android Base64 (DEFAULT flags) with AES in CBC
 * mode and PKCS5 padding. The same key bytes supply both the cipher key and, from their first 16
 * bytes, the IV, so encrypt and decrypt round-trip only when both are given identical key bytes.
 * The private test method builds an OkHttp plain-text POST and runs it on OkHttp's background
 * threads.
 */
package com.zensavex.ringmobile.ui;

import android.util.Base64;
import android.view.View;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.action.AppActivity;
import com.zensavex.ringmobile.view.VolumeBarView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class Tetsssss extends AppActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.acti_ttttt;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void initView() {
        VolumeBarView voBar = findViewById(R.id.voBar);
        voBar.setMaxVolume(100);
        voBar.setCurrentVolume(50);

    }

    @Override
    protected void initData() {
        String str = "0JoT8kCJLxtUuTgCzmykXLsj6HRxbb1OMNvswnCThxr5O91W7rhO9e6Asfagp9ByRCBgL0pAcAVYSV32wS66XMVhlmopk6xw82qDH+AbtPLVxPv+K/YTvFdaWcIVaFeC";

        // Logged at error level through Timber; the key is Base64-decoded here because decrypt
        // expects raw key bytes.
        Timber.e("-----str=" + Tetsssss.this.decrypt(str, base64ToDecode("allWUzg1eFJ3ekpNQklUeQ==")));
    }

    private void test() {
        OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .build();
        Request request = new Request
                .Builder()
                .url("http://203.0.113.10:10018/auth/v3.1/user/sendVerifiyCode")
                .post(RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), "{username:sample_user,password:PASSWORD_PLACEHOLDER}"))
                .build();

        Call call = okHttpClient.newCall(request);
//开启异步线程访问网络
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, not the UI thread; body().string() consumes the
                // whole body once, and the text stays in a local.
                String resStr = response.body().string();
            }
        });
    }

    public static byte[] base64ToDecode(String content) {
        // DEFAULT decoding skips whitespace, so text wrapped by encode decodes back unchanged;
        // malformed Base64 throws IllegalArgumentException.
        return Base64.decode(content, Base64.DEFAULT);
    }

    public static String encode(byte[] bstr) {
        // DEFAULT output wraps lines at 76 characters and ends with a newline, so exact string
        // comparisons may need a trim.
        return Base64.encodeToString(bstr, Base64.DEFAULT);
    }

    public static String encrypt(String sSrc, String sKey) {
        // The key string becomes bytes in the platform default charset, UTF-8 on Android.
        return encrypt(sSrc, sKey.getBytes());
    }

    public static String encrypt(String sSrc, byte[] keyBytes) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "utf-8");
            // Needs at least 16 key bytes; a shorter key throws here, and the catch then returns
            // sSrc unchanged.
            IvParameterSpec iv = new IvParameterSpec(keyBytes, 0, 16); // 初始化向量
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] srcBytes = sSrc.getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);// 初始化为加密模式的密码器
            // PKCS5 padding rounds up to the next 16-byte block: 20 plaintext bytes give 32 cipher
            // bytes, which encode to 44 Base64 characters before the newline.
            byte[] encrypted = cipher.doFinal(srcBytes);
            return encode(encrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, so on failure the caller gets the plain input back
        // rather than ciphertext.
        return sSrc;
    }

    public static String decrypt(String sSrc, byte[] keyBytes) {
        try {
            //base64decode抽象为另一个方法
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "utf-8");
            IvParameterSpec iv = new IvParameterSpec(keyBytes, 0, 16); // 初始化向量
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);// 初始化为解密模式的密码器
            // Bad Base64, a wrong key length or bad padding all throw here and land in the catch.
            byte[] original = cipher.doFinal(base64ToDecode(sSrc));
            // Uses the platform default charset, UTF-8 on Android, which matches the UTF-8 bytes
            // encrypt feeds in.
            String originalString = new String(original);
            return originalString;
        } catch (Exception ex) {
            // Any failure returns the input string itself instead of throwing.
            return sSrc;
        }

    }
}
