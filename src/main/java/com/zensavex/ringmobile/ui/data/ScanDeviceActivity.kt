/*
 * Lists nearby rings found by a Bluetooth LE scan and binds the one the user taps to the signed-in
 * user. After permission checks, startScanDevice opens a 15-second scan window. Results are stored
 * per address, refreshed into the list after a short delay on the main thread, and filtered by
 * name before they reach the adapter. A tap stops the scan and connects. It then reads firmware
 * info, pairs if needed, writes the user id when the device has none, and asks DeviceBindViewModel
 * to bind; a successful reply opens GuideActivity. The main-thread handler `handlers` drives
 * timeouts, rescans and the connect steps through message codes -2, -1, 1, 2 and 3.
 */
package com.zensavex.ringmobile.ui.data

import android.Manifest.permission
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.ParcelUuid
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zensavex.blelibrary.BleConstant
import com.zensavex.blelibrary.listener.ConnStatusListener
import com.zensavex.blelibrary.listener.WriteCommBackListener
import com.zensavex.blelibrary.model.DeviceInfoBean
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.SearchAdapter
import com.zensavex.ringmobile.bean.SearchDeviceBean
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.ble.DataOperate
import com.zensavex.ringmobile.comconfig.AppPermissionBean
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.ui.activity.GuideActivity
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.HidUtil
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import com.zensavex.ringmobile.viewmodel.ScanDeviceViewModel
import com.hjq.base.BaseAdapter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import com.hjq.widget.layout.WrapRecyclerView
import java.util.Collections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * State shared across the flow: tempBluetoothDevice and deviceInfoBean describe the device being
 * bound, while bleDevices and repeatList describe the current scan window. The scan collections
 * are cleared each time startScanDevice begins a window, and tempBluetoothDevice is cleared when
 * binding fails.
 */
class ScanDeviceActivity : AppActivity() {


    private var pairView: ShapeTextView? = null
    private var scanGifImgView: ImageView? = null
    private var scanHelpTv: TextView? = null
    private var scanRecyclerView: WrapRecyclerView? = null
    /**
     * Set in initData; its bindOrUnbindDeviceData result decides whether the flow moves on to
     * intoPlay or back to scanning.
     */
    private var viewModel: DeviceBindViewModel? = null
    /**
     * Supplies the permission list that the help link passes to the connection-permission dialog.
     */
    private var deviceViewModel: ScanDeviceViewModel? = null
    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Holds the rows shown. parseDeviceData results are added to it on the main thread, and
     * clearData empties it at each scan start.
     */
    internal var scanAdapter : SearchAdapter? = null

    /**
     * Addresses already listed in the current window. It is cleared at each scan start and when
     * the connect-status service reports 0, after which an address can be listed again.
     */
    private val repeatList: MutableList<String> = Collections.synchronizedList(ArrayList<String>())

    private var scanList : MutableList<SearchDeviceBean>? = null
    /**
     * Main-thread dispatcher for this screen. Code -2 is a connection failure or timeout, -1 stops
     * scanning, and 1 ends a scan window or a connect wait. Code 2 starts the spinner, and 3 says
     * a connected device is ready for its firmware info. Posting here makes work triggered from
     * library callbacks run on the main looper.
     */
    private val handlers: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Failure path: undoes the half-made connection and clears the saved device name so
            // the device is not treated as connected, then returns to scanning.
            if (msg.what == -2){
                showPairView(false)
                BaseApplication.getBleOperate().disConnYakDevice()
                MMkvUtils.saveConnDeviceName("")
                hideDialog()
                ToastUtils.show(resources.getString(R.string.string_conn_failed_try_again))
                verticalScan()
            }

            // Stops both the library's scan and this screen's own LE scan, since either may be
            // running.
            if (msg.what == -1){
                BaseApplication.getBleOperate().stopScanDevice()
                stopScanDevice()
            }

            // Sent 15 s after a scan starts and 20 s after a tap. verticalScan leads back to
            // startScanDevice, which clears the list, so the list is rebuilt each window.
            if (msg.what == 1){
                hideDialog()
                verticalScan()
            }

