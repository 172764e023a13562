/*
 * Shows the bound ring's stored name, its live connection state and battery level, and offers
 * firmware update, two guide pages and two ways to unbind. The connection state comes from the
 * application-wide connStatus. showConnStatus refreshes the views on resume and whenever one of
 * three BLE broadcasts arrives; the receiver is registered in initData and removed in onDestroy.
 * Normal unbind sends the unbind command to the ring when connected and then calls
 * unBindUserDevice, whose result the bindOrUnbindDeviceData observer handles. Direct unbind clears
 * the stored device and closes the screen first, then calls unBindUserDevice whatever the
 * connection state.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensavex.blelibrary.listener.WriteCommBackListener
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.ui.activity.GuideActivity
import com.zensavex.ringmobile.utils.CommConstant
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.view.CusBatteryValue
import com.zensavex.ringmobile.viewmodel.DeviceBindViewModel
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import timber.log.Timber

class RingSettingActivity : AppActivity() {

    var viewModel: DeviceBindViewModel? = null
    private var ringSetNameTv: TextView? = null
    private var ringSetConnStateTv: TextView? = null
    private var ringBatteryValue: CusBatteryValue? = null
    private var ringBatteryTv: TextView? = null

    /**
     * All three actions lead to the same refresh, so the action string is only logged and matters
     * only for passing the filter.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            Timber.e("-----action=${intent?.action}")
            if ("com.zensavex.blelibrary.connected" == (action)) {
                showConnStatus()
            }
            if ("com.zensavex.blelibrary.dis_connected" == (action)) {
                showConnStatus()
            }
            if ("com.zensavex.blelibrary.status" == (action)) {
                showConnStatus()
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_ring_set_layout
    }

    override fun initView() {
        ringSetNameTv = findViewById(R.id.ringSetNameTv)
        ringSetConnStateTv = findViewById(R.id.ringSetConnStateTv)
        ringBatteryValue = findViewById(R.id.ringBatteryValue)
        ringBatteryTv = findViewById(R.id.ringBatteryTv)

        // Comparing with !== is an identity check, which works here because enum constants are
        // singletons; the DFU screen opens only when connStatus is exactly CONNECTED.
        findViewById<ShapeConstraintLayout>(R.id.ringSettingDfuLayout).setOnClickListener {
            if (BaseApplication.getApplication()
                    .connStatus !== ConnStatus.CONNECTED
            ) {
                ToastUtils.show(resources.getString(R.string.string_device_not_conn))
                return@setOnClickListener
            }

            startActivity(RingDfuActivity::class.java)
        }

        findViewById<ShapeTextView>(R.id.ringUnBindTv).setOnClickListener {
            val txt = resources.getString(R.string.string_unbind_prompt)
            showUnBind(txt, 0)
        }

        findViewById<ShapeConstraintLayout>(R.id.operateGuideLayout).setOnClickListener {
            val deviceOperateUrl = MMkvUtils.getDeviceOperateUrl()
            val intent = Intent(this, CommConfigWebViewActivity::class.java)
            // The stored URL gets the suffix appended as-is, so "…?lang=en" becomes
            // "…?lang=en&theme=black".
            intent.putExtra(CommConfigWebViewActivity.COMM_URl, "$deviceOperateUrl&theme=black")
            intent.putExtra("isShowTitle", true)
            startActivity(intent)
        }

        findViewById<ShapeConstraintLayout>(R.id.deviceDemonstrationLayout).setOnClickListener {
            startActivity(GuideActivity::class.java)
        }

        findViewById<TextView>(R.id.directlyUnBindTv).setOnClickListener {
            val txt = resources.getString(R.string.string_unbind_device_directly)
            showUnBind(txt, 1)
        }

    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(
            DeviceBindViewModel::class.java
        )
        // Null emissions are skipped. On success this does what unbindResult does and also stops
        // device scanning through connectStatusService. On failure only the returned message is
        // shown and the screen stays open.
        viewModel?.bindOrUnbindDeviceData?.observe(this, Observer() {
            if (it == null) {
                return@Observer
            }
            if (it.isSuccess) {
                ToastUtils.show(resources.getString(R.string.string_unbind_success))
                MMkvUtils.saveConnDeviceName("")
                MMkvUtils.saveConnDeviceMac("")
                BaseApplication.getBleOperate().disConnYakDevice()
                val connectStatusService =
                    BaseApplication.getApplication().connectStatusService
                connectStatusService?.stopScanDevice()
                finish()
            } else {
                ToastUtils.show(it.msg)
            }
        })

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.zensavex.blelibrary.connected")
        intentFilter.addAction("com.zensavex.blelibrary.dis_connected")
        intentFilter.addAction("com.zensavex.blelibrary.status")
        // The overload that takes flags exists from API 26 on. RECEIVER_EXPORTED lets broadcasts
        // sent from outside the app, such as those from the BLE library's action names, reach this
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(broadcastReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(broadcastReceiver, intentFilter)
        }

    }

    override fun onResume() {
        super.onResume()
        // This gives the first fill of the views and picks up any changes made while another
        // screen was in front.
        showConnStatus()
    }

    private fun showConnStatus() {
        val connDeviceName = MMkvUtils.getConnDeviceName()
        ringSetNameTv?.text = connDeviceName
        ringSetConnStateTv?.text =
            CommConstant.getConnStatus(BaseApplication.getApplication().connStatus, this)
        readBattery()
    }


    /**
     * When the ring is not connected, this shows "--" and an empty gauge without touching BLE.
     * Otherwise the read is asynchronous: the callback takes only value[0], stores it and shows
     * it, so a reading of 85 becomes "85%" and a gauge at 85.
     */
    private fun readBattery() {
        if (BaseApplication.getApplication().connStatus !== ConnStatus.CONNECTED) {
            ringBatteryTv?.text = "--"
            ringBatteryValue?.setBattery(0)
            return
        }
        BaseApplication.getBleOperate().readBattery(object : WriteCommBackListener {
            override fun backCommData(vararg value: Int) {
                MMkvUtils.saveDeviceBattery(value[0])
                ringBatteryTv?.text = "${value[0]}%"
                ringBatteryValue?.setBattery(value[0])
            }

            // This read ignores string replies.
            override fun backCommStrDate(vararg value: String?) {

            }

        })

    }

    /**
     * code 0 is the normal unbind and code 1 the direct unbind. For code 1 the dialog's body text,
     * confirm label and cancel colour are replaced. Only postId 0 triggers any work; any other id
     * does nothing here.
     */
    private fun showUnBind(content: String, code: Int) {
        val dialogView = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialogView.show()
        dialogView.setConfirmTitle(content)
        if (code == 1) {
            val ts1 = resources.getString(R.string.string_direction_unbind)
            dialogView.setContent(ts1)
            val ts2 = resources.getString(R.string.string_unbind_device_directly)
            dialogView.setConfirmTxt(ts2)
            dialogView.setCancelTxtColor(Color.parseColor("#4096FF"))
        }
        dialogView.setClick { postId ->
            if (postId == 0) {
                if (code == 0) {
                    // With no connection the ring cannot receive the unbind command, so only
                    // unBindUserDevice is called.
                    if (BaseApplication.getApplication().connStatus !== ConnStatus.CONNECTED) {
                        viewModel?.unBindUserDevice(this, true)
                        return@setClick
                    }
                    // The reply values are ignored; any numeric reply from the ring is enough to
                    // go on to unBindUserDevice.
                    BaseApplication.getBleOperate().unBindDevice(object : WriteCommBackListener {
                        override fun backCommData(vararg value: Int) {
                            viewModel?.unBindUserDevice(this@RingSettingActivity, true)
                        }

                        override fun backCommStrDate(vararg value: String?) {

                        }

                    })
                }
                if (code == 1) {
                    // Local state is cleared and finish() is requested before unBindUserDevice
                    // runs, so the screen closes without waiting for the view model's result.
                    unbindResult()
                    viewModel?.unBindUserDevice(this, true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initData.
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * This clears the saved name and MAC with empty strings and disconnects the ring. Unlike the
     * observer's success branch, it does not stop scanning.
     */
    private fun unbindResult() {
        ToastUtils.show(resources.getString(R.string.string_unbind_success))
        MMkvUtils.saveConnDeviceName("")
        MMkvUtils.saveConnDeviceMac("")
        BaseApplication.getBleOperate().disConnYakDevice()
        finish()
    }

    override fun getLayoutView(): View? {
        return null
    }

}
