/*
 * Lets the user reorder the home menu entries by dragging and switch the women's health entry on
 * or off. initData builds every known entry, keeps only those in the saved type order from
 * MMkvUtils and in that order, then watches the view model's user info to set showWomen on the
 * women entry. Drags go from the ItemTouchHelper callback to the adapter, and switch changes write
 * femaleHealthStatus into the cached user info and send it through the view model. Closing through
 * the title bar's left button or back saves the current deviceType order and finishes. initData
 * relies on menuList and sortAdapter from initView; if they are still null, its ?. calls do
 * nothing.
 */
package com.zensavex.ringmobile.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.action.HomeMenuEnum
import com.zensavex.ringmobile.adapter.SortHomeMenuAdapter
import com.zensavex.ringmobile.bean.HomeMenuSortBean
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.interfaces.OnSwitchListener
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import timber.log.Timber

//排序菜单
class SortHomeMenuActivity : AppActivity() {

    private var editMenuTitleBar: TitleBar? = null
    private var sortMenuRecyclerView: RecyclerView? = null
    /**
     * The same list instance is given to the adapter, so changeItemSort reads whatever order the
     * list holds when the screen closes.
     */
    private var menuList: MutableList<HomeMenuSortBean>? = null
    private var sortAdapter: SortHomeMenuAdapter? = null
    private var viewModel: HomeMineViewModel? = null
    /**
     * Latest user info from the view model; while it is null, switch changes are not sent
     * anywhere.
     */
    private var userInfo: UserInfoApi.UserInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sort_home_menu_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initView() {
        editMenuTitleBar = findViewById(R.id.editMenuTitleBar)
        sortMenuRecyclerView = findViewById(R.id.sortMenuRecyclerView)

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        sortMenuRecyclerView?.layoutManager = manager

        menuList = ArrayList()
        sortAdapter = SortHomeMenuAdapter(this, menuList!!)
        sortMenuRecyclerView?.adapter = sortAdapter

        sortAdapter?.setSwitchListener(object : OnSwitchListener {
            // selectPosition is not used: any switch in the list sets the women's health flag on
            // the cached user info.
            override fun onItemData(selectPosition: Int, isSwitch: Boolean) {
                //更新女性健康是否开启
                userInfo?.apply {
                    femaleHealthStatus = if (isSwitch) 1 else 0
                }
                if (userInfo != null && viewModel != null) {
                    viewModel?.updateUserData(this@SortHomeMenuActivity, userInfo!!, false)
                }
            }

        })


        // Vertical drag only; the swipe flags are 0, so onSwiped is never reached.
        val callback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Every move is accepted; the list is reordered in onMoved.
                return true
            }

            override fun onMoved(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                fromPos: Int,
                target: RecyclerView.ViewHolder,
                toPos: Int,
                x: Int,
                y: Int
            ) {
                // Passes the positions straight to the adapter, so dragging the first row below
                // the third calls onItemMoved(0, 2).
                sortAdapter?.onItemMoved(fromPos, toPos)
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
            }


            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }

        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(sortMenuRecyclerView)


        editMenuTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                // The left button saves the order and closes the screen rather than only going
                // back.
                changeItemSort()
            }

            override fun onTitleClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
            }

        })

    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(HomeMineViewModel::class.java)

        //排序
        val sortData = MMkvUtils.getMenuSortData()
        //初始化所有数据
        val sortList = initMenuData()
        // The outer loop walks the saved order, so the result follows it: saved [B, A] gives the B
        // entry, then A. Saved types with no entry are dropped, entries missing from the saved
        // order are left out, and a repeated type adds the same bean twice. sortData is asserted
        // non-null.
        sortData!!.forEach { sort ->
            sortList.forEachIndexed { index, bean ->
                if (sort == bean.deviceType) {
                    menuList?.add(bean)
                }
            }
        }
        sortAdapter?.notifyDataSetChanged()

        viewModel?.userInfoData?.observe(this) { response ->
            userInfo = response
            // userInfo has already been set, so a null response also stops later switch changes
            // from being sent.
            if (response == null) {
                return@observe
            }
            val showWomen = response.femaleHealthStatus

            //获取女性健康位置 更新数据
            var menuWomenPosition =
                menuList?.indexOfFirst { it.deviceType == HomeMenuEnum.MENU_TYPE_WOMEN.type }
            // indexOfFirst gives -1 when the saved order has no women entry, and then nothing is
            // updated.
            if (menuWomenPosition != -1) {
                val womenBean = menuList!![menuWomenPosition!!]
                womenBean.showWomen = showWomen
                menuList!![menuWomenPosition] = womenBean
                // Redraws only the women row with its new showWomen value.
                sortAdapter?.notifyItemChanged(menuWomenPosition)
            }

        }
        viewModel?.getUserInfoData(this)
    }

    /**
     * Builds every known entry in a fixed order; each passes its enum type for both of the last
     * two constructor arguments.
     */
    private fun initMenuData(): MutableList<HomeMenuSortBean> {
        val list = ArrayList<HomeMenuSortBean>()

        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_sleep),
                HomeMenuEnum.MENU_TYPE_SLEEP.type,
                HomeMenuEnum.MENU_TYPE_SLEEP.type
            )
        )
        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_stress),
                HomeMenuEnum.MENU_TYPE_STRESS.type,
                HomeMenuEnum.MENU_TYPE_STRESS.type
            )
        )
        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_sport_avg_hr),
                HomeMenuEnum.MENU_TYPE_HR.type,
                HomeMenuEnum.MENU_TYPE_HR.type
            )
        )
        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_hrv_txt),
                HomeMenuEnum.MENU_TYPE_HRV.type,
                HomeMenuEnum.MENU_TYPE_HRV.type
            )
        )
        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_steps),
                HomeMenuEnum.MENU_TYPE_STEP.type,
                HomeMenuEnum.MENU_TYPE_STEP.type
            )
        )
        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_spo2),
                HomeMenuEnum.MENU_TYPE_SPO2.type,
                HomeMenuEnum.MENU_TYPE_SPO2.type
            )
        )
        list?.add(
            HomeMenuSortBean(
                resources.getString(R.string.string_period_health),
                HomeMenuEnum.MENU_TYPE_WOMEN.type,
                HomeMenuEnum.MENU_TYPE_WOMEN.type
            )
        )

        return list
    }

    // 保存排序后的菜单类型
    private val  sortLit  = ArrayList<Int>()
    private fun changeItemSort() {
        // The list is a field reused on each call, so it is cleared first to avoid saving stale
        // types.
        sortLit.clear()
        val stringBuilder = StringBuilder()
        menuList?.forEach { sort ->
            stringBuilder.append(sort.deviceType).append(",")
            sortLit.add(sort.deviceType)
        }
        // An empty menu leaves the builder empty, and deleteCharAt on it would throw; for types a,
        // b, c the log reads "a,b,c" once the trailing comma is removed.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length-1)
        }
        Timber.e("-------排序=" + stringBuilder)

        MMkvUtils.saveMenuSortData(sortLit)
        // The caller always gets RESULT_CANCELED with an empty Intent, even though the order was
        // saved.
        setResult(RESULT_CANCELED, Intent())
        finish()

    }

    /**
     * super is not called; finishing happens inside changeItemSort after the order is saved.
     */
    override fun onBackPressed() {
        changeItemSort()
    }


    override fun getLayoutView(): View? {
        return null
    }

}
