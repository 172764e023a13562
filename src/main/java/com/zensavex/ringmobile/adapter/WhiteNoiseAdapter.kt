/*
 * Binds each white-noise track to a card that shows its name, an image and a VIP badge. The bean's
 * isChecked flag picks the card's look. A checked card uses the bean's colorNo as its background
 * and loads otherImgUrl, while an unchecked one uses a fixed light gray and loads coverImgUrl.
 * Both images are center-cropped with rounded corners. Taps report the row position to the
 * listener set with setOnClick. The selected state lives only in the beans, so the highlight
 * changes only after isChecked is updated and the row is bound again.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.shape.layout.ShapeConstraintLayout

class WhiteNoiseAdapter(private val context: Context, private val list: List<WhiteNoiseItemBean>) :
    RecyclerView.Adapter<WhiteNoiseAdapter.WhiteNoiseViewHolder>() {
    inner class WhiteNoiseViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val itemWhiteNoiseLayout =
            view.findViewById<ShapeConstraintLayout>(R.id.itemWhiteNoiseLayout)
        val itemWhiteNoiseImageView =
            view.findViewById<ImageView>(R.id.itemWhiteNoiseImageView)
        val itemWhiteNoiseVipImg =
            view.findViewById<ImageView>(R.id.itemWhiteNoiseVipImg)
        val itemWhiteNoiseNameTv =
            view.findViewById<TextView>(R.id.itemWhiteNoiseNameTv)
    }

    /**
     * Stays null until setOnClick is called, so taps before then do nothing.
     */
    private var onClick: OnCommonListener? = null

    fun setOnClick(click: OnCommonListener) {
        this.onClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhiteNoiseViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_white_noise_layout, parent, false)
        return WhiteNoiseViewHolder(view)
    }

    override fun onBindViewHolder(holder: WhiteNoiseViewHolder, position: Int) {
        val bean = list[position]
        holder.itemWhiteNoiseNameTv.text = bean.audioName
        // colorNo goes to Color.parseColor, which throws IllegalArgumentException for text it
        // cannot parse as a color, such as a missing "#".
        if (bean.isChecked) {
            //选中
            holder.itemWhiteNoiseLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor(bean.colorNo))
                .intoBackground()
            // The corner radius is the dp_15 dimension, which getDimension returns in pixels, cut
            // down to an Int.
            Glide.with(context).load(bean.otherImgUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())
                    )
                )
                .into(holder.itemWhiteNoiseImageView)

        } else {
            //未选中
            holder.itemWhiteNoiseLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F8F9F9"))
                .intoBackground()
            Glide.with(context).load(bean.coverImgUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())
                    )
                )
                .into(holder.itemWhiteNoiseImageView)

        }

        // The badge shows only when vipStatus is exactly 1; any other value hides it.
        holder.itemWhiteNoiseVipImg.visibility =
            if (bean.vipStatus == 1) View.VISIBLE else View.GONE


        holder.itemView.setOnClickListener {
            // layoutPosition is read when the tap happens, so the index matches the current layout
            // and not the position at bind time.
            onClick?.onItemClick(holder.layoutPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
