/*
 * Shows whatever the relax-audio service is playing: either one recording (name and round cover)
 * or a set of white-noise items (a horizontal list plus a background colour blended from their
 * colours). setPlayData copies the live state from PlayRelaxAudioService, while
 * setPlayRecordBackData shows the given data unchecked and with the rotation paused. The check box
 * sends play and pause to the service and resumes or pauses an endless cover rotation. That
 * animator is started once in initViews and afterwards only paused or resumed, and attach and
 * detach save and restore its position because it is cancelled while detached.
 */
package com.zensavex.ringmobile.view

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.adapter.WhiteNoisePlayAdapter
import com.zensavex.ringmobile.bean.PlayAudioBean
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.services.PlayRelaxAudioService
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

class HomePlayControlView : LinearLayout {

    private var  homePlayingImg:ImageView ?= null
    private var  homePlayingStateCheckBox:CheckBox ?= null
    private var  homePlayingAudioNameTv:TextView ?= null
    private var  homePlayRecyclerView:RecyclerView ?= null
    private var homePlayingLayout:LinearLayout ?= null
    private var homePlayingWhiteNameTv:TextView?=null
    private var whiteNoiseHomeLayout:LinearLayout?=null

    /**
     * The same list object is given to WhiteNoisePlayAdapter in initViews, so it is only changed
     * in place (clear, addAll, then notifyDataSetChanged).
     */
    private var selectNoiseList:MutableList<WhiteNoiseItemBean>?= null
    private var playAdapter:WhiteNoisePlayAdapter ?= null

    private var onItemClick : OnCommonListener? = null


    constructor(context: Context) : super(context) {
        initViews(context)
    }



    constructor(
            context: Context,
            attributes: AttributeSet
    ) : super(context, attributes) {
        initViews(context)
    }

    constructor(
            context: Context, attributes: AttributeSet,
            defaultValue: Int
    ) : super(context, attributes, defaultValue) {
        initViews(context)
    }




    fun setOnItemClick(click : OnCommonListener){this.onItemClick=click}

    /**
     * Inflating with attachToRoot true returns this view, so the lookups below search this layout.
     * initAnimate must run after homePlayingImg is found, because the animator targets that view.
     */
    private fun initViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(
                R.layout.item_home_playing_layout, this, true)

        homePlayingImg=view.findViewById(R.id.homePlayingImg)
        homePlayingStateCheckBox=view.findViewById(R.id.homePlayingStateCheckBox)
        homePlayingAudioNameTv=view.findViewById(R.id.homePlayingAudioNameTv)
        homePlayRecyclerView=view.findViewById(R.id.homePlayRecyclerView)
        homePlayingLayout=view.findViewById(R.id.homePlayingLayout)
        homePlayingWhiteNameTv=view.findViewById(R.id.homePlayingWhiteNameTv)
        whiteNoiseHomeLayout=view.findViewById(R.id.whiteNoiseHomeLayout)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation=RecyclerView.HORIZONTAL
        homePlayRecyclerView?.layoutManager=linearLayoutManager
        selectNoiseList= ArrayList()
        // The cast holds because the list was created as an ArrayList just above.
        playAdapter=WhiteNoisePlayAdapter(context,selectNoiseList as ArrayList<WhiteNoiseItemBean>)
        homePlayRecyclerView?.adapter=playAdapter
        playAdapter?.setOnItemClick(object : OnCommonListener{
            override fun onItemClick(index: Int) {
                Log.e("TT","---000---click")
            }

        })
        whiteNoiseHomeLayout?.setOnClickListener{
            Log.e("TT","---111---click")

        }

        initAnimate()
        // The isPressed check drops the check changes made in code by setPlayData and
        // setPlayRecordBackData, so only a user tap reaches the service.
        homePlayingStateCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->

