/*
 * Shows the home-screen card for the user's device. It switches between an "add device" button and
 * a bound-device panel that holds the device name, a connection label and a battery ring.
 * setConnState is the one place that renders connection state. It checks the phone's Bluetooth
 * adapter first, and when Bluetooth is off it writes DIS_CONNECT back into the application-wide
 * connStatus. setHasBind and setSyncDataState both read that shared connStatus and route through
 * setConnState. Taps on five child views are reported through onItemClick as codes 0, 1, 2, 3 and
 * -1.
 */
package com.zensavex.ringmobile.view

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.widget.view.CircleProgress
import timber.log.Timber

/**
 * 文件描述:首页设备连接状态的view
 */
class HomeDeviceConnStateView : LinearLayout {

    private var homeDeviceConnImgView: ImageView? = null

    private var deviceTypeBLayout:FrameLayout? = null
    private var deviceHomeBatteryCircleView: CircleProgress? = null

    private var deviceBgLayout: ConstraintLayout? = null
    private var deviceIconImg: ImageView? = null
    private var addDeviceTv: TextView? = null
    private var homeDeviceSetImageView: ImageView? = null

    private var homeDeviceNameTv: TextView? = null
    private var homeDeviceConnStateTv: TextView? = null

    private var deviceTypeLayout: ShapeLinearLayout? = null


    /**
     * Looked up again on every setConnState call rather than cached once.
     */
    private var bluetoothManager: BluetoothManager? = null
    /**
     * Kept between calls, so if a later lookup returns no BluetoothManager, the adapter found by
     * an earlier call is still used.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        val itemRoot = inflater.inflate(R.layout.item_top_device_layout, this, true)
        homeDeviceConnImgView = itemRoot.findViewById(R.id.homeDeviceConnImgView)
        deviceTypeBLayout = itemRoot.findViewById(R.id.deviceTypeBLayout)
        deviceHomeBatteryCircleView = itemRoot.findViewById(R.id.deviceHomeBatteryCircleView)
        deviceBgLayout = itemRoot.findViewById(R.id.deviceBgLayout)
        deviceIconImg = itemRoot.findViewById(R.id.deviceIconImg)
        addDeviceTv = itemRoot.findViewById(R.id.addDeviceTv)
        homeDeviceSetImageView = itemRoot.findViewById(R.id.homeDeviceSetImageView)
        homeDeviceNameTv = itemRoot.findViewById(R.id.homeDeviceNameTv)
        homeDeviceConnStateTv = itemRoot.findViewById(R.id.homeDeviceConnStateTv)
        deviceTypeLayout = itemRoot.findViewById(R.id.deviceTypeLayout)

        // The value is read against a maximum of 100, so setDeviceBattery(80) fills 80 of 100
        // units.
        deviceHomeBatteryCircleView?.setNeedGradient(false)
        deviceHomeBatteryCircleView?.setMaxValue(100f)

        // Each clickable child sends its own code: add device 0, status label 1, settings icon 2,
        // device icon 3, connection image -1.
        addDeviceTv?.setOnClickListener {
            onItemClick?.onItemClick(0)
        }
        homeDeviceConnStateTv?.setOnClickListener {
            onItemClick?.onItemClick(1)
        }
        homeDeviceSetImageView?.setOnClickListener {
            onItemClick?.onItemClick(2)
        }
        deviceIconImg?.setOnClickListener {
            onItemClick?.onItemClick(3)
        }
        homeDeviceConnImgView?.setOnClickListener {
            onItemClick?.onItemClick(-1)
        }
    }


    /**
     * Null until setOnItemClick is called, and taps before then are silently dropped because each
     * handler uses a safe call.
     */
    private var onItemClick: OnCommonListener? = null

    fun setOnItemClick(click: OnCommonListener) {
        onItemClick = click
    }

    /**
     * 设置是否绑定
     *
     * @param isBind  true：用户已经绑定设备，显示设备信息，false：用户没有绑定设备显示添加设备按钮
     */
    fun setHasBind(isBind: Boolean) {
        Timber.e("------isBin="+isBind)
        // The bound panel and the add button are always opposite: one is VISIBLE while the other
        // is GONE.
        deviceBgLayout?.visibility = if (isBind) VISIBLE else GONE
        addDeviceTv?.visibility = if (isBind) GONE else VISIBLE
        homeDeviceSetImageView?.visibility = if (isBind) VISIBLE else GONE
        // Re-renders the connection label from the application-wide status, so a freshly bound
        // device shows its current state.
        setConnState(BaseApplication.getApplication().connStatus)
        homeDeviceConnStateTv?.text = ""

    }

