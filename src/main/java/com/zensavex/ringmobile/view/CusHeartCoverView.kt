/*
 * Composite view that inflates one layout and drives four children from it: a cover chart fed
 * sleep-step data, a heart-rate line chart, an indicator canvas and a seek bar. Loading heart data
 * sets the seek bar range to the list's last index and tells the canvas the total count. Moving
 * the seek bar moves the canvas indicator and reports the index to the registered listener. Start
 * and end indices are only stored here and handed back on request.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartTimeBean

class CusHeartCoverView : LinearLayout {

    /**
     * Child views are looked up once in initViews from the inflated layout, and public methods
     * reach them through safe calls.
     */
    private var heartCoverView: HeartCoverView? = null
    private var heartLineView: CanvasLineView? = null
    private var canvasView: CanvasView? = null
    private var heartSeekBar: SeekBar? = null
    /**
     * Only one listener is held; calling setOnPositionListener again replaces the previous one.
     */
    private var listener: OnPositionSelectListener? = null

    /**
     * Start and end indices are read back only through getStartAndEndIndex and are reset to 0 by
     * setEmptyData.
     */
    private var startPosition = 0

    private var endPosition = 0

    /**
     * Defaults to 180 until setUserMaxHr stores a caller value.
     */
    private var maxHr = 180


    fun setOnPositionListener(c: OnPositionSelectListener) {
        this.listener = c
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(
        context: Context,
        attributes: AttributeSet,
        defaultValue: Int
    ) : super(context, attributes, defaultValue) {
        initViews(context)
    }

    /**
     * 初始化view
     */
    private fun initViews(context: Context) {
        // With attachToRoot true, the layout's views become children of this LinearLayout, so the
        // findViewById lookups below search them.
        val view = LayoutInflater.from(context).inflate(R.layout.view_cus_heart_cover_layout, this, true)
        heartCoverView = view.findViewById(R.id.heartCoverView)
        heartSeekBar = view.findViewById(R.id.heartSeekBar)
        heartLineView = view.findViewById(R.id.heartLineView)
        canvasView = view.findViewById(R.id.canvasView)
        // onProgressChanged runs whenever the value changes, including when setDefaultPosition
        // sets progress in code, so the listener hears those changes too; the fromUser flag p2 is
        // ignored.
        heartSeekBar?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {
                canvasView?.setIndicatorPoint(p1)
                listener?.selectPosition(p1)
            }
            override fun onStartTrackingTouch(p0: SeekBar?) {
            }
            override fun onStopTrackingTouch(p0: SeekBar?) {
            }

        })
    }

    /**
     * 设置开始时间和结束时间数据
     */
    fun setDetailStartAndEndTime(startTime: String, endTime: String) {
        heartLineView?.setStartAndEndTimeStr(startTime, endTime)
    }

    /**
     * 设置包含心率数据的开始和结束下标
     */
    fun setStartAndEndIndex(start: Int, end: Int) {
        startPosition = start
        endPosition = end
    }

    fun setHrCoverEmpty(){
        heartCoverView?.setSleepStepSource(ArrayList())
    }

    /**
     * 获取包含心率数据的开始和结束下标
     */
    fun getStartAndEndIndex(): IntArray {
        // Returns a new two-element array in the order [start, end].
        return arrayOf(startPosition, endPosition).toIntArray()
    }


    /**
     * 设置心率曲线数据源
     */
    fun setHeartSourceData(list: List<ChartTimeBean>, isNeed: Boolean) {
        heartLineView?.setHeartSource(list, isNeed)
        // The maximum is the last index, so progress maps straight onto list positions; for
        // example, 48 points allow progress 0 to 47.
        heartSeekBar?.max = list.size - 1
        canvasView?.setTotalSize(list.size)
    }


    /**
     * 设置是否使用睡眠心率
     */
    fun setHeartSourceUseSleep(sleep:Boolean) {
        heartLineView?.setIsUseSleepHr(sleep)
        canvasView?.setUseSleepHr(sleep)
    }

    /**
     * 获取心率曲线数据源
     */
    fun getHeartSourceData(): List<ChartTimeBean>? {
        return heartLineView?.getHeartSource()
    }

    /**
     *  设置睡眠心率时间数组
     */
    fun setSleepHrTimeArray( array:List<String>){
        heartLineView?.setSleepHrTimeArray(array)
    }


    /**
     * 设置睡眠动作数据源
     */
    fun setSleepStepSourceData(list: List<ChartTimeBean>) {
        heartCoverView?.setSleepStepSource(list)
    }

    /**
     * 获取睡眠动作数据源
     */
    fun getSleepStepSourceData(): List<ChartTimeBean>? {
        return heartCoverView?.source
    }

    /**
     * 设置个人最大心率
     */
    fun setUserMaxHr(hr: Int) {
        maxHr = hr
        invalidate()
    }

    /**
     * 清除所有数据
     */
    fun setEmptyData() {
        // Clears every child and the stored indices; a max of 0 leaves position 0 as the only seek
        // position.
        heartCoverView?.setSleepStepSource(ArrayList())
        heartLineView?.setEmptyHrData()
        canvasView?.setTotalSize(0)
        heartSeekBar?.max = 0
        startPosition = 0
        endPosition = 0
    }

    fun setDefaultPosition(index:Int){
        // Setting progress can already move the indicator through the seek bar listener; the
        // direct call below also covers the case where the value did not change.
        heartSeekBar?.progress = index
        heartSeekBar?.invalidate()
        canvasView?.setIndicatorPoint(index)
    }

    /**
     * 设置回调
     */
    fun interface OnPositionSelectListener {
        /**
         * As a fun interface, it can be supplied as a Kotlin lambda.
         */
        fun selectPosition(index: Int)
    }


}
