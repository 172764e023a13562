/*
 * Builds the "mine" page inside HomeActivity: it shows the user's nickname and a label for the
 * server environment, and its menu rows open settings, user info, and the privacy and
 * user-agreement web pages. The common-problems row runs its own touch handling. A short tap opens
 * the FAQ page, while holding it for five seconds opens the log-record screen, and a shared flag
 * tells the release handler which of the two happened. A red-point value, shared through an
 * activity-scoped view model, toggles an icon on that same row. Nickname and environment are
 * refreshed on every resume.
 */
package com.zensavex.ringmobile.ui.mine

import android.content.Intent
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.base.BaseConfig
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.LogRecordActivity
import com.zensavex.ringmobile.ui.activity.CommWebViewActivity
import com.zensavex.ringmobile.ui.activity.SetActivity
import com.zensavex.ringmobile.ui.activity.UserInfoActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.viewmodel.CommViewModel
import com.zensavex.ringmobile.viewmodel.RedPointSharedViewModel
import com.zensavex.ringmobile.viewmodel.SharedDataViewModel
import com.zensavex.ringmobile.widget.CommMenuView
import com.hjq.widget.layout.SettingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 个人主页碎片类
 */
class ZoneMineFragment : TitleBarFragment<HomeActivity>() {
    /**
     * Filled in initData from a ViewModelProvider scoped to this fragment rather than to the
     * activity.
     */
    private var viewModel: CommViewModel? = null


    // 昵称 文本视图
    var mineNickNameTv: TextView? = null

    // 服务器类型 文本视图
    private var serverTypeTv: TextView? = null


    /**
     * activityViewModels scopes these to the host activity, so other fragments of HomeActivity see
     * the same instances and the same LiveData values.
     */
    private val sharedViewModel: SharedDataViewModel by activityViewModels()

    // 共享视图模型
    private val redPointSharedViewModel: RedPointSharedViewModel by activityViewModels()


    // 通用菜单视图
    private var zoneCommonProblemBar: CommMenuView? = null

    // 定义一个常量LONG_PRESS_DURATION，表示长按事件的持续时间为5000毫秒
    private val LONG_PRESS_DURATION: Long = 5000

    // 定义一个可空类型的CountDownTimer变量countDownTimer，用于实现计时功能
    private var countDownTimer: CountDownTimer? = null

    // 定义一个布尔类型的变量isLongPressTriggered，用于标记是否触发了长按事件
    private var isLongPressTriggered = false


    companion object {
        fun getInstance(): ZoneMineFragment {
            return ZoneMineFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zone_mine_layout
    }

    override fun initView() {
        //服务器信息
        serverTypeTv = findViewById(R.id.serverTypeTv)
        mineNickNameTv = findViewById(R.id.mineNickNameTv)

        zoneCommonProblemBar = findViewById(R.id.zoneCommonProblemBar)


        //设置
        findViewById<SettingBar>(R.id.zoneSetLayout).let {
            it.setOnClickListener {
                startActivity(
                    SetActivity::class.java
                )
            }
        }


        //用户信息
        findViewById<LinearLayout>(R.id.mineUserLayout).let {
            // The header layout and the user-info bar below both open UserInfoActivity.
            it.setOnClickListener {
                startActivity(
                    UserInfoActivity::class.java
                )

            }
        }

        findViewById<SettingBar>(R.id.zoneUserInfoLayout).let {
            it.setOnClickListener {
                startActivity(
                    UserInfoActivity::class.java
                )
            }
        }

        //隐私保护
        findViewById<SettingBar>(R.id.minePrivacyBar).let { bar ->

            bar.setOnClickListener {
                val toWebUrl: String =
                    MMkvUtils.getPrivacyUrl()

                val intent = Intent(attachActivity, CommConfigWebViewActivity::class.java)
                // The suffix begins with "&", so it is appended after the query string the stored
                // URL already carries; the user-agreement row below does the same.
                intent.putExtra(
                    CommConfigWebViewActivity.COMM_URl,
                    toWebUrl+"&theme=black"
                )
                //显示标题栏
                intent.putExtra("isShowTitle", true)
                startActivity(intent)

            }
        }

        //用户协议
        findViewById<SettingBar>(R.id.zoneMineUserProtocolBar).let {
            it.setOnClickListener {
                val toWebUrl: String =
                    MMkvUtils.getUserProtocolUrl()

                val intent = Intent(attachActivity, CommConfigWebViewActivity::class.java)
                intent.putExtra(
                    CommConfigWebViewActivity.COMM_URl,
                    toWebUrl+"&theme=black"
                )
                //显示标题栏
                intent.putExtra("isShowTitle", true)
                startActivity(intent)
            }


        }





        //常见问题
        zoneCommonProblemBar?.setOnTouchListener { v, event ->
            when (event.action) {
                // Returning true for ACTION_DOWN consumes the gesture, so the later UP or CANCEL
                // events reach this listener. Because the touch is consumed, the view's normal
                // click never fires, and the tap is handled by hand below.
                MotionEvent.ACTION_DOWN -> {
                    // 当触摸事件为按下时，重置长按状态标志
                    isLongPressTriggered = false
                    // 启动长按计时器
                    startLongPressTimer()
                    true
                }

                // A cancelled gesture stops the timer like a release, but only a release opens the
                // FAQ page if it ends before the 5-second long press fires.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // 当触摸事件为抬起或取消时，取消长按计时器并检查是否触发了单击事件
                    cancelLongPressTimer()
                    // Example: a release after 2 s cancels the timer with the flag still false, so
                    // the FAQ opens. After a 6 s hold, onFinish already fired at 5 s, so the
                    // release does nothing more.
                    if (event.action == MotionEvent.ACTION_UP && !isLongPressTriggered) {
                        // 如果未触发长按事件，则执行单击操作
                        performClickAction()
                    }
                    true
                }

                else -> false
            }
        }


    }


