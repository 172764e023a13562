/*
 * Shows a dialog for choosing how long relaxing audio keeps playing. The dialog has a blurred
 * background, a two-column grid of preset durations and a live countdown. onCreate builds the
 * views and the grid, then initData fills the presets and marks the one saved through MMkvUtils.
 * When a non-zero timer is saved, initData also registers a countdown listener on the audio
 * service that BaseApplication holds. Tapping a preset rewrites the checked flags, saves the
 * chosen value and passes it to the caller's listener. The countDownRegistered flag pairs
 * registration in initData or onStart with removal in onStop, so hiding the dialog detaches the
 * listener and showing it again re-attaches it.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.TimerBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView

import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

import timber.log.Timber

/**
 * 播音乐的计时
 */
class PlayTimerDialog: AppCompatDialog {

    private var rootView: ViewGroup? = null
    private var playTimeBlurView: BlurView? = null
    private var playTimeLayoutBg: LinearLayout? = null
    private var playTimerTv:TextView? = null
    private var dialogTimerTv:TextView? = null
    private var dialogTimerRecyclerView: WrapRecyclerView? = null
    /**
     * The same list instance is handed to TimerAdapter, so initData and the click handler edit it
     * in place and only need notifyDataSetChanged to refresh the grid.
     */
    private var timerList:MutableList<TimerBean>? = null
    private var timerAdapter:TimerAdapter? = null
    private var onItemClick:OnCommonListener? = null
    /**
     * Set true only after initData finds the audio service non-null, cleared in onStop after
     * unregistering, and read by onStart so the listener is not added again.
     */
    private var countDownRegistered = false
    /**
     * The listener receives the chosen timerTime value (0, 15, 30 or 60), not the grid position.
     */
    fun setOnItemClick(click:OnCommonListener){
        onItemClick = click
    }


