/*
 * Runs a guide pager: a ViewPager2 of GuideAdapter pages, with a circle indicator and a completion
 * button. initData attaches the adapter and page callback, then observes GuideViewModel.playDevice
 * to refill the adapter. After that it requests guide data for the stored connected-device name,
 * and does nothing when none is stored. The page callback switches between indicator and button:
 * settling on the last page shows the button, and leaving it brings the indicator back. The
 * callback registered in initData is unregistered in onDestroy, and both the button and the left
 * title click finish the screen through ActivityManager.
 */
package com.zensavex.ringmobile.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.ActivityManager
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.action.SingleClick
import com.zensavex.ringmobile.adapter.GuideAdapter
import com.zensavex.ringmobile.http.api.PlaySpinApi
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.viewmodel.GuideViewModel
import me.relex.circleindicator.CircleIndicator3

/**
 * 引导界面
 */
class GuideActivity : AppActivity() {

    private var mViewPager: ViewPager2? = null
    private var mIndicatorView: CircleIndicator3? = null
    private var mCompleteView: View? = null

    private var mAdapter: GuideAdapter? = null

    override fun getLayoutId(): Int {


        return R.layout.activity_guide_layout
    }

    override fun getLayoutView(): View? =null

    override fun initView() {
        setupWindowInsets(R.id.guideRootView,R.id.guideContentLayout)
        mViewPager = findViewById(R.id.vp_guide_pager)
        mIndicatorView = findViewById(R.id.cv_guide_indicator)
        mCompleteView = findViewById(R.id.btn_guide_complete)
        // Routes clicks on the completion button to onClick below.
        setOnClickListener(mCompleteView)
    }
    private var viewModel: GuideViewModel? =null
    override fun initData() {
        viewModel=ViewModelProvider(this)[GuideViewModel::class.java]
        mAdapter = GuideAdapter(this)
        mViewPager!!.adapter = mAdapter
        mViewPager!!.registerOnPageChangeCallback(mCallback)

        mIndicatorView!!.setViewPager(mViewPager)
        //监听引导数据
        viewModel?.playDevice?.observe(this){
            // The adapter is reattached and the indicator rebound after new data arrives, so the
            // indicator dots match the new page count.
            mAdapter!!.setData(it as MutableList<PlaySpinApi.PlaySpinBean>?)
            mViewPager!!.adapter = mAdapter
            mIndicatorView!!.setViewPager(mViewPager)
            // With a single page no scroll ever settles on it, so the callback would never show
            // the button; it is shown here directly instead.
            if (it != null && it.size ==1){
                mIndicatorView!!.setVisibility(View.INVISIBLE)
                mCompleteView!!.setVisibility(View.VISIBLE)
                mCompleteView!!.clearAnimation()
            }
        }
        val connDeviceName= MMkvUtils.getConnDeviceName()
        // No stored device name means no request is made, and the pager keeps the empty adapter.
        if (WatchUtils.isEmpty(connDeviceName))return
        // A name containing "W596" requests siteId 0; any other non-empty name requests 1.
        val siteId =if (connDeviceName!!.contains("W596")) 0 else 1
        viewModel?.getDevicePlay(this,siteId)

    }

    /**
     * [ViewPager2.OnPageChangeCallback]
     */
    private val mCallback = object : ViewPager2.OnPageChangeCallback() {

        // While the current item is still the last page, any pixel offset means the user is
        // dragging off it, so the button is hidden at once instead of waiting for the scroll to
        // settle.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            //当前位置等于适配器中的item数量-1的时候
            if (mViewPager!!.currentItem == mAdapter!!.itemCount - 1) {
                if (positionOffsetPixels > 0) {
                    mIndicatorView!!.setVisibility(View.VISIBLE)
                    mCompleteView!!.setVisibility(View.INVISIBLE)
                    mCompleteView!!.clearAnimation() //清除动画
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // On settling, recompute which control shows: with 3 pages itemCount - 1 is 2, so
                // index 2 shows the button and hides the indicator, and index 1 does the reverse.
                // An empty adapter gives -1, which never matches.
                ViewPager2.SCROLL_STATE_IDLE    //页面滚动状态变化如果是0(ViewPager2.SCROLL_STATE_IDLE)的时候
                -> {
                    val showComplete = mViewPager!!.currentItem == mAdapter!!.itemCount - 1 //计算是否显示完成按钮(当前位置是否是适配器中的数量-1)
                    mIndicatorView!!.setVisibility(if (showComplete) View.INVISIBLE else View.VISIBLE) //计算是否显示指示器
                    mCompleteView!!.setVisibility(if (showComplete) View.VISIBLE else View.INVISIBLE) //完成按钮则相反
                }
                else -> {}
            }

        }
    }

     /**
      * Removes this screen through ActivityManager and also calls finish, the same as the
      * completion button.
      */
     override fun onLeftClick(view: View?) {
        super.onLeftClick(view)

        ActivityManager.getInstance().finishActivity(GuideActivity::class.java)
        finish()
    }

    @SingleClick
    override fun onClick(view: View) {
        if (view === mCompleteView) {
            //finish
            ActivityManager.getInstance().finishActivity(GuideActivity::class.java)
            finish()
        }
    }

    /**
     * Pairs with the registration in initData; the `!!` throws if initView never assigned the
     * pager.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewPager!!.unregisterOnPageChangeCallback(mCallback)
    }

}
