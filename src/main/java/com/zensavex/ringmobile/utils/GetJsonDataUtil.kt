/*
 * Writes text into a file, replacing it and creating its folder if needed, and offers an existing
 * file to other apps through a share chooser. Sharing builds a content uri through the
 * FileProvider whose authority is the package name plus ".provider", so that provider must be
 * declared and must cover the file's folder.
 */
package com.zensavex.ringmobile.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Writes text files and hands a file to another app.
 */
class GetJsonDataUtil {

    //写入文本文件(覆盖), 目录不存在时创建
    fun writeTxtToFile(content: String?, filePath: String?, fileName: String) {
        try {
            // A null path returns from inside the try before anything is created.
            val dir = File(filePath ?: return)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // FileOutputStream truncates an existing file, and use closes the stream even when the
            // write throws.
            FileOutputStream(File(dir, fileName)).use {
                // Null content writes an empty file; toByteArray encodes as UTF-8.
                it.write((content ?: "").toByteArray())
            }
        } catch (e: Exception) {
            // Any failure is only printed, and the caller gets no sign that nothing was written.
            e.printStackTrace()
        }
    }

    //用第三方应用打开或分享文件
    fun openFileThirdApp(context: Context, filePath: String) {
        val file = File(filePath)
        if (!file.exists()) {
            // A missing file returns silently without opening the chooser.
            return
        }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the chosen app open the content uri without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, file.name))
    }
}
