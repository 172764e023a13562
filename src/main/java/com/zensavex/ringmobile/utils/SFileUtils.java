/*
 * Saves bitmaps as timestamped PNG files, copies folder trees, and stacks two images into one
 * bitmap. savePic writes into the app's external files directory and, when compression succeeds,
 * broadcasts a media-scan request for the new file. copyFile walks a folder recursively and hands
 * each plain file to CopySdcardFile. mergeBitmapTopBottomByScrollView draws two live views into
 * one bitmap, and createDoubleBitmap does the same for two finished bitmaps. The methods share no
 * state.
 */
package com.zensavex.ringmobile.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.zensavex.ringmobile.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SFileUtils {
    //保存bitmap到应用外部文件目录，并通知媒体扫描
    public static String savePic(Bitmap bmp, Context context) {
        // The name is precise to the second, so two saves within one second build the same path,
        // and FileOutputStream then overwrites the earlier file; Locale.US keeps the digits ASCII.
        SimpleDateFormat day_format = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
        File directory = context.getExternalFilesDir(null).getAbsoluteFile();
        if (!directory.isDirectory()) {
            try {
                directory.mkdir();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }

        // The result is "<dir>/yyyy-MM-dd_HH-mm-ss_share_hr.png".
        String strFileName = directory.getAbsolutePath() + "/" + day_format.format(new Date()) + "_share_hr.png";


        File file = new File(strFileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect; the scan broadcast is sent
            // only when compress reports success.
            if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                //通知系统相册刷新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                context.sendBroadcast(intent);
            }

            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The path is returned whether or not the write succeeded, so callers cannot use it as a
        // success signal.
        return strFileName;
    }

    /**
     * 复制整个文件夹
     *
     * @param oldPath string 原文件路径  
     * @param newPath string 复制后路径  
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Copies a folder recursively. newPath is joined to child names directly, so it must end
        // with a separator. Returns false only when the source is missing or cannot be listed; results
        // of single-file copies are not checked.
        File folder = new File(oldPath);
        if (!folder.exists()) {
            return false;
        }

        // listFiles gives null for a path that is not a directory, so a plain-file source also
        // returns false.
        File files[] = folder.listFiles();
        if (files == null) {
            return false;
        }
        //如果目录不存在
        File f = new File(newPath);
        if (!f.exists()) {
            // mkdirs also creates any missing parent folders of the target.
            f.mkdirs();
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                // Both paths get a trailing "/" so the recursive call can join child names in the
                // same way; its boolean result is ignored.
                copyFile(files[i].getPath() + "/", newPath + files[i].getName() + "/");
            } else {
                CopySdcardFile(files[i].getPath(), newPath + files[i].getName());
            }
        }


        return true;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     * @return boolean
     */
    public static boolean CopySdcardFile(String oldPath, String newPath) {
        // Try-with-resources closes both streams even when read or write throws.
        try (InputStream inputStream = new FileInputStream(oldPath);
             OutputStream outputStream = new FileOutputStream(newPath)) {

            byte[] buffer = new byte[1024];

            int length;
            // read returns -1 at end of file, so the loop copies in chunks of up to 1024 bytes
            // until then.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
            outputStream.close();

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, such as a missing source or an unwritable target, comes back as false
            // after the stack trace is printed.
            return false;
        }

    }

    /**
     * 将scrollview的内容与底部view绘制后合并为一张图片
     */
    public static Bitmap mergeBitmapTopBottomByScrollView(NestedScrollView v2, View v1) {
        // Sizes come from the current layout, so both views must already be laid out; a zero width
        // or height makes createBitmap throw.
        int totalWitdh = v2.getWidth();
        int totalWitdh2 = v1.getWidth();
        int totalHeight2 = v1.getHeight();
        int totalHeight = 0;
        //截取scrollview的屏幕  
        for (int i = 0; i < v2.getChildCount(); i++) {
            // Summing all child heights captures the whole scroll content, not just the visible
            // part; the background change stays on the children after this call.
            totalHeight += v2.getChildAt(i).getHeight();
            v2.getChildAt(i).setBackgroundColor(ContextCompat.getColor(v2.getContext(), R.color.comm_bg_color));
        }
        Bitmap topBitmap = Bitmap.createBitmap(totalWitdh, totalHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(topBitmap);
        canvas.drawColor(Color.WHITE);
        // Laying the scroll view out at full content height lets draw render the part that is off
        // screen.
        v2.layout(0, 0, totalWitdh, totalHeight);
        v2.draw(canvas);

        Bitmap bottomBitmap = Bitmap.createBitmap(totalWitdh2, totalHeight2, Bitmap.Config.RGB_565);
        Canvas canvas2 = new Canvas(bottomBitmap);
        canvas2.drawColor(Color.parseColor("#01062E"));
        v1.layout(0, 0, totalWitdh2, totalHeight2);
        v1.draw(canvas2);
        //合并  
        int totalHeights = totalHeight + totalHeight2;
        // The output takes the top view's width; a wider bottom view is cut off at that width.
        Bitmap bitmap = Bitmap.createBitmap(totalWitdh, totalHeights, Bitmap.Config.RGB_565);
        Canvas canvas3 = new Canvas(bitmap);
        Rect sourceRect = new Rect(0, 0, totalWitdh, totalHeight);
        Rect sRect2 = new Rect(0, 0, totalWitdh2, totalHeight2);
        // The bottom image starts right under the top one: with a 2000 px top and a 300 px bottom,
        // it fills rows 2000 to 2300 of a 2300 px bitmap.
        Rect tRect2 = new Rect(0, totalHeight, totalWitdh2, totalHeights);
        canvas3.drawBitmap(topBitmap, sourceRect, sourceRect, null);   //将原图片画到空白图上面去
        canvas3.drawBitmap(bottomBitmap, sRect2, tRect2, null);  //合并图片
        // Both intermediate bitmaps are freed here, so only the returned bitmap stays usable.
        topBitmap.recycle();
        bottomBitmap.recycle();
        return bitmap;
    }

    /**
     * 两张图片连接为一张上下
     * @param b1
     * @param b2
     * @return
     */
    public static Bitmap createDoubleBitmap(Bitmap b1, Bitmap b2) {
        int b1width = b1.getWidth();
        int b1Height = b1.getHeight();
        int b2width = b2.getWidth();
        int b2Height = b2.getHeight();
        Log.e("UTILS","----b1=" + b1width + " b1Height=" + b1Height + " b2=" + b2width + " b2Height=" + b2Height);
        // Width comes from b1 alone, so any part of a wider b2 past that width is cut off.
        Bitmap bc = Bitmap.createBitmap(b1width, b1Height + b2Height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bc);
        // The fill shows wherever b2 is narrower than b1.
        canvas.drawColor(Color.parseColor("#01062E"));
        canvas.drawBitmap(b1, 0, 0, null);
        canvas.drawBitmap(b2, 0, b1Height, null);
        // The save/restore pair wraps no drawing, so it leaves the output unchanged.
        canvas.save();
        canvas.restore();
        return bc;
    }

}
