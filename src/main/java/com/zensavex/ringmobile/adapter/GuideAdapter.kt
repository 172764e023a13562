/*
 * Shows each PlaySpinBean of the list as one page. onCreateViewHolder inflates
 * item_guide_play_layout for every row, and onBindView loads the picture through Glide and sets
 * the title, content and foot texts from the item at that position.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.http.api.PlaySpinApi

/** The guide's pages: one picture with its title, text and note per page. */
class GuideAdapter(context: Context) : AppAdapter<PlaySpinApi.PlaySpinBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder = GuideViewHolder()

    private inner class GuideViewHolder : AppViewHolder(R.layout.item_guide_play_layout) {
        // Each view is nullable, so a layout without one of these ids leaves that part of the page
        // empty instead of failing.
        private val imageView: ImageView? = findViewById(R.id.itemGuideImgView)
        private val titleView: TextView? = findViewById(R.id.itemPlayTitleTv)
        private val contentView: TextView? = findViewById(R.id.itemPlayContentTv)
        private val footView: TextView? = findViewById(R.id.itemPlayContentFootTv)

        override fun onBindView(position: Int) {
            val item = getItem(position)
            imageView?.let { Glide.with(context).load(item.imgUrl).into(it) }
            titleView?.text = item.title
            contentView?.text = item.content
            footView?.text = item.footContent
        }
    }
}
