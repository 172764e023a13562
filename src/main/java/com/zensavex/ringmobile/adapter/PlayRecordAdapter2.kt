/*
 * Binds the same play-record row layout on top of AppAdapter, taking each item through getItem
 * instead of from a list of its own. Like PlayRecordAdapter, it highlights the row for what the
 * playback service is playing. Here a playing white noise can set the highlighted id in place of
 * the audio, and rows are not highlighted use a white title. There is no click handling in this
 * adapter. The service reference is taken once at construction, and the playing state is read at
 * every bind.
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
import com.zensavex.ringmobile.http.api.PlayRecordApi.PlayItemBean
import com.zensavex.ringmobile.services.PlayRelaxAudioService
import com.zensavex.ringmobile.utils.AudioTypeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * desc : 播放记录
 */
class PlayRecordAdapter2(context: Context):AppAdapter<PlayItemBean>(context) {

    /**
     * Fetched once in init. When it is null, audioId stays 0 in every bind.
     */
    private var playService: PlayRelaxAudioService?=null

    init {
        playService = BaseApplication.getApplication().getPlayRelaxAudioService()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_record_layout,parent,false))
    }

    /**
     * An inner class, so it can reach the adapter's playService, context and getItem.
     */
    inner class RecordViewHolder(view: View):AppViewHolder(view){
        val itemPlayRecordImageView = view.findViewById<ImageView>(R.id.itemPlayRecordImageView)
        val itemPlayRecordTitle = view.findViewById<TextView>(R.id.itemPlayRecordTitle)
        val itemPlayRecordType = view.findViewById<TextView>(R.id.itemPlayRecordType)
        val itemRecordVipImg: ImageView = view.findViewById(R.id.itemRecordVipImg)
        override fun onBindView(position: Int) {
            val bean = getItem(position)
            val coverImgUrl = bean.coverImgUrl
            val playAudioBean = playService?.playAudioBean
            val playWhiteNoiseList = playService?.playWhiteNoiseList
            // Falls back to 0 when there is no service or no current audio, which lets the
            // comparisons below use a plain non-null equality.
            var audioId = playAudioBean?.audioId?:0
            // A playing white noise takes precedence over the audio
            if (playWhiteNoiseList != null && playWhiteNoiseList.size > 0){
                // Only the first entry of the list counts. For example, with audio 12 playing and
                // white noise ids [5, 9], audioId becomes 5, so the row for 5 is highlighted and
                // the row for 12 is not.
                audioId = playWhiteNoiseList[0].audioId
            }

            Glide.with(context).load(coverImgUrl).transform(MultiTransformation(
                CenterCrop(),
                RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_10).toInt())
            )).into(itemPlayRecordImageView)
            itemPlayRecordTitle.text = bean.playName
            itemPlayRecordType.text = AudioTypeUtils.getType(context,bean.columnType)

            itemPlayRecordTitle.apply {
                // Both labels use the same bean.playId == audioId test, so the title and the type
                // change colour together.
                setTextColor(if (bean.playId==audioId) Color.parseColor("#C276E2") else Color.parseColor("#FFFFFF"))
            }

            itemPlayRecordType.apply {
                setTextColor(if (bean.playId==audioId) Color.parseColor("#C276E2") else Color.parseColor("#BFBFC7"))
            }

            itemRecordVipImg.visibility = if (bean.vipStatus==1) View.VISIBLE else View.GONE
        }

    }
}
