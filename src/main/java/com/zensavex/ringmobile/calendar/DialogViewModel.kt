/*
 * Shows and reuses the app's dialogs from one ViewModel: the calendar date picker, low-battery,
 * connection-failed and firmware-error prompts, app and firmware upgrade dialogs, stress help
 * dialogs, and a permission guide for connecting the ring. Cached dialogs go through ownedBy, so
 * each show call either reuses the dialog tied to the calling Activity or builds a fresh one. Each
 * call then refreshes the dialog's content and click handlers. Results leave through
 * SingleLiveEvent fields that screens observe: picked days and visible months from the calendar,
 * and a signal when a runtime permission request ends. Picking a date also writes to shared
 * application state.
 */
package com.zensavex.ringmobile.calendar

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.comconfig.AppPermissionBean
import com.zensavex.ringmobile.comconfig.AppUpgradeDialog
import com.zensavex.ringmobile.comconfig.AppVersionInfoBean
import com.zensavex.ringmobile.comconfig.CommFirmwareBean
import com.zensavex.ringmobile.comconfig.PermissionGuideDialog
import com.zensavex.ringmobile.comconfig.UpgradeListener
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.dialog.DfuUpgradeDialog
import com.zensavex.ringmobile.dialog.StressLevelDescDialog
import com.zensavex.ringmobile.dialog.StressStateDescDialog
import com.zensavex.ringmobile.ui.ring.RingDfuActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.SingleLiveEvent
import com.hjq.base.R
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most dialogs are created on first use and then reused while calls come from the same Activity;
 * a call from another Activity (for example after recreation) builds a new one. Later calls only
 * re-show it and refresh its content and listeners.
 */
open class DialogViewModel : ViewModel() {

    /**
     * Cached per Activity through ownedBy. setDataDialogShow and setCalendarDialogMarkDate only
     * touch it after showDateSelector has built it.
     */
    private var dateDialog: CalendarSelectDialog? = null
    private var batteryLowDialog: ConfirmDialogView? = null
    private var dfuDialog: DfuUpgradeDialog? = null
    private var dialogConnDesc: ConfirmDialogView? = null
    private var dfuErrorDialog: ConfirmDialogView? = null
    /**
     * Receives the picked day from the date dialog's select listener. postValue lets it be set
     * from any thread.
     */
    var calendarData = SingleLiveEvent<String>()
    /**
     * Receives whatever the calendar reports when its visible month changes; observers load that
     * month's marks in response.
     */
    var calendarMonthData = SingleLiveEvent<String>()
    private var rebackDate = "1000-01-01"

    private var monthArray = arrayOf(1, 3, 5, 7, 8, 10, 12)
    private var permissionDialog: PermissionGuideDialog? = null

    /** [cached] while it belongs to [context]'s Activity; otherwise a new dialog from [build], owned by it. */
    private fun <T : Dialog> ownedBy(context: Context, cached: T?, build: () -> T): T {
        // Ownership is checked by identity. A dialog built from a non-Activity context never gets
        // an owner, so its ownerActivity stays null and fails this test. Such a dialog is rebuilt
        // on every call.
        if (cached != null && cached.ownerActivity === context) return cached
        // setOwnerActivity is only called when the context really is an Activity.
        return build().also { dialog -> (context as? Activity)?.let { dialog.setOwnerActivity(it) } }
    }

    /**
     * Can be swapped out through setPermissionStatusData. requestPermission posts to whichever
     * instance is set when the callback fires, not the one set when the request began.
     */
    private var permissionStatusData = SingleLiveEvent<Int>()


    /**
     * Does nothing unless the date dialog exists and is showing. Data that arrives after it is
     * dismissed is dropped rather than queued.
     */
    fun setDataDialogShow(dateList: List<String>, selectDay: String) {
        if (dateDialog != null) {
            if (dateDialog!!.isShowing) {
                dateDialog?.setMarkCalendarDate(dateList)
                dateDialog?.onSelectedDay = selectDay
            }
        }
    }

    /**
     * Unlike setDataDialogShow, this does not check isShowing, so marks can be set on a hidden
     * cached dialog. With no dialog yet, the safe call makes it a no-op.
     */
    fun setCalendarDialogMarkDate(dateList: List<String>) {
        dateDialog?.setMarkCalendarDate(dateList)
    }

