/*
 * Splash screen that starts two background requests to cache server-provided document and guide
 * URLs, then waits two seconds and routes the user. If privacy consent was stored earlier, it goes
 * to login when no token is saved and to the home screen otherwise. Without consent it shows a
 * non-cancelable privacy dialog whose choice decides whether the app continues. The requests run
 * independently of routing, so the next screen can open before their results are saved.
 */
package com.zensavex.ringmobile

import android.content.Intent
import android.view.View
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.comconfig.CommonUrlBean
import com.zensavex.ringmobile.dialog.PrivacyDialogView
import com.zensavex.ringmobile.http.OkHttpManager
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.NewLoginActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

class LaunchActivity : AppActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_launch_layout
    }

    override fun initView() {

        getCommonUrls()

        getGuideUrl()

    }

    override fun initData() {



        MMkvUtils.setPlayTimer(0)



        //查询是否有保存token
        val token = MMkvUtils.getAppToken()
        // The token is read once, before the delay, so the routing decision uses the value stored
        // at start.
        lifecycleScope.launch {
            // The delay runs on lifecycleScope, so if the activity is destroyed within these two
            // seconds the coroutine is cancelled and no navigation happens.
            delay(2000L)
            val privacyState: Boolean = MMkvUtils.getPrivacyState()
            withContext(Dispatchers.Main) {
                if (privacyState) {
                    // An empty token sends the user to login; any other value is treated as a
                    // session and goes home.
                    if (WatchUtils.isEmpty(token)) {
                        startActivity(Intent(this@LaunchActivity, NewLoginActivity::class.java))
                        finish()
                    } else {

                        //去主页
                        startActivity(Intent(this@LaunchActivity, HomeActivity::class.java))
                        finish()
                    }
                } else {
                    //弹出隐私政策
                    showPrivacyDialog()

                }
            }
        }
    }


    fun showPrivacyDialog() {
        var view = PrivacyDialogView(this, R.style.full_AlertDialog_style)
        view.show()
        // Not cancelable, so the user must pick an item; back or outside taps cannot dismiss it
        // and leave the splash stuck.
        view.setCancelable(false)
        view.setOnItemClick { position ->
            view.dismiss()
            // Consent is stored as true only for position 1; every other position stores false.
            MMkvUtils.setPrivacyState(position == 1)
            // Position 0 declines and closes this screen; a position other than 0 or 1 only
            // dismisses the dialog with no navigation.
            if (position == 0) {
                finish()

            }
            if (position == 1) {
                // The user database is set up only on acceptance, before the login screen opens.
                DBManager.getInstance().initUserDb()
                startActivity(NewLoginActivity::class.java)
                finish()


            }
        }
        val window = view.window
        val wlp = window?.attributes
        val displayMetrics = resources.displayMetrics


        // Sizes the dialog to 90% of the screen, e.g. a 2400 px tall display gives 2160 px.
        wlp?.height = (displayMetrics.heightPixels * 0.9f).toInt()
        wlp?.width = (displayMetrics.widthPixels * 0.9).toInt()
        window?.attributes = wlp
    }



    /**
     * 获取通用URL
     */
    private fun getCommonUrls() {
        lifecycleScope.launch(Dispatchers.IO) {
            var commConfigAppId = BaseConfig.getCommConfigAppId()
            var url: String =
                BaseConfig.getCommConfigUrl() + "api/appCommon/agreement/" + commConfigAppId
            OkHttpManager.getInstance().get(url, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String?) {
                    Timber.e("----隐私政策=$result")
                    if (result == null) return
                    try {
                        var jsonObject: JSONObject = JSONObject(result)
                        // Entries are saved only when the response code equals "200"; other
                        // responses are dropped silently.
                        if (jsonObject.get("code") == "200") {
                            var data = jsonObject.getString("data")
                            var beans: List<CommonUrlBean>? = null
                            // Kept separate from the outer try so a malformed data list just
                            // leaves beans null and nothing is saved.
                            try {
                                beans = Gson().fromJson(
                                    data,
                                    object : TypeToken<List<CommonUrlBean>>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (beans != null) {
                                for (bean in beans) {
                                    // Type 0 is the user agreement and type 1 the privacy policy;
                                    // other types are ignored, and if a type repeats, the last
                                    // entry wins.
                                    if (bean.type == 0) {
                                        MMkvUtils.saveUserProtocolUrl(bean.fileUrl)
                                    }//用户协议
                                    if (bean.type == 1) {
                                        MMkvUtils.savePrivacyUrl(bean.fileUrl)
                                    }//隐私政策

                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Failures are ignored, so previously saved URLs stay in place.
                override fun onFailure(error: String?) {

                }
            })
        }
    }


    private fun getGuideUrl() {
        lifecycleScope.launch(Dispatchers.IO) {
            val s = BaseConfig.getCommConfigUrl() + "api/app/deviceGuide/guideConfigUrl/R11"
            OkHttpManager.getInstance().get(s, object : OkHttpManager.HttpCallback {
                override fun onSuccess(result: String?) {
                    if (result == null) return
                    try {
                        var jsonObject: JSONObject = JSONObject(result)
                        if (jsonObject.getString("code") == "200") {
                            var string = jsonObject.getString("data")
                            // The data field is saved as a raw string without further parsing.
                            MMkvUtils.saveOperateUrl(string)

                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(error: String?) {

                }


            })


        }

    }


    override fun getLayoutView(): View? {
        return null
    }

}
