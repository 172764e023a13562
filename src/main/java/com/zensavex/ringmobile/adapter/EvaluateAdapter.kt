/*
 * Shows a list of evaluation items. Each row gets a rounded cover image, a formatted usage count,
 * a name and a VIP badge from its ValuateItemBean. A tap passes the row position to an optional
 * OnCommonListener registered through setOnItemClick. The click lambda reads the listener only
 * when tapped, so a listener set after rows are bound still gets the clicks.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.ValuateItemBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 *    desc   : 测评项目适配器
 *
 */
class EvaluateAdapter(private val context: Context, private val list: List<ValuateItemBean>) :
    RecyclerView.Adapter<EvaluateAdapter.EvaluateViewHolder>() {
    /**
     * Stays null until setOnItemClick is called, and taps before then are ignored.
     */
    private var onClick: OnCommonListener? = null

    fun setOnItemClick(click: OnCommonListener) {
        onClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateViewHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_evaluate_layout, parent, false)
        return EvaluateViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: EvaluateViewHolder, position: Int) {
        val bean = list[position]
        // Cropping first and then rounding with the dp_15 pixel radius keeps the corners on the
        // visible frame.
        Glide.with(context).load(bean.coverImgUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())))
            .into(holder.itemValuateBgImageView)
        // useCount fills the placeholder in the string_user_count resource, formatted with the
        // default locale.
        holder.itemEvaluateCountTv.text =
            String.format(context.resources.getString(R.string.string_user_count), bean.useCount)
        holder.itemValuateNameTv.text = bean.evalName
        // Only vipStatus 1 shows the badge; any other value removes it from the layout.
        holder.itemValuateVipImageView.visibility =
            if (bean.vipStatus == 1) View.VISIBLE else View.GONE
        // The position is captured at bind time, so after inserts or removals without a rebind,
        // the reported index can point to a different item.
        holder.itemView.setOnClickListener { onClick?.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The fields are non-null, so the layout must contain all four ids, or creating the holder
     * fails.
     */
    inner class EvaluateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //背景图
        val itemValuateBgImageView: ImageView = view.findViewById(R.id.itemValuateBgImageView)

        //测评名字
        val itemValuateNameTv: TextView = view.findViewById(R.id.itemValuateNameTv)

        //vip标识
        val itemValuateVipImageView: ImageView = view.findViewById(R.id.itemValuateVipImageView)

        //测试过的人数
        val itemEvaluateCountTv: TextView = view.findViewById(R.id.itemEvaluateCountTv)

    }

}
