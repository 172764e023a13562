/*
 * Binds a fixed list of RelaxAudioBean items to RecyclerView rows. Each row shows a cover image
 * loaded by Glide, the audio name, a duration with a minute suffix and a VIP badge. Taps are
 * passed to an optional OnCommonListener as the row's current layout position. The list is only
 * read here, so the item count always equals its size.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.bean.RelaxAudioBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.base.R

class RelaxAudioAdapter2(val context: Context, val list: List<RelaxAudioBean>) :
    RecyclerView.Adapter<RelaxAudioAdapter2.IRViewHolder>() {
    /**
     * Stays null until setOnItemClick is called; taps before that reach nobody because of the safe
     * call in the click handler.
     */
    private var onClick: OnCommonListener?=null
    fun setOnItemClick(click: OnCommonListener) {
        this.onClick = click
    }
    /**
     * Looks up the four views once per inflated row so that binding never repeats findViewById.
     * The fields are typed non-null, so the layout must contain every one of these ids.
     */
    class IRViewHolder(val view:View): RecyclerView.ViewHolder(view) {
        val itemRelaxAudioImgView:ImageView =view.findViewById(com.zensavex.ringmobile.R.id.itemRelaxAudioImgView)
        val itemRelaxAudioTitleTv:TextView =view.findViewById(com.zensavex.ringmobile.R.id.itemRelaxAudioTitleTv)
        val itemRelaxAudioTimeTv:TextView =view.findViewById(com.zensavex.ringmobile.R.id.itemRelaxAudioTimeTv)
        val itemRelaxAudioVipImgView:ImageView=view.findViewById(com.zensavex.ringmobile.R.id.itemRelaxAudioVipImgView)
    }

    override fun onBindViewHolder(holder: IRViewHolder, position: Int) {
        val bean = list[position]
        var picUrl = list[position].coverImgUrl
        // Glide runs CenterCrop before RoundedCorners, so the corners are cut from the cropped
        // image. The radius is the dp_10 dimension in pixels, truncated by toInt.
        Glide.with(context)
                .load(picUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(R.dimen.dp_10).toInt())
                    )
                )
                .into(holder.itemRelaxAudioImgView)
        holder.itemRelaxAudioTitleTv.text= list[position].audioName
        // The formatted duration and the string_minute resource are joined directly, and no space
        // is added here.
        holder.itemRelaxAudioTimeTv.text= WatchUtils.formatSecondRound(
            list[position].fileDuration
        )+context.resources.getString(com.zensavex.ringmobile.R.string.string_minute)
        // The badge shows only when vipStatus is exactly 1. Any other value gives GONE, so the
        // badge takes no layout space.
        holder.itemRelaxAudioVipImgView.visibility=if (bean.vipStatus==1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row is bound, so the index
            // stays current if rows shift without a rebind.
            val layoutPosition = holder.layoutPosition
            onClick?.onItemClick(layoutPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IRViewHolder {
        // Passing false only borrows the parent's layout params; RecyclerView attaches the view
        // itself.
        val inflate: View = LayoutInflater.from(context).inflate(com.zensavex.ringmobile.R.layout.item_relax_audio_layout, parent, false)
        return IRViewHolder(inflate)
    }


}
