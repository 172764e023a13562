/*
 * Binds CommTimeBean items to rows that each show an icon and a label, and every row reflects the
 * bean's checked flag.
 */
package com.zensavex.ringmobile.women

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.adapter.AppAdapter
import com.zensavex.ringmobile.bean.CommTimeBean

class WomenStateImgAdapter(context: Context) : AppAdapter<CommTimeBean>(context) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppViewHolder {
        val inflate =
            LayoutInflater.from(getContext()).inflate(R.layout.item_women_state_img_layout, parent, false)
        return WStateViewHolder(inflate)
    }

    private inner class WStateViewHolder(view: View) : AppViewHolder(view) {
        private val itemWStateImg: ImageView? = view.findViewById(R.id.itemWStateImg)
        private val itemWStateTv: TextView? = view.findViewById(R.id.itemWStateTv)
        override fun onBindView(position: Int) {
            val item = getItem(position)
            itemWStateImg?.setImageDrawable(item.drawable)
            // The selected state lets a state-list drawable show the checked look, and the label
            // switches between white and the base module's white50 on the same flag.
            itemWStateImg?.isSelected=item.isChecked
            itemWStateTv?.setTextColor(getContext().getResources().getColor(if (item.isChecked)R.color.white else com.hjq.base.R.color.white50))
            // Nothing here changes isChecked, so rows show whatever state the caller set on the
            // beans.
            itemWStateTv?.text = item.name

        }
    }
}
