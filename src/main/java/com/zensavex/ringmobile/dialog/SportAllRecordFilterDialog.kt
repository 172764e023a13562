/*
 * Shows a two-column grid of sport record filters and reports which one the user taps. The dialog
 * and its adapter share one mutable list: setFilterSource replaces its contents and refreshes the
 * grid. A tap goes from the item view to the adapter's OnCommonListener, then back to the dialog,
 * which passes the index and matching bean to the OnRecordFilterListener. onCreate clears the
 * list, so beans must be supplied after the dialog has been shown. setSelectIndex marks a bean
 * checked so its border is redrawn in the highlight color.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.emu.SportExerciseType
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.emu.SportTypeFilterBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.interfaces.OnRecordFilterListener
import com.google.gson.Gson
import com.hjq.shape.layout.ShapeLinearLayout
import timber.log.Timber

/** 所有运动类型的筛选 */
class SportAllRecordFilterDialog : AppCompatDialog {

    private var dialogAllSportFilterRy: RecyclerView? = null
    private var adapter: FilterAdapter? = null
    /**
     * The same instance is handed to the adapter and is only cleared and refilled, never
     * reassigned, so the adapter always sees the current beans.
     */
    private val list: MutableList<SportTypeFilterBean> = ArrayList()
    /**
     * Stays null until setOnFilterDialogListener is called; taps made before then are ignored.
     */
    private var filterClick: OnRecordFilterListener? = null

    fun setOnFilterDialogListener(c: OnRecordFilterListener) {
        filterClick = c
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_all_sport_record_filter_layout)
        initViews()
    }

    private fun initViews() {
        // Drops any beans added before the dialog was created, so data set before the first show
        // is lost.
        list.clear()
        dialogAllSportFilterRy = findViewById(R.id.dialogAllSportFilterRy)
        val layoutManager = GridLayoutManager(context, 2)
        dialogAllSportFilterRy?.layoutManager = layoutManager
        adapter = FilterAdapter(context, list)
        dialogAllSportFilterRy?.adapter = adapter
        // The position comes from the tapped holder's layout position and is used to index this
        // dialog's list, which is the adapter's list too.
        adapter?.OnFilterClickListener { position ->
            filterClick?.backFilterData(position, list[position])
        }
    }

    fun setFilterSource(sourceList: List<SportTypeFilterBean>) {
        // Logs the full source list as JSON at error level on every call.
        Timber.e("----------筛选所有的内容=" + Gson().toJson(sourceList))
        list.clear()
        list.addAll(sourceList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * The index must be within the current list or the lookup throws. Only this bean's flag is
     * set, and other beans keep whatever isChecked value they already had.
     */
    fun setSelectIndex(index: Int) {
        list[index].isChecked = true
        adapter?.notifyItemChanged(index)
    }

    private class FilterAdapter(val context: Context, val list: List<SportTypeFilterBean>) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {


        private var click: OnCommonListener? = null
        fun OnFilterClickListener(c: OnCommonListener) {
            click = c
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_all_sport_filter_item_layout, parent, false)
            return FilterViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val filterBean = list[position]
            // The layout position is read at click time rather than captured at bind time, so the
            // reported index matches the row's current place.
            holder.itemView.setOnClickListener { click?.onItemClick(holder.layoutPosition) }
            // The border uses the highlight color when the bean is checked and the default dark
            // color otherwise, and it is rebuilt on every bind.
            holder.itemAllSportFilterLayout?.shapeDrawableBuilder?.setStrokeColor(Color.parseColor(if (filterBean.isChecked) "#4592FF" else "#202529"))?.intoBackground()
            // Type 4 items are named and drawn by their heart-rate filter type
            if (filterBean.exerciseType == 4) {
                // Slot 0 of the result is used as an image resource and slot 1 as a string
                // resource.
                val imgIdAndName = SportHrType.getImgIdAndName(filterBean.filterType)
                holder.dialogFilterTypeImg?.setImageResource(imgIdAndName[0])
                holder.dialogFilterTypeNameTv?.setText(imgIdAndName[1])
            } else {
                // Every other type is looked up by its exerciseType value and uses the same
                // two-slot layout of image and name.
                val exerciseType = SportExerciseType.getExerciseType(filterBean.exerciseType)
                holder.dialogFilterTypeImg?.setImageResource(exerciseType[0])
                holder.dialogFilterTypeNameTv?.setText(exerciseType[1])
            }
        }

        class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            /**
             * Nullable because the lookup finds nothing if the item layout lacks the id; binding
             * then skips that view through safe calls.
             */
            val itemAllSportFilterLayout: ShapeLinearLayout?
            val dialogFilterTypeImg: android.widget.ImageView?
            val dialogFilterTypeNameTv: android.widget.TextView?

            init {
                itemAllSportFilterLayout = itemView.findViewById(R.id.itemAllSportFilterLayout)
                dialogFilterTypeImg = itemView.findViewById(R.id.dialogFilterTypeImg)
                dialogFilterTypeNameTv = itemView.findViewById(R.id.dialogFilterTypeNameTv)
            }
        }
    }
}
