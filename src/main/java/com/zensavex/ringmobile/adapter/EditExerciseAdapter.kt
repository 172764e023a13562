/*
 * Shows an editable list of exercise entries as two row kinds, chosen by each bean's isGoneValue.
 * A value of 0 gives a row labelled with the string_visibility text, and any other value gives a
 * sortable row named through SportHrType. onItemMoved reorders the backing list and notifies
 * RecyclerView, so drag positions and data stay aligned.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.emu.SportHrType
import java.util.Collections

class EditExerciseAdapter( val context: Context, val list: List<EditExerciseBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType comes straight from isGoneValue: 0 inflates the label row, and any other
        // number inflates the sortable row.
        return if (viewType == 0) {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_edit_exercise_gone_layout, parent, false)
            ExerciseGoneViewHolder(inflate)
        } else {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_home_menu_sort_layout, parent, false)
            ExerciseVisibilityViewHolder(inflate)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]

        if (holder is ExerciseVisibilityViewHolder) {
            // Only the element at index 1 is used, as the row text passed to setText.
            val arrays = SportHrType.getImgIdAndName(bean.type)
            holder.itemSortTypeNameTv?.setText(arrays[1])
        }

        if (holder is ExerciseGoneViewHolder) {
            holder.itemEditExerciseGoneTv?.text = context.resources.getString(R.string.string_visibility)
        }

    }

    /**
     * Returning the raw field means new isGoneValue values fall into the sortable branch unless
     * onCreateViewHolder is changed too.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = list[position]
        return bean.isGoneValue
    }

    // 处理项目移动
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // The list must be mutable at runtime, or the swap throws. A swap matches notifyItemMoved
        // only for adjacent positions: swapping 0 and 2 in [A,B,C] gives [C,B,A], not [B,C,A].
        Collections.swap(list, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }
    /**
     * These views are nullable and bound with safe calls, so a layout without the id simply shows
     * no text.
     */
    private class ExerciseGoneViewHolder(view: View): RecyclerView.ViewHolder(view){
        val itemEditExerciseGoneTv: TextView? = view.findViewById(R.id.itemEditExerciseGoneTv)
    }

    class ExerciseVisibilityViewHolder(view: View): RecyclerView.ViewHolder(view){
       val itemSortTypeNameTv: TextView? = view.findViewById(R.id.itemSortTypeNameTv)
    }
}
