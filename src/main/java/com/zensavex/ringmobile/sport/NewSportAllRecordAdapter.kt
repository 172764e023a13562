/*
 * Shows a flat list of exercise beans in which each entry's filterType chooses one of two row
 * layouts. Type 0 is a day summary row with a nested list of that day's records, which are sorted
 * newest end time first. Any other type is a single record row. A tap on a day header is passed to
 * onParentClickListener with the row position. The day's isExpand flag sets the arrow icon and
 * whether the nested list is shown, so a change to it only shows after the row is bound again. A
 * record row shows its time range, duration, calories and feeling icon. For exerciseType 4 it also
 * shows a heart-rate summary and a chart built from JSON, and a tap on it opens the detail page.
 */
package com.zensavex.ringmobile.sport

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.chartview.ChartHrBean
import com.zensavex.ringmobile.chartview.HeartRateConvertUtils
import com.zensavex.ringmobile.emu.SportHrSportConstant
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.ui.ring.SportRecordDetailActivity
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.view.CusRealHrView
import com.zensavex.ringmobile.view.NaviTxt
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.shape.layout.ShapeLinearLayout

import java.util.Locale

/**
 * The list is only read by index, so its size and order must not change without the adapter being
 * notified.
 */
class NewSportAllRecordAdapter(
    val context: Context,
    val list: List<NewSportRecordPageDayBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays null until setOnParentClickListener is called, and a tap on a day header then
     * does nothing.
     */
    private var onParentClickListener: OnCommonListener? = null

    fun setOnParentClickListener(c: OnCommonListener) {
        onParentClickListener = c
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SportAllRecordViewHolder) {
            val bean = list[position]
            // layoutPosition is read at tap time rather than using the bound position, so the
            // index still matches the row if items moved after binding.
            holder.itemAllSportRecordTopMenLayout?.setOnClickListener {
                onParentClickListener?.onItemClick(holder.layoutPosition)
            }
            // The arrow icon and the nested list's visibility both come from bean.isExpand, so the
            // expand state lives in the bean and not in the holder.
            holder.itemSportRecordParentDownImg?.setImageResource(
                if (bean.isExpand)
                    R.mipmap.ic_sport_record_item_up_img
                else
                    R.mipmap.ic_sport_record_item_down_img
            )
            holder.itemAllSportRecyclerLayout?.visibility =
                if (bean.isExpand)
                    View.VISIBLE
                else
                    View.GONE
            // Chinese and Arabic locales show exerciseDay as stored, and every other locale passes
            // it through WatchUtils.changeEnDay.
            holder.itemAllRecordParentDateTv?.text =
                if (holder.isChinese || holder.isAr) bean.exerciseDay else WatchUtils.changeEnDay(
                    bean.exerciseDay
                )
            holder.itemAllRecordDayTimesTv?.text = bean.totalExerciseCount.toString()
            holder.itemAllRecordDayDurationTv?.text = WatchUtils.formatSecondToHourAndMineSecond(
                bean.totalExerciseTime
            )
            holder.itemAllRecordDayKcalTv?.text = "${bean.totalCalorie}"
            // A new layout manager and a new content adapter are set on every bind, so a recycled
            // day row never keeps the previous day's nested records.
            val mRecyclerView = holder.itemAllSportRecyclerView
            val mSportPlanListLayoutManager = LinearLayoutManager(context)
            mSportPlanListLayoutManager.orientation = RecyclerView.VERTICAL
            mRecyclerView?.layoutManager = mSportPlanListLayoutManager
            //此处应该进行排序
            val itemList = bean.itemBeanList ?: ArrayList()
            if (itemList.size > 1) {
                itemList.sortByDescending { it.endTime }
            }
            val contentAdapter = ItemSportRecordContentAdapter(
                context,
                itemList
            )
            mRecyclerView?.adapter = contentAdapter
        }
        if (holder is ItemSportRecordViewHolder) {
            // Record rows read the entry's itemBean, while day rows read the entry's own summary
            // fields.
            val itemBean = list[position].itemBean
            holder.itemView.setOnClickListener {
                checkToDetailPage(itemBean!!)
            }
            holder.itemAllSportRecordContentTypeNameDayTv?.text =
                if (holder.isChinese) itemBean.exerciseDay else WatchUtils.changeEnDay(
                    itemBean.exerciseDay
                )
            // A feeling of -1 hides the icon. Any other value shows one of the icons picked by
            // checkEmoImg.
            holder.itemAllSportRecordContentEmoImg?.visibility =
                if (itemBean.feeling == -1) View.GONE else View.VISIBLE
            holder.itemAllSportRecordContentEmoImg?.setImageResource(checkEmoImg(itemBean.feeling))
            holder.itemAllSportRecordContentTypeTimeTv?.text =
                WatchUtils.formatDayToTime(itemBean.startTime) + "~" + WatchUtils.formatDayToTime(
                    itemBean.endTime
                )
            holder.itemRecordContentChildDurationTv?.text =
                WatchUtils.formatSecondToHourAndMineSecond(
                    itemBean.exerciseTime
                )
            holder.itemRecordContentChildConsumeTv?.text = SpannableUtils.getTargetType(
                itemBean.calorie.toString(),
                context.resources.getString(R.string.string_kcal_txt)
            )
            val cusRealHrView = holder.itemRecordContentChildRealHrView
            // Only exerciseType 4 gets the heart-rate summary, the chart, the type name and icon,
            // and a tap that opens the detail page.
            if (itemBean.exerciseType == 4) {
                holder.itemRecordContentChildHrView?.visibility = View.VISIBLE
                holder.itemRecordContentChildHrView?.setMaxMinAvgData(
                    itemBean.avgBpm,
                    itemBean.maxHr,
                    itemBean.minHr
                )
                val hrTypeNames = context.resources.getStringArray(R.array.string_sport_hr_type_array)
                // hrType must be a valid index into string_sport_hr_type_array. It is also passed
                // to SportHrType.getImgIdAndName, whose first element is used as the icon.
                holder.itemAllSportRecordContentTypeNameTv?.text = hrTypeNames[itemBean.hrType]
                val imgIdAndName = SportHrType.getImgIdAndName(itemBean.hrType)
                holder.itemAllSportRecordContentTypeImg?.setImageResource(imgIdAndName[0])
                //解析hr数据的
                var hrData = itemBean.hrJsonData
                if (hrData != null) {
                    //将这段解析成集合
                    val listString: List<Int>? = try {
                        // hrJsonData is expected to be a JSON array of integers. Malformed JSON is
                        // caught, its stack trace is printed, and it is handled the same as having
                        // no data.
                        Gson().fromJson<List<Int>>(hrData, object : TypeToken<List<Int>>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    // A missing string, a parse failure or an empty array all hide the chart view.
                    if (listString == null || listString.isEmpty()) {
                        cusRealHrView?.visibility = View.GONE
                    } else {
                        cusRealHrView?.visibility = View.VISIBLE
                        // Each bpm value becomes a percentage of holder.userMaxHr, then a point,
                        // then a color. Each resulting ChartHrBean pairs that color with the raw
                        // bpm, one bean per sample in the original order.
                        val chartHrBeanList = ArrayList<ChartHrBean>().apply {
                            listString.forEachIndexed { _, i ->
                                val percent = HeartRateConvertUtils.hearRate2Percent(i, holder.userMaxHr)
                                val point = HeartRateConvertUtils.hearRate2Point(i, percent)
                                val color = HeartRateConvertUtils.getColorByPoint(context, point)
                                val chartHrBean = ChartHrBean(color, i)
                                this.add(chartHrBean)
                            }
                        }
                        // false is passed to setIsRealHr before the list is handed over.
                        cusRealHrView?.setIsRealHr(false)
                        cusRealHrView?.setHrListData(chartHrBeanList)
                    }
                } else {
                    cusRealHrView?.visibility = View.GONE
                }
            } else {
                // Rows that are not type 4 clear the chart, the summary, the type name and the
                // icon. This stops a recycled holder from showing the heart-rate content of an
                // earlier type-4 record.
                cusRealHrView?.visibility = View.GONE
                holder.itemRecordContentChildHrView?.visibility = View.GONE
                holder.itemAllSportRecordContentTypeNameTv?.text = ""
                holder.itemAllSportRecordContentTypeImg?.setImageDrawable(null)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The view type comes from getItemViewType, which returns filterType. A value of 0 inflates
     * the day layout, and any other value inflates the record layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return SportAllRecordViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_all_sport_record_parent_layout, parent, false)
            )
        } else {
            return ItemSportRecordViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_all_sport_record_content_filter_layout, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].filterType
    }

    class SportAllRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The language checks are read once, when the holder is created. A locale change only
         * shows in holders created after it.
         */
        val isChinese = LanguageUtils.isChinese()
        val itemAllSportRecordTopMenLayout: ConstraintLayout? =
            view.findViewById(R.id.itemAllSportRecordTopMenLayout)
        val itemAllSportRecyclerLayout: ShapeLinearLayout? =
            view.findViewById(R.id.itemAllSportRecyclerLayout)
        val itemSportRecordParentDownImg: ImageView? =
            view.findViewById(R.id.itemSportRecordParentDownImg)
        val itemAllRecordParentDateTv: TextView? = view.findViewById(R.id.itemAllRecordParentDateTv)
        val itemAllRecordDayTimesTv: TextView? = view.findViewById(R.id.itemAllRecordDayTimesTv)
        val itemAllRecordDayDurationTv: TextView? =
            view.findViewById(R.id.itemAllRecordDayDurationTv)
        val itemAllRecordDayKcalTv: TextView? = view.findViewById(R.id.itemAllRecordDayKcalTv)
        val itemAllSportRecyclerView: RecyclerView? =
            view.findViewById<RecyclerView?>(R.id.itemAllSportRecyclerView)
        /**
         * This is true when the default locale's language code contains "ar".
         */
        val isAr: Boolean =
            Locale.getDefault().language.contains("ar")
    }


    class ItemSportRecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // 运动类型图标
        val itemAllSportRecordContentTypeImg: ImageView? =
            view.findViewById(R.id.itemAllSportRecordContentTypeImg)

        // 运动的天
        val itemAllSportRecordContentTypeNameDayTv: TextView? =
            view.findViewById(R.id.itemAllSportRecordContentTypeNameDayTv)

        // 运动类型名称
        val itemAllSportRecordContentTypeNameTv: TextView? =
            view.findViewById(R.id.itemAllSportRecordContentTypeNameTv)

        // 运动时间
        val itemAllSportRecordContentTypeTimeTv: TextView? =
            view.findViewById(R.id.itemAllSportRecordContentTypeTimeTv)

        // 运动后的心情
        val itemAllSportRecordContentEmoImg: ImageView? =
            view.findViewById(R.id.itemAllSportRecordContentEmoImg)

        // 一次浸入式运动的总时间
        val itemRecordContentChildDurationTv: NaviTxt? =
            view.findViewById(R.id.itemRecordContentChildDurationTv)

        // 一次浸入式运动的消耗
        val itemRecordContentChildConsumeTv: NaviTxt? =
            view.findViewById(R.id.itemRecordContentChildConsumeTv)

        // 运动实时心率数据
        val itemRecordContentChildRealHrView: CusRealHrView? =
            view.findViewById(R.id.itemRecordContentChildRealHrView)

        // 运动的平均心率数据显示
        val itemRecordContentChildHrView: SportAllRecordMaxMinView? =
            view.findViewById(R.id.itemRecordContentChildHrView)

        //缓存变量
        val userMaxHr = HeartRateConvertUtils.getUserMaxHr()
        /**
         * Like userMaxHr, this is read once per holder rather than on every bind.
         */
        val isChinese = LanguageUtils.isChinese()
    }

    /**
     * Feelings 0, 1 and 2 map to their own icons. Every other value, including any unexpected
     * code, falls through to the relax icon. Callers hide the icon for -1 before this icon is
     * shown.
     */
    private fun checkEmoImg(feeling: Int): Int {
        return when (feeling) {
            0 -> R.mipmap.ic_emo_very_tired
            1 -> R.mipmap.ic_emo_tired
            2 -> R.mipmap.ic_emo_normal
            else -> R.mipmap.ic_emo_relax
        }
    }

    //新的运动数据有详情页面
    private fun checkToDetailPage(bean: NewSportRecordItemBean) {
        // Records of other exercise types ignore the tap. For type 4,
        // SportHrSportConstant.sportContentItemDb is cleared before launch, and data_id is passed
        // under the "id" extra for SportRecordDetailActivity to read.
        if (bean.exerciseType == 4) {
            SportHrSportConstant.sportContentItemDb = null
            val intent = Intent(context, SportRecordDetailActivity::class.java)
            intent.putExtra("id", bean.data_id)
            context.startActivity(intent)
        }
    }
}
