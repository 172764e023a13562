/*
 * Asks the user to rate how an exercise felt by listing four feel options in a vertical
 * RecyclerView and returning the chosen one. The dialog and its private FeelAdapter share one
 * mutable list of FeelBean. A row tap reaches the dialog through the adapter's listener, which
 * rewrites isSelect on every bean and redraws the list. Confirm reports the selected bean's
 * feelType and cancel reports -1, each after dismissing.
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
import com.zensavex.ringmobile.bean.FeelBean
import com.zensavex.ringmobile.emu.FeelTypeEnum
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView

class HrExerciseEndDialogView : AppCompatDialog {
    private var hrExerciseEndFeelRy: RecyclerView? = null
    private var adapter: FeelAdapter? = null
    private var click: OnCommonListener? = null
    fun setOnListener(c: OnCommonListener) {
        click = c
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hr_exercise_end_sport_layout)
        initViews()
    }

    private fun initViews() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        hrExerciseEndFeelRy = findViewById(R.id.hrExerciseEndFeelRy)
        hrExerciseEndFeelRy?.layoutManager = linearLayoutManager
        // This list object is handed to the adapter and read again by the confirm handler, so
        // selection changes made through it are seen by both.
        val mList = mutableListOf<FeelBean>()
        mList.clear()
        mList.addAll(initFeelData())
        adapter = FeelAdapter(context, mList)
        hrExerciseEndFeelRy?.adapter = adapter
        // After any tap exactly one bean is selected: tapping index 2 sets isSelect true for index
        // 2 and false for 0, 1 and 3.
        adapter?.setOnListener {
            mList.forEachIndexed { index, feelBean ->
                feelBean.isSelect = it == index
            }
            // A full refresh rebinds every row, so both the previous and the new selection
            // repaint.
            adapter?.notifyDataSetChanged()
        }

        findViewById<ShapeTextView?>(R.id.feelDialogCancelTv)?.setOnClickListener {
            dismiss()
            click?.onItemClick(-1)
        }


        findViewById<ShapeTextView?>(R.id.feelDialogConfirmTv)?.setOnClickListener {
            dismiss()
            // If no bean is selected the dialog still closes but the listener is not called;
            // otherwise the listener receives the bean's feelType, not its row index.
            val feelBean = mList.firstOrNull { it.isSelect }
            feelBean?.apply {
                click?.onItemClick(this.feelType)
            }
        }


    }


    /**
     * Binds each FeelBean to a row and forwards row taps as positions; it never changes selection
     * itself.
     */
    private class FeelAdapter(
        val context: Context,
        val list: MutableList<FeelBean>,
    ) : RecyclerView.Adapter<FeelAdapter.FeelViewHolder>() {

        private var click: OnCommonListener? = null
        fun setOnListener(c: OnCommonListener) {
            click = c
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): FeelViewHolder {
            val inflate = LayoutInflater.from(context)
                .inflate(
                    R.layout.item_hr_exercise_end_fell_choose_layout,
                    parent,
                    false
                )
            return FeelViewHolder(inflate)
        }

        override fun getItemCount(): Int {
            return list.size
        }


        override fun onBindViewHolder(
            holder: FeelViewHolder,
            position: Int,
        ) {

            val bean = list[position]

            holder.itemView?.setOnClickListener {
                // layoutPosition is read at tap time rather than captured from position, so the
                // reported index matches where the row currently sits.
                click?.onItemClick(holder.layoutPosition)
            }

            // The returned array is used as resource ids: index 0 is the icon drawable, 1 the
            // title string and 2 the description string.
            val feelTypeArray = FeelTypeEnum.getFeelTypeArray(bean.feelType)
            holder.itemHrEndFellImgView?.setImageResource(feelTypeArray[0])
            holder.itemHrExerciseEndFeelTypeTv?.setText(feelTypeArray[1])
            holder.itemHrExerciseEndFeelDescTv?.setText(feelTypeArray[2])

            // The solid fill marks whether the row is selected; intoBackground applies the rebuilt
            // drawable to the layout.
            holder.itemHrExerciseEndLayout?.shapeDrawableBuilder?.setSolidColor(
                Color.parseColor(if (bean.isSelect) "#4592FF" else "#202529")
            )?.intoBackground()


        }

        inner class FeelViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
            val itemHrExerciseEndLayout: ShapeConstraintLayout? = view.findViewById(R.id.itemHrExerciseEndLayout)
            val itemHrEndFellImgView: ImageView? = view.findViewById(R.id.itemHrEndFellImgView)
            val itemHrExerciseEndFeelTypeTv: TextView? = view.findViewById(R.id.itemHrExerciseEndFeelTypeTv)
            val itemHrExerciseEndFeelDescTv: TextView? = view.findViewById(R.id.itemHrExerciseEndFeelDescTv)


        }
    }


    /**
     * Four options whose list order is the index the adapter reports on tap; only the first is
     * created with true.
     */
    private fun initFeelData(): MutableList<FeelBean> {
        val list = mutableListOf<FeelBean>()
        list.add(FeelBean(0, true))
        list.add(FeelBean(1, false))
        list.add(FeelBean(2, false))
        list.add(FeelBean(3, false))
        return list
    }
}