            if (msg.what == 2){

                // One full turn every 3000 ms at constant speed, repeated forever, around the
                // view's centre (0.5, 0.5 relative to itself).
                val rotateAnimation = RotateAnimation(
                    0f, 359f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,  // pivotX to itself
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ) // pivotY to itself

                rotateAnimation.repeatMode = -1
                rotateAnimation.duration = 3000
                rotateAnimation.repeatCount = Animation.INFINITE
                rotateAnimation.interpolator = LinearInterpolator()
                rotateAnimation.fillAfter = true // 保持动画结束后的状态
                scanGifImgView?.startAnimation(rotateAnimation)
            }

            if (msg.what == 3){
                // msg.obj must be the BluetoothDevice put there by connToDevice; any other object
                // would fail this cast.
                val device = msg.obj as BluetoothDevice
                readDeviceInfo(device)
            }
        }
    }

    /**
     * Reached from two places: the connection notice (code 3) and the system's BOND_BONDED
     * broadcast. It reads firmware info, then branches on isPair and on deviceId versus the stored
     * user id. Example with user id 57: deviceId 0 leads to setUserId(57) and then the bind; 57
     * binds at once; 12 shows the already-bound toast, disconnects and rescans.
     */
    private fun readDeviceInfo(device: BluetoothDevice) {
        val userId = MMkvUtils.getUserId()
        BaseApplication.getBleOperate().readFirmwareInfo { deviceInfoBean ->
            handlers.removeMessages(-2)
            Timber.e("------deviceId="+userId + " deviceId="+deviceInfoBean.deviceId+" "+(deviceInfoBean.deviceId == userId))
            // Kept so that intoPlay can later read historyDay from it.
            this@ScanDeviceActivity.deviceInfoBean = deviceInfoBean
            // An unpaired device is sent to pairing. When the bond broadcast reports BOND_BONDED,
            // this method runs again and takes the paired path.
            if (!deviceInfoBean.isPair){
                toBondDevice(device)
                return@readFirmwareInfo
            }

            // Status, time sync and saved name and MAC are set before the user-id check, so they
            // happen even when the device turns out to be bound to another user.
            BaseApplication.getApplication().connStatus = ConnStatus.CONNECTED
            BaseApplication.getBleOperate()?.syncDeviceTime()
            MMkvUtils.saveConnDeviceName(device.name)
            MMkvUtils.saveConnDeviceMac(device.address)
            if (deviceInfoBean.deviceId == 0){
                handlers.removeMessages(-2)
                setUserId(userId)
            }else if (deviceInfoBean.deviceId == userId){
                handlers.removeMessages(-2)
                tempBluetoothDevice?.let {
                    viewModel?.bindUserDevice(this@ScanDeviceActivity,it.name)
                }
            }else{
                // The device carries another user's id: the connection and the saved name are
                // dropped and scanning restarts.
                Timber.e("-------设备已经被绑定="+deviceInfoBean.deviceId)
                hideDialog()
                ToastUtils.show(resources.getString(R.string.string_device_has_been_bond))
                BaseApplication.getBleOperate().disConnYakDevice()
                MMkvUtils.saveConnDeviceName("")
                verticalScan()
            }
        }
    }

    private var deviceInfoBean : DeviceInfoBean? = null
    /**
     * Pairs using the MAC the device reports over the connection; the bytes from readDeviceMac go
     * straight to toPairDevice.
     */
    private fun toBondDevice(device: BluetoothDevice) {
        BaseApplication.getBleOperate().readDeviceMac { bytes -> BaseApplication.getBleOperate().toPairDevice(bytes) }
    }

    /**
     * Last step after a successful bind. It saves the name, starts the heartbeat and asks for the
     * battery level, storing values[0]. When firmware info was read, it starts fetching history
     * for deviceInfoBean.historyDay, then opens GuideActivity and finishes. None of these requests
     * is awaited before the screen closes.
     */
    private fun intoPlay() {
        if (tempBluetoothDevice!=null){
            MMkvUtils.saveConnDeviceName(tempBluetoothDevice!!.name)
        }
        viewModel?.deviceHeartBeat(this)
        BaseApplication.getBleOperate().readBattery(object : WriteCommBackListener{
            override fun backCommData(vararg values: Int) {
                MMkvUtils.saveDeviceBattery(values[0])
            }

            override fun backCommStrDate(vararg values: String?) {

            }

        })

        deviceInfoBean?.let {
            if (it!=null){
                DataOperate.dataOperate.getAllSourceData(it.historyDay)
            }
        }
        startActivity(GuideActivity::class.java)
        finish()
    }


    /**
     * The device the user tapped. Its name is what bindUserDevice sends and what intoPlay saves,
     * and the bind observer only goes on to intoPlay while it is non-null.
     */
    private var tempBluetoothDevice: BluetoothDevice? = null

    /**
     * Writes the user id into a device that reports id 0. The server bind is requested only inside
     * the write's callback, so it follows the device-side write.
     */
    private fun setUserId(userId: Int) {
        BaseApplication.getBleOperate().setUserId(userId){
            tempBluetoothDevice?.let {
                viewModel?.bindUserDevice(this, it.name)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_device_layout
    }

    /**
     * Finds the views, wires the row click listener and underlines the help link. viewModel and
     * deviceViewModel are created later in initData, so the help link relies on initData having
     * run.
     */
    override fun initView() {
        setupWindowInsets(R.id.scanRootView, R.id.scanRecyclerView)

        pairView = findViewById(R.id.pairView)
        scanGifImgView = findViewById(R.id.scanGifImgView)
        scanHelpTv = findViewById(R.id.scanHelpTv)
        scanRecyclerView = findViewById(R.id.scanRecyclerView)
        scanList = ArrayList()

        scanAdapter = SearchAdapter(this@ScanDeviceActivity);
        scanAdapter?.setOnItemClickListener(onItemClick)
        scanRecyclerView?.adapter = scanAdapter

        // Assigning flags replaces every existing paint flag with underline alone, which is why
        // the next line turns antialiasing back on.
        scanHelpTv!!.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        scanHelpTv!!.paint.isAntiAlias = true //抗锯齿

        scanHelpTv?.setOnClickListener(View.OnClickListener {
            if (ClickUtils.isFastDoubleClick()) {
                return@OnClickListener
            }
            // The !! and the cast throw if getAppPermissionsData returns null or a list of another
            // type.
            viewModel?.showConnPermissionDialog(this@ScanDeviceActivity,
                deviceViewModel?.getAppPermissionsData(this@ScanDeviceActivity)!! as MutableList<AppPermissionBean>)
        })
    }


    /**
     * Resets the connection status and registers the receiver, which onDestroy unregisters. It
     * then creates the view models, starts the spinner and subscribes to the bind result before
     * deciding whether to scan or to explain the permission need first.
     */
    override fun initData() {
        BaseApplication.getApplication().connStatus = ConnStatus.DEFAULT_STATUS

        deviceViewModel = ViewModelProvider(this@ScanDeviceActivity)[ScanDeviceViewModel::class.java]

        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction("com.zensavex.blelibrary.dis_connected")
        // From Android 8 the receiver is registered as not exported, so other apps cannot send it
        // the custom dis_connected action; the system bond and connection broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_NOT_EXPORTED)
        }else{
            registerReceiver(broadcastReceiver, intentFilter)
        }


        viewModel = ViewModelProvider(this@ScanDeviceActivity)[DeviceBindViewModel::class.java]

        // Code 2 starts the rotating scan image.
        handlers.sendEmptyMessage(2)
        if (BaseApplication.getApplication().connectStatusService != null){
            // Status 0 empties the shown list and repeatList. bleDevices is not cleared, so the
            // next updateUI adds every stored address again.
            BaseApplication.getApplication().connectStatusService.setOnCommonListener { status ->
                if (status == 0){
                    repeatList.clear()
                    scanList?.clear()
                    scanAdapter?.notifyDataSetChanged()
                }
            }
        }

        // A null response closes the dialog and forgets the device. Success needs both isSuccess()
        // and code "200". Any other response undoes the connection and the saved name and MAC,
        // shows the server message, and sends code 1 to scan again.
        viewModel?.bindOrUnbindDeviceData?.observe(this@ScanDeviceActivity
        ) { commParseBeanBasicResp ->
            if (commParseBeanBasicResp == null) {
                hideDialog()
                tempBluetoothDevice = null
                return@observe
            }
            if (commParseBeanBasicResp.isSuccess() && commParseBeanBasicResp.code.equals("200")) {
                if (tempBluetoothDevice!=null){
                    hideDialog()
                    intoPlay()
                }
            } else {
                BaseApplication.getBleOperate().disConnYakDevice()
                hideDialog()
                MMkvUtils.saveConnDeviceName("")
                MMkvUtils.saveConnDeviceMac("")
                tempBluetoothDevice = null
                ToastUtils.show(commParseBeanBasicResp.msg)
                handlers.sendEmptyMessage(1)
            }
        }

        //蓝牙本地权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later check BLUETOOTH_SCAN here, older versions fine location. When
            // it is missing, an explanation dialog comes before any system prompt.
            if ((ActivityCompat.checkSelfPermission(this@ScanDeviceActivity, permission.BLUETOOTH_SCAN)
                        == PackageManager.PERMISSION_GRANTED)
            ) {
                verticalScan()
            } else {
                showFirstScanPermission()
            }
        } else {
            if ((ActivityCompat.checkSelfPermission(
                    this@ScanDeviceActivity,
                    permission.ACCESS_FINE_LOCATION
                )
                        == PackageManager.PERMISSION_GRANTED)) {
                verticalScan()
            } else {
                showFirstScanPermission()
            }
        }
    }

    /**
     * Arms a 25 s failure timer (code -2) before connecting. Each connection notice re-arms it for
     * another 25 s and posts code 3 with the device, which starts readDeviceInfo on the main
     * thread. Example: a notice at 10 s moves the deadline from 25 s to 35 s; firmware info
     * arriving at 12 s cancels it.
     */
    private fun connToDevice(item: BluetoothDevice) {

        handlers.sendEmptyMessageDelayed(-2,25000)
        BaseApplication.getBleOperate().connYakDevice(item, object : ConnStatusListener {
            override fun setNoticeStatus(status: Int) {
                handlers.removeMessages(-2)
                handlers.sendEmptyMessageDelayed(-2,25000)
                Timber.e("-----连接connn="+status)
                val message = handlers.obtainMessage()
                message.what = 3
                message.obj = item
                handlers.sendMessage(message)
            }

            override fun backDeviceInfo(deviceInfoBean: DeviceInfoBean?) {
                Timber.e("-----搜索页面设备信息="+deviceInfoBean?.toString())
            }

            override fun connStatus(status: Int) {
            }

        })
    }

    /**
     * Every scan start passes through here. On Android 12 and later, location must be granted
     * first; if it is not, it is requested, and a full grant re-enters this method, which then
     * reaches the SCAN/CONNECT request. Only a full grant starts the scan, and a permanent denial
     * opens the settings dialog. Below 12, location alone is required.
     */
    private fun verticalScan(){
        // Rescans come from delayed messages and callbacks, which can arrive while the activity is
        // closing.
        if (isFinishing) return
        //蓝牙本地权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ActivityCompat.checkSelfPermission(this@ScanDeviceActivity, permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
            ) {

                Timber.e("-------是否有蓝牙权限="+(ActivityCompat.checkSelfPermission(this@ScanDeviceActivity, permission.BLUETOOTH_SCAN)
                        == PackageManager.PERMISSION_GRANTED))
                XXPermissions.with(this@ScanDeviceActivity)
                    .permission(arrayOf(
                        permission.BLUETOOTH_SCAN,
                        permission.BLUETOOTH_CONNECT
                    ))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            Timber.e("-------onGranted="+allGranted)
                            // A partial grant returns without scanning and without a dialog.
                            if (!allGranted){
                                return
                            }
                            if (!this@ScanDeviceActivity.isFinishing()) {
                                startScanDevice()
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            super.onDenied(permissions, doNotAskAgain)
                            Timber.e("-------doNotAskAgain="+doNotAskAgain)
                            if (doNotAskAgain){
                                if (!this@ScanDeviceActivity.isFinishing() ) {
                                    toPermissionActivity()
                                }
                            }
                        }
                    })
            } else {
                XXPermissions.with(this@ScanDeviceActivity)
                    .permission(arrayOf(
                        permission.ACCESS_FINE_LOCATION,
                        permission.ACCESS_COARSE_LOCATION))
                    .request { permissions, allGranted ->
                        if (!allGranted) {
                            return@request
                        }

                        // Re-entry after location is granted leads into the Bluetooth permission
                        // branch above.
                        verticalScan()
                    }
            }
        } else {
            if ((ActivityCompat.checkSelfPermission(this@ScanDeviceActivity, permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
            ) {
                startScanDevice()
            } else {
                XXPermissions.with(this@ScanDeviceActivity)
                    .permission(arrayOf(
                        permission.ACCESS_FINE_LOCATION,
                        permission.ACCESS_COARSE_LOCATION))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            if (!allGranted || this@ScanDeviceActivity.isFinishing()) {
                                return
                            }
                            startScanDevice()
                        }
                    })
            }
        }
    }

    /**
     * 弹出系统开启蓝牙弹框
     */
    private fun openBletooth() {
        // Request code 1001 returns through onActivityResult, which, when the user accepts, calls
        // verticalScan and so checks again whether the adapter is enabled. If no activity handles
        // the intent, the exception is only printed and no rescan follows.
        try {
            val it = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            it.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 30000)
            startActivityForResult(it, 1001)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the library's scan manager on leaving the screen. This screen's own LE scan is stopped
     * by onDestroy and by code -1.
     */
    override fun onStop() {
        super.onStop()
        BaseApplication.getBleApplication().bleManager.stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(broadcastReceiver)
        stopScanDevice()
    }

    private fun stopScanDevice() {
        // From Android 12 stopping the scan needs BLUETOOTH_SCAN; without it the scan is left
        // running. Before 12 the scan was started with location permission alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ActivityCompat.checkSelfPermission(
                this@ScanDeviceActivity,
                permission.BLUETOOTH_SCAN
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (bluetoothAdapter != null) {
                if (bluetoothAdapter!!.getBluetoothLeScanner() != null) {
                    if (bluetoothAdapter != null) {
                        val bluetoothLeScanner = bluetoothAdapter!!.getBluetoothLeScanner()
                        bluetoothLeScanner?.stopScan(scanCallBack)
                    }
                }
            }
        }
    }

    /**
     * Cancels any pending failure and window timers, then resolves the adapter. If Bluetooth is
     * off, it asks the user to enable it and returns without scanning. Otherwise it clears every
     * per-window collection and the adapter, stops the library scan, arms code 1, and starts the
     * LE scan on an IO coroutine with low-latency, all-matches settings.
     */
    private fun startScanDevice() {
        if (this@ScanDeviceActivity.isFinishing) return

        handlers.removeMessages(-2)
        handlers.removeMessages(1)
        bluetoothManager =
            getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        if (bluetoothManager == null) return
        bluetoothAdapter = bluetoothManager?.getAdapter()
        if (bluetoothAdapter == null) return
        Timber.e("------蓝牙状态="+bluetoothAdapter?.isEnabled)
        if (!bluetoothAdapter!!.isEnabled){
            openBletooth()
            return
        }

        scanAdapter?.clearData()
        bleDevices.clear()
        scanResults.clear()
        BaseApplication.getBleApplication().bleManager.stopScan()

        repeatList.clear()
        scanList?.clear()
        scanSetList.clear()
        // Ends this window after 15 s: code 1 closes any dialog and calls verticalScan, which
        // returns here and clears the list. A scan started at 0 s is therefore rebuilt at 15 s, 30
        // s and so on while the screen stays open.
        handlers.sendEmptyMessageDelayed(1,15000)

        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY) // 高频扫描
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES) // 匹配所有结果
            .build()

        val filters: MutableList<ScanFilter> = ArrayList()
        // 可根据你的设备制造商或UUID进行过滤
        val uuid = ParcelUuid(BleConstant.READ_BATTERY_SERVICE_UUID)
        val filter = ScanFilter.Builder().setServiceUuid(uuid).build()

        lifecycleScope.launch(Dispatchers.IO) {
            // The scanner is fetched again inside the coroutine, and a null scanner skips the
            // start.
            if (bluetoothAdapter!!.bluetoothLeScanner != null) {
                bluetoothAdapter!!.bluetoothLeScanner.startScan(filters, settings, scanCallBack)
            }
        }
    }


    /**
     * Separate from handlers and used only to delay list refreshes.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val updateRunnable = Runnable { updateUI() }
    private val scanResults: MutableList<ScanResult> = ArrayList()
    private val scanSetList: MutableSet<ScanResult> = LinkedHashSet()
    /**
     * Latest result per address, in first-seen order. A repeat advert from the same address
     * replaces the stored result without changing its position.
     */
    private val bleDevices: MutableMap<String, ScanResult> =LinkedHashMap()
    private val scanCallBack: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            val device = result?.device

            if (result != null && device != null && device.address != null) {
                // Each result posts a refresh 200 ms later, and updateUI merges a burst of these
                // into one run.
                bleDevices[device.address] = result
                handler.postDelayed(updateRunnable, 200)
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Timber.e("-------onScanFailed="+ errorCode)
        }
    }


    /**
     * Runs once per burst of results because it first removes every still-pending updateRunnable.
     * Example: results at 0, 50 and 100 ms post runs for 200, 250 and 300 ms, and the run at 200
     * ms removes the other two. Each run parses every stored result on Default coroutines and adds
     * the surviving beans on Main.
     */
    private fun updateUI() {
        handler.removeCallbacks(updateRunnable)
        val tasks: MutableList<Job> = ArrayList(bleDevices.size)

        for (result in bleDevices.values) {
            val task: Job = CoroutineScope(Dispatchers.Default).launch {
                val deviceBean = parseDeviceData(result)
                withContext(Dispatchers.Main) { // UI更新返回主线程
                    if (deviceBean != null) {
                        scanAdapter?.addItem(deviceBean)
                    }
                }
            }
            tasks.add(task)
        }
    }

    /**
     * Keeps only devices whose name contains "ZX-R33"; a null or empty name returns null before
     * the address is looked at.
     */
    private fun parseDeviceData(result: ScanResult): SearchDeviceBean? {
        //进行过滤
        val device = result.device
        if (device == null || device.name == null || device.name == null
            || WatchUtils.isEmpty(device.name)
            || !device.name.contains("ZX-R33")
        ){
            return null
        }

      val address = result.device.address
      // Each address is listed once per scan window, and at most 40 entries are listed. A 41st
      // distinct address is ignored until repeatList is cleared.
      // Results are parsed on several threads at once, so the check and the add are one step.
      synchronized(repeatList) {
      if (!repeatList.contains(address) && repeatList.size < 40) {
          repeatList.add(address)
          return SearchDeviceBean(result.device, result.rssi)
      }
      }
        return null
    }



    /**
     * Ignores fast double taps and rows without a name. It replaces the scan-window timer with a
     * 20 s one, shows the connecting dialog, stops scanning through code -1, remembers the device
     * and connects. If nothing ends the flow within 20 s, code 1 closes the dialog and rescans.
     */
    private val onItemClick = BaseAdapter.OnItemClickListener { recyclerView, itemView, position ->

            if (ClickUtils.isFastDoubleClick()) {
                return@OnItemClickListener
            }

            val getItem: SearchDeviceBean? = scanAdapter?.getItem(position)
            if (getItem == null || getItem.bluetoothDevice.name == null) return@OnItemClickListener

            handlers.removeMessages(1)
            handlers.sendEmptyMessageDelayed(1,20000)
            showDialog(resources.getString(R.string.string_connecting),false)
            handlers.sendEmptyMessage(-1)
            tempBluetoothDevice = getItem.bluetoothDevice
            connToDevice(getItem.bluetoothDevice)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted request scans again. A refused one is not offered again at once, so the
        // user can leave the screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            verticalScan()
        }
    }

    /**
     * Shown after a permanent denial, and back or an outside touch cannot dismiss it. Button 0
     * opens the app's permission settings through XXPermissions, and button 1 finishes the screen.
     */
    private fun toPermissionActivity() {
        val dialog = ConfirmDialogView(this@ScanDeviceActivity, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setConfirmTitle(resources.getString(R.string.string_prompt))
        dialog.setContent(resources.getString(R.string.string_d_local_desc))
        dialog.setCancelable(false)
        dialog.setClick { position ->
            dialog.dismiss()
            if (position == 0) {
                XXPermissions.startPermissionActivity(this@ScanDeviceActivity)
            }
            if (position == 1) {
                finish()
            }
        }
    }

    /**
     * Reacts to bond changes during the pairing step. BOND_BONDED sends the device back through
     * readDeviceInfo. BOND_NONE hides the dialog and, while this screen is in the foreground,
     * fires the -2 failure path at once. Connection-state changes are only logged.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            Timber.e("------action=" + action)
            //断开连接
            if (action == "com.zensavex.blelibrary.dis_connected") {
                if (!this@ScanDeviceActivity.isFinishing
                    && ActivityManager.getInstance().isForeground) {
                }
            }

            if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                val bondState = intent!!.getIntExtra(
                    BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE
                )
                // 获取连接的设备
                var device: BluetoothDevice? = null

                // From Android 13 the typed getParcelableExtra is used, and the untyped form
                // serves older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    device = intent.getParcelableExtra(
                        BluetoothDevice.EXTRA_DEVICE,
                        BluetoothDevice::class.java
                    )!!
                } else {
                    device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
                }
                Timber.e("------绑定状态=" + bondState)
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    showPairView(false)

                    device?.let {
                        readDeviceInfo(it)
                    }
                }


                if (bondState == BluetoothDevice.BOND_NONE) {   //取消绑定
                    hideDialog()
                    showPairView(false)
                    if (!this@ScanDeviceActivity.isFinishing && ActivityManager.getInstance().isForeground
                    ) {
                        handlers.sendEmptyMessage(-2)
                    }
                }
            }
            if (action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
                Timber.e("------连接状态=" + intent!!.getIntExtra(BluetoothProfile.EXTRA_STATE, 0)
                        + " connState=" + intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0))
            }
        }
    }

    /**
     * 与系统设备绑定
     */
    private fun toBondSysDevice(device: BluetoothDevice) {
        // Hides the connecting dialog and shows the pairing hint before HidUtil pairs the device;
        // the bond receiver hides the hint again with showPairView(false).
        hideDialog()
        showPairView(true)
        HidUtil.getInstance(this@ScanDeviceActivity).pair(device)
    }

    private fun showPairView(show: Boolean) {
        pairView?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Explains why scanning needs permission before any system prompt appears. Button 0 goes on to
     * verticalScan, button 1 closes the screen, and back cannot dismiss the dialog.
     */
    private fun showFirstScanPermission() {
        val dialog = ConfirmDialogView(this@ScanDeviceActivity, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setConfirmTitle(resources.getString(R.string.string_prompt))
        dialog.setContent(resources.getString(R.string.string_scan_device_local_desc))
        dialog.setCancelable(false)
        dialog.setClick { position ->
            dialog.dismiss()
            if (position == 0) {
                verticalScan()
            }
            if (position == 1) {
                finish()
            }
        }
    }
}
