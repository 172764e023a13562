/*
 * Lists the user's past evaluation records. Each row shows a rounded cover image, the evaluation
 * name, a labelled score and the time taken, all from a ValuateResultItemBean. A tap passes the
 * row position to an optional OnCommonListener, which is read only when the row is clicked. Rows
 * are recreated from the layout in onCreateViewHolder and filled in onBindViewHolder, so the
 * adapter keeps no per-row state beyond the bound views.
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
import com.zensavex.ringmobile.bean.ValuateResultItemBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 测评报告:记录的adapter
 */
class EvaluateResultAdapter(val context: Context, val list: List<ValuateResultItemBean>) :
    RecyclerView.Adapter<EvaluateResultAdapter.ResultViewHolder>() {
    /**
     * Null until setOnItemClick is called, so clicks on rows before that do nothing.
     */
    private var onClick: OnCommonListener? = null

    fun setOnItemClick(click: OnCommonListener) {
        onClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_evaluate_record_layout, parent, false)
        return ResultViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val bean = list[position]
        // Cropping before rounding gives each cover the dp_15 pixel radius on its visible edges.
        Glide.with(context).load(bean.coverImgUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())))
            .into(holder.itemEvaluateRecordImgView)
        holder.itemEvaluateRecordTitleTv.text = bean.evalName //title
        // The score is converted with toInt and appended after the localized label and a fixed ":
        // " separator, so the separator is not translated.
        holder.itemEvaluateRecordResultTv.text =
            context.resources.getString(R.string.string_eval_result) + ": " + bean.totalScore.toInt()
        // The pattern gives a 24-hour time with seconds. How evalTime is read as an instant is up
        // to WatchUtils.formatTime.
        holder.itemEvaluateRecordTimeTv.text =
            WatchUtils.formatTime(bean.evalTime, "yyyy-MM-dd HH:mm:ss")
        // The position is fixed when the row is bound, so the list must be rebound after any
        // change that shifts items.
        holder.itemView.setOnClickListener { onClick?.onItemClick(position) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * All four views are looked up once per holder as non-null, so every id must exist in
     * item_evaluate_record_layout.
     */
    inner class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //图片
        val itemEvaluateRecordImgView: ImageView = view.findViewById(R.id.itemEvaluateRecordImgView)

        //名字
        val itemEvaluateRecordTitleTv: TextView = view.findViewById(R.id.itemEvaluateRecordTitleTv)

        //成绩
        val itemEvaluateRecordResultTv: TextView = view.findViewById(R.id.itemEvaluateRecordResultTv)

        //时间
        val itemEvaluateRecordTimeTv: TextView = view.findViewById(R.id.itemEvaluateRecordTimeTv)

    }
}
