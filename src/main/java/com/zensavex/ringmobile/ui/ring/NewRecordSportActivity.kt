/*
 * Shows exercise records grouped by day, with a totals header, rows that expand to show each day's
 * items, and a dialog that filters by sport type. initData creates the two view models, attaches
 * the LiveData observers in initViewModel, then starts the total and sport-type queries. The
 * observers fill sourceList. The adapter holds that same list, so every change to it is followed
 * by a notify call. A day's child items are fetched only when its row is first opened. The day
 * whose items are awaited is tracked by selectIndex, and the answer is written into that row.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.dialog.SportAllRecordFilterDialog
import com.zensavex.ringmobile.emu.SportExerciseType
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.emu.SportTypeFilterBean
import com.zensavex.ringmobile.sport.FilterSportViewModel
import com.zensavex.ringmobile.sport.NewRecordSportViewModel
import com.zensavex.ringmobile.sport.NewSportAllRecordAdapter
import com.zensavex.ringmobile.sport.NewSportRecordPageDayBean
import com.zensavex.ringmobile.sport.PageRecordBean
import com.zensavex.ringmobile.sport.ServerSportAllTypeBean
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.NoDataView
import com.zensavex.ringmobile.view.RecordTotalDataView
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import timber.log.Timber

/**
 * 所有运动界面
 */
class NewRecordSportActivity : AppActivity(), OnRefreshLoadMoreListener {
    /**
     * Index in sourceList of the row waiting for child items. The sportRecordItemData observer
     * writes its result into whichever row this points at when the result arrives.
     */
    private var selectIndex = 0
    private var sportRecordRefreshLayout: SmartRefreshLayout? = null
    private var allSportRecordTitleBar: TitleBar? = null
    private var sportAllRecordTotalView: RecordTotalDataView? = null
    private var newAllSportRecordRy: RecyclerView? = null
    private var recordAdapter: NewSportAllRecordAdapter? = null

    private var recordSportViewModel: NewRecordSportViewModel? = null

    // 数据集合
    private val sourceList = ArrayList<NewSportRecordPageDayBean>()

    //上一次老的筛選數據
    private var tempFilterBean: SportTypeFilterBean? = null
    /**
     * Sport types cached from filterAllTypeData. showFilterDialog does nothing until this is set.
     */
    private var tempFilterTypeBean: ServerSportAllTypeBean? = null

    /**
     * Last filtered page received. loadMoreData reads its isHasNext flag to decide whether paging
     * may go on.
     */
    private var tempPageRecordBean: PageRecordBean? = null


    //是否显示全部运动数据
    private var isFilterAll: Boolean = true // true 表示全部数据展示

    //=======上一次记录的分类下标
    private var filterSelectIndex = 0

    /**
     * Supplies the list of sport types for the filter dialog. The records themselves come from
     * recordSportViewModel.
     */
    private var filterViewModel: FilterSportViewModel? = null

    //没数据显示的布局
    private var newAllSportNoDataView: NoDataView? = null