            if (buttonView != null&&buttonView.isPressed) {
                //代表选中 用户状态被改变
                // 用户点击事件

                val playRelaxAudioService = BaseApplication.getApplication().getPlayRelaxAudioService()

                //第一次解锁自动播放
                if(playRelaxAudioService.getAllDuration()==0&&playRelaxAudioService.getPlayAudioBean()!=null){
                    // A total duration of zero while a bean is present is treated as nothing
                    // loaded yet, so playback starts from the bean's source URL instead of being
                    // toggled.
                    playRelaxAudioService.startMediaPlay(playRelaxAudioService.playAudioBean.audioSourceUrl,true)
                }else{
                    playRelaxAudioService.pauseOrReplayMediaPlay(isChecked)
                }
                // The white-noise toggle runs in both branches, so noise and recording follow the
                // same checked state.
                playRelaxAudioService.unifiedWhiteNoisePlayOrPause(isChecked)
                if(isChecked){
                    startAnimate()
                }else{
                    pauseAnimate()
                }
            }
        }
    }

    var  rotateAnimation: ObjectAnimator? = null




    /**
     * A non-null recording wins and whiteNoiseBean is ignored. With no recording and an empty
     * list, only the background is reset, and texts, visibility and image stay as they were.
     */
    fun setPlayRecordBackData(
        audioBean: PlayAudioBean?,
        whiteNoiseBean: MutableList<WhiteNoiseItemBean>
    ) {
        if (audioBean!=null){
            //处理录音
            homePlayingAudioNameTv?.text=audioBean.audioName
            homePlayingStateCheckBox?.isChecked=false
            val playAudioImageUrl: String? = audioBean.audioImageUrl
            Glide.with(this).load(playAudioImageUrl).transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(homePlayingImg!!)
            pauseAnimate()
            // An empty list makes changeColors set the default dark background.
            changeColors(ArrayList())
            whiteNoiseHomeLayout?.visibility=GONE
            homePlayingAudioNameTv?.visibility= VISIBLE
            homePlayingWhiteNameTv?.text=""
        }else{
            //处理白噪音
            if (whiteNoiseBean.size>0){
                whiteNoiseHomeLayout?.visibility= VISIBLE
                homePlayingAudioNameTv?.visibility= GONE
                homePlayingWhiteNameTv?.text=resources.getString(R.string.string_white_noise)

                Glide.with(this).load(R.mipmap.ic_white_noise_default_img)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(homePlayingImg!!)
                selectNoiseList?.clear()
                selectNoiseList?.addAll(whiteNoiseBean)
                playAdapter?.notifyDataSetChanged()
                homePlayingStateCheckBox?.isChecked=false
                pauseAnimate()
                selectNoiseList?.let { changeColors(it) }
            }else{
                changeColors(ArrayList())
            }
        }
    }

    /**
     * Same layout switching as setPlayRecordBackData, but the check box and the rotation follow
     * the service's playState or getWhiteNoisePlayStatus instead of always showing paused.
     */
    fun setPlayData(playRelaxAudioService: PlayRelaxAudioService) {
        val playAudioBean = playRelaxAudioService.getPlayAudioBean()
        if (playAudioBean!=null){
            //处理录音
            homePlayingAudioNameTv?.text=playAudioBean.audioName
            // Setting isChecked here triggers the listener, but isPressed is false, so the service
            // is not called again.
            homePlayingStateCheckBox?.isChecked=playRelaxAudioService.playState
            val playAudioImageUrl: String? = playAudioBean.audioImageUrl
            Glide.with(this).load(playAudioImageUrl).transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(homePlayingImg!!)
            if (playRelaxAudioService.playState){
                startAnimate()
            }else{
                pauseAnimate()
            }
            changeColors(ArrayList())
            whiteNoiseHomeLayout?.visibility=GONE
            homePlayingAudioNameTv?.visibility= VISIBLE
            homePlayingWhiteNameTv?.text=""
        }else{
            //处理白噪音
            val playWhiteNoiseList = playRelaxAudioService.getPlayWhiteNoiseList()
            if (playWhiteNoiseList.size>0){
                whiteNoiseHomeLayout?.visibility= VISIBLE
                homePlayingAudioNameTv?.visibility= GONE
                homePlayingWhiteNameTv?.text=resources.getString(R.string.string_white_noise)

                Glide.with(this).load(R.mipmap.ic_white_noise_default_img)
                    .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                    .into(homePlayingImg!!)
                selectNoiseList?.clear()
                selectNoiseList?.addAll(playWhiteNoiseList)
                playAdapter?.notifyDataSetChanged()
                val whiteNoisePlayStatus = playRelaxAudioService.getWhiteNoisePlayStatus()
                homePlayingStateCheckBox?.isChecked=whiteNoisePlayStatus
                if (whiteNoisePlayStatus){
                    startAnimate()
                }else{
                    pauseAnimate()
                }
                selectNoiseList?.let { changeColors(it) }
            }else{
                changeColors(ArrayList())
            }
        }

    }

    /**
     * Blends the item colours into one background. The first colour is taken as is, and each later
     * one is mixed 50/50 with the running result, so the last item weighs one half, the one before
     * it a quarter, and so on. Example: #FF0000 then #0000FF gives 0xFF7F007F.
     */
    private fun changeColors(selectList:MutableList<WhiteNoiseItemBean>) {

       if (selectList.size>0){
           var blendColor:Int = 0
           selectList.forEach { whiteNoiseItemBean ->
               var colorNo = whiteNoiseItemBean.colorNo
               // A zero accumulator is read as "no colour taken yet".
               if (blendColor == 0) {
                   blendColor = Color.parseColor(colorNo)
               } else {
                   // Drop the alpha byte of the accumulated color before blending
                   val  color1: String  = Integer.toHexString(blendColor)
                   // Integer.toHexString of an opaque colour gives eight digits, so cutting two
                   // leaves RRGGBB, and parseColor then reads it back as fully opaque.
                   val  color2: String = color1.substring(2)
                   val  blendcolor=  "#$color2"
                   blendColor = ColorUtils.blendARGB(Color.parseColor(colorNo), Color.parseColor(blendcolor), 0.5f)
               }
           }
           homePlayingLayout!!.setBackgroundColor(blendColor)
       }else{
           // Default background used when no white-noise item is shown.
           homePlayingLayout!!.setBackgroundColor(Color.parseColor("#FF333756"))
       }
    }

    private fun initAnimate() {
        // One full turn every 20 seconds at constant speed, restarting without end.
        rotateAnimation = ObjectAnimator.ofFloat(homePlayingImg, "rotation", 0f, 360f)
        rotateAnimation?.duration = 20 * 1000.toLong()
        rotateAnimation?.interpolator = LinearInterpolator() as TimeInterpolator?
        rotateAnimation?.repeatCount = ObjectAnimator.INFINITE
        rotateAnimation?.repeatMode = ObjectAnimator.RESTART
        // Started at once so that startAnimate and pauseAnimate only need resume and pause.
        rotateAnimation?.start()
    }

    private fun startAnimate() {
        // Keeps the wanted state so onAttachedToWindow can restore it if the view is detached now.
        rotatePausedOnDetach = false
        rotateAnimation?.resume()
    }

    private fun pauseAnimate() {
        rotatePausedOnDetach = true
        rotateAnimation?.pause()
    }

    // While detached the animator is cancelled and ignores pause and resume, so the setters keep
    // the wanted state here for onAttachedToWindow.
    private var rotatePausedOnDetach = false
    /**
     * Play time saved at detach so the cover comes back at the same angle.
     */
    private var rotatePlayTimeOnDetach = 0L

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancel in onDetachedFromWindow leaves the animator not started, so it is started again,
        // moved to the saved time, and paused again if it was paused.
        if (rotateAnimation?.isStarted == false) {
            rotateAnimation?.start()
            rotateAnimation?.currentPlayTime = rotatePlayTimeOnDetach
            if (rotatePausedOnDetach) {
                rotateAnimation?.pause()
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Read before cancel, because cancelling clears the paused and started state.
        rotatePausedOnDetach = rotateAnimation?.isPaused == true
        rotatePlayTimeOnDetach = rotateAnimation?.currentPlayTime ?: 0L
        rotateAnimation?.cancel()
        super.onDetachedFromWindow()
    }



}
