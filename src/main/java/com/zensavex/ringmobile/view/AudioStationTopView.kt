/*
 * Shows a header card for one audio station: a rounded cover image, a blurred backdrop, the
 * station title and its RAD-prefixed id, the host's round avatar and name, and a VIP badge. The
 * constructors inflate the layout and cache its child views. setDataShow then fills those views
 * from an AudioStationBean and stores the bean, so a tap on the card can pass it to the listener
 * set through setContentClick. setDataShow relies on mContext having been set by a constructor,
 * and it sets up the blur again on each call.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.AudioStationBean
import com.zensavex.ringmobile.interfaces.OnAudioFirstClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

class AudioStationTopView : LinearLayout {

    private var audioStationFirstBgImg: ImageView? = null
    private var audioStationFirstImgView: ImageView? = null
    private var audioStationFirstTitleTv: TextView? = null
    private var audioStationFirstRadTv: TextView? = null
    private var audioStationFirstHeardImg: ImageView? = null
    private var audioStationHostNameTv: TextView? = null
    private var audioStationVipImg: ImageView? = null
    private var audioStationBlurView: BlurView? = null
    private var mContext: Context? = null
    /**
     * This is read when the card is tapped, not when the tap handler is installed, so
     * setContentClick works whether it is called before or after construction.
     */
    private var click: OnAudioFirstClickListener? = null
    private var audioStationTopRootView: LinearLayout? = null

    public fun setContentClick(l: OnAudioFirstClickListener) {
        this.click = l
    }

    constructor(context: Context) : super(context) {
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        intViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue: Int) : super(
        context, attributeSet, defaultValue
    ) {
        intViews(context)
    }

    private fun intViews(context: Context) {
        mContext = context
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_audio_station_top_layout, this, true)
        audioStationFirstBgImg = itemView.findViewById(R.id.audioStationFirstBgImg)
        audioStationFirstImgView = itemView.findViewById(R.id.audioStationFirstImgView)
        audioStationFirstTitleTv = itemView.findViewById(R.id.audioStationFirstTitleTv)
        audioStationFirstRadTv = itemView.findViewById(R.id.audioStationFirstRadTv)
        audioStationFirstHeardImg = itemView.findViewById(R.id.audioStationFirstHeardImg)
        audioStationHostNameTv = itemView.findViewById(R.id.audioStationHostNameTv)
        audioStationVipImg = itemView.findViewById(R.id.audioStationVipImg)
        audioStationBlurView = itemView.findViewById(R.id.audioStationBlurView)
        audioStationTopRootView = itemView.findViewById(R.id.audioStationTopRootView)
        // The lambda reads both click and aBean at tap time. A tap before setDataShow passes null,
        // and a tap with no listener set does nothing.
        itemView.setOnClickListener { click?.contentClick(aBean) }
    }

    private var aBean: AudioStationBean? = null

    fun setDataShow(audioStationBean: AudioStationBean) {
        aBean = audioStationBean
        audioStationFirstRadTv?.text = "RAD.${audioStationBean.radioId}"
        // Loads the cover URL into the background image, cropped to fill and rounded with the
        // dp_15 dimension converted to whole pixels.
        Glide.with(mContext!!).load(aBean!!.coverImgUrl).transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(mContext!!.resources.getDimension(com.hjq.base.R.dimen.dp_15).toInt())
            )
        )
            .into(audioStationFirstBgImg!!)
        showBlure(aBean!!.coverImgUrl)

        audioStationFirstTitleTv?.text = audioStationBean.radioName
        audioStationHostNameTv?.text = audioStationBean.compereName
        Glide.with(context).load(audioStationBean.compereAvatar)
            .transform(MultiTransformation(CenterCrop(), CircleCrop()))
            .into(audioStationFirstHeardImg!!)

        // The foreground cover uses the same URL with the smaller dp_10 rounding. getDimension
        // returns pixels as a Float, which toInt truncates.
        Glide.with(context).load(audioStationBean.coverImgUrl).transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_10).toInt())
            )
        )
            .into(audioStationFirstImgView!!)
        // The badge shows only when vipStatus equals 1. Any other value hides it, and GONE also
        // removes the space it takes.
        audioStationVipImg?.visibility = if (audioStationBean.vipStatus== 1) VISIBLE else GONE

    }

    private fun showBlure(url: String) {
        // Clipping to an outline taken from the blur view's own background drawable keeps the
        // blurred area inside that background's shape. The outline alpha is forced to fully
        // opaque.
        audioStationBlurView?.clipToOutline = true
        audioStationBlurView?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val background: Drawable? = audioStationBlurView?.background
                background?.getOutline(outline)
                //设置轮廓透明度
                outline.alpha = 1.0f
            }
        }
        val windowBackground = getBlurAlgorithm()
        // The root layout is the content the BlurView blurs, with a fixed overlay tint and a blur
        // radius of 5 on top.
        audioStationBlurView!!.setupWith(audioStationTopRootView!!, windowBackground)
            .setOverlayColor(Color.parseColor("#60142851"))
            .setBlurRadius(5f)
    }

    /**
     * 提供模糊算法
     */
    private fun getBlurAlgorithm(): BlurAlgorithm {
        // Android 12 (API 31, S) and later use RenderEffectBlur, while older versions fall back to
        // RenderScriptBlur, which needs a Context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else RenderScriptBlur(context)
    }
}
