/*
 * Shows each white-noise entry as a single image loaded from its otherImgUrl. Taps go to the
 * listener given to setOnItemClick, along with the tapped row's position. The adapter only reads
 * the list it was given and keeps no selection of its own.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.bumptech.glide.Glide

class WhiteNoisePlayAdapter(private val context: Context, private val list: List<WhiteNoiseItemBean>): RecyclerView.Adapter<WhiteNoisePlayAdapter.NoisePlayViewHolder>() {

    /**
     * This stays null until setOnItemClick is called, and any tap before that is dropped by the
     * safe call.
     */
    private var onItemClick: OnCommonListener? = null

    fun setOnItemClick(click: OnCommonListener) {
        this.onItemClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoisePlayViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_white_noise_play_layout, parent, false)
        return NoisePlayViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoisePlayViewHolder, position: Int) {
        val noiseList = list[position]
        val iconUrl = noiseList.otherImgUrl
        Glide.with(context).load(iconUrl).into(holder.itemWhiteNoisePlayImgView)
        // The position is read from layoutPosition when the tap happens, not captured at bind
        // time, so it follows the row's current place.
        holder.view.setOnClickListener {
            onItemClick?.onItemClick(holder.layoutPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class NoisePlayViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        val itemWhiteNoisePlayImgView: ImageView = itemView.findViewById(R.id.itemWhiteNoisePlayImgView)
    }

}