    /**
     * The date dialog is built once per Activity, but its listeners are reassigned on every call,
     * so only the latest call's closures are in effect. dataStartDay holds the formatted register
     * date until a day is picked.
     */
    fun showDateSelector(dateList: List<String>, context: Context, selectDay: String) {
        // The stored register time is formatted as yyyy-MM-dd and published as dataStartDay below.
        // The select listener clears it again.
        val uerRegisterTime = MMkvUtils.getUerRegisterTime()

        val formatDate = WatchUtils.getFormatDate(uerRegisterTime, "yyyy-MM-dd")

        dateDialog = ownedBy(context, dateDialog) { CalendarSelectDialog(context, R.style.BaseDialogTheme) }
        dateDialog?.show()

        val dateNowArray = WatchUtils.getDayArrayOfStr(selectDay)

        val dateNowMonth = dateNowArray[1]

        // Records the day the picker opens on in application-wide state. The select listener
        // overwrites it with the day the user picks.
        BaseApplication.getApplication().setCurrentSelectedDate(selectDay)

        BaseApplication.getApplication().dataStartDay = formatDate

        // Set before the calendar turns to the picked day's month, so that month's marks are asked for.
        dateDialog?.onCusCalendarMonthChangeListener = {
            run {
                calendarMonthData.postValue(it)
            }
        }

        // Marks and the selected day are set before scrolling, so the month the calendar turns to
        // already shows them.
        dateDialog?.setMarkCalendarDate(dateList)

        dateDialog?.onSelectedDay = selectDay

        dateDialog?.scrollToSelectedMonth(selectDay)

        //以大月开始
        for (i in monthArray.size - 1 downTo 0) {
            if (monthArray[i] == dateNowMonth) {
                break
            }
        }
        val endDay =
            dateNowArray[0].toString() + "-" + (dateNowArray[1] - 1).toString() + "-" + "01"

        val isToCurrent = WatchUtils.getCurrentMonth() != WatchUtils.getMonthByDate(selectDay)
        if (isToCurrent) {
            viewModelScope.launch {
                delay(80)
            }
        }
        // Because the listener is reassigned on each call, it dismisses whichever dialog is cached
        // at that moment.
        dateDialog?.onCalendarSelectListener = { data ->

            run {
                // Clears the register-date start so shared state holds only the picked day.
                BaseApplication.getApplication().dataStartDay = null

                BaseApplication.getApplication().setCurrentSelectedDate(data)
            }

            dateDialog?.dismiss()
            rebackDate = data
            calendarData.postValue(data)
        }
        // Runs after show(), so the window exists. The attributes are copied, edited and assigned
        // back, which makes the window apply the full screen width and bottom gravity. For
        // example, 1080 px wide metrics give a 1080 px wide sheet.
        val calendarWindow = dateDialog?.window
        val calendarParams = calendarWindow?.attributes
        val calendarWh = context.resources.displayMetrics
        val calendarWidth = calendarWh.widthPixels

        calendarParams?.width = calendarWidth
        calendarParams?.gravity = Gravity.BOTTOM
        calendarWindow?.attributes = calendarParams
    }

    /**
     * Shows only if not already showing, then rewrites the title, content and single-button mode
     * each time. A repeated call refreshes the text without flicker. Tapping the button only
     * dismisses.
     */
    fun showLogBatteryDialog(context: Context) {
        batteryLowDialog = ownedBy(context, batteryLowDialog) { ConfirmDialogView(context, R.style.BaseDialogTheme) }
        if (batteryLowDialog != null && !batteryLowDialog!!.isShowing)
            batteryLowDialog?.show()
        batteryLowDialog?.setConfirmTitle(context.resources.getString(com.zensavex.ringmobile.R.string.string_prompt))
        batteryLowDialog?.setContent(context.resources.getString(com.zensavex.ringmobile.R.string.string_device_low_battery))
        batteryLowDialog?.setIsSingle(true)

        batteryLowDialog?.setClick {
            batteryLowDialog?.dismiss()

        }


    }

    /**
     * A new dialog is built on each call. A forced update (updateMethod 2) cannot be dismissed. Any
     * backState result closes every tracked activity and this one as well.
     */
    fun showUpgradeDialog(
        context: Activity,
        info: AppVersionInfoBean,
        lifecycleOwner: LifecycleOwner
    ) {
        // Not cached: each call builds and shows a separate upgrade dialog.
        val dialog = AppUpgradeDialog(context, R.style.BaseDialogTheme)
        dialog.show()
        // Only updateMethod 2 blocks Back and outside taps. Any other value, for example 1, leaves
        // the dialog dismissable.
        dialog.setCancelable(info.updateMethod != 2)
        dialog.setActivity(lifecycleOwner)
        dialog.setVersionData(info)
        dialog.setUpgradeListener(object : UpgradeListener {
            // The state value is not checked, so every reported state closes the dialog and the
            // tracked activities.
            override fun backState(state: Int) {
                dialog.dismiss()
                ActivityManager.getInstance().finishAllActivities()
                context.finish()
            }

            // Only dismisses. The file handed back is not used here.
            override fun backInstallFile(file: File?) {
                dialog.dismiss()
            }

        })
        val upgradeWindow: Window? = dialog.window
        val upgradeParams = upgradeWindow?.attributes
        val upgradeWh = context.resources.displayMetrics
        // The dialog takes 80% of the screen width, truncated toward zero. For example, 1080 px
        // gives 864 px and 1081 px gives 864 px.
        val upgradeWidth = (upgradeWh.widthPixels * 0.8f).toInt()

        upgradeParams?.width = upgradeWidth
        upgradeParams?.gravity = Gravity.CENTER
        upgradeWindow?.attributes = upgradeParams
    }

