/*
 * Shows the home-screen menu as a RecyclerView list of cards, one card per data type.
 * getItemViewType returns each item's dataType, and onCreateViewHolder uses it to inflate either
 * the women-period layout or the shared card layout. onBindViewHolder then fills the card by
 * dataType: a value of 0 shows "--", and most types get a goal-state label coloured green or red.
 * Items reach the adapter through ListAdapter's submitList, and DataDiffCallback matches old and
 * new items by dataType. The click listener is read when a click happens, so
 * setOnMenuClickListener can be called before or after binding.
 */
package com.zensavex.ringmobile.ui.data

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.HomeMenuEnum
import com.zensavex.ringmobile.bean.HomeMenuSourceBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.SleepUtils
import com.zensavex.ringmobile.utils.SpannableUtils
import com.zensavex.ringmobile.view.HomeWomenPeriodEnterView
import com.zensavex.ringmobile.view.NaviTxt
import com.google.gson.Gson

import timber.log.Timber

/**
 * desc : 首页菜单展示
 */
class HomeMenuAdapter(private val context: Context) :
    ListAdapter<HomeMenuSourceBean, RecyclerView.ViewHolder>(DataDiffCallback()) {

    /**
     * Stays null until setOnMenuClickListener is called, and clicks before that do nothing because
     * of the safe call in onBindViewHolder.
     */
    private var onItemClick: OnCommonListener? = null

    fun setOnMenuClickListener(c: OnCommonListener) {
        this.onItemClick = c
    }

    /**
     * dataType is the identity of a row, so two items with the same dataType count as the same
     * row, and only their contents are compared.
     */
    class DataDiffCallback : DiffUtil.ItemCallback<HomeMenuSourceBean>() {
        override fun areItemsTheSame(
            oldItem: HomeMenuSourceBean,
            newItem: HomeMenuSourceBean
        ): Boolean {
            return oldItem.dataType == newItem.dataType
        }

        override fun areContentsTheSame(
            oldItem: HomeMenuSourceBean,
            newItem: HomeMenuSourceBean
        ): Boolean {
            // Every field that onBindViewHolder shows is compared here.
            return oldItem.dataType == newItem.dataType &&
                    oldItem.typeValue == newItem.typeValue &&
                    oldItem.unitTxt == newItem.unitTxt &&
                    oldItem.sleepScore == newItem.sleepScore &&
                    oldItem.spannableString == newItem.spannableString
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only MENU_TYPE_WOMEN gets the women layout; every other viewType, including unknown
        // ones, falls through to the shared card layout.
        if (viewType == HomeMenuEnum.MENU_TYPE_WOMEN.type) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_women_holder_layout, parent, false)
            return HomeWomenViewHolder(view)
        }
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_menu_item_layout, parent, false)
        return HomeMenuViewHolder(view)
    }

    /**
     * Using dataType as the view type means the choice of layout is tied to the data type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).dataType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener is set again on each bind and reads holder.layoutPosition when the
        // click happens, so it reports the row's index at click time rather than the index it had
        // at bind time.
        holder.itemView.setOnClickListener {
            onItemClick?.onItemClick(holder.layoutPosition)
        }
        if (holder is HomeMenuViewHolder) {
            val item = getItem(position)

            // Indexed below as [0] for the name string resource and [1] for the icon resource, so
            // the array must hold at least two entries.
            val typeArray = HomeMenuEnum.getTypeArray(item.dataType)

            //设置目标不展示的type
            holder.itemHomeNewMenuTypeGoalTv?.visibility =
                if (item.dataType == HomeMenuEnum.MENU_TYPE_HR.type || item.dataType == HomeMenuEnum.MENU_TYPE_STRESS.type) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            holder.itemHomeNewMenuTypeImgView?.apply {
                setImageResource(typeArray[1])
            }
            holder.itemHomeNewMenuTypeNameTv?.apply {
                setText(typeArray[0])
            }

            // This check sets the visibility of the goal text after the type check above, so what
            // is finally shown depends on whether unitTxt is null.
            if (item.unitTxt == null) {
                holder.itemHomeNewMenuTypeGoalTv?.visibility = View.GONE
            } else {
                holder.itemHomeNewMenuTypeGoalTv?.visibility = View.VISIBLE
                holder.itemHomeNewMenuTypeGoalTv?.text = item.unitTxt
            }
            val typeValue = item.typeValue

            // Only stress shows the goal image here; the sleep, HR, SPO2 and HRV branches below
            // set it again.
            if (item.dataType == HomeMenuEnum.MENU_TYPE_STRESS.type) {
                holder.itemHomeNewMenuGoalImgView?.visibility = View.VISIBLE
            } else {
                holder.itemHomeNewMenuGoalImgView?.visibility = View.INVISIBLE
            }

            // With a goal of 8000, a value of 8500 shows "8500" with the optimal text in green. A
            // value of 0 shows "--" and, because 0 is below the goal, the effort text in red.
            if (item.dataType == HomeMenuEnum.MENU_TYPE_STEP.type) {
                val step = if (typeValue == 0F) {
                    "--"
                } else {
                    typeValue.toInt().toString()
                }
                holder.itemHomeNewMenuTypeValueTv?.text = step
                holder.itemHomeNewMenuGoalStateTv?.text =
                    checkGoalState(good = typeValue.toInt() >= MMkvUtils.getGoal())

                holder.itemHomeNewMenuGoalStateTv?.setTextColor(
                    if (typeValue.toInt() >= MMkvUtils.getGoal()) {
                        Color.parseColor("#24DC99")
                    } else {
                        Color.parseColor("#FD583E")
                    }
                )
                holder.itemHomeNewMenuGoalStateTv?.visibility = View.VISIBLE

                // Replaces the goal text set above with unitTxt followed by the step suffix
                // string.
                holder.itemHomeNewMenuTypeGoalTv?.text =
                    item.unitTxt + context.resources.getString(R.string.string_step)
            } else if (item.dataType == HomeMenuEnum.MENU_TYPE_SLEEP.type) {
                // The value is treated as minutes; for example 450 is passed as the Int 450 to
                // getMinuteToHourType for formatting.
                val sleepTimeMinutes = item.typeValue
                //睡眠时
                holder.itemHomeNewMenuTypeValueTv?.text = if (sleepTimeMinutes == 0f) {
                    "--"
                } else {
                    SpannableUtils.getMinuteToHourType(sleepTimeMinutes.toInt(), context)
                }
                //睡眠评分
                val score = item.sleepScore
                // A score of 0 leaves the state label empty, but its colour is still set from
                // getSleepColor(0) on the next line.
                holder.itemHomeNewMenuGoalStateTv?.text =
                    if (score == 0) {
                        ""
                    } else {
                        SleepUtils.getQuality(score, context)
                    }
                //睡眠颜色
                holder.itemHomeNewMenuGoalStateTv?.setTextColor(SleepUtils.getSleepColor(score))
                holder.itemHomeNewMenuGoalImgView?.visibility = View.INVISIBLE
                holder.itemHomeNewMenuGoalStateTv?.visibility = View.VISIBLE
            } else if (item.dataType == HomeMenuEnum.MENU_TYPE_HR.type) {

                holder.itemHomeNewMenuGoalImgView?.visibility = View.INVISIBLE

                // The unit is dropped when there is no reading, so the view shows a bare "--". A
                // value of 72.6 shows "72", because toInt truncates, followed by the unit string.
                val unit =
                    if (typeValue == 0F) "" else context.resources.getString(R.string.string_bmp_unit)
                val value = if (typeValue == 0F) {
                    "--"
                } else {
                    typeValue.toInt().toString()
                }
                holder.itemHomeNewMenuTypeValueTv?.text =
                    SpannableUtils.getTargetType(value, unit)
                holder.itemHomeNewMenuGoalStateTv?.visibility = View.GONE

            } else if (item.dataType == HomeMenuEnum.MENU_TYPE_STRESS.type) {
                //设置压力值
                holder.itemHomeNewMenuTypeValueTv?.text = if (typeValue == 0F) {
                    "--"
                } else {
                    typeValue.toInt().toString()
                }
                // For a stress value of 0, getStressImg returns 0 rather than a drawable id.
                holder.itemHomeNewMenuGoalImgView?.setImageResource(getStressImg(typeValue.toInt()))

                holder.itemHomeNewMenuGoalStateTv?.visibility = View.GONE

            } else if (item.dataType == HomeMenuEnum.MENU_TYPE_SPO2.type) {
                // The threshold is 95 and inclusive: 97 gives optimal in green, 93 gives effort in
                // red, and 0 shows "--" with an empty state label.
                val unit = if (typeValue == 0F) "" else "%"
                val value = if (typeValue == 0F) {
                    "--"
                } else {
                    typeValue.toInt().toString()
                }
                holder.itemHomeNewMenuTypeValueTv?.text =
                    SpannableUtils.getTargetType(value, unit)

                holder.itemHomeNewMenuGoalImgView?.visibility = View.GONE
                holder.itemHomeNewMenuGoalStateTv?.text =
                    if (typeValue.toInt() == 0) "" else checkGoalState(good = typeValue.toInt() >= 95)

                holder.itemHomeNewMenuGoalStateTv?.setTextColor(
                    if (typeValue.toInt() >= 95) {
                        Color.parseColor("#24DC99")
                    } else {
                        Color.parseColor("#FD583E")
                    }
                )
                holder.itemHomeNewMenuGoalStateTv?.visibility = View.VISIBLE
            } else if (item.dataType == HomeMenuEnum.MENU_TYPE_HRV.type) {

                // The HRV range check is inclusive at both ends: 19 and 107 count as optimal in
                // green, while 18 or 108 count as effort in red. A value of 0 shows "--" with no
                // unit and an empty state label.
                val unit =
                    if (typeValue == 0F) "" else context.resources.getString(R.string.string_ms_txt)
                val value = if (typeValue == 0F) {
                    "--"
                } else {
                    typeValue.toInt().toString()
                }
                holder.itemHomeNewMenuTypeValueTv?.text =
                    SpannableUtils.getTargetType(value, unit)

                holder.itemHomeNewMenuGoalImgView?.visibility = View.GONE
                holder.itemHomeNewMenuGoalStateTv?.text =
                    if (typeValue.toInt() == 0) "" else checkGoalState(good = typeValue.toInt() in 19..107)

                holder.itemHomeNewMenuGoalStateTv?.setTextColor(
                    if (typeValue.toInt() in 19..107) {
                        Color.parseColor("#24DC99")
                    } else {
                        Color.parseColor("#FD583E")
                    }
                )
                holder.itemHomeNewMenuGoalStateTv?.visibility = View.VISIBLE
            }
        }
        if (holder is HomeWomenViewHolder) {
            val item = getItem(position)
            // Serializes the whole item to JSON and logs it at error level on every bind of this
            // row.
            Timber.e("------生理期数据=${Gson().toJson(item)}")
            if (item.dataType == HomeMenuEnum.MENU_TYPE_WOMEN.type) {
                // typeValue acts as a mode flag here. 0 hides the view, -1 shows it in its initial
                // state, and any other value shows it with spannableString as the period state.
                if (item.typeValue == 0F) {
                    holder.itemWomenHolderView?.visibility = View.GONE
                } else if (item.typeValue == -1F) {
                    holder.itemWomenHolderView?.visibility = View.VISIBLE
                    holder.itemWomenHolderView?.setInit()
                } else {
                    holder.itemWomenHolderView?.visibility = View.VISIBLE
                    holder.itemWomenHolderView?.setWomenState(item.spannableString)
                }
            }
        }
    }

    /**
     * 设置压力值图标
     **/
    private fun getStressImg(stress: Int): Int {
        // Maps stress to one of four icons in bands of 25. For example, 10 gives ic_stress_3, 60
        // gives ic_stress_1 and 90 gives ic_stress_0. Values below 0 or above 100 fall back to
        // ic_stress_3, and 0 returns 0 instead of an icon.
        if (stress == 0) {
            return 0
        } else if (stress in 1..25) {
            return R.mipmap.ic_stress_3
        } else if (stress in 26..50) {
            return R.mipmap.ic_stress_2
        } else if (stress in 51..75) {
            return R.mipmap.ic_stress_1
        } else if (stress in 76..100) {
            return R.mipmap.ic_stress_0
        } else {
            return R.mipmap.ic_stress_3
        }
    }

    /**
     * 根据数据返回目标状态
     * @param good 正常或者超出目标 不过努力了
     */
    private fun checkGoalState(good: Boolean): String {
        // Chooses between two string resources; the caller decides what counts as good for each
        // data type.
        return if (good) {
            context.resources.getString(R.string.string_optimal)
        } else {
            context.resources.getString(R.string.string_effort)
        }
    }

    //通用的item viewHolder
    class HomeMenuViewHolder : RecyclerView.ViewHolder {
        /**
         * Each field is nullable because it comes from findViewById, and binding uses safe calls,
         * so a view missing from the layout is skipped instead of crashing.
         */
        val itemHomeNewMenuTypeImgView: ImageView?
        val itemHomeNewMenuTypeNameTv: TextView?
        val itemHomeNewMenuGoalImgView: ImageView?
        val itemHomeNewMenuTypeValueTv: NaviTxt?
        val itemHomeNewMenuTypeGoalTv: TextView?
        val itemHomeNewMenuGoalStateTv: TextView?
        val view: View
        constructor(view:View):super(view){
            this.view = view
            itemHomeNewMenuTypeImgView = view.findViewById(R.id.itemHomeNewMenuTypeImgView)
            itemHomeNewMenuTypeNameTv =  view.findViewById(R.id.itemHomeNewMenuTypeNameTv)
            itemHomeNewMenuGoalImgView =  view.findViewById(R.id.itemHomeNewMenuGoalImgView)
            itemHomeNewMenuTypeValueTv =  view.findViewById(R.id.itemHomeNewMenuTypeValueTv)
            itemHomeNewMenuTypeGoalTv =  view.findViewById(R.id.itemHomeNewMenuTypeGoalTv)
            // This field is looked up by the id itemHomeMenuStatusTv, which does not match the
            // field's own name.
            itemHomeNewMenuGoalStateTv =   view.findViewById(R.id.itemHomeMenuStatusTv)
        }
    }

    //专门的女生viewHolder
    class HomeWomenViewHolder : RecyclerView.ViewHolder {
        val itemWomenHolderView: HomeWomenPeriodEnterView?
        val view:View
        constructor(view: View):super(view){
            this.view = view
            // Nullable like the fields of HomeMenuViewHolder; onBindViewHolder reaches it only
            // through safe calls.
            itemWomenHolderView = view.findViewById(R.id.itemWomenHolderView)
        }
    }
}
