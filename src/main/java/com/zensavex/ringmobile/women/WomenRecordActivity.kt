/*
 * Shows stored records grouped into runs of consecutive dates, one pager page per run. The
 * activity observes a map from date strings to WomenRecordBean and sorts its keys. It groups them
 * with CalculateUtils.groupConsecutiveDates and builds a "start~end" title plus a
 * WomenRecordContentFragment for each group, in matching order. The date check view's arrows page
 * through these titles, and the three-item menu rebuilds every fragment with a different type.
 * Fragments can read the raw map back through getAllSourceData.
 */
package com.zensavex.ringmobile.women

import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.LoginAdapter
import com.zensavex.ringmobile.base.ViewPagerTouchHelper
import com.zensavex.ringmobile.calendar.WomenViewModel
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MiscUtil
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CommStepDateCheckView
import com.zensavex.ringmobile.view.NoDataView
import com.zensavex.ringmobile.view.ThreeMenuView
import com.google.gson.Gson

import timber.log.Timber

class WomenRecordActivity : AppActivity() {

    private var womenRecordContentLayout:LinearLayout?=null

    //Nodata
    private var womenRecordNoDataView: NoDataView?=null

    private var recordDateCheckView: CommStepDateCheckView?=null

    private var womenRecordThirdMenu: ThreeMenuView?=null

    private var recordViewPager2: ViewPager2?=null

    private var userViewModel: HomeMineViewModel?=null

    private var womenViewModel: WomenViewModel?=null

    //当前最后一天的日期
    private var lastWomenDay: String=WatchUtils.getCurrDate()

    /**
     * Each inner list is one group from groupConsecutiveDates; only its first and last element are
     * used, as the range ends. It is kept so toCheckType can rebuild fragments without grouping
     * again.
     */
    private val allRecordMapList=ArrayList<List<String>>()

    /**
     * Holds the map from the latest womenMarkData emission and is emptied at the start of every
     * emission.
     */
    private val allSourceMapData:HashMap<String,WomenRecordBean> = HashMap()

    private val tempDayList: ArrayList<String>  = ArrayList()

    /**
     * Parallel to fragmentList: index i in both belongs to the same date group, and onPageSelected
     * and toCheckDate rely on that.
     */
    private val titleList: ArrayList<String> = ArrayList()

    private val fragmentList = ArrayList<Fragment>()

