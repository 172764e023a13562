/*
 * Binds white-noise entries into list rows. Each row shows the entry's name, an image cropped to
 * fill and rounded at the corners, a background colour and a VIP badge. A checked entry gets its
 * own colour and its alternate image, while an unchecked one gets a fixed dark background and its
 * cover image.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.zensavex.ringmobile.services.PlayRelaxAudioService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.shape.layout.ShapeConstraintLayout

class WhiteNoiseAdapter2(private val context: Context) :
    AppAdapter<WhiteNoiseItemBean>(context) {
    private var playService: PlayRelaxAudioService? = null


    init {
        playService = BaseApplication.getApplication().playRelaxAudioService
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params,
        // while the list adds the row to itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_white_noise_layout, parent, false)
        return WhiteViewHolder(view)
    }


    inner class WhiteViewHolder(view: View) : AppAdapter<WhiteNoiseItemBean>.AppViewHolder(view) {
        val itemWhiteNoiseLayout: ShapeConstraintLayout = view.findViewById(R.id.itemWhiteNoiseLayout)
        val itemWhiteNoiseImageView: ImageView = view.findViewById(R.id.itemWhiteNoiseImageView)
        val itemWhiteNoiseVipImg: ImageView = view.findViewById(R.id.itemWhiteNoiseVipImg)
        val itemWhiteNoiseNameTv: TextView = view.findViewById(R.id.itemWhiteNoiseNameTv)

        override fun onBindView(position: Int) {
            val item = getItem(position)
            itemWhiteNoiseNameTv.text = item.audioName
            // Both branches set the background and the image, so a recycled holder never keeps the
            // previous row's checked look.
            if (item.isChecked) {
                // Color.parseColor throws IllegalArgumentException when colorNo is not a colour
                // string such as #RRGGBB, so a checked item needs a valid colorNo.
                itemWhiteNoiseLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor(item.colorNo)).intoBackground()
                Glide.with(context)
                    .load(item.otherImgUrl)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())))
                    .into(itemWhiteNoiseImageView)
            } else {
                itemWhiteNoiseLayout.shapeDrawableBuilder.setSolidColor(Color.parseColor("#181D39")).intoBackground()
                Glide.with(context)
                    .load(item.coverImgUrl)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())))
                    .into(itemWhiteNoiseImageView)
            }
            // Only a VIP status of exactly 1 shows the badge, and any other value uses GONE, so
            // the badge takes no space.
            itemWhiteNoiseVipImg.visibility = if (item.getVipStatus() == 1) View.VISIBLE else View.GONE
        }
    }


}
