/*
 * Backs a reorderable list of home menu entries, each row showing menuName. Only entries whose
 * deviceType equals HomeMenuEnum.MENU_TYPE_WOMEN.type get a visible switch, checked from
 * showWomen. Toggling it reports the row's layout position and new state to the OnSwitchListener.
 * onItemMoved changes the mutable list passed in, so the caller's list holds the current order.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.HomeMenuEnum
import com.zensavex.ringmobile.bean.HomeMenuSortBean
import com.zensavex.ringmobile.interfaces.OnSwitchListener
import com.hjq.widget.view.SwitchButton

import java.util.Collections

class SortHomeMenuAdapter(private val context: Context, private val list: MutableList<HomeMenuSortBean>) : RecyclerView.Adapter<SortHomeMenuAdapter.SortMenuViewHolder>() {
    private var listener:OnSwitchListener?=null

    fun setSwitchListener(l:OnSwitchListener) {
        this.listener=l
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortMenuViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_home_menu_sort_layout, parent, false)

        return SortMenuViewHolder(inflate);
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: SortMenuViewHolder, position: Int) {
        holder.itemSortTypeNameTv?.let {
            it.text = list[position].menuName
        }

        holder.itemSortSwitchBtn?.let {
            // Visibility is set on every bind, so a holder reused from the switch row is hidden
            // again for other rows.
            it.visibility = if (list[position].deviceType == HomeMenuEnum.MENU_TYPE_WOMEN.type) View.VISIBLE else View.GONE
        }
        if (list[position].deviceType==HomeMenuEnum.MENU_TYPE_WOMEN.type){
            var showWomen=false
           // Only a value of exactly 1 counts as checked; any other value leaves the switch off.
           if (list[position].showWomen==1){
               showWomen=true
           }
            holder.itemSortSwitchBtn?.setChecked(showWomen)
            // Set only for the switch row. Each bind replaces the holder's earlier listener, and
            // the reported position is read when the switch changes.
            holder.itemSortSwitchBtn?.setOnCheckedChangeListener { _, isChecked ->
                listener?.onItemData(holder.layoutPosition,isChecked)
            }
        }


    }

    /**
     * 拖动
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // The swap exchanges only the two entries. Moving 0 to 2 on [A,B,C] gives [C,B,A], not
        // [B,C,A], so the order matches a drag only when the two positions are next to each other.
        Collections.swap(list, fromPosition, toPosition)
        // Tells RecyclerView the row moved, so it can animate the move without rebinding the
        // content.
        notifyItemMoved(fromPosition, toPosition)
    }


    inner class SortMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemSortTypeNameTv: TextView? = view.findViewById(R.id.itemSortTypeNameTv)
        val itemSortSwitchBtn: SwitchButton? = view.findViewById(R.id.itemSortSwitchBtn)


    }

}
