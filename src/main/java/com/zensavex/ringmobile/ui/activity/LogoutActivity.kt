/*
 * Shows the signed-in account and lets the user log out after a confirmation dialog. initData
 * registers observers on LoginViewModel and fetches the profile. The profile's mobile number is
 * shown, or its email when the number is empty. Confirming calls logoutAccount. A result keyed 1
 * disconnects the ring, clears stored session data and opens the login screen, while a key of 0
 * shows its message.
 */
package com.zensavex.ringmobile.ui.activity

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogoutActivity : AppActivity() {
    private var loginViewModel:LoginViewModel?=null
    private var currentAccountTv:TextView?=null
    private var logoutAccountTv:ShapeTextView?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_logout_layout
    }

    override fun initView() {
        currentAccountTv=findViewById(R.id.currentAccountTv)
        logoutAccountTv=findViewById(R.id.logoutAccountTv)

        logoutAccountTv?.setOnClickListener{
            logoutDialog()
        }
    }
    private fun logoutDialog(){
        val dialog = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setConfirmTitle(resources.getString(R.string.string_log_out_again))
        dialog.setContent("")
       dialog. setClick { type ->
           dialog.dismiss()
            // Type 0 is the confirm choice; any other type only closes the dialog, which is
            // dismissed first in every case.
            if (type == 0) {
                loginViewModel?.logoutAccount(this)
            }
        }
    }

    override fun getLayoutView(): View? {
        return null

    }

    override fun initData() {
        loginViewModel=ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel?.userInfoData?.observe(this){
            it?:return@observe
            currentAccountTv?.text=if (WatchUtils.isEmpty(it.mobile)) it.email  else it.mobile

        }
        loginViewModel?.logoutAccountData?.observe(this){
            it?:return@observe
            // Key 1 triggers rest, and key 0 shows the value as a toast; other keys are ignored.
            it.forEach { k,v->
                if(k==1){
                    rest()
                }
                if (k==0){
                    ToastUtils.show(v)
                }

            }

        }
        loginViewModel?.getUserInfoData(this)


    }
    private fun rest(){
        // Scanning and the device connection are stopped before the stored device name, token and
        // user id are cleared.
        BaseApplication.getApplication().getConnectStatusService()?.stopScanDevice()
        BaseApplication.getBleOperate().disConnYakDevice()

        //清空连接的设备
        MMkvUtils.saveConnDeviceName(null)
        MMkvUtils.setAppToken("")
        MMkvUtils.setUseId(0)
        // Launched in lifecycleScope, so if the activity is destroyed during the 300 ms wait, the
        // navigation is cancelled.
        lifecycleScope.launch {
            delay(300)
            startActivity(NewLoginActivity::class.java)
            // After the login screen is started, the other activities are closed through
            // ActivityManager with the login class passed in, and this one finishes last.
            ActivityManager.getInstance().finishAllActivities(NewLoginActivity::class.java)
            finish()
        }


    }
}
