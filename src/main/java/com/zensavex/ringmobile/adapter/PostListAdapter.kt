/*
 * Binds community posts or drafts into rows that show the modify time and the title over a
 * blurred, tinted backdrop. The type given to the constructor decides whether the draft cancel
 * icon is shown, and only the value 1 shows it. On every bind, the row's BlurView is clipped to
 * the outline of its background drawable and attached to the row's root layout. The blur algorithm
 * is chosen by API level each time.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.PostItemBean
import com.zensavex.ringmobile.utils.WatchUtils

import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * desc : 社区列表 |草稿箱列表
 */
class PostListAdapter(context: Context,val type:Int):AppAdapter<PostItemBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        return PostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_post_list_layout,parent,false))
    }

    /**
     * Uses RenderEffectBlur on Android 12 (S) and later, and RenderScriptBlur with the adapter
     * context on older versions.
     */
    private fun getBlurAlgorithm(): BlurAlgorithm {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(context)
        }
    }

    inner class PostViewHolder(view:View):AppViewHolder(view){
        private val itemPostTimeTv: TextView = view.findViewById(R.id.itemPostTimeTv)
        private val itemPostContentTv: TextView = view.findViewById(R.id.itemPostContentTv)
        private val draftCancelImgVie: ImageView = view.findViewById(R.id.draftCancelImgVie)
        private val itemPostRootView: LinearLayout = view.findViewById(R.id.itemPostRootView)
        private val itemPostBlurView: BlurView = view.findViewById(R.id.itemPostBlurView)

        override fun onBindView(position: Int) {
            val item = getItem(position)

            // modifyTime goes through WatchUtils.formatTime with a full date-and-time pattern.
            itemPostTimeTv.text = WatchUtils.formatTime(item.modifyTime,"yyyy-MM-dd HH:mm:ss")
            itemPostContentTv.text = item.title
            draftCancelImgVie.visibility = if(type==1) View.VISIBLE else View.GONE
            // Clipping to an outline taken from the view's own background makes the blur follow
            // that drawable's shape, such as rounded corners, instead of a plain rectangle.
            itemPostBlurView?.setClipToOutline(true)
            itemPostBlurView?.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    itemPostBlurView?.background?.getOutline(outline)
                    // Sets the outline fully opaque, whatever the background drawable reports.
                    outline.alpha = 1F
                }
            }

            // A new algorithm instance is created on every bind and handed to setupWith on the
            // next line.
            val algorithm = getBlurAlgorithm()
            val background:Drawable? = itemView.background

            // The blur samples itemPostRootView, and each frame is cleared with the row's own
            // background. It is then tinted with the overlay colour and blurred at radius 15.
            // Auto-update keeps re-blurring while the content behind it changes.
            itemPostBlurView.setupWith(itemPostRootView,algorithm).setFrameClearDrawable(background).setOverlayColor(Color.parseColor("#98142851")).setBlurEnabled(true).setBlurAutoUpdate(true).setBlurRadius(15F)

        }

    }
}
