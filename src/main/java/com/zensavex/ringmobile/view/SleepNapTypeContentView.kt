/*
 * Shows sleep and nap segments as a horizontal row of cards and reports which segment is selected
 * to an outer OnSleepNapsListener. setNapsData fills the shared sleepList, refreshes the adapter
 * and reports a default choice. A card tap goes from NapAdapter to napsListener, which moves the
 * isChecked flag to that card, redraws the row and passes the choice on. The adapter holds the
 * same ArrayList object as sleepList, so changes made here show up in it after
 * notifyDataSetChanged.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.SleepNapTypeBean
import com.zensavex.ringmobile.interfaces.OnSleepNapsListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import timber.log.Timber

//小睡view
class SleepNapTypeContentView : LinearLayout {

    private var sleepNapRecyclerView: RecyclerView? = null

    /**
     * Passed by reference to NapAdapter and returned as-is by getNapsData, so callers see and can
     * change the live list.
     */
    private val sleepList = ArrayList<SleepNapTypeBean>()

    private var napAdapter: NapAdapter? = null

    /**
     * Must be set before setNapsData for the caller to receive the default selection.
     */
    private var onSourceNapsListener: OnSleepNapsListener? = null

    fun setSourceNapsListener(c: OnSleepNapsListener) {
        onSourceNapsListener = c
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initViews(context)
    }

    constructor(context: Context, attributes: AttributeSet, defaultValue: Int) : super(
        context,
        attributes,
        defaultValue
    ) {
        initViews(context)
    }

    /**
     * Kotlin runs property initializers before secondary constructor bodies, so this is already
     * non-null when initViews registers it.
     */
    private val napsListener: OnSleepNapsListener = object : OnSleepNapsListener {
        override fun napsItemData(sleepNapTypeBean: SleepNapTypeBean?, position: Int) {
            //点击小睡
            Timber.e("--------小睡点击了=${sleepNapTypeBean?.napType}")

            //改变 item 状态，更新睡眠详情
            if (sleepList[position].isChecked) {
                // A tap on the already selected card stops here, so the outer listener is not
                // called again for the same item.
                return
            }
            // Exactly one bean ends up checked, the one at the tapped position.
            sleepList.forEachIndexed { index, sleepNapTypeBean ->
                sleepNapTypeBean.isChecked = position == index
            }
            napAdapter?.notifyDataSetChanged()
            onSourceNapsListener?.napsItemData(sleepNapTypeBean, position)


        }

    }

    private fun initViews(context: Context) {
        // Inflating with attachToRoot true adds the layout as a child of this LinearLayout, so
        // only the RecyclerView needs to be looked up.
        sleepNapRecyclerView = LayoutInflater.from(context)
            .inflate(R.layout.sleep_naps_content_layout_view, this, true)
            .findViewById(R.id.sleepNapRecyclerView)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        sleepNapRecyclerView?.layoutManager = layoutManager

        napAdapter = NapAdapter(context, sleepList)
        sleepNapRecyclerView?.adapter = napAdapter

        napAdapter?.setOnListener(napsListener)


    }

    fun setNapsData(data: List<SleepNapTypeBean>) {
        sleepList.clear()
        // Empty input clears the cards and reports no selection.
        if (data.isEmpty()) {
            napAdapter?.notifyDataSetChanged()
            return
        }
        sleepList.addAll(data)
        napAdapter?.notifyDataSetChanged()

        // If the first entry's sleepDay equals the current date, index 0 is reported. Otherwise
        // the last index is reported: with three entries and no match for today, index 2 is sent.
        // Only the listener is told, and isChecked flags keep whatever the data already held.
        if (sleepList[0].ringSleepBean.sleepDay == WatchUtils.getCurrDate()) {
            //默认选中今天
            onSourceNapsListener?.napsItemData(sleepList[0], 0)
        } else {
            //默认选中最近一天
            onSourceNapsListener?.napsItemData(sleepList[sleepList.size - 1], sleepList.size - 1)

        }
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    fun getNapsData(): List<SleepNapTypeBean> {
        return sleepList
    }

    private class NapAdapter(val context: Context, val list: List<SleepNapTypeBean>) :
        RecyclerView.Adapter<NapAdapter.NapViewHolder>() {

        private var click: OnSleepNapsListener? = null

        fun setOnListener(c: OnSleepNapsListener) {
            click = c
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NapViewHolder {

            return NapViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_sleep_state_layout, parent, false)
            )
        }

        override fun getItemCount(): Int {

            return list.size
        }

        override fun onBindViewHolder(holder: NapViewHolder, position: Int) {

            val napBean = list[position]

            holder.itemView.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the card is bound, so it
                // follows the card's current place in the row.
                click?.napsItemData(napBean, holder.layoutPosition)
            }

            Timber.e("---------小睡=${napBean.sleepStartTime} ${napBean.sleepEndTime} ${napBean.isChecked}")

            // napType -1 shows the total-sleep label, 1 the continued-sleep label, and any other
            // value the little-sleep label.
            holder.itemSleepNapTypeTv?.text =
                if (napBean.napType == -1) context.resources.getString(R.string.string_total_sleep) else if (napBean.napType == 1) context.resources.getString(
                    R.string.string_continued_sleep
                ) else context.resources.getString(R.string.string_little_sleep)
            holder.itemSleepNapDurationTv?.text =
                WatchUtils.formatMinuteHour(napBean.sleepDuration, context)
            holder.itemSleepNapTimeStrTv?.text =
                "${WatchUtils.formatMinuteSleep(napBean.sleepStartTime)}~${
                    WatchUtils.formatMinuteSleep(
                        napBean.sleepEndTime
                    )
                }"

            // Checked cards get a 2-pixel stroke and a separate fill colour. Unchecked cards get
            // no stroke, and the stroke and fill share one colour.
            holder.itemSleepStateLayout?.getShapeDrawableBuilder()
                ?.setStrokeWidth(if (napBean.isChecked) 2 else 0)?.setStrokeColor(
                    if (napBean.isChecked) Color.parseColor("#4592FF") else Color.parseColor(
                        "#32393E"
                    )
                )?.setSolidColor(
                if (napBean.isChecked) Color.parseColor("#804592FF") else Color.parseColor(
                    "#32393E"
                )
            )?.intoBackground()


        }

        /**
         * The views are looked up once per holder and typed nullable, so binding skips any that
         * the item layout lacks.
         */
        class NapViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            val itemSleepStateLayout: ShapeConstraintLayout? =
                view.findViewById(R.id.itemSleepStateLayout)
            val itemSleepNapTypeTv: TextView? = view.findViewById(R.id.itemSleepNapTypeTv)
            val itemSleepNapDurationTv: TextView? =
                view.findViewById(R.id.itemSleepNapDurationTv)
            val itemSleepNapTimeStrTv: TextView? = view.findViewById(R.id.itemSleepNapTimeStrTv)

        }

    }


}