    constructor(context: Context):super(context)
    constructor(context: Context, theme:Int):super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.play_audio_timer_layout)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // On the first show, initData has already run from onCreate. This only re-registers after
        // onStop removed the listener, and only when a non-zero timer is saved.
        if (!countDownRegistered && MMkvUtils.getPlayTimer() != 0){
            initData()
        }
    }

    override fun onStop() {
        if (countDownRegistered){
            // Removed when the dialog stops so the service stops calling back into a hidden
            // dialog.
            BaseApplication.getApplication().getPlayRelaxAudioService()?.unCountDownListener()
            countDownRegistered = false
        }
        super.onStop()
    }

    private fun initViews() {
        rootView = findViewById(R.id.playTimerRootView)
        playTimeBlurView = findViewById(R.id.playTimeBlurView)
        playTimeLayoutBg = findViewById(R.id.playTimeLayoutBg)
        playTimerTv = findViewById(R.id.playTimerTv)
        dialogTimerTv = findViewById(R.id.dialogTimerTv)

        timerList = ArrayList()
        dialogTimerRecyclerView = findViewById(R.id.dialogTimerRecyclerView)
        var layoutManager = GridLayoutManager(context, 2)
        dialogTimerRecyclerView?.layoutManager = layoutManager
        // timerList!! cannot fail here because it was assigned just above.
        timerAdapter = TimerAdapter(timerList!!,context)
        dialogTimerRecyclerView?.adapter = timerAdapter
        timerAdapter?.setOnClick(object :OnCommonListener{
            override fun onItemClick(position: Int) {
                // Exactly one entry ends up checked: tapping position 2 sets only the 30 entry to
                // true and clears the other three.
                for ((index,play) in timerList.orEmpty().withIndex()) {
                    if (index == position){
                        play.isChecked = true
                    }else{
                        play.isChecked = false
                    }
                }
                timerAdapter?.notifyDataSetChanged()

                var playTime = timerList!![position]

                // Zero shows the cancel text; any other value shows the number followed by the
                // minute suffix, for example 15 plus that suffix.
                dialogTimerTv?.text = context.resources.getString(R.string.string_timing) +": " + if (playTime!!.timerTime == 0) (context.resources.getString(R.string.string_timer_cancel)) else (playTime!!.timerTime.toString() + context.resources.getString(R.string.string_time_min))


                // Saved before the caller is notified, so a later initData or onStart reads the
                // new choice.
                MMkvUtils.setPlayTimer(playTime!!.timerTime)
                onItemClick?.onItemClick(playTime!!.timerTime)
            }

        })
        // initBg must run after the views are found, because it dereferences playTimeBlurView and
        // rootView with !!.
        initBg()
        initData()
    }

    private fun initBg() {
        // Clipping to an outline copied from the view's own background keeps the blur inside the
        // background's shape; alpha 1 makes that outline opaque.
        playTimeBlurView?.clipToOutline = true
        playTimeBlurView?.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                playTimeBlurView?.let {
                    it.background?.getOutline(outline)
                }
                outline.alpha = 1.0f
            }
        }

        // The blur samples what rootView draws behind playTimeBlurView, and the window background
        // is drawn first on each frame so transparent areas do not show stale pixels.
        val windowBackground = window?.decorView?.background
        val algorithm: BlurAlgorithm = getBlurAlgorithm()
        playTimeBlurView!!.setupWith(rootView!!, algorithm)
            .setFrameClearDrawable(windowBackground)
            .setBlurRadius(25f)
    }

    /**
     * Rebuilds the four presets from scratch, so a repeated call never duplicates entries. A saved
     * value outside 0, 15, 30 and 60 leaves no entry checked, while the label still shows that
     * value.
     */
    fun initData() {
        timerList?.clear()
        timerList?.add(TimerBean(false,0,0))
        timerList?.add(TimerBean(false,15,1))
        timerList?.add(TimerBean(false,30,2))
        timerList?.add(TimerBean(false,60,3))
        var playTimer = MMkvUtils.getPlayTimer()
        Timber.e("----回填倒计时=" + playTimer)
        timerList?.forEach {
            it.isChecked =  it.timerTime == playTimer
        }
        // For zero this uses the close text, while the click handler uses the cancel text for the
        // same case.
        dialogTimerTv?.text = context.resources.getString(R.string.string_timing) +": " + if (playTimer == 0) (context.resources.getString(R.string.string_timer_close)) else (playTimer.toString() + context.resources.getString(R.string.string_time_min))
        timerAdapter?.notifyDataSetChanged()
        // With a saved value of 0 no listener is registered, so playTimerTv keeps whatever text it
        // already had.
        if (playTimer != 0){
            BaseApplication.getApplication().getPlayRelaxAudioService()?.setOnCountDownListener {
                // Ticks that arrive while the dialog is hidden but still registered are ignored.
                if (isShowing){
                    playTimerTv?.text = WatchUtils.formatSecondToHour(it)
                }
            }
            // Counts as registered only if the service existed; otherwise onStart tries again on
            // the next show.
            countDownRegistered = BaseApplication.getApplication().getPlayRelaxAudioService() != null
        }
    }

    private fun getBlurAlgorithm(): BlurAlgorithm {
        // RenderEffectBlur needs Android 12 (API 31) or later; older devices fall back to
        // RenderScriptBlur.
        val blurAlgorithm: BlurAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) RenderEffectBlur() else RenderScriptBlur(context)
        return blurAlgorithm
    }


    /**
     * Binds each TimerBean to a shape text view whose fill color marks the checked entry, and
     * reports taps by adapter position.
     */
    private class TimerAdapter: RecyclerView.Adapter<TimerAdapter.TimerViewHolder>{
        private val list:List<TimerBean>
        private val context:Context
        constructor(list:List<TimerBean>, context:Context):super(){
            this.list = list
            this.context = context
        }
        private var click:OnCommonListener? = null

        override fun onBindViewHolder(holder: TimerViewHolder, position: Int) {
           var timer = list[position]
            // The label follows the same rule as the dialog title: 0 shows the cancel text, and
            // other values show the number plus the minute suffix.
            holder.checkTv.setText(if (timer.timerTime == 0) (context.resources.getString(R.string.string_timer_cancel)) else (timer.timerTime.toString() + context.resources.getString(R.string.string_time_min)) )
            holder.checkTv.shapeDrawableBuilder.setSolidColor(if (timer.isChecked) Color.parseColor("#DBB8F1") else  Color.parseColor("#FFFFFF") ).intoBackground()

            // The position is captured when the item is bound. It stays current because every
            // change to the list is followed by a full notifyDataSetChanged.
            holder.itemView.setOnClickListener {
                if (click!=null){
                    click!!.onItemClick(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimerViewHolder {
            return TimerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_play_audio_timer_layout,parent,false)!!)
        }

        inner class TimerViewHolder: RecyclerView.ViewHolder{
            val checkTv: ShapeTextView
            val view:View
            constructor(view:View):super(view){
                this.view = view
                checkTv = view.findViewById(R.id.itemPlayAudioTimerCheckBox)
            }

        }
        public fun setOnClick(c:OnCommonListener){
            click = c
        }

    }


}
