/*
 * Shows a three-part picker for pain, menstrual blood and mood, each a three-column grid of three
 * image options valued 1 to 3 that initData builds. Tapping an option keeps at most one option
 * checked per grid and then calls the listener. getSelectDataBean and getSelectData read the
 * checked value of each grid, with 0 meaning nothing is checked, and package it with selectDay and
 * a caller-given type. setRebackData restores the checks from a saved record, or rebuilds the
 * unchecked lists when given null. setDate changes the day stamped on later reads, and setCanClick
 * turns tap handling on or off.
 */
package com.zensavex.ringmobile.women

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.CommTimeBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.LanguageUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import com.hjq.base.BaseAdapter
import com.hjq.widget.layout.WrapRecyclerView
import timber.log.Timber

class WomenStateView : LinearLayout {

    /**
     * Nullable because they are only assigned in initViews after inflation, so every access goes
     * through a safe call.
     */
    private  var womenSPainRy: WrapRecyclerView? = null
    private  var womenSMoodRy: WrapRecyclerView? = null
    private  var womenSBloodRy: WrapRecyclerView? = null
    /**
     * Each adapter holds CommTimeBean items whose time field is the option's value and whose
     * isChecked flag is the only selection state the view keeps.
     */
    private  var painAdapter: WomenStateImgAdapter? = null
    private  var moodAdapter: WomenStateImgAdapter? = null
    private  var bloodAdapter: WomenStateImgAdapter? = null
    private  var womenSDateTv: TextView? = null
    /**
     * Starts as today's date from WatchUtils and is only replaced by setDate; it goes out
     * unchanged as recordDate.
     */
    private var selectDay = WatchUtils.getCurrDate()
    /**
     * When false, taps on any grid are ignored, so the current checks stay as they are for display
     * only.
     */
    private var isCanClick=true


    private var listener: OnCommonListener? = null

    fun setListener(l: OnCommonListener) {
        this.listener = l
    }

