/*
 * Renders one collapsible row per day of sport records, showing the day label, how many records
 * the day holds, and an up or down arrow taken from the bean's isChecked flag. When isChecked is
 * set, the row's nested RecyclerView is shown and given a SportRecordItemAdapter over that day's
 * records, sorted newest first by saveTime. Taps on the header area are passed by position to the
 * listener set through setOnItemClick. Nothing here changes isChecked, so a row only expands or
 * collapses after something else flips the flag and the row is bound again.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.SportRecordDetailBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils

class SportRecordAdapter(
    private val context: Context,
    private val list: List<SportRecordDetailBean>
) :
    RecyclerView.Adapter<SportRecordAdapter.SportRecordViewHolder>() {

    /**
     * Stays null until setOnItemClick is called, so header taps before then do nothing.
     */
    private var onItemClick: OnCommonListener? = null

    fun setOnItemClick(c: OnCommonListener) {
        this.onItemClick = c
    }

    inner class SportRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemSportRecordDayTv = view.findViewById<TextView>(R.id.itemSportRecordDayTv)
        val itemSportRecordTotalTimesTv =
            view.findViewById<TextView>(R.id.itemSportRecordTotalTimesTv)
        val itemSportRecordChildRy = view.findViewById<RecyclerView>(R.id.itemSportRecordChildRy)

        val itemRecordMenuLayout = view.findViewById<ConstraintLayout>(R.id.itemRecordMenuLayout)
        val itemSportRecordParentDownImg =
            view.findViewById<ImageView>(R.id.itemSportRecordParentDownImg)

        /**
         * Read once when the holder is created, so every later bind of this holder formats the day
         * by the language in effect at that moment.
         */
        val isChinese = LanguageUtils.isChinese()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportRecordViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_ring_sport_record_parent_layout, parent, false)
        return SportRecordViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SportRecordViewHolder, position: Int) {
        val bean = list[position]
        // In Chinese the stored day text is shown as is; in any other language it goes through
        // WatchUtils.changeEnDay.
        holder.itemSportRecordDayTv?.text =
            if (holder.isChinese) bean.day else WatchUtils.changeEnDay(bean.day)
        // The count is the size of the day's record list, put into the string resource's
        // placeholder; a day with three records passes "3".
        holder.itemSportRecordTotalTimesTv?.text = String.format(
            context.resources.getString(R.string.string_sport_times_hold),
            bean.list.size.toString()
        )

        holder.itemSportRecordParentDownImg?.setImageResource(
            if (bean.isChecked) R.mipmap.ic_sport_record_item_up_img
            else
                R.mipmap.ic_sport_record_item_down_img
        )

        // A new vertical layout manager is built on every bind and set below, so each rebind
        // replaces the nested list's layout manager.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL


        // GONE rather than INVISIBLE, so a collapsed day takes no space.
        holder.itemSportRecordChildRy?.visibility = if (bean.isChecked) View.VISIBLE else View.GONE
        holder.itemSportRecordChildRy?.layoutManager = layoutManager

        val recordList = bean.list
        //排序
        if (recordList.size > 1) {
            // Sorts bean.list itself in place, so the newest-first order stays in the bean; lists
            // with zero or one record are left alone.
            recordList.sortByDescending { it.saveTime }
        }
        // A new child adapter is made on each bind over the same list instance that was just
        // sorted.
        val recordItemAdapter = SportRecordItemAdapter(context, recordList)
        holder.itemSportRecordChildRy?.adapter = recordItemAdapter
        holder.itemRecordMenuLayout?.setOnClickListener {
            // layoutPosition is read when the tap happens, so the reported index follows the
            // current layout even if rows moved after binding.
            onItemClick?.onItemClick(holder.layoutPosition)
        }
    }


}