    /**
     * 设置设备电池电量
     *
     * @param battery 设备电池电量,如：80
     */
    @SuppressLint("SetTextI18n")
    fun setDeviceBattery(battery: Int) {
        // The threshold is inclusive: 20 takes the first colour and 21 takes the second.
        if (battery.toFloat() <= 20)
            deviceHomeBatteryCircleView?.setmValueColor(Color.parseColor("#F25A5A"))
        else
            deviceHomeBatteryCircleView?.setmValueColor(Color.parseColor("#FFFFFF"))
        deviceHomeBatteryCircleView?.value = battery.toFloat()
    }


    /**
     * 设置设备名称
     *
     * @param name 手机连接已经绑定的设备名称
     */
    fun setDeviceName(name: String) {
        homeDeviceNameTv?.text = name
    }


    /**
     * 切换设备类型与电量布局的显示
     *
     * @param isConn true：已连接，显示电量布局；false：显示设备类型布局
     */
    private fun setDeviceConnStatus(isConn: Boolean) {
        // The two layouts swap, but the battery layout becomes INVISIBLE instead of GONE, so it
        // keeps its space in the layout while hidden.
        deviceTypeLayout?.visibility = if (isConn) GONE else VISIBLE
        deviceTypeBLayout?.visibility = if (isConn) VISIBLE else INVISIBLE
    }


    /**
     * 设置设备连接状态
     *
     * @param conStatus 设备连接状态：连接中，已连接，断开连接
     */
    @SuppressLint("SetTextI18n")
    fun setConnState(conStatus: ConnStatus) {
        // The safe cast yields null instead of throwing if the service is missing or of another
        // type.
        bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        if (null != bluetoothManager) {
            bluetoothAdapter = bluetoothManager!!.adapter
        }
        // Without an adapter, the method returns before any view is changed, so the label keeps
        // whatever it showed before.
        if (null == bluetoothAdapter) {
            return
        }
        // Starts from the device-type layout, and only the CONNECTED branch switches to the
        // battery layout.
        setDeviceConnStatus(false)
        // Bluetooth being off overrides the status passed in, and it also resets the shared status
        // so later readers such as setSyncDataState see DIS_CONNECT.
        if (!bluetoothAdapter!!.isEnabled) {
            BaseApplication.getApplication().connStatus = ConnStatus.DIS_CONNECT
            homeDeviceConnStateTv?.text = context.resources.getString(R.string.string_click_to_conn)
            homeDeviceConnStateTv?.setTextColor(Color.parseColor("#DA45FF"))
            return
        }
        if (ConnStatus.CONNECTED == conStatus) {
            homeDeviceConnStateTv?.text = context.resources.getString(R.string.string_connected)
            homeDeviceConnStateTv?.setTextColor(Color.parseColor("#FFFFFF"))
            setDeviceConnStatus(true)
        } else {
            setDeviceConnStatus(false)
            // Any state other than CONNECTED clears the ring to 0, which by the threshold in
            // setDeviceBattery also uses the low-battery colour.
            setDeviceBattery(0)
            if (ConnStatus.CONNECTING == conStatus) {
                homeDeviceConnStateTv?.text =
                    context.resources.getString(R.string.string_connecting)
                homeDeviceConnStateTv?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                homeDeviceConnStateTv?.text =
                    context.resources.getString(R.string.string_click_to_conn)
                homeDeviceConnStateTv?.setTextColor(Color.parseColor("#DA45FF"))
            }
        }

    }

    /**
     * Shows the syncing label only while the shared status is CONNECTED and sync is true. Every
     * other case falls through to setConnState. For example, sync=false while connected restores
     * the "connected" label, and sync=true while disconnected shows the normal disconnected label.
     */
    @SuppressLint("SetTextI18n")
    fun setSyncDataState(sync: Boolean) {
        val connStatus = BaseApplication.getApplication().connStatus
        if (connStatus == ConnStatus.CONNECTED) {
            if (sync) {
                homeDeviceConnStateTv?.text = context.resources.getString(R.string.string_sync_data_ing)
                homeDeviceConnStateTv?.setTextColor(Color.parseColor("#FFFFFF"))
                return
            }
        }
        setConnState(connStatus)
    }


}