    fun showDfuVersionDialog(context: Context, bean: CommFirmwareBean) {


        dfuDialog = ownedBy(context, dfuDialog) { DfuUpgradeDialog(context, R.style.BaseDialogTheme) }
        if (null != dfuDialog && !dfuDialog!!.isShowing) {
            dfuDialog?.show()
        }
        // The text is the fixed upgrade string, a newline, then the firmware bean's remark,
        // rebuilt on each call.
        dfuDialog?.setDfuContent(context.resources.getString(com.zensavex.ringmobile.R.string.string_updage_content) + "\n" + bean.remark)

        // Not cancelable, so the user must answer through the dialog's own buttons.
        dfuDialog?.setCancelable(false)
        // Any click dismisses. Only code 1 opens RingDfuActivity, with no extras.
        dfuDialog?.setOnDfuClick {
            dfuDialog?.dismiss()
            if (it == 1) {
                val dfuIntent = Intent(context, RingDfuActivity::class.java)
                context.startActivity(dfuIntent)
            }
        }
    }

    /**
     * Safe to call when the dialog was never built or is already hidden.
     */
    fun hidDfuDialog() {
        if (null != dfuDialog && dfuDialog!!.isShowing) {
            dfuDialog?.dismiss()
        }
    }

    fun showConnFailedDialog(context: Context) {

        dialogConnDesc = ownedBy(context, dialogConnDesc) { ConfirmDialogView(context, R.style.BaseDialogTheme) }
        if (dialogConnDesc != null && !dialogConnDesc!!.isShowing)
            dialogConnDesc?.show()
        dialogConnDesc?.setConfirmTitle(context.resources.getString(com.zensavex.ringmobile.R.string.string_prompt))
        dialogConnDesc?.setIsSingle(true)
        dialogConnDesc?.setGrav(true)
        // The connected device name from MMkv is put into the prompt's format string, using
        // Locale.CHINA formatting rules.
        dialogConnDesc?.setContent(
            String.format(
                Locale.CHINA,
                context.resources.getString(com.zensavex.ringmobile.R.string.string_conn_prompt),
                MMkvUtils.getConnDeviceName()
            )
        )
        dialogConnDesc?.setClick {
            dialogConnDesc?.dismiss()

        }
    }

    fun toDfuDialog(context: Context) {
        Timber.e("-------显示升级弹窗")
        // Separate cache from dfuDialog, so the error prompt and the version dialog can exist at
        // once.
        dfuErrorDialog = ownedBy(context, dfuErrorDialog) { ConfirmDialogView(context, R.style.BaseDialogTheme) }
        if (dfuErrorDialog != null && !dfuErrorDialog!!.isShowing)
            dfuErrorDialog!!.show()
        dfuErrorDialog?.setCancelable(false)
        dfuErrorDialog?.setConfirmTitle(context.resources.getString(com.zensavex.ringmobile.R.string.string_prompt))
        dfuErrorDialog?.setIsSingle(true)
        dfuErrorDialog?.setContent(context.resources.getString(com.zensavex.ringmobile.R.string.string_dfu_error_notify))

        // Here code 0 starts the update, and the is_dfu extra marks the launch as coming from this
        // error prompt. Other codes only dismiss.
        dfuErrorDialog?.setClick {
            dfuErrorDialog?.dismiss()
            if (it == 0) {
                val dfuIntent = Intent(context, RingDfuActivity::class.java)
                dfuIntent.putExtra("is_dfu", true)
                context.startActivity(dfuIntent)
            }
        }

    }

