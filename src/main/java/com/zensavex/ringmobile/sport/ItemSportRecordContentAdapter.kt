/*
 * Binds a list of sport record items to RecyclerView rows, each showing a time range, duration,
 * calories and an optional feeling icon. Items with exercise type 4 also get a max/min/avg
 * heart-rate panel and a type name and icon. A heart-rate strip is built by parsing the item's
 * JSON array of bpm values with Gson and turning each bpm into a color through
 * HeartRateConvertUtils. Tapping a type 4 row clears the shared
 * SportHrSportConstant.sportContentItemDb and opens SportRecordDetailActivity with the item's
 * data_id.
 */
package com.zensavex.ringmobile.sport

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.emu.SportHrSportConstant
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.ui.ring.SportRecordDetailActivity
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusRealHrView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ItemSportRecordContentAdapter(val context: Context, val itemList: List<NewSportRecordItemBean>) : RecyclerView.Adapter<ItemSportRecordContentAdapter.ItemSportRecordViewHolder>() {


    override fun onBindViewHolder(holder: ItemSportRecordViewHolder, position: Int) {

        val bean = itemList[position]

        // The divider is hidden only on the last row, so with 3 items positions 0 and 1 show it
        // and position 2 does not.
        holder.itemRecordContentChildLineView?.visibility = if (position != itemList.size - 1) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener { checkToDetailPage(bean) }

        // A feeling of -1 hides the icon, though the next line still sets an image on it.
        holder.itemAllSportRecordContentEmoImg?.visibility = if (bean.feeling == -1) View.GONE else View.VISIBLE

        holder.itemAllSportRecordContentEmoImg?.setImageResource(checkEmoImg(bean.feeling))

        holder.itemAllSportRecordContentTypeTimeTv?.text = "${WatchUtils.formatDayToTime(bean.startTime)}~${WatchUtils.formatDayToTime(bean.endTime)}"
        holder.itemRecordContentChildDurationTv?.text = WatchUtils.formatSecondToHourAndMineSecond(bean.exerciseTime)
        holder.itemRecordContentChildConsumeTv?.text = SpannableUtils.getTargetType(bean.calorie.toString(), context.resources.getString(R.string.string_kcal_txt))


        // The type name, type icon and max/min/avg panel are set only here, for exercise type 4.
        if (bean.exerciseType == 4) {
            holder.itemRecordContentChildHrView?.visibility = View.VISIBLE
            holder.itemRecordContentChildHrView?.setMaxMinAvgData(bean.avgBpm, bean.maxHr, bean.minHr)

            // Index 1 of the returned array is used as a text resource and index 0 as an image
            // resource.
            val imgIdAndName = SportHrType.getImgIdAndName(bean.hrType)
            holder.itemAllSportRecordContentTypeNameTv?.setText(imgIdAndName[1])
            val imgIdAndName1 = SportHrType.getImgIdAndName(bean.hrType)
            holder.itemAllSportRecordContentTypeImg?.setImageResource(imgIdAndName1[0])
        }


        val hrJsonData = bean.hrJsonData

        // This stays null when hrJsonData is null or fails to parse, and either case hides the
        // strip below.
        var pbBpmStepList: List<Int>? = null
        // Json转集合时使用下面的方式去解析
        if (hrJsonData != null) {
            val gson = Gson()
            try {
                // An anonymous TypeToken subclass keeps the generic List<Int> type so that Gson
                // can build the list from the JSON array.
                pbBpmStepList = gson.fromJson(hrJsonData, object : TypeToken<List<Int>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An empty parsed array also falls to the else branch and hides the strip.
        if (pbBpmStepList != null && pbBpmStepList.isNotEmpty()) {
            holder.itemRecordContentChildRealHrView?.visibility = View.VISIBLE

            val chartHrBeans = ArrayList<ChartHrBean>()
            for (bpm in pbBpmStepList) {
                // Each bpm goes to a percentage of holder.userMaxHr, then to a point, then to a
                // color, and is kept with its bpm so the chart can draw both.
                val hrPercent = HeartRateConvertUtils.hearRate2Percent(bpm, holder.userMaxHr)
                val point = HeartRateConvertUtils.hearRate2Point(bpm, hrPercent)
                val colorByPoint = HeartRateConvertUtils.getColorByPoint(context, point)
                chartHrBeans.add(ChartHrBean(colorByPoint, bpm))

            }
            // The view is switched out of real-time mode before the list is handed to it.
            holder.itemRecordContentChildRealHrView?.setIsRealHr(false)
            holder.itemRecordContentChildRealHrView?.setHrListData(chartHrBeans)
        } else {
            holder.itemRecordContentChildRealHrView?.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSportRecordViewHolder {
        return ItemSportRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_all_sport_record_content_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    class ItemSportRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemAllSportRecordContentTypeImg: ImageView? = view.findViewById(R.id.itemAllSportRecordContentTypeImg)
        val itemAllSportRecordContentTypeNameTv: TextView? = view.findViewById(R.id.itemAllSportRecordContentTypeNameTv)
        val itemAllSportRecordContentTypeTimeTv: TextView? = view.findViewById(R.id.itemAllSportRecordContentTypeTimeTv)
        val itemAllSportRecordContentEmoImg: ImageView? = view.findViewById(R.id.itemAllSportRecordContentEmoImg)
        val itemRecordContentChildDurationTv: NaviTxt? = view.findViewById(R.id.itemRecordContentChildDurationTv)
        val itemRecordContentChildConsumeTv: NaviTxt? = view.findViewById(R.id.itemRecordContentChildConsumeTv)
        val itemRecordContentChildRealHrView: CusRealHrView? = view.findViewById(R.id.itemRecordContentChildRealHrView)
        val itemRecordContentChildHrView: SportAllRecordMaxMinView? = view.findViewById(R.id.itemRecordContentChildHrView)
        val itemRecordContentChildLineView: View = view.findViewById(R.id.itemRecordContentChildLineView)
        /**
         * This is read once per inflated holder, so every row bound to this holder reuses the same
         * value.
         */
        val userMaxHr = HeartRateConvertUtils.getUserMaxHr()
        val isChinese = LanguageUtils.isChinese()

    }

    /**
     * Feeling 0, 1 and 2 map to very tired, tired and normal. Any other value, such as 3 or -1,
     * falls through to relax.
     */
    private fun checkEmoImg(type: Int): Int {
        if (type == 0) {
            return R.mipmap.ic_emo_very_tired
        } else if (type == 1) {
            return R.mipmap.ic_emo_tired
        } else if (type == 2) {
            return R.mipmap.ic_emo_normal
        }
        return R.mipmap.ic_emo_relax
    }

    /**
     * Taps on rows whose exercise type is not 4 do nothing.
     */
    private fun checkToDetailPage(bean: NewSportRecordItemBean) {
        if (bean.exerciseType == 4) {
            // The shared detail item is cleared before launch, so the detail page receives only
            // the id passed in the intent.
            SportHrSportConstant.sportContentItemDb = null
            val intent = Intent(context, SportRecordDetailActivity::class.java)
            intent.putExtra("id", bean.data_id)
            context.startActivity(intent)
        }
    }
}
