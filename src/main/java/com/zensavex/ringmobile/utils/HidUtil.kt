/*
 * Starts system Bluetooth bonding with a device through one shared instance. The instance is
 * created lazily with double-checked locking on the companion.
 */
package com.zensavex.ringmobile.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import timber.log.Timber

/**
 * Pairs the ring with the phone's system Bluetooth (the bond its HID part needs).
 */
class HidUtil private constructor() {

    companion object {
        @Volatile
        private var instance: HidUtil? = null

        @JvmStatic
        fun getInstance(context: Context): HidUtil =
            instance ?: synchronized(this) { instance ?: HidUtil().also { instance = it } }
    }

    //未配对时发起系统配对
    @SuppressLint("MissingPermission")
    fun pair(device: BluetoothDevice?) {
        device ?: return
        try {
            // Only an unbonded device starts bonding; one that is already bonding or bonded is
            // left alone. createBond returns false when bonding could not start.
            if (device.bondState == BluetoothDevice.BOND_NONE) {
                val started = device.createBond()
                Timber.e("-------系统配对=%s %s", device.address, started)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