    fun showPermissionDialog(context: Context) {
        // Built fresh each call with two buttons. Code 0 opens the system permission page for fine
        // location via XXPermissions; other codes just close.
        val dialog = ConfirmDialogView(context, R.style.BaseDialogTheme)
        dialog.show()
        dialog.setConfirmTitle(context.resources.getString(com.zensavex.ringmobile.R.string.string_prompt))
        dialog.setContent(context.resources.getString(com.zensavex.ringmobile.R.string.string_d_local_desc))
        dialog.setIsSingle(false)
        dialog.setClick {
            dialog.dismiss()
            if (it == 0) {
                XXPermissions.startPermissionActivity(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION

                )
            }
        }
    }

    /**
     * Built fresh each call. The type decides which stress description is shown, and the window
     * spans the full screen width.
     */
    fun showStressStateDialog(type: Int, context: Context) {
        val dialog = StressStateDescDialog(context, R.style.BaseDialogTheme)
        dialog.show()
        dialog.setStressType(type)
        val dialogWindow: Window? = dialog.window
        val dialogWindowParams = dialogWindow?.attributes
        val dialogWh = context.resources.displayMetrics
        val width = dialogWh.widthPixels
        dialogWindowParams?.width = width
        dialogWindowParams?.gravity = Gravity.CENTER
        dialogWindow?.attributes = dialogWindowParams
    }

    /**
     * Like showStressStateDialog but with no type; the window again spans the full width.
     */
    fun showStressPercentDialog(context: Context) {
        val dialog = StressLevelDescDialog(context, R.style.BaseDialogTheme)
        dialog.show()
        val dialogWindow: Window? = dialog.window
        val dialogWindowParams = dialogWindow?.attributes
        val dialogWh = context.resources.displayMetrics
        val width = dialogWh.widthPixels
        dialogWindowParams?.width = width
        dialogWindowParams?.gravity = Gravity.CENTER
        dialogWindow?.attributes = dialogWindowParams
    }

    fun showConnPermissionDialog(context: Activity, list: List<AppPermissionBean>) {
        // Needs an Activity because openBluetooth starts an activity for a result.
        permissionDialog = ownedBy(context, permissionDialog) { PermissionGuideDialog(context, R.style.BaseDialogTheme) }
        if (null != permissionDialog && !permissionDialog!!.isShowing) {
            permissionDialog?.show()
        }
        permissionDialog?.setDeviceName(MMkvUtils.getConnDeviceName())

        // Passes a boolean that is true only when the shared connection status is exactly
        // CONNECTED.
        permissionDialog?.setConnStatus(BaseApplication.getApplication().connStatus == ConnStatus.CONNECTED)

        permissionDialog?.setData(list)

        // Code 0 leaves the guide open while Bluetooth is enabled, so it can be refreshed
        // afterward. Code 1 and any other code close it first.
        permissionDialog?.setListener {
            when (it) {

                0 -> {
                    openBluetooth(context)
                }

                1 -> {
                    toOpenLocation(context)
                    permissionDialog?.dismiss()
                }

                else -> {
                    permissionDialog?.dismiss()
                    // API 31 and above ask for the Bluetooth scan/connect runtime permissions.
                    // Older versions ask for location instead, which BLE scanning needs there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        requestPermission(
                            context,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    } else {
                        requestPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )

                    }

                }
            }

        }
        val window: Window? = permissionDialog?.window
        val windowParams: WindowManager.LayoutParams? = window?.attributes
        val wh = context.resources.displayMetrics
        // 90% of the screen width, truncated. For example, 1080 px gives 972 px.
        windowParams?.width = (wh.widthPixels * 0.9f).toInt()
        windowParams?.gravity = Gravity.CENTER
        window?.attributes = windowParams
    }

    fun checkPermissionDescDialogStatus(): Boolean {

        // True only while the guide dialog exists and is on screen. Callers can use it to avoid
        // showing it twice.
        return permissionDialog != null && permissionDialog?.isShowing == true
    }

    fun getPermissionStatusData(): SingleLiveEvent<Int> {
        return permissionStatusData
    }

    fun setPermissionStatusData(permissionStatusData: SingleLiveEvent<Int>) {
        this.permissionStatusData = permissionStatusData
    }

    private fun requestPermission(context: Context, vararg permission: String) {

        // Both callbacks post 0. Observers only learn that the request finished and must check the
        // permission state themselves.
        XXPermissions.with(context).permission(permission).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                permissionStatusData.postValue(0)
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                permissionStatusData.postValue(0)
            }
        })

    }

    private fun openBluetooth(context: Activity) {

        try {

            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)

            // The result comes back to the Activity's onActivityResult with request code 1001. Any
            // exception while starting is printed and swallowed, so the guide simply stays open.
            context.startActivityForResult(intent, 1001)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun toOpenLocation(context: Context) {
        // Opens the system location settings screen. Here it is only reached through
        // showConnPermissionDialog with an Activity.
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }


}
