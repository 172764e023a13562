/*
 * Runs a ring firmware update screen. It reads the ring's version and battery, asks DfuViewModel
 * for the latest firmware, then downloads the package and flashes it over Bluetooth with the
 * Nordic DFU library. The text on dfuDownloadTv doubles as the state, and downloadOrUpgrade picks
 * close, download or flash by comparing that text with string resources. The click handlers, the
 * view model observers and mDfuProgressListener all share the isUpgradeing and isDfuMode flags,
 * which together block leaving the screen. After a DFU error the view model rescans, and a
 * positive scan result re-enters downloadOrUpgrade to retry the flash.
 */
package com.zensavex.ringmobile.ui.ring

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ble.DfuService
import com.zensavex.ringmobile.comconfig.CommFirmwareBean
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusBatteryValue
import com.zensavex.ringmobile.view.LinearProgressView
import com.zensavex.ringmobile.viewmodel.DfuViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.http.listener.OnDownloadListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

import timber.log.Timber

class RingDfuActivity : AppActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_dfu_layout
    }

    override fun getLayoutView(): View? {
        return null
    }

    /**
     * Holds the update details; showLastVersion hides it together with btLayout and shows
     * lastVersionTv instead when the ring is reported as current.
     */
    private var upLayout: ShapeLinearLayout? = null

    private var btLayout: FrameLayout? = null

    private var lastVersionTv: TextView? = null

    private var dfuTitleBar: TitleBar? = null
    private var dfuContentTv: TextView? = null
    private var dfuLastVersionTv: TextView? = null
    private var dfuFileSizeTv: TextView? = null
    internal var dfuDownloadTv: ShapeTextView? = null
    internal var dfuBtnStatusView: LinearProgressView? = null

    private var dfuBatteryLayout: LinearLayout? = null

    /**
     * Directory ending in "/ota/" under the app's external files dir; the cached-file check, the
     * download target and startDfu all append the last "/" segment of fileUrl to it, so they
     * resolve the same file.
     */
    private var dfuSavePath: String? = null
    /**
     * Latest firmware description, set only in showVersionInfo; startDownload is skipped and
     * startDfu returns early while it is null.
     */
    private var deviceInfo: CommFirmwareBean? = null
    private var dfuBatteryValue: CusBatteryValue? = null
    private var dfuBatteryTv: TextView? = null
    private var dfuDeviceVersionTv: TextView? = null

    /**
     * Created lazily by showIngDialog and reused for later flashes.
     */
    private var dfuIngDialog: ConfirmDialogView? = null

    /**
     * Ring version from readBattery; null while disconnected and in DFU mode, since readBattery is
     * not called then.
     */
    private var deviceCurrentVersion: String? = null

    /**
     * True during a download or flash; download end, firmware validation, completion and error
     * clear it. While set, taps only show a toast, and with isDfuMode it blocks leaving the
     * screen.
     */
    internal var isUpgradeing = false

    //是否处于DFU模式
    private var isDfuMode = false

    internal var viewModel: DfuViewModel? = null

    /**
     * Binds views; taps that ClickUtils reports as fast double clicks are dropped before reaching
     * downloadOrUpgrade.
     */
    override fun initView() {
        // 设置窗口边衬区(状态栏和导航栏)和内容区域的间距处理
        setupWindowInsets(R.id.dfuRootView, R.id.dfuScrollView)

        dfuBatteryLayout = findViewById(R.id.dfuBatteryLayout)
        btLayout = findViewById(R.id.btLayout)
        lastVersionTv = findViewById(R.id.lastVersionTv)
        upLayout = findViewById(R.id.upLayout)
        dfuTitleBar = findViewById(R.id.dfuTitleBar)
        dfuContentTv = findViewById(R.id.dfuContentTv)
        dfuLastVersionTv = findViewById(R.id.dfuLastVersionTv)
        dfuFileSizeTv = findViewById(R.id.dfuFileSizeTv)
        dfuDownloadTv = findViewById(R.id.dfuDownloadTv)
        dfuBtnStatusView = findViewById(R.id.dfuBtnStatusView)
        dfuBatteryValue = findViewById(R.id.dfuBatteryValue)
        dfuBatteryTv = findViewById(R.id.dfuBatteryTv)
        dfuDeviceVersionTv = findViewById(R.id.dfuDeviceVersionTv)


        dfuDownloadTv?.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            downloadOrUpgrade()
        }

        dfuTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                //升级的时候不能取消
                if (isUpgradeing || isDfuMode) {
                    // The title bar back arrow follows the same rule as onBackPressed: a blocking
                    // dialog instead of finish while busy.
                    showNotCancel(resources.getString(R.string.string_upgrade_ing_not_cancel), false)
                } else {
                    finish()
                }
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }

        })

    }

    /**
     * Button text selects the action: string_i_know or string_upgrade_success closes the screen,
     * string_string_download starts the download, and any other text (string_ring_upgrade,
     * string_update, or the retry label set in onError) starts the flash. For example, once a
     * download succeeds the text becomes string_update, so the next tap reaches startDfu.
     */
    private fun downloadOrUpgrade() {
        if (isUpgradeing) {
            ToastUtils.show(resources.getString(R.string.string_upgrade_ing_not_cancel))
            return
        }
        val buttonStr = dfuDownloadTv?.text.toString()
        if (buttonStr == resources.getString(R.string.string_i_know)
            || buttonStr == resources.getString(R.string.string_upgrade_success)
        ) {
            finish()
            return
        }
        val battery = dfuBatteryValue?.getBattery()

        // The battery gate applies only outside DFU mode, where the value was read from the ring;
        // 19 is rejected and 20 passes.
        if (!isDfuMode) {

            if (battery!! < 20) {
                ToastUtils.show(resources.getString(R.string.string_low_battery_alert))
                return
            }
        }

        if (buttonStr == resources.getString(R.string.string_string_download)) {
            //下载
            deviceInfo?.let {
                startDownload(it)
            }
            return
        }
        //立即升级
        startDfu()
    }

    override fun initData() {

        // Placeholder until readBattery fills in the real version.
        dfuDeviceVersionTv?.text = resources.getString(com.zensavex.ringmobile.R.string.string_current_version) + ": --"

        dfuSavePath = getExternalFilesDir(null)?.path + "/ota/";

        // Scoped to this activity, so the observers below stop with its lifecycle.
        viewModel = ViewModelProvider(this)[DfuViewModel::class.java]

        // Placeholders plus string_i_know, so a tap before firmware info arrives just closes the
        // screen.
        setInit()
        // The "is_dfu" extra means the ring is already in DFU mode, so battery and version rows
        // are hidden.
        isDfuMode = intent.getBooleanExtra("is_dfu", false)
        dfuBatteryLayout?.visibility = if (isDfuMode) View.INVISIBLE else View.VISIBLE
        dfuDeviceVersionTv?.visibility = if (isDfuMode) View.GONE else View.VISIBLE

        // Must be registered before startDfu can run; onDestroy removes it.
        DfuServiceListenerHelper.registerProgressListener(this, mDfuProgressListener)

        viewModel?.let {
            it.deviceInfoData?.observe(this) {
                it ?: return@observe
                // A non-200 reply is shown as "already latest" with the placeholders reset.
                if (it.isNo200) {
                    setInit()
                    showLastVersion(true)
                } else {
                    showVersionInfo(it)
                }
            }
        }
        viewModel?.let {
            it.dfuDeviceStatus?.observe(this) {
                if (it) {
                    // A DFU-mode device was found: setting isDfuMode skips the battery gate, and
                    // startDfu then takes the MAC from getDfuMac.
                    isDfuMode = true
                    downloadOrUpgrade()
                }else{
                    // Scan failed: clear both flags so the user can leave, and drop the progress
                    // dialog.
                    hidIngDialog()
                    isUpgradeing = false
                    isDfuMode = false
                    ToastUtils.show("升级失败,请重新升级!")
                }
            }
        }


        if (isDfuMode) {
            // The ring cannot report its version in DFU mode, so "-1" is sent in place of a
            // version.
            viewModel?.getDeviceInfo(this, "W596", "NORMAL", 0, "-1")
        } else {
            readBattery()
        }

    }

    /**
     * Swaps between the "latest version" line and the update layout; the text is only rewritten
     * when the ring version is known.
     */
    private fun showLastVersion(isLast: Boolean) {
        lastVersionTv?.visibility = if (isLast) View.VISIBLE else View.GONE
        upLayout?.visibility = if (isLast) View.GONE else View.VISIBLE
        btLayout?.visibility = if (isLast) View.GONE else View.VISIBLE

        if (deviceCurrentVersion != null) {
            lastVersionTv?.text =
                resources.getString(R.string.string_current_version) + ": V" + deviceCurrentVersion + " " + resources.getString(
                    R.string.string_has_last_version
                )
        }

    }

    /**
     * When not connected, shows placeholders with battery 0 and sends no firmware request. When
     * connected, the firmware request is made inside the callback so it carries the version just
     * read.
     */
    private fun readBattery() {
        if (BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED) {
            dfuBatteryTv?.text = "--"
            dfuBatteryValue?.setBattery(0)
            dfuDeviceVersionTv?.text = resources.getString(R.string.string_current_version) + ": --"
            deviceCurrentVersion = null
            return
        }
        BaseApplication.getBleOperate().readVersionInfoAndBattery { version, battery ->
            dfuBatteryTv?.text = "${battery}%"
            dfuBatteryValue?.setBattery(battery)
            dfuDeviceVersionTv?.text =
                "${resources.getString(R.string.string_current_version)}: V${version}"
            deviceCurrentVersion = version

            viewModel?.getDeviceInfo(this, "W596", "NORMAL", 0, version!!)
        }
    }

    /**
     * Resets version and size to "--" and the button to string_i_know.
     */
    private fun setInit() {
        dfuLastVersionTv?.text = String.format(resources.getString(R.string.string_last_version), "--")
        dfuFileSizeTv?.text = String.format(resources.getString(R.string.string_dfu_size), "--")
        dfuDownloadTv?.text = resources.getString(R.string.string_i_know)
    }

    /**
     * Hides the title bar icon and sets isUpgradeing during the download, so taps only show a
     * toast until a callback clears it.
     */
    private fun startDownload(versionInfo: CommFirmwareBean) {
        //下载
        dfuBtnStatusView?.setDownload(true)
        dfuTitleBar?.setLeftIcon(null)
        dfuDownloadTv?.visibility = View.VISIBLE
        isUpgradeing = true
        val url = versionInfo.fileUrl
        // Example: a fileUrl ending in "fw/ring_1.2.zip" splits to last element "ring_1.2.zip",
        // giving dfuSavePath + "ring_1.2.zip".
        val saveUrl = dfuSavePath + url.split("/").toTypedArray()[url.split("/").toTypedArray().size - 1]

        downloadFile(versionInfo.fileUrl, saveUrl, object : OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                Timber.e("----onComplete=" + file?.path)
                // string_update is not a close or download label, so the next tap goes to
                // startDfu.
                dfuDownloadTv?.setText(resources.getString(R.string.string_update))
                isUpgradeing = false
                if (file?.path != null) {
                }
            }

            override fun onDownloadFail(file: File?, e: Exception?) {
                Timber.e("----onDownloadFail=" + e?.message)
                isUpgradeing = false
                // Removes the partial file so showVersionInfo does not later treat it as a
                // finished download.
                file?.delete()
                dfuDownloadTv?.text = resources.getString(R.string.string_string_download)
                ToastUtils.show(e?.message ?: "")
            }

            override fun onDownloadProgressChange(file: File?, progress: Int) {
                dfuDownloadTv?.setText(resources.getString(R.string.string_downloading) + ":${progress}%")
            }

        })
    }

    /**
     * 开始升级
     */
    private fun startDfu() {
        // Flashes the zip at the same path that startDownload wrote and showVersionInfo checked.
        val info = deviceInfo ?: return
        val url = dfuSavePath + info.fileUrl.split("/")
            .toTypedArray()[info.fileUrl.split("/").toTypedArray().size - 1]
        if (url == null) {
            return
        }
        Timber.e("---url=$url")
        //升级
        isUpgradeing = true
        showIngDialog()
        dfuDownloadTv?.setText(resources.getString(com.zensavex.ringmobile.R.string.string_upgrade_ing) + "..")
        // The application-level DFU flag stays set until onDfuCompleted clears it.
        BaseApplication.getApplication().setDfu(true)
        // 升级模式下从Application获取在线调用的mac地址
        val mac = if (isDfuMode) BaseApplication.getApplication().getDfuMac() else MMkvUtils.getConnDeviceMac()
        // Keeps the bond, asks for a packet receipt every 6 packets, and allows buttonless entry
        // into secure DFU.
        val starter = DfuServiceInitiator(mac)
            .setDeviceName(MMkvUtils.getConnDeviceName())
            .setKeepBond(true)
            .setForceDfu(false)
            .setPacketsReceiptNotificationsEnabled(true)
            .setPacketsReceiptNotificationsValue(6)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // Each start sends the image from the beginning rather than resuming a partial transfer.
        starter.disableResume()
        // The DFU service posts a notification, which needs its channel on Android O and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建 DFU 通知通道
            DfuServiceInitiator.createDfuNotificationChannel(this)
        }
        starter.setZip(url)
        starter.start(this, DfuService::class.java)
    }

    /**
     * Receives DFU service events and moves the UI from button to progress bar and back.
     */
    private val mDfuProgressListener: DfuProgressListener = object : DfuProgressListener {
        override fun onDeviceConnecting(deviceAddress: String) {
        }

        override fun onDeviceConnected(deviceAddress: String) {
            Timber.e("-------onDeviceConnected-------")
            // Saved so a retry after an error can target the device in DFU mode.
            BaseApplication.getApplication().setDfuMac(deviceAddress)
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            isUpgradeing = true
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            Timber.e("------onDfuProcessStarted--------")
            // Replaces the button with the progress bar for the transfer.
            dfuBtnStatusView?.visibility = View.VISIBLE
            dfuBtnStatusView?.setSetShowTxt(null)
            dfuBtnStatusView?.setDownload(true)
            dfuDownloadTv?.visibility = View.GONE
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            Timber.e("-------onEnablingDfuMode-------")
        }

        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            Timber.e("------onProgressChanged--------=$percent" + " " + currentPart)
            // percent is 0 to 100, so passing 100f as the maximum maps it straight onto the bar.
            dfuBtnStatusView?.setCurrentProgressValue(percent, 100f)
            dfuBtnStatusView?.setShowDownloadTxt(resources.getString(com.zensavex.ringmobile.R.string.string_upgrade_ing) + ":")
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            // During validation isUpgradeing is cleared, but isDfuMode may still block leaving the
            // screen.
            isUpgradeing = false
        }

        override fun onDeviceDisconnecting(deviceAddress: String?) {
            Timber.e("-----onDeviceDisconnecting---------")
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            Timber.e("----onDeviceDisconnected----------")
        }

        override fun onDfuCompleted(deviceAddress: String) {
            // Shows success at once, tries to reconnect the saved device by name after 1 s, then
            // after another 5 s (6 s total) toasts success and closes the progress dialog.
            Timber.e("-------onDfuCompleted-------=" + deviceAddress)
            isUpgradeing = false
            dfuDownloadTv?.visibility = View.VISIBLE
            dfuBtnStatusView?.visibility = View.GONE
            dfuDownloadTv?.text = resources.getString(R.string.string_upgrade_success)
            BaseApplication.getApplication().setDfu(false)
            isDfuMode = false
            lifecycleScope.launch {
                delay(1000)
                // 升级完成后重新连接上次连接的设备
                val name = MMkvUtils.getConnDeviceName()
                // The reconnect is skipped when no device name was saved.
                if(!WatchUtils.isEmpty(name)){
                    val bleServiceHelper = BaseApplication.getApplication().getConnectStatusService()
                    bleServiceHelper?.autoConn(name)
                }
                delay(5000)
                dfuDownloadTv?.text = resources.getString(R.string.string_upgrade_success)
                ToastUtils.show(resources.getString(R.string.string_upgrade_success))
                isUpgradeing = false
                dfuDownloadTv?.visibility = View.VISIBLE
                dfuBtnStatusView?.visibility = View.GONE
                hidIngDialog()
            }
        }

        override fun onDfuAborted(deviceAddress: String) {
            Timber.e("------onDfuAborted--------")
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            // Restores the button and, after 3 s, rescans for a DFU-mode device. The label
            // "upgrading.." is neither a close nor a download label, so when dfuDeviceStatus
            // reports true, downloadOrUpgrade goes straight to startDfu.
            Timber.e("--------onError------=$error $message")
            dfuBtnStatusView?.setDownload(false)
            dfuBtnStatusView?.setSetShowTxt(resources.getString(R.string.string_upgrade_failed))
            ToastUtils.show("升级失败,请重新升级!")

            dfuDownloadTv?.visibility = View.VISIBLE
            dfuBtnStatusView?.visibility = View.GONE
            isUpgradeing = false
            lifecycleScope.launch {
                delay(3000)
                dfuDownloadTv?.text =
                    resources.getString(com.zensavex.ringmobile.R.string.string_upgrade_ing) + ".."
                viewModel?.scanDfuDevice()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        DfuServiceListenerHelper.unregisterProgressListener(this, mDfuProgressListener)
    }

    //升级中
    override fun onBackPressed() {
        // Back is blocked while a transfer runs or the ring is in DFU mode.
        if (isUpgradeing || isDfuMode) {
            showNotCancel(resources.getString(R.string.string_upgrade_ing_not_cancel), false)
        } else {
            super.onBackPressed()
        }
    }

    private fun showNotCancel(content: String, isFinish: Boolean) {
        // The dialog only informs and never closes the activity.
        if (isUpgradeing || isDfuMode) {
            AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.string_prompt))
                .setMessage(content)
                .setPositiveButton(resources.getString(R.string.string_confirm)) { dialog, which ->
                    dialog?.dismiss()
                }
                .show()
        }
    }

    //显示版本信息
    private fun showVersionInfo(bean: CommFirmwareBean) {
        // Stores the bean in deviceInfo and picks the button label: string_i_know when versions
        // match, otherwise upgrade or download depending on whether the file is cached.
        dfuLastVersionTv?.text = String.format(resources.getString(R.string.string_last_version), bean.versionCode)
        // The size is divided by 1000 and labelled kb.
        dfuFileSizeTv?.text = String.format(resources.getString(R.string.string_dfu_size), "${bean.fileSize / 1000}kb")
        dfuContentTv?.text = bean.remark
        deviceInfo = bean

        //判断是否是最新版本
        if (bean.versionCode == deviceCurrentVersion) {
            // Equal version strings mean no update, so the button just closes.
            dfuDownloadTv?.setText(resources.getString(R.string.string_i_know))
            showLastVersion(true)
        } else {
            showLastVersion(false)
            //判断是否已经下载
            val saveUrl =
                dfuSavePath + bean.fileUrl.split("/").toTypedArray()[bean.fileUrl.split("/").toTypedArray().size - 1]
            val file = File(saveUrl)
            // A file already at the target path counts as downloaded, and the button offers the
            // upgrade directly.
            if (file.exists() && file.isFile) {
                dfuDownloadTv?.text = resources.getString(R.string.string_ring_upgrade)
            } else {
                dfuDownloadTv?.text = resources.getString(R.string.string_string_download)
            }
        }
    }

    //显示升级中弹窗
    private fun showIngDialog() {
        // Reuses one non-cancelable dialog with no buttons; it closes only through hidIngDialog,
        // on completion or a failed scan.
        if (dfuIngDialog == null) {
            dfuIngDialog = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        }
        if (dfuIngDialog != null && !dfuIngDialog!!.isShowing) {
            dfuIngDialog?.show()
        }
        dfuIngDialog?.setCancelable(false)
        dfuIngDialog?.setConfirmTitle(resources.getString(R.string.string_prompt))
        dfuIngDialog?.setContent(resources.getString(R.string.string_dfu_ing_notify))
        dfuIngDialog?.setBtnVisibility(false)
    }

    /**
     * Safe to call when the dialog was never created, because of the null-safe call.
     */
    internal fun hidIngDialog() {
        dfuIngDialog?.dismiss()
    }
}
