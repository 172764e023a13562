/*
 * Shows a dialog with a vertical list of sleep and nap entries, plus a header with the selected
 * entry's type label and duration. The dialog and its NapsSelectAdapter share one ArrayList.
 * setSleepDataSource refills that list in place, marks the default entry as checked, refreshes the
 * adapter and updates the header. Tapping a row sends the entry and its position to the
 * OnSleepNapsListener and then rewrites the header. A tap does not change any isChecked flags, so
 * the row highlight stays on the default entry.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.SleepNapTypeBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.interfaces.OnSleepNapsListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.google.gson.Gson
import timber.log.Timber

class NapSleepFilterDialogView : AppCompatDialog {
    private var dialogNapsSelectTypeTv: TextView? = null
    private var dialogNapsSelectTypeTimeTv: TextView? = null
    private var dialogNapsRecyclerView: RecyclerView? = null
    private var napSelectAdapter: NapsSelectAdapter? = null
    /**
     * The adapter holds this same instance, so it must be cleared and refilled in place and never
     * reassigned, or the adapter would keep showing stale data.
     */
    private var list = ArrayList<SleepNapTypeBean>()

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    private var onSourceNapsListener: OnSleepNapsListener? = null
    fun setSourceNapsListener(c: OnSleepNapsListener) {
        this.onSourceNapsListener = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_horizontal_sleep_naps_layout)
        initViews()
    }


    private fun initViews() {
        dialogNapsSelectTypeTv = findViewById(R.id.dialogNapsSelectTypeTv)
        dialogNapsSelectTypeTimeTv = findViewById(R.id.dialogNapsSelectTypeTimeTv)
        dialogNapsRecyclerView = findViewById(R.id.dialogNapsRecyclerView)

        var layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        dialogNapsRecyclerView?.layoutManager = layoutManager
        napSelectAdapter = NapsSelectAdapter(context, list)
        dialogNapsRecyclerView?.adapter = napSelectAdapter

        // The lambda gets the clicked position from the adapter. The external listener is notified
        // before the header text is updated.
        napSelectAdapter?.setClick {
            onSourceNapsListener?.napsItemData(list[it], it)
            showSelectType(list[it].napType, list[it].sleepDuration)
        }

    }

    /**
     * type -1 shows the all label, 1 shows continued sleep, and any other value shows little
     * sleep.
     */
    private fun showSelectType(type: Int, duration: Int) {
        dialogNapsSelectTypeTv?.text = if (type == -1) {
            context.resources.getString(R.string.string_sport_all)
        } else {
            if (type == 1) context.resources.getString(R.string.string_continued_sleep) else context.resources.getString(
                R.string.string_little_sleep
            )
        }
        dialogNapsSelectTypeTimeTv?.text = WatchUtils.formatMinuteNoHour(duration, context)

    }

    /**
     * If data is not empty, defaultIndex must be a valid index, or list[defaultIndex] throws. For
     * example, with three entries and defaultIndex 1, only the second entry gets isChecked true
     * and the header shows that entry. With empty data the list is emptied but the header keeps
     * its previous text.
     */
    fun setSleepDataSource(data: List<SleepNapTypeBean>, defaultIndex: Int) {
        list.clear()
        list.addAll(data)
        // addAll copies only references, so these flags are written onto the caller's bean
        // objects.
        list.forEachIndexed { index, sleepNapTypeBean ->
            sleepNapTypeBean.isChecked = index == defaultIndex
        }
        Timber.e("--------赛选=  $defaultIndex")
        // Before onCreate the adapter is null and this is skipped. The adapter created later still
        // reads the already filled list.
        napSelectAdapter?.notifyDataSetChanged()
        if (data.isNotEmpty()) {
            showSelectType(list[defaultIndex].napType, list[defaultIndex].sleepDuration)
        }
    }


    /**
     * The adapter works on the list reference it is given and does not copy it, so changes made by
     * the dialog show up after a notify.
     */
    class NapsSelectAdapter(
        val context: Context,
        val list: List<SleepNapTypeBean>
    ) : RecyclerView.Adapter<NapsSelectAdapter.NapsViewHolder>() {
        private var onClick: OnCommonListener? = null
        fun setClick(c: OnCommonListener) {
            this.onClick = c
        }


        class NapsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemHorizontalSleepNapsTypeTv: TextView? =
                view.findViewById(R.id.itemHorizontalSleepNapsTypeTv)
            val itemHorizontalSleepNapsTypeTimeTv: TextView? =
                view.findViewById(R.id.itemHorizontalSleepNapsTypeTimeTv)
            val itemTopSelectImgView: ImageView? =
                view.findViewById(R.id.itemTopSelectImgView)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NapsViewHolder {
            return NapsViewHolder(
                LayoutInflater.from(context)
                    .inflate(R.layout.item_horizontal_sleep_naps_layout, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: NapsViewHolder, position: Int) {
            val bean = list[position]

            Timber.e("--------筛选=" + Gson().toJson(bean))

            // The top image appears only on the first row, whatever the checked state.
            holder.itemTopSelectImgView?.visibility =
                if (position == 0) View.VISIBLE else View.GONE


            // Checked entries get blue text on both labels, and all other entries get white.
            holder.itemHorizontalSleepNapsTypeTimeTv?.setTextColor(if (bean.isChecked) Color.parseColor(
                "#4592FF"
            ) else Color.parseColor(
                "#FFFFFF"
            ))
            holder.itemHorizontalSleepNapsTypeTv?.setTextColor(if (bean.isChecked) Color.parseColor(
                "#4592FF"
            ) else Color.parseColor(
                "#FFFFFF"
            ))

            // This mapping matches showSelectType: -1 gives the all label, 1 gives continued
            // sleep, and anything else gives little sleep. Change both places together.
            holder.itemHorizontalSleepNapsTypeTv?.text = if (bean.napType == -1) {
                context.resources.getString(R.string.string_sport_all)
            } else {
                if (bean.napType == 1) context.resources.getString(R.string.string_continued_sleep) else context.resources.getString(
                    R.string.string_little_sleep
                )
            }
            holder.itemHorizontalSleepNapsTypeTimeTv?.text =
                WatchUtils.formatMinuteNoHour(bean.sleepDuration, context)


            holder.itemView.setOnClickListener {
                // layoutPosition is read when the click happens instead of capturing position at
                // bind time, so the index matches the row's current place in the layout.
                onClick?.onItemClick(holder.layoutPosition)
            }
        }

    }

}
