/*
 * Reads the installed app's version name and checks the device's location providers. Each method
 * falls back to null or false when the lookup fails.
 */
package com.zensavex.ringmobile.utils

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

/**
 * The installed version name and the location switches the device scan needs.
 */
object AppVersionUtils {

    @JvmStatic
    fun getAppVersionName(context: Context): String? {
        return try {
            // Flag 0 asks for no extra package data; versionName itself may be null when the
            // manifest sets none.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun isGpsSupported(context: Context): Boolean {
        // A missing location service gives false instead of throwing.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        return locationManager.allProviders.contains(LocationManager.GPS_PROVIDER)
    }

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // Either GPS or network location being on counts as enabled; only both off gives false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
