/*
 * Binds one sport session per row inside an expanded day: its duration, calories, start and end
 * clock times, average, max and min heart rate, and a colored heart-rate chart. The chart data
 * comes from the bean's heartArray JSON string, which Gson parses into integers. Each value is
 * turned into a percent of the user's max heart rate, then into a point, then into a color, giving
 * one ChartHrBean per reading. Tapping a row clears the shared
 * SportHrSportConstant.sportContentItemDb and opens SportRecordDetailActivity with the record's
 * timeStr.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.ring.db.SportRecordBean
import com.zensavex.ringmobile.emu.SportHrSportConstant
import com.zensavex.ringmobile.ui.ring.SportRecordDetailActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusRealHrView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SportRecordMaxMinView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.util.Calendar

class SportRecordItemAdapter(
    val context: Context,
    val list: List<SportRecordBean>
) :
    RecyclerView.Adapter<SportRecordItemAdapter.RecordItemViewHolder>() {

    inner class RecordItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemRecordChildDurationTv =
            view.findViewById<NaviTxt>(R.id.itemRecordChildDurationTv)
        val itemRecordChildConsumeTv =
            view.findViewById<NaviTxt>(R.id.itemRecordChildConsumeTv)
        val itemRecordChildStartAndEndTv =
            view.findViewById<TextView>(R.id.itemRecordChildStartAndEndTv)
        val itemRecordChildMaxView =
            view.findViewById<SportRecordMaxMinView>(R.id.itemRecordChildMaxView)
        val itemRecordChildRealHrView =
            view.findViewById<CusRealHrView>(R.id.itemRecordChildRealHrView)

        /**
         * The user's max heart rate is read from MMkvUtils once per holder and reused on every
         * bind of that holder.
         */
        val maxUserHr = MMkvUtils.getUserMaxHr()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordItemViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_ring_sport_record_child_layout, parent, false)
        return RecordItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecordItemViewHolder, position: Int) {
        val bean = list[position]
        // Logs at error level on every bind, with the duration, the current time in milliseconds
        // and the start and end values.
        Timber.e(
            "--------totalDuration="
                    + bean.totalDuration + " " + System.currentTimeMillis() + " " + bean.startTime + " " + bean.endTime
        )
        holder.itemRecordChildDurationTv?.text =
            WatchUtils.formatSecondToHour(bean.totalDuration)
        holder.itemRecordChildConsumeTv?.text =
            SpannableUtils.getTargetType(bean.totalConsume.toString(), "kcal")
        // startTime and endTime are taken as seconds here and multiplied by 1000 into milliseconds
        // before formatting, so 3600 becomes 3600000.
        holder.itemRecordChildStartAndEndTv?.text = WatchUtils.formatTime(
            bean.startTime * 1000,
            "HH:mm:ss"
        ) + "~" + WatchUtils.formatTime(bean.endTime * 1000, "HH:mm:ss")

        // Arguments go in the order avg, max, min.
        holder.itemRecordChildMaxView?.setMaxMinAvgData(
            bean.avgHr,
            bean.maxHr,
            bean.minHr
        )

        val arrayStr = bean.heartArray
        // Unparsable heart data is treated as no data
        val arrays: List<Int>? = try {
            // The anonymous TypeToken keeps the generic List<Int> type for Gson. A parse exception
            // is caught and gives null, and a null list adds nothing to hrList, so the chart gets
            // no points.
            Gson().fromJson<List<Int>>(arrayStr, object : TypeToken<List<Int>>() {

            }.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val hrList = mutableListOf<ChartHrBean>()
        val startTime = bean.startTime + 1000
        val rightNowTime = Calendar.getInstance().apply {
            timeInMillis = startTime
        }


        val rightHour = rightNowTime[Calendar.HOUR_OF_DAY]
        val rightMinute = rightNowTime[Calendar.MINUTE]
        val rightSecond = rightNowTime[Calendar.SECOND]


        // The index is ignored. Each raw value goes through percent, point and color in turn, and
        // is stored with its color in the array's order.
        arrays?.forEachIndexed { _, i ->
            val percent =
                HeartRateConvertUtils.hearRate2Percent(
                    i,
                    holder.maxUserHr
                )
            val point = HeartRateConvertUtils.hearRate2Point(i, percent)
            val colorStr =
                HeartRateConvertUtils.getColorByPoint(context, point)
            hrList.add(ChartHrBean(colorStr, i))

        }
        // The chart is set as non-real-time data with aliases hidden before the points are handed
        // over.
        holder.itemRecordChildRealHrView?.setIsRealHr(false)
        holder.itemRecordChildRealHrView?.setIsShowAlias(false)
        holder.itemRecordChildRealHrView?.setHrListData(hrList)
        // The listener is replaced on every bind and captures this row's bean.
        holder.itemView.setOnClickListener {
            // Cleared so the detail screen looks the record up instead of showing the last one held.
            SportHrSportConstant.sportContentItemDb = null
            val intent = Intent(context, SportRecordDetailActivity::class.java)
            // The detail screen gets only timeStr, under the key "dayStr".
            intent.putExtra("dayStr", bean.timeStr)
            context.startActivity(intent)
        }

    }
}
