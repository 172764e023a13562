/*
 * Displays up to three playing white-noise items as images in a circular layout. Every constructor
 * inflates the same layout and caches its image views, which setAudioList later fills from the
 * list's first three items, hiding unused slots.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.bumptech.glide.Glide

import timber.log.Timber

/**
 * 首页正在播放白噪音的效果
 */
class PlayWhiteNoiseCircleView: LinearLayout {

    constructor(context: Context): super(context){
        initViews(context)
    }
    constructor(context: Context, attributeSet: AttributeSet):super(context,attributeSet){
        initViews(context)
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultValue:Int):super(context,attributeSet,defaultValue){
        initViews(context)
    }

    private var playFirstImageView:ImageView?=null
    private var playSecondImageView:ImageView?=null
    private var playOutCircleLayout:ConstraintLayout?=null
    private var outImageView:ImageView?=null

    private fun initViews(context: Context){
        // With attachToRoot true the children attach directly under this view, so the lookups
        // below search them.
        val view=LayoutInflater.from(context).inflate(R.layout.layout_play_white_noise_circle,this,true)
        playFirstImageView=view.findViewById(R.id.playFirstImageView)
        playSecondImageView=view.findViewById(R.id.playSecondImageView)
        playOutCircleLayout=view.findViewById(R.id.playOutCircleLayout)

        outImageView=view.findViewById(R.id.outImageView)

    }

    /**
     * An empty list returns early, leaving the previous images and visibility untouched.
     */
    fun setAudioList(list: List<WhiteNoiseItemBean>){
        if(list.isEmpty()){
            return
        }
        Timber.e("---audiaoList="+list.size)
        val imgUr1=list[0].otherImgUrl
        Glide.with(context).load(imgUr1).into(playFirstImageView!!)
        // Both extra slots are hidden first so a shorter list never leaves stale images showing;
        // for example, with two items only the outer circle stays hidden.
        playSecondImageView?.visibility=GONE
        playOutCircleLayout?.visibility=GONE

        if(list.size>1){
            playSecondImageView?.visibility=VISIBLE
            val imgUr2=list[1].otherImgUrl
            Glide.with(context).load(imgUr2).into(playSecondImageView!!)
        }

        // The third image sits inside playOutCircleLayout, so showing that layout reveals it;
        // items beyond the third are ignored.
        if(list.size>2){
            playOutCircleLayout?.visibility= VISIBLE
            val imgUr3=list[2].otherImgUrl
            Glide.with(context).load(imgUr3).into(outImageView!!)
        }else{
            playOutCircleLayout?.visibility=GONE
        }
    }
}
