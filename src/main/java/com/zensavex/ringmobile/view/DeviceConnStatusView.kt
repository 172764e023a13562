/*
 * Shows the bound ring device's connection state, battery ring and action buttons as one compound
 * view. Every constructor calls initViews, which inflates the layout, starts the dot animation and
 * wires each button to an integer code sent to the listener from setOnItemClick. setHasBind and
 * setSyncStatus read the app-wide connStatus from BaseApplication and hand off to
 * setConnectStatus. setConnectStatus switches between the device panel and the retry panel. Clicks
 * made before a listener is set are dropped.
 */
package com.zensavex.ringmobile.view

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.databinding.DeviceConnStatusLayoutBinding
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ui.webview.WebViewActivityCMCC3
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils

import timber.log.Timber

class DeviceConnStatusView : LinearLayout {

    /**
     * Assigned in initViews, which every constructor calls, so the public setters can use it once
     * construction ends.
     */
    private lateinit var binding: DeviceConnStatusLayoutBinding
    /**
     * Looked up again on every setConnectStatus call; the field only keeps the latest result.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var bluetoothManager: BluetoothManager? = null

    /**
     * Null until setOnItemClick runs; the safe calls below then skip the callback.
     */
    private var onItemClick: OnCommonListener? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    fun setOnItemClick(click: OnCommonListener) {
        this.onItemClick = click
    }

    private fun initViews(context: Context) {
        // Attached to this LinearLayout, so the layout's views become its children.
        binding = DeviceConnStatusLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs before any status is known; only the CONNECTED branch of setConnectStatus stops it.
        binding.connDevicePointView.startAnim()
        binding.connCircleView.needGradient = false
        binding.connCircleView.showBar = true


        binding.mobileAiImgView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            WebViewActivityCMCC3.openJiutianModelActivity(context, "https://assistant.example:11443/yb-jz/")
        }

        //添加设备
        binding.connDeviceAddDeviceTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            onItemClick?.onItemClick(0)
        }

        binding.dataHomeDeviceTryStateTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            // While a connection attempt is running, taps here send nothing, so a second code 1
            // cannot start a parallel attempt.
            if (BaseApplication.getApplication().connStatus == ConnStatus.CONNECTING) return@setOnClickListener
            onItemClick?.onItemClick(1)
        }
        binding.connDeviceSetImageView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            //设备设置
            onItemClick?.onItemClick(2)
        }
        //尝试连接
        binding.dataHomeDeviceTryImgView.setOnClickListener {
            //尝试连接
            onItemClick?.onItemClick(-1)
        }
        //点击连接设备
        binding.dataHomeDeviceConnImgView.setOnClickListener {
            //尝试连接
            onItemClick?.onItemClick(-1)
        }
    }

    //是否显示AI入口
    fun setShowMobileAi(visibility: Boolean) {
        // False uses GONE rather than INVISIBLE, so the icon gives up its space.
        binding.mobileAiImgView.visibility = if (visibility) VISIBLE else GONE
    }

    //设置是否绑定
    fun setHasBind(isBind: Boolean) {
        Timber.e("------isBin=$isBind")
        // Bound shows the bound layout and the settings icon and hides the add-device text;
        // unbound is the exact reverse.
        binding.connHasBindLayout.visibility = if (isBind) View.VISIBLE else View.GONE
        binding.connDeviceAddDeviceTv.visibility = if (isBind) View.GONE else View.VISIBLE
        binding.connDeviceSetImageView.visibility = if (isBind) View.VISIBLE else View.GONE

        // Reapplies the current global status so the newly shown bound layout matches it at once.
        val connStatus = BaseApplication.getApplication().connStatus
        setConnectStatus(connStatus)
    }

    //设置电量
    fun setDeviceBattery(battery: Int) {
        val p = battery.toFloat()
        // The threshold is inclusive: 20 turns the ring value red, 21 keeps it white.
        if (p <= 20f) {
            binding.connCircleView.setmValueColor(Color.parseColor("#F25A5A"))
        } else {
            binding.connCircleView.setmValueColor(Color.parseColor("#FFFFFF"))
        }

        // The raw battery number is passed to the ring unscaled; the CONNECTING branch resets it
        // to 0.
        binding.connCircleView.setValue(battery.toFloat())
    }

    fun setConnectStatus(connStatus: ConnStatus) {
        // These defaults are set before the Bluetooth checks, so if no manager or adapter is found
        // the device panel still shows and the status branches are skipped.
        binding.dataTryLayout.visibility = GONE
        binding.dataDeviceBgLayout.visibility = VISIBLE
        // Cast to a nullable type so that a missing service gives null and the early return below.
        bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        if (bluetoothManager == null) {
            return
        }
        bluetoothAdapter = bluetoothManager?.adapter
        // Nothing to show when the device has no Bluetooth adapter.
        if (bluetoothAdapter == null) {
            return
        }
        // CONNECTING and CONNECTED have their own branches; every other ConnStatus value shows the
        // retry panel.
        when (connStatus) {
            ConnStatus.CONNECTING -> {
                binding.dataTryLayout.visibility = GONE
                binding.dataDeviceBgLayout.visibility = VISIBLE
                binding.connDeviceConnStateTv.text = context.resources.getString(R.string.string_connecting)

                binding.connDevicePointView.visibility = VISIBLE
                binding.connDevicePointView.startAnim()


                // Clears the battery ring while connecting; it stays empty until setDeviceBattery
                // is called again.
                binding.connCircleView.setValue(0f)
                binding.progressWheel.visibility = VISIBLE

            }
            ConnStatus.CONNECTED -> {
                // This branch leaves the panel visibility alone, because the defaults at the top
                // already show the device panel.
                binding.progressWheel.visibility = GONE
                binding.connDeviceConnStateTv.text = context.resources.getString(R.string.string_connected)

                binding.connDevicePointView.visibility = GONE
                binding.connDevicePointView.stopAnim()
            }

            else -> {
                //设备断开
                binding.dataTryLayout.visibility = VISIBLE
                // For a disconnected device, the retry panel replaces the whole device panel,
                // including the battery ring.
                binding.dataDeviceBgLayout.visibility = GONE
            }
        }
    }


    /**
     * The sync look applies only when the global status is CONNECTED. In any other case it falls
     * back to setConnectStatus, so sync=true while disconnected still shows the retry panel.
     */
    fun setSyncStatus(sync: Boolean) {
        val connStatus = BaseApplication.getApplication().connStatus

        Timber.e("-----连接状态View=$connStatus $sync")
        if (connStatus == ConnStatus.CONNECTED && sync) {
            // Uses the battery value stored through MMkvUtils, since this call has no fresh
            // reading.
            setDeviceBattery(MMkvUtils.getDeviceBattery())

            binding.dataTryLayout.visibility = GONE
            binding.dataDeviceBgLayout.visibility = VISIBLE
            // Replaces the connected text; a later setConnectStatus(CONNECTED) restores it and
            // stops the dots again.
            binding.connDeviceConnStateTv.text = context.resources.getString(R.string.string_sync_data_ing)


            binding.connDevicePointView.visibility = VISIBLE
            binding.connDevicePointView.startAnim()
        } else {
            setConnectStatus(connStatus)
        }
    }

}