    private var fragmentManager: FragmentManager? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_women_record_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.womenRecordChartRootView,R.id.recordViewPager2)

        womenRecordContentLayout=findViewById(R.id.womenRecordContentLayout)
        womenRecordNoDataView=findViewById(R.id.womenRecordNoDataView)
        recordDateCheckView=findViewById(R.id.recordDateCheckView)
        womenRecordThirdMenu=findViewById(R.id.womenRecordThirdMenu)

        val widthPixels = resources.displayMetrics.widthPixels
        val dp20=MiscUtil.dipToPx(this,20f)

        // 菜单宽度固定为1000
        val params = womenRecordThirdMenu?.layoutParams
        if (params != null) {
            params.width =(1000)
        }
        womenRecordThirdMenu?.layoutParams = params
        womenRecordThirdMenu?.setParentWidth()
        womenRecordThirdMenu?.setParentAndItemRadius(resources.getDimension(com.hjq.base.R.dimen.dp_25),resources.getDimension(com.hjq.base.R.dimen.dp_25))

        // Item 0 is the left arrow, so it pages back; taps that come too quickly after the
        // previous one are dropped.
        recordDateCheckView?.setOnItemClick{
            if(ClickUtils.isFastDoubleClick()){
                return@setOnItemClick
            }
            toCheckDate(it==0)
        }

        womenRecordThirdMenu?.setListener {
            if(ClickUtils.isFastDoubleClick()){
                return@setListener
            }
            // Menu indexes start at 0 but fragment types start at 1, so the third item (index 2)
            // becomes type 3; the first fragments are built with type 1.
            toCheckType(it+1)
        }

        recordViewPager2=findViewById(R.id.recordViewPager2)
        adapter=LoginAdapter(fragmentList,this)
        recordViewPager2?.adapter=adapter
        recordViewPager2?.registerOnPageChangeCallback(callBack)

        // Paging is switched off on the pager through ViewPagerTouchHelper; page changes in this
        // class come from setCurrentItem calls.
        val viewPagerTouchHelper=ViewPagerTouchHelper(recordViewPager2!!)
        viewPagerTouchHelper.setViewPagerEnabled(false)
    }

    private val callBack =object : ViewPager2.OnPageChangeCallback(){
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // With 3 titles, page 0 hides the left arrow, page 2 hides the right one, and page 1 shows
        // both; with a single title, both arrows are hidden. The size guard skips the update when
        // the titles are shorter than the page index.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if(titleList.size>position){
                recordDateCheckView?.setTimeValue(titleList[position])
                if(position==titleList.size-1){
                    recordDateCheckView?.setRightVisibility(false)
                }else{
                    recordDateCheckView?.setRightVisibility(true)
                }

                if(position==0){
                    recordDateCheckView?.setLeftVisibility(false)
                }else{
                    recordDateCheckView?.setLeftVisibility(true)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    override fun initData() {
        userViewModel=ViewModelProvider(this).get(HomeMineViewModel::class.java)
        womenViewModel=ViewModelProvider(this).get(WomenViewModel::class.java)
        fragmentManager=supportFragmentManager

        // Collects the map keys for sorting; sortBy on strings orders them by character, which
        // matches date order only for fixed-width, zero-padded formats.
        val test= ArrayList<String>()


        womenViewModel?.womenMarkData?.observe(this){
            // A null emission leaves the source map empty and shows the no-data view without
            // clearing the titles or fragments.
            allSourceMapData.clear()
            if(it==null){
                isNoData(true)
                return@observe
            }
            this.allSourceMapData.putAll(it)
            test.clear()
            allRecordMapList.clear()
            titleList.clear()
            fragmentList.clear()


            for(item in it.entries){
                test.add(item.key)
            }
            if(test.size>1){
                test.sortBy {
                    it
                }
            }
            val array=CalculateUtils.groupConsecutiveDates(test.toTypedArray())
            Timber.e("---11----array="+Gson().toJson(array)+" "+Gson().toJson(allSourceMapData))

            allRecordMapList.addAll(array)

            // For example, sorted days 1, 2, 3 and 7 form groups [1,2,3] and [7], giving titles
            // "1~3" and "7~7"; a one-day group uses the same day for both ends.
            for(item in array){
                val key=item[0]
                val str_end=item[item.size-1]

                titleList.add("$key~$str_end")

                fragmentList.add(WomenRecordContentFragment.getInstance(key,str_end,1))
            }

            //加载是否是选择日期
            val date = intent?.getStringExtra("day")
            Timber.e("----date="+date)

            // The "day" extra is matched against whole titles, so it selects a page only when it
            // equals a "start~end" string exactly. Otherwise the last page, holding the latest
            // keys, is shown.
            if(WatchUtils.isEmpty(date)){
                if(titleList.size>0){
                    isNoData(false)
                    recordViewPager2?.setCurrentItem(fragmentList.size-1,false)
                    recordDateCheckView?.setTimeValue(titleList[titleList.size-1])
                    adapter?.notifyDataSetChanged()
                }else{
                    isNoData(true)
                    recordDateCheckView?.setTimeValue(resources.getString(R.string.string_no_data))
                }
            }else{
                //在集合中处理获取到了位置
                val itemIndex = titleList.indexOf(date)

                if(itemIndex!=-1){
                    recordViewPager2?.setCurrentItem(itemIndex,false)
                    recordDateCheckView?.setTimeValue(titleList[itemIndex])
                    adapter?.notifyDataSetChanged()
                }else if(titleList.size>0){
                    //没有匹配上
                    recordViewPager2?.setCurrentItem(fragmentList.size-1,false)
                    recordDateCheckView?.setTimeValue(titleList[titleList.size-1])
                    adapter?.notifyDataSetChanged()
                }else{
                    isNoData(true)
                    recordDateCheckView?.setTimeValue(resources.getString(R.string.string_no_data))
                }

            }
        }

        userViewModel?.getUserInfoData(this)

        womenViewModel?.getMensesSymptomRecord(this)
    }


    /**
     * Replaces every fragment with one of the new type for the same groups, so titles and the
     * current page index stay unchanged.
     */
    private fun toCheckType(int: Int){
        val tempList = ArrayList<Fragment>()
        tempList.addAll(fragmentList)
        fragmentList.clear()

        for(item in allRecordMapList){
            val key=item[0]
            val str_end=item[item.size-1]
            fragmentList.add(WomenRecordContentFragment.getInstance(key,str_end,int))
        }
        adapter?.notifyDataSetChanged()

    }


    private  fun isNoData(NoDataFlag:Boolean) {
        womenRecordContentLayout?.visibility=if(NoDataFlag) View.GONE else View.VISIBLE
        womenRecordNoDataView?.visibility=if(NoDataFlag) View.VISIBLE else View.GONE
    }

    /**
     * 切换到前一页或后一页
     *
     * 超出范围时不切换
     */
    fun toCheckDate(isLeft: Boolean) {
        // Does nothing before the pager exists; for example, pressing left on page 0 gives -1 and
        // is ignored.
        val currentItem = recordViewPager2?.currentItem?:return

        val tempPage=if (isLeft) {
            currentItem - 1
        } else {
            currentItem + 1
        }


        if(tempPage<0||tempPage>=fragmentList.size){
            return
        }else{
            recordViewPager2?.setCurrentItem(tempPage,true)
        }

    }

    /**
     * Returns the activity's own map, whose contents are replaced on each data emission.
     */
    fun getAllSourceData(): HashMap<String, WomenRecordBean> {
        return allSourceMapData
    }

    override fun getLayoutView(): View? {
        return null
    }

    /**
     * Assigned in initView; it stays null until then.
     */
    private var adapter: LoginAdapter?=null
}