    /**
     * 初始化数据
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(HomeMineViewModel::class.java)

        // 观察共享视图模型的红点数据，并根据数据设置右侧图标
        redPointSharedViewModel.mMsgRedPointData.observe(this) { value ->
            if (value != null && value == 1) {

                // The dot shows only when the value is exactly 1. A null value or any other number
                // clears the icon by passing drawable id 0.
                zoneCommonProblemBar?.setRightRightImgDrawable(R.mipmap.ic_red_point_img)
            } else {
                zoneCommonProblemBar?.setRightRightImgDrawable(0)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Values 0 to 3 each set a label. Any other value leaves the previous text in place and
        // keeps the view visible.
        val environment: Int = BaseApplication.getApplication().environment
        if (environment == 0) {
            serverTypeTv?.text = "测试环境"
        }
        if (environment == 1) {
            serverTypeTv?.text = "DEV环境"
        }
        if (environment == 2) {
            serverTypeTv?.text = "生产环境"
        }
        if (environment == 3) {
            serverTypeTv?.text = "本地环境"
        }

        //如果是生产环境隐藏环境提示符
        serverTypeTv?.visibility = if (environment == 2) View.GONE else View.VISIBLE

        // The user-info lookup runs on the IO dispatcher and the text is set back on Main. Running
        // this on each resume shows an edited nickname after returning from UserInfoActivity. If
        // userInfoDb is null, the old text stays. lifecycleScope cancels the job when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                DBManager.getInstance().userInfoDb?.let {
                    withContext(Dispatchers.Main) {
                        mineNickNameTv?.text = (it.nickname)
                    }
                }
            }
        }


    }


    /**
     * A new 5000 ms timer is created on every ACTION_DOWN, ticking once per second. Only onFinish
     * has an effect; onTick updates nothing on screen.
     */
    private fun startLongPressTimer() {
        // 当触摸事件为按下时，开始长按计时，每隔1秒回调一次
        countDownTimer =
            object : CountDownTimer(LONG_PRESS_DURATION, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 在每次时间更新时，可以在这里更新UI中的倒计时显示
                    val secondsRemaining = millisUntilFinished / 1000
                }

                override fun onFinish() {
                    // 当倒计时结束时，表示长按事件成功触发，执行长按事件的操作
                    performAction()
                }
            }
        countDownTimer?.start()
    }

    private fun cancelLongPressTimer() {
        // 当触摸事件为抬起或消失时，取消长按计时器
        countDownTimer?.cancel()
    }

    /**
     * The flag is set before the log screen opens, so the ACTION_UP that ends this hold skips
     * performClickAction.
     */
    private fun performAction() {
        // 执行长按事件操作
        isLongPressTriggered = true
        startActivity(LogRecordActivity::class.java)
    }

    /**
     * The FAQ URL is built from the configured app id and the stored user id turned into a string,
     * and then gets the same "&theme=black" suffix as the other web pages.
     */
    private fun performClickAction() {
        //如果未完成长按单击打开FAQ
        val faqUrl = MMkvUtils.getFaqUrl(
            BaseConfig.getCommConfigAppId(),
            MMkvUtils.getUserId().toString() + ""
        )

        val intent = Intent(
            attachActivity,
            CommConfigWebViewActivity::class.java
        )
        intent.putExtra("isShowTitle", true)

        intent.putExtra(CommWebViewActivity.COMM_URl, "$faqUrl&theme=black")
        attachActivity.startActivity(intent)
    }
}