    /**
     * All three constructors run the same initViews, so a view built from code or from XML starts
     * with the same unchecked options.
     */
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
     * Inflates with attachToRoot true, so the returned view is this layout, and then wires the
     * three grids. initData must run last because it fills adapters that have to exist by then.
     */
    private fun initViews(context: Context) {
        //初始化记录数据
        val view = LayoutInflater.from(context).inflate(R.layout.women_state_level_layout, this, true)
        womenSPainRy = view.findViewById(R.id.womenSPainRy)
        womenSBloodRy = view.findViewById(R.id.womenSBloodRy)
        womenSMoodRy = view.findViewById(R.id.womenSMoodRy)
        womenSDateTv = view.findViewById(R.id.womenSDateTv)
        //不适
        val layoutManager = GridLayoutManager(context, 3)
        womenSPainRy?.setLayoutManager(layoutManager)
        painAdapter = WomenStateImgAdapter(context)
        // The pain, blood and mood grids use the same click rule, so a change to one handler
        // usually has to be made in all three.
        painAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                // The enable flag is checked before the double-click filter, so a tap made while
                // disabled does not count toward fast-click timing.
                if(!isCanClick){
                    return
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                // Tapping a checked item clears it and leaves the grid empty. Tapping an unchecked
                // item clears any other check and checks only that item. For example, with item 0
                // checked, tapping position 2 leaves only item 2 checked, and tapping item 2 again
                // clears every check.
                painAdapter?.data?.forEachIndexed { index, any ->
                    val bean = any as CommTimeBean
                    if (bean.isChecked) {
                        bean.isChecked = !bean.isChecked
                    } else {
                        bean.isChecked = index == position
                    }
                }
                // A full refresh is used because up to two items can change state in one tap.
                painAdapter?.notifyDataSetChanged()
                // Always reports 0 whatever grid or item was tapped, so the listener learns that
                // something changed but not what.
                listener?.onItemClick(0)

            }
        })
        womenSPainRy?.setAdapter(painAdapter)
        //血液
        val layoutManagerBlood = GridLayoutManager(context, 3)
        womenSBloodRy?.setLayoutManager(layoutManagerBlood)
        bloodAdapter = WomenStateImgAdapter(context)
        bloodAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                if(!isCanClick){
                    return
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                bloodAdapter?.data?.forEachIndexed { index, any ->
                    val bean = any as CommTimeBean
                    if (bean.isChecked) {
                        bean.isChecked = !bean.isChecked
                    } else {
                        bean.isChecked = index == position
                    }
                }
                bloodAdapter?.notifyDataSetChanged()
                listener?.onItemClick(0)

            }
        })
        womenSBloodRy?.setAdapter(bloodAdapter)
        //情绪
        val layoutManagerMood = GridLayoutManager(context, 3)
        womenSMoodRy?.setLayoutManager(layoutManagerMood)
        moodAdapter = WomenStateImgAdapter(context)
        moodAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                if(!isCanClick){
                    return
                }
                if (ClickUtils.isFastDoubleClick()) {
                    return
                }
                moodAdapter?.data?.forEachIndexed { index, any ->
                    val bean = any as CommTimeBean
                    if (bean.isChecked) {
                        bean.isChecked = !bean.isChecked
                    } else {
                        bean.isChecked = index == position
                    }
                }
                moodAdapter?.notifyDataSetChanged()
                listener?.onItemClick(0)

            }
        })
        womenSMoodRy?.setAdapter(moodAdapter)
        // Fills the grids after all three adapters and click handlers are in place.
        initData()
    }

    /**
     * Only gates taps; setRebackData and initData still change the checks while taps are disabled.
     */
    fun setCanClick(click:Boolean){
        this.isCanClick=click
    }


    /**
     * Set only from a restored record in setRebackData and 0 until then; the getters take their
     * type from the caller instead.
     */
    private var savedType = 0
    fun getSelectDataType(): Int? {
        return savedType
    }

    /**
     * Each status is the time value of the last checked item in its grid, or 0 when none is
     * checked. For example, the second mood option checked and nothing else gives mood 2, blood 0
     * and pain 0.
     */
    fun getSelectDataBean(type: Int): WomenRecordBean {
        //直接返回实体
        var mood = 0
        moodAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.isChecked) {
                mood = bean.time
            }
        }

        var blood = 0
        bloodAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.isChecked) {
                blood = bean.time
            }
        }

        var pain = 0
        painAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.isChecked) {
                pain = bean.time
            }
        }
        // The type comes from the argument, not from savedType, so the caller decides what type
        // the record carries.
        val bean = WomenRecordBean()
        bean.setType(type)
        bean.setRecordDate(selectDay)
        bean.setBloodStatus(blood)
        bean.setMoodStatus(mood)
        bean.setPainStatus(pain)
        return bean
    }

    /**
     * Same reading as getSelectDataBean, but it returns the values under string keys, with
     * recordDate as the raw selectDay string.
     */
    fun getSelectData(type: Int): HashMap<String, Any> {
        var mood = 0
        moodAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.isChecked) {
                mood = bean.time
            }
        }

        var blood = 0
        bloodAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.isChecked) {
                blood = bean.time
            }
        }

        var pain = 0
        painAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.isChecked) {
                pain = bean.time
            }
        }
        val data=HashMap<String,Any>()
        data["bloodStatus"] = blood
        data["moodStatus"] = mood
        data["painStatus"] = pain
        data["recordDate"] = selectDay
        data["type"] = type
        return data

    }

    /**
     * Logs the incoming record as JSON at error level before applying it.
     */
    fun setRebackData(data: WomenRecordBean?) {
        Timber.e("-----回填的数据=" + Gson().toJson(data))
        // Null replaces all three lists with new unchecked items through initData; savedType keeps
        // its earlier value.
        if (data == null) {
            initData()
            return
        }
        // Kept so getSelectDataType can return the type of the last restored record.
        savedType = data.getType()
        painAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            // An item is checked only if its value equals the saved status, so a status of 0 or
            // any value outside 1 to 3 leaves that grid with nothing checked.
            if (bean.time == data.getPainStatus()) {
                bean.isChecked = true
            } else {
                bean.isChecked = false
            }
        }
        painAdapter?.notifyDataSetChanged()
        //情绪
        moodAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.time == data.getMoodStatus()) {
                bean.isChecked = true
            } else {
                bean.isChecked = false
            }
        }
        moodAdapter?.notifyDataSetChanged()
        //血液
        bloodAdapter?.data?.forEachIndexed { index, any ->
            val bean = any as CommTimeBean
            if (bean.time == data.getBloodStatus()) {
                bean.isChecked = true
            } else {
                bean.isChecked = false
            }
        }
        bloodAdapter?.notifyDataSetChanged()
    }

    /**
     * Changes only the stored day and the label; the current checks are left as they are.
     */
    fun setDate(date: String) {
        selectDay = date
        // The label shows the raw date when the app language is Chinese and otherwise shows
        // WatchUtils.changeEnDay of it, while selectDay always keeps the raw string.
        var isChinese = LanguageUtils.isChinese()
        womenSDateTv?.text = if (isChinese) date else WatchUtils.changeEnDay(date)
    }

    /**
     * GONE removes the label from layout rather than just hiding it.
     */
    fun setDateVisibility(show: Boolean) {
        womenSDateTv?.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Creates new item objects on every call, so any earlier checks are dropped rather than reset
     * in place.
     */
    private fun initData() {
        //不适
        var list = ArrayList<CommTimeBean>()
        // Options are added in ascending value order 1, 2, 3, and these values are what the
        // getters return and what setRebackData matches against.
        list.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_pain_low),
                ContextCompat.getDrawable(context, R.drawable.women_pain_checked), 1
            )
        )
        list.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_pain_mid),
                ContextCompat.getDrawable(context, R.drawable.women_pain_mid_checked), 2
            )
        )
        list.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_pain_heavy),
                ContextCompat.getDrawable(context, R.drawable.women_pain_heavy_checked), 3
            )
        )
        painAdapter?.setData(list)

        //血液
        var bloodList = ArrayList<CommTimeBean>()
        bloodList.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_blood_less),
                ContextCompat.getDrawable(context, R.drawable.women_blood_less_checked), 1
            )
        )
        bloodList.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_blood_normal),
                ContextCompat.getDrawable(context, R.drawable.women_blood_normal_checked), 2
            )
        )
        bloodList.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_blood_much),
                ContextCompat.getDrawable(context, R.drawable.women_blood_much_checked), 3
            )
        )
        bloodAdapter?.setData(bloodList)

        //情绪
        var moodList = ArrayList<CommTimeBean>()
        moodList.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_mood_1),
                ContextCompat.getDrawable(context, R.drawable.women_mood_1_checked), 1
            )
        )
        moodList.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_mood_2),
                ContextCompat.getDrawable(context, R.drawable.women_mood_2_checked), 2
            )
        )
        moodList.add(
            CommTimeBean(
                context.resources.getString(R.string.string_women_mood_3),
                ContextCompat.getDrawable(context, R.drawable.women_mood_3_checked), 3
            )
        )
        moodAdapter?.setData(moodList)
    }

}
