/*
 * Runs the settings screen, where the cache row, the version row, logout and reset each lead to a
 * confirm dialog, a version check or another screen. initView wires the clicks, and initData
 * fetches the LoginViewModel and observes its signOutData and appVersionInfo. It then fills in the
 * installed version name and the current cache size. A confirmed logout goes through the view
 * model, and a "success" result clears stored account and device data, drops the BLE link and
 * restarts at the login screen. A version result either shows the latest-version toast or opens
 * the upgrade dialog.
 */
package com.zensavex.ringmobile.ui.activity

import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.action.CacheDataManager
import com.zensavex.ringmobile.comconfig.AppUpgradeDialog
import com.zensavex.ringmobile.comconfig.AppVersionInfoBean
import com.zensavex.ringmobile.comconfig.UpgradeListener
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.dialog.LogoutDescDialogView
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.utils.AppVersionUtils
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.bumptech.glide.Glide
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import com.hjq.widget.layout.SettingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SetActivity : AppActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_set_layout
    }

    /**
     * Assigned only in initData, so until then the version check and sign-out calls made through
     * ?. do nothing.
     */
    private var loginViewModel: LoginViewModel?=null
    private var setCacheBar:SettingBar?=null
    private var setVersionBar: SettingBar? = null //版本号
    override fun initView() {
        setupWindowInsets(R.id.setRootLayout)
        setVersionBar= findViewById(R.id.setVersionBar)
        setCacheBar = findViewById(R.id.setCacheBar)
        // Both bars use this activity as listener, so their taps are handled in the onClick
        // override below, by view id.
        setCacheBar?.setOnClickListener (this)
        setVersionBar?.setOnClickListener (this)
        val setLogoutTv = findViewById<ShapeTextView>(R.id.setLogoutTv)
        setLogoutTv.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            val title = resources.getString(R.string.string_prompt)
            val desc = resources.getString(R.string.string_logout_desc)
            // Code 1 marks the logout dialog; showConfirmDialog signs out only for code 1 with
            // click type 0.
            showConfirmDialog(title,desc,1)
        }
        val resetTv = findViewById<ShapeTextView>(R.id.setResetTv)
        // Unlike logout, this tap has no fast-click check.
        resetTv.setOnClickListener {
            startActivity(LogoutDescDialogView::class.java)
        }

    }

    override fun initData() {

        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel?.signOutData?.observe(this, androidx.lifecycle.Observer {
            if (it == null) {
                return@Observer
            }
            // Only the exact string "success" counts as a finished sign-out; any other non-null
            // value is shown as a toast message.
            if (it == "success") {
                //退出成功
                BaseApplication.getApplication().playRelaxAudioService.removeAllAudioSource()
                BaseApplication.getApplication().playRelaxAudioService.cancelNotify()
                // User info and play record are cleared with null, while device name, MAC and
                // token below are cleared with empty strings.
                MMkvUtils.saveDbUserInfo(null)
                MMkvUtils.savePlayAudioRecord(null)
                //断开设备

                MMkvUtils.saveConnDeviceName("")
                MMkvUtils.saveConnDeviceMac("")
                MMkvUtils.setAppToken("")
                val connectStatusService = BaseApplication.getApplication().connectStatusService
                connectStatusService?.stopScanDevice()
                BaseApplication.getBleOperate().disConnYakDevice()
                // Every tracked activity is finished before NewLoginActivity starts, so the login
                // screen is left on its own, and finish() closes this one too.
                ActivityManager.getInstance().finishAllActivities()
                startActivity(NewLoginActivity::class.java)
                finish()
            } else {
                ToastUtils.show(it)
            }
        })

        loginViewModel?.appVersionInfo?.observe(this, androidx.lifecycle.Observer {
            if (it==null){
                return@Observer
            }
            // Either flag ends the check: isLastVersion true or updateMethod 0 only shows the
            // latest-version toast.
            if (it.isLastVersion||it.updateMethod==0){
                //是最新版本
                ToastUtils.show(resources.getString(R.string.string_has_last_version))
            }else{
                it?.let {bean->
                    if (AppVersionUtils.getAppVersionName(this@SetActivity)==bean.versionCode){
                        //当前的版本号和后台配置的版本号是相同的
                        return@Observer
                    }else{
                        //显示弹窗
                        showUpgradeDialog(bean)
                    }
                }
            }
        })
        // Both observers are registered before these run.
        getAppVersion()
        showCache()
    }

    fun showCache(){
        // The text from getTotalCacheSize is shown with "b" appended as it is.
        setCacheBar?.setRightText(CacheDataManager.getTotalCacheSize(this)+"b")
    }

    /**
     * 获取当前的版本
     */
    private fun getAppVersion() {
        // Any failure reading package info is only printed, and the version bar keeps its layout
        // text.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName

            setVersionBar?.setRightText(versionName)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            R.id.setVersionBar->{
                //检测是否有最新版本
                loginViewModel?.getCommonCheckAppVersion(false,this)
            }
            R.id.setCacheBar->{
                //清除缓存
                val title = resources.getString(R.string.string_clear_cache_title)
                val desc = resources.getString(R.string.string_clear_cache_desc)
                // Code 0 marks the clear-cache dialog.
                showConfirmDialog(title,desc,0)
            }
        }

    }

    /**
     * 显示
     */
    private fun showConfirmDialog(title:String,
                                  content:String,code:Int){
        val confirmDialogView = ConfirmDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        confirmDialogView.show()
        confirmDialogView.setConfirmTitle(title)
        confirmDialogView.setContent(content)
        // Every click dismisses the dialog; only type 0 runs an action, picked by code, and any
        // other type just closes it.
        confirmDialogView.setClick { type ->
            confirmDialogView.dismiss()
            if (code==1&&type==0){
                //退出登录
                loginViewModel?.loginSignOut(this@SetActivity)
            }
            if (code==0&&type==0){
                //清除缓存
                CacheDataManager.clearAllCache(this@SetActivity)
                // Glide requires clearMemory on the main thread and clearDiskCache off it, hence
                // the split and the IO coroutine.
                Glide.get(this@SetActivity).clearMemory()
                lifecycleScope.launch(Dispatchers.IO) {
                    Glide.get(this@SetActivity).clearDiskCache()
                    // The size is re-read only after the disk cache is cleared, so the bar shows
                    // the total after both clears.
                    this@SetActivity.post(Runnable {
                        showCache()
                    })
                }
            }
        }
    }



    /**
     * 显示升级弹窗
     * @param updateMethod
     */
    private fun showUpgradeDialog(updateMethod:AppVersionInfoBean) {

        val upgradeDialog = AppUpgradeDialog(this, com.hjq.base.R.style.BaseDialogTheme)
        upgradeDialog.show()
        // A forced update (updateMethod 2) cannot be dismissed; its cancel closes the screen.
        upgradeDialog.setCancelable(updateMethod.updateMethod != 2)
        upgradeDialog.setActivity(this)
        upgradeDialog.setVersionData(updateMethod)
        upgradeDialog.setUpgradeListener(object : UpgradeListener {
            // Any reported state, whatever its value, dismisses the dialog and closes this
            // settings screen.
            override fun backState(state: Int) {
                upgradeDialog.dismiss()
                this@SetActivity.finish()
            }

            override fun backInstallFile(file: File?) {
                // Receiving a file only dismisses the dialog; this screen stays open.
                upgradeDialog.dismiss()

            }
        })

        val dialogWindow = upgradeDialog.window
        val lp = dialogWindow?.attributes
        val d = resources.displayMetrics
        // Width is 80% of the screen, e.g. 1080 px gives 864 px, centred; the attributes are
        // assigned back so the window applies them after show().
        lp?.width = (d.widthPixels * 0.8f).toInt()
        lp?.gravity = Gravity.CENTER
        dialogWindow?.attributes = lp
    }

    override fun getLayoutView(): View? {
        return null
    }
}
