/*
 * Checks and requests the runtime permissions that Bluetooth scanning needs, then starts an
 * automatic connection to a named device. It also builds a status list of Bluetooth, GPS, location
 * and connection state for the screen. getPermission works out the missing permissions by SDK
 * level and requests them through XXPermissions. Only after a full grant does it call
 * startScanDevice, which checks the adapter and asks for Bluetooth to be enabled before handing
 * the name to the connect service. permissionDenied and appPermissionData carry results back to
 * observers.
 */
package com.zensavex.ringmobile.viewmodel

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.comconfig.AppPermissionBean
import com.zensavex.ringmobile.utils.AppVersionUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import timber.log.Timber

class ScanDeviceViewModel:ViewModel(){

    /**
     * Reassigned on every getAppPermissionsData and startScanDevice call rather than kept from an
     * earlier one.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Posted only on a permanent denial: 1 from the Android 12+ Bluetooth request, 0 from the
     * older location request.
     */
    var permissionDenied: SingleLiveEvent<Int> = SingleLiveEvent()

    var appPermissionData: SingleLiveEvent<List<AppPermissionBean>> = SingleLiveEvent()


    fun getPermission(activity: Activity, deviceName: String) {
        // From Android 12 (S), only BLUETOOTH_SCAN is checked, and if it is missing both CONNECT
        // and SCAN are requested. Below that, missing fine location requests both coarse and fine.
        // A null result means nothing is missing.
        val needPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val bluetoothScansDenied = ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
            if (bluetoothScansDenied) {
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            } else {
                null
            }
        } else {
            val locationDenied = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            if (locationDenied) {
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                null
            }
        }

        if (needPermissions == null) {
            startScanDevice(deviceName,activity)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                XXPermissions.with(activity)
                    .permission(*needPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // A partial grant does nothing, so scanning starts only when every
                            // requested permission was granted.
                            if (allGranted) {
                                startScanDevice(deviceName,activity)
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            if (doNotAskAgain) {
                                permissionDenied.postValue(1)

                            }
                        }
                    })
            } else {
                XXPermissions.with(activity)
                    .permission(*needPermissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            if (allGranted) {
                                startScanDevice(deviceName,activity)
                            }
                        }

                        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            if (doNotAskAgain) {
                                permissionDenied.postValue(0)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Builds rows in a fixed order. Each row holds text, a state of 1 for on or 0 for off, and an
     * index: Bluetooth 0, GPS 1, location 2, fine location 3, then a device row. With no Bluetooth
     * adapter it returns null and posts nothing; otherwise the same list is both posted and
     * returned.
     */
    fun getAppPermissionsData(context: Context): List<AppPermissionBean>? {
        val appPermissions: MutableList<AppPermissionBean> = ArrayList()

        bluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter


        if (bluetoothAdapter == null) {
            return null;
        }
        val isEnabled: Boolean? = bluetoothAdapter!!.isEnabled
        appPermissions.add(AppPermissionBean(if (isEnabled!!) context.resources.getString(R.string.string_bluetooth_on) else context.resources.getString(R.string.string_bluetooth_off), if (isEnabled) 1 else 0, 0))

        // GPS counts as on only when the hardware exists and location services are enabled; either
        // being false gives state 0.
        val isGpsEnabled = AppVersionUtils.isGpsSupported(context) && AppVersionUtils.isLocationEnabled(context)

        appPermissions.add(AppPermissionBean(if (isGpsEnabled) context.resources.getString(R.string.string_gps_on) else context.resources.getString(R.string.string_gps_off), if (isGpsEnabled) 1 else 0, 1))

        // Either branch yields whether fine location is granted
        val isAccessFineLocationSupported = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {

            val isLocationSupported = true

            ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)

            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)

            appPermissions.add(AppPermissionBean(if (isLocationSupported) context.resources.getString(R.string.string_location_on) else context.resources.getString(R.string.string_location_on), if (isLocationSupported) 1 else 1, 2))
            ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }else{
            val isLocationSupported = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            appPermissions.add(AppPermissionBean(if (isLocationSupported) context.resources.getString(R.string.string_location_on) else context.resources.getString(R.string.string_location_off), if (isLocationSupported) 1 else 0, 2))
            isLocationSupported
        }

        // The flag holds whether fine location permission is granted.
        appPermissions.add(AppPermissionBean(if (isAccessFineLocationSupported) context.resources.getString(R.string.string_access_fine_on) else context.resources.getString(R.string.string_access_fine_off), if (isAccessFineLocationSupported) 1 else 0, 3))


        // Only CONNECTED counts here; CONNECTING and every other status take the else branch.
        val isDeviceConnected = BaseApplication.getApplication().connStatus === ConnStatus.CONNECTED

        Timber.e("------连接状态="+BaseApplication.getApplication().connStatus);

        if (isDeviceConnected) {
            // The connected row uses the two-argument constructor with state 1. The other row has
            // state -1 and index -1, and its text says connecting only for CONNECTING, otherwise
            // that no device was found.
            appPermissions.add(AppPermissionBean(context.resources.getString(R.string.string_find_conn_device),1))
        } else {
            appPermissions.add(AppPermissionBean(if (BaseApplication.getApplication().connStatus === ConnStatus.CONNECTING) context.resources.getString(R.string.string_connecting) else context.resources.getString(R.string.string_not_find_device),-1,-1))
        }
        appPermissionData.postValue(appPermissions)

        return appPermissions
    }






    /**
     * Returns silently when there is no Bluetooth service or adapter. When Bluetooth is off, it
     * shows a toast, asks the user to turn it on and returns without connecting, so the flow must
     * be started again after enabling.
     */
    private fun startScanDevice(deviceName: String,activity: Activity) {
        bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        if (bluetoothManager == null) {
            return
        }
        bluetoothAdapter = if (bluetoothManager != null)
            bluetoothManager!!.adapter
        else
            null
        if (bluetoothAdapter == null) {
            return
        }

        if (!bluetoothAdapter!!.isEnabled) {
            ToastUtils.show(activity.resources.getString(R.string.string_ble_not_open))
            openBletooth(activity)
            return
        }

        // The safe call skips autoConn when the connect service is not available, with no message
        // to the user.
        BaseApplication.getApplication().getConnectStatusService()?.autoConn(deviceName)

    }


    /**
     * The action is ACTION_REQUEST_ENABLE, whose prompt asks the user to turn Bluetooth on.
     * The discoverable duration extra is ignored by this action.
     */
    fun openBletooth(context: Activity) {
        // Any exception from building or starting the intent is printed and swallowed, so the
        // caller gets no signal.
        try {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            intent.putExtra(
                BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
                1000 * 30
            )
            // Request code 1001 identifies the reply in the activity's onActivityResult; this view
            // model does not receive it.
            context.startActivityForResult(intent, 1001);
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }
}
