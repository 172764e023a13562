/*
 * Binds play-record items into list rows that show a cover image, a name, a type label and a VIP
 * badge, and hands clicks and long clicks to listeners set by the caller. The playback service is
 * fetched once when the adapter is built. Each bind asks that service for the current audio and
 * gives the title and type label a highlight colour when the row's playId matches that audio's id.
 * The highlight reflects the service state at bind time, so a change in playback shows up only
 * after the rows are bound again.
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

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.http.api.PlayRecordApi.PlayItemBean
import com.zensavex.ringmobile.interfaces.OnCommLongClickListener
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.services.PlayRelaxAudioService
import com.zensavex.ringmobile.utils.AudioTypeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class PlayRecordAdapter(private val context: Context,private val list:MutableList<PlayItemBean>):RecyclerView.Adapter<PlayRecordAdapter.PlayRecordViewHolder>() {

    /**
     * Stays null until setOnItemClick is called, so taps before then do nothing.
     */
    private var onClick:OnCommonListener?=null
    /**
     * When this is null, audioId below is null and no row is highlighted.
     */
    private var playService:PlayRelaxAudioService?=null
    private var onLongClick:OnCommLongClickListener?=null

    init {
        playService = BaseApplication.getApplication().getPlayRelaxAudioService()
    }

    fun setOnItemClick(click:OnCommonListener){
        this.onClick = click
    }

    fun setOnLongItemClick(longClick:OnCommLongClickListener){
        this.onLongClick = longClick
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayRecordViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_play_record_layout, parent, false)
        return PlayRecordViewHolder(inflate)
    }

    /**
     * The cover is centre-cropped and then given corners rounded by the dp_10 dimension, converted
     * to whole pixels.
     */
    override fun onBindViewHolder(holder: PlayRecordViewHolder, position: Int) {
        val bean = list[position]
        val url = bean.coverImgUrl

        val playAudioBean = playService?.getPlayAudioBean()
        val audioId = playAudioBean?.audioId

        Glide.with(context).load(url).transform(MultiTransformation(CenterCrop(),RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_10).toInt()))).into(holder.itemPlayRecordImageView)
        holder.itemPlayRecordTitle.text = bean.playName
        holder.itemPlayRecordType.text = AudioTypeUtils.getType(context,bean.columnType)

        holder.itemPlayRecordTitle.apply {
            // The null check keeps the highlight off when nothing is playing. For example, if
            // playing audio id 7 and bean.playId 7, both labels get the highlight colour, and any
            // other id gets the default colours.
            setTextColor(if (audioId!=null&&bean.playId==audioId) Color.parseColor("#C276E2") else Color.parseColor("#3E3E46"))
        }

        holder.itemPlayRecordType.apply {
            setTextColor(if (audioId!=null&&bean.playId==audioId) Color.parseColor("#C276E2") else Color.parseColor("#BFBFC7"))
        }

        holder.itemRecordVipImg.visibility = if (bean.vipStatus==1) View.VISIBLE else View.GONE

        // holder.layoutPosition is read when the tap happens rather than taking the bound
        // position, so it stays correct after items shift without a rebind.
        holder.itemView.setOnClickListener {
            onClick?.onItemClick(holder.layoutPosition)
        }
        holder.itemView.setOnLongClickListener {
            onLongClick?.onItemLongClick(holder.layoutPosition)
            // Returning true marks the long press as handled, so no ordinary click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    /**
     * Looks up the four child views once per inflated row, so binds reuse them instead of
     * searching again.
     */
    class PlayRecordViewHolder(val view:View):RecyclerView.ViewHolder(view){
        val itemPlayRecordImageView = view.findViewById<ImageView>(R.id.itemPlayRecordImageView)
        val itemPlayRecordTitle = view.findViewById<TextView>(R.id.itemPlayRecordTitle)
        val itemPlayRecordType = view.findViewById<TextView>(R.id.itemPlayRecordType)
        val itemRecordVipImg: ImageView = view.findViewById(R.id.itemRecordVipImg)
    }

}