    //内容区域的布局
    private var newAllSportContentLayout: LinearLayout? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_new_all_sport_record_layout
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initView() {
        setupWindowInsets(R.id.allSportRootView, R.id.allSportScrollView)
        newAllSportNoDataView = findViewById(R.id.newAllSportNoDataView)
        newAllSportContentLayout = findViewById(R.id.newAllSportContentLayout)

        sportRecordRefreshLayout = findViewById(R.id.sportRecordRefreshLayout)
        // Pull-to-refresh is turned off, which matches the empty onRefresh. Only load-more is
        // handled, through onLoadMore.
        sportRecordRefreshLayout?.setEnableRefresh(false)
        sportRecordRefreshLayout?.setOnRefreshLoadMoreListener(this)
        sportRecordRefreshLayout?.setEnableLoadMore(false)
        // The list must be emptied before the adapter is built below, because the adapter receives
        // this same list object rather than a copy.
        sourceList.clear()

        allSportRecordTitleBar = findViewById(R.id.allSportRecordTitleBar)
        sportAllRecordTotalView = findViewById(R.id.sportAllRecordTotalView)

        newAllSportRecordRy = findViewById(R.id.newAllSportRecordRy)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        newAllSportRecordRy?.layoutManager = layoutManager
        recordAdapter = NewSportAllRecordAdapter(this, sourceList)
        newAllSportRecordRy?.adapter = recordAdapter
        // A click flips the row's expanded state and redraws it. Items are requested only when the
        // row has none yet. Collapsing a loaded row just redraws it, while toggling a row that was
        // never loaded still sends a request.
        recordAdapter?.setOnParentClickListener {
            // 这里做一个点击父类布局展开收缩的操作
            selectIndex = it
            val bean = sourceList!![selectIndex]
            val expand = bean.isExpand
            sourceList!![selectIndex].isExpand = !expand
            recordAdapter?.notifyItemChanged(selectIndex)
            //请求子Item数据
            if (bean.itemBeanList != null) {
                return@setOnParentClickListener
            }
            // A row without an exerciseDay cannot be looked up, so nothing is requested.
            bean.exerciseDay ?: return@setOnParentClickListener
            getPageItemDateData(bean.exerciseDay)
        }

        // 标题栏点击事件：返回与筛选
        allSportRecordTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {
                showFilterDialog()
            }
        })
    }

    override fun initData() {
        filterViewModel =
            ViewModelProvider(this)[FilterSportViewModel::class.java]
        recordSportViewModel =
            ViewModelProvider(this)[NewRecordSportViewModel::class.java]
        // Observers are attached before the queries below are started.
        initViewModel()
        recordSportViewModel?.queryAllRecordSport()
        sportAllRecordTotalView?.setTotalTypeName(R.string.string_sport_all)

        filterViewModel?.queryV3AllSportType()
    }

    /**
     * 初始化
     */
    private fun initViewModel() {
        recordSportViewModel?.sportRecordTotalBeanData?.observe(this) {
            // A null total or a count of 0 shows the no-data view in place of the content area and
            // clears the header.
            if (it == null || it.totalExerciseCount == 0) {
                newAllSportNoDataView?.visibility = View.VISIBLE
                newAllSportContentLayout?.visibility = View.GONE
                sportAllRecordTotalView?.setTotalEmptyData()
                return@observe
            }
            newAllSportNoDataView?.visibility = View.GONE
            newAllSportContentLayout?.visibility = View.VISIBLE

            sportAllRecordTotalView?.setTotalArrayData(
                it.totalExerciseCount,
                it.totalExerciseTime,
                it.totalCalorie
            )
            // The isFilterAll flag later picks the branch taken in loadMoreData.
            isFilterAll = !it.isFilter
            if (!it.isFilter) {
                //查询全部数据

                val currDate = WatchUtils.getCurrDate()
                // Unfiltered totals start day paging from today, with a page size of 10.
                getPagerRecordData(currDate, 10)
                return@observe
            }

            tempFilterBean ?: return@observe

        }

        // Appends one page of days. Rows are never replaced here, because clearing happens in
        // filterSport.
        recordSportViewModel?.sportAllListData?.observe(this) {
            sportRecordRefreshLayout?.finishLoadMore()
            it ?: return@observe
            sourceList.addAll(it)
            //选中第一个
            // 这里是设置第一个日常运动布局是展开的
            if (it.isNotEmpty() && !sourceList[0].isExpand) {
                val sportRecordBeans = sourceList[0].itemBeanList
                if (sportRecordBeans == null || sportRecordBeans.isEmpty()) {
                    selectIndex = 0
                    sourceList[0].isExpand = true
                    val exerciseDay = it[0].exerciseDay
                    getPageItemDateData(exerciseDay)
                }
            }
            recordAdapter?.notifyDataSetChanged()
        }

        // The result lands on the row at selectIndex, which is the most recently clicked or
        // auto-expanded row.
        recordSportViewModel?.sportRecordItemData?.observe(this) {
            it ?: return@observe
            //设置子Item布局数据
            sourceList!![selectIndex].itemBeanList = it
            //刷新当前的item
            recordAdapter?.notifyItemChanged(selectIndex)
        }

        // 所有支持的运动类型回调
        filterViewModel?.filterAllTypeData?.observe(this) {
            tempFilterTypeBean = it
        }

        //筛选界面的回调～
        recordSportViewModel?.filterSportRecordData?.observe(this) {
            tempPageRecordBean = it
            if (it == null) {
                sportRecordRefreshLayout?.finishLoadMore()
                return@observe
            }

            sportRecordRefreshLayout?.finishLoadMore()
            val tempList = ArrayList<NewSportRecordPageDayBean>()
            it.records?.forEach {
                tempList.add(NewSportRecordPageDayBean(1, it))
            }

            // A page whose current value is 1 replaces the list, and later pages are appended. So
            // page 1 with 5 records gives 5 rows, and page 2 adds its rows after them.
            if (sourceList.size > 0 && it.current == 1) {
                sourceList.clear()
            }
            sourceList.addAll(tempList)
            // 这里做一个展开的动作～
            if (sourceList.isNotEmpty() && !sourceList[0].isExpand) {
                selectIndex = 0
                sourceList[selectIndex].isExpand = true
            }
            recordAdapter?.notifyDataSetChanged()
            // Once the server reports no next page, load-more is switched off.
            if (!it.isHasNext) {
                sportRecordRefreshLayout?.setEnableLoadMore(false)
            }
        }
    }

    /**
     * 获取每天对应的item
     */
    private fun getPageItemDateData(recordDay: String?) {
        recordSportViewModel?.getPageItemDataByDate(recordDay)
    }

    /**
     * Keeps the chosen filter and empties the list before querying, so stale rows are never shown
     * next to new ones.
     */
    private fun filterSport(
        sportTypeFilterBean: SportTypeFilterBean
    ) {
        tempFilterBean = sportTypeFilterBean
        sportRecordRefreshLayout?.setEnableLoadMore(false)
        // The value -1 is the "all" entry that showFilterDialog puts first. It reruns the total
        // query, whose observer then starts day paging again.
        if (sportTypeFilterBean.exerciseType == -1) {
            //查询全部数据
            sourceList.clear()
            recordAdapter?.notifyDataSetChanged()
            sportAllRecordTotalView?.setTotalTypeName(R.string.string_sport_all)
            recordSportViewModel?.queryAllRecordSport()
            return
        }
        sourceList.clear()
        recordAdapter?.notifyDataSetChanged()

        val typeNameId: IntArray
        // Type 4 is named through SportHrType using filterType. Every other type is named through
        // SportExerciseType using exerciseType. In both cases index 1 of the returned array is
        // used as the title string resource.
        if (sportTypeFilterBean.exerciseType == 4) {
            //HR运动
            typeNameId =
                SportHrType.getImgIdAndName(sportTypeFilterBean.filterType)
            sportAllRecordTotalView?.setTotalTypeName(typeNameId[1])
        } else {
            typeNameId =
                SportExerciseType.getExerciseType(sportTypeFilterBean.exerciseType)
            sportAllRecordTotalView?.setTotalTypeName(typeNameId[1])
        }

        Timber.e("---------queryFilterAllData=" + sportTypeFilterBean.filterType)
        recordSportViewModel?.queryFilterAllData(sportTypeFilterBean.filterType)
    }

    /**
     * 运动过滤
     */
    private fun showFilterDialog() {
        // Builds the entries in a fixed order: the "all" entry first, then one entry per exercise
        // type. Type 4 is replaced by one entry per hrTypes value. For example, exerciseTypes [1,
        // 4, 2] with two hrTypes gives 5 entries at positions 0 to 4.
        tempFilterTypeBean ?: return
        val dialog = SportAllRecordFilterDialog(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        val list = ArrayList<SportTypeFilterBean>()
        list.add(SportTypeFilterBean(-1))


        tempFilterTypeBean?.exerciseTypes?.forEach { exerciseType ->
            if (exerciseType == 4) {
                tempFilterTypeBean?.hrTypes?.forEach { hrType ->
                    list.add(SportTypeFilterBean(4, hrType, false))
                }
            } else {
                list.add(SportTypeFilterBean(exerciseType))
            }
        }


        dialog.setFilterSource(list)

        dialog.setSelectIndex(filterSelectIndex)
        dialog.setOnFilterDialogListener { position, sportTypeFilterBean ->
            dialog.dismiss()

            // Choosing the position that is already selected only closes the dialog, so the data
            // is not cleared and reloaded.
            if (filterSelectIndex == position) {
                return@setOnFilterDialogListener
            }
            filterSelectIndex = position
            filterSport(sportTypeFilterBean)
        }

        // The dialog is widened to the screen width in pixels and placed at the top, shifted down
        // by 150 pixels.
        val window = dialog.window
        val wlp = window?.attributes
        val mDisplayMetrics = resources.displayMetrics
        wlp?.width = mDisplayMetrics.widthPixels
        wlp?.gravity = Gravity.TOP
        wlp?.y = 150
        window?.attributes = wlp
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreData()
    }

    /**
     * In unfiltered mode the next page starts from the day that WatchUtils.getDayForDay derives
     * from the last row's exerciseDay with an offset of -1. With no rows there is no last day, so
     * the load-more spinner is simply stopped.
     */
    private fun loadMoreData() {
        Timber.e("----11---筛选=$isFilterAll")
        if (isFilterAll) {
            //加载全部数据
            if (sourceList.size == 0) {
                sportRecordRefreshLayout?.finishLoadMore()
                return
            }
            val dayForDay =
                WatchUtils.getDayForDay(-1, sourceList[sourceList.size - 1].exerciseDay)
            getPagerRecordData(dayForDay, 10)
        } else {
            //加载筛选的数据
            tempPageRecordBean ?: return
            if (!tempPageRecordBean!!.isHasNext) {
                return
            }
        }
    }

    /**
     * The method receives a start day and a page size. Both call sites pass 10, one with today's
     * date and one with the day derived in loadMoreData.
     */
    private fun getPagerRecordData(recordDay: String?, size: Int) {
    }
}
