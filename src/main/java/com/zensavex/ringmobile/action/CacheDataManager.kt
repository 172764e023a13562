package com.zensavex.ringmobile.action

import android.content.Context
import java.io.File

/** The app's cache directories (internal and external): their size and their clearing. */
object CacheDataManager {

    /** The bytes the caches hold, as text. */
    @JvmStatic
    fun getTotalCacheSize(context: Context): String {
        return cacheDirs(context).sumOf { sizeOf(it) }.toString()
    }

    /** Deletes everything inside the caches. */
    @JvmStatic
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun sizeOf(file: File): Long {
        return if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
    }
}
