/*
 * Binds relaxation audio items into rows that show a cover image, a name and a duration. Items are
 * read from the list passed to the constructor, indexed by adapter position. The holder's views
 * are looked up lazily, on first use.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.RelaxAudioBean
import com.zensavex.ringmobile.utils.WatchUtils
import com.bumptech.glide.Glide

/**
 * desc : 放松音频列表
 */
class RelaxAudioAdapter(context: Context,val list:MutableList<RelaxAudioBean>):AppAdapter<RelaxAudioBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // The holder is built from its layout id through the AppViewHolder constructor, so parent
        // and viewType are not used here.
        return ItemAudioViewHolder()
    }

    inner class ItemAudioViewHolder:AppViewHolder(R.layout.item_relax_audio_layout){
        private val itemRelaxAudioImgView:ImageView by lazy {
            findViewById(R.id.itemRelaxAudioImgView)
        }
        private val itemRelaxAudioTitleTv:TextView by lazy {
            findViewById(R.id.itemRelaxAudioTitleTv)
        }
        private val itemRelaxAudioTimeTv:TextView by lazy {
            findViewById(R.id.itemRelaxAudioTimeTv)
        }


        override fun onBindView(position: Int) {
            // Indexes the constructor list rather than getItem, so that list must hold an entry
            // for every position the adapter binds.
            val url = list[position].coverImgUrl

            itemRelaxAudioImgView?.apply {
                Glide.with(this@RelaxAudioAdapter.context).load(url).into(this)
            }


            itemRelaxAudioTitleTv?.apply {
                text = list[position].audioName
            }

            itemRelaxAudioTimeTv?.apply {
                // fileDuration is rounded by WatchUtils.formatSecondRound, and the string_minute
                // resource is appended directly, with no separator.
                text = WatchUtils.formatSecondRound(list[position].fileDuration)+ this@RelaxAudioAdapter.resources.getString(
                    R.string.string_minute)
            }
        }

    }

}
