/*
 * Hosts a ViewPager2 whose pages come from fragmentList through LoginAdapter, which is built with
 * the attached WomenRecordActivity. initData needs the pager found in initView and opens it on
 * page 0 with no smooth-scroll animation.
 */
package com.zensavex.ringmobile.women

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.TitleBarFragment
import com.zensavex.ringmobile.adapter.LoginAdapter

class WomenScrollFragment : TitleBarFragment<WomenRecordActivity>() {

    private var womenRecordScrollViewPager2: ViewPager2? = null
    private var fragmentList = ArrayList<Fragment>()
    private var adapter: LoginAdapter? = null;
    override fun getLayoutId(): Int {
        return R.layout.fragment_women_record_scroll_layout
    }

    override fun initView() {
        womenRecordScrollViewPager2 = findViewById(R.id.womenRecordScrollViewPager2)
    }

    override fun initData() {
        // attachActivity is asserted non-null, so this needs the fragment attached to its
        // activity.
        adapter = LoginAdapter(fragmentList, attachActivity!!)
        womenRecordScrollViewPager2?.setAdapter(adapter)
        val type = getArguments()?.getInt("type", 0) as Int
        womenRecordScrollViewPager2?.setCurrentItem(0, false)
    }

    companion object {
        /**
         * Stores the day and type under the "day" and "type" argument keys.
         */
        fun getInstance(day: String, type: Int): WomenScrollFragment {
            val widgetFragment = WomenScrollFragment()
            val bundle = Bundle()
            bundle.putString("day", day)
            bundle.putInt("type", type)
            widgetFragment.arguments = bundle
            return widgetFragment
        }
    }
}
