/*
 * A segmented menu of up to three tappable labels, inflated from a layout into this LinearLayout.
 * Construction reads the XML attributes once, applies corner radii, third-item visibility and
 * label text, then highlights the first item. Each tap goes through checkItem, which repaints all
 * three backgrounds and passes the index to the listener set with setListener. selectColor is read
 * once and reused on every repaint, so it must be set before the first checkItem call.
 */
package com.zensavex.ringmobile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView

class ThreeMenuView : LinearLayout {
    /**
     * Fill color of the highlighted item, taken from three_menu_select_color; stays 0 when the
     * attribute is absent.
     */
    private var selectColor = 0
    /**
     * Receives the 0-based index of each selection; null until setListener is called, so the
     * initial selection made during construction reaches no listener.
     */
    private var listener: OnCommonListener? = null
    fun setListener(l: OnCommonListener) {
        this.listener = l
    }

    private var parentView: View? = null
    private var threeMenuTv1: ShapeTextView? = null
    private var threeMenuTv2: ShapeTextView? = null
    private var threeMenuTv3: ShapeTextView? = null
    private var threeParentLayout: ShapeLinearLayout? = null


    constructor(context: Context) : super(context) {
        initViews(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // attrs is null for the one-argument constructor, so every value below falls back to its
        // default: no third item, null texts and 10 px radii.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ThreeMenuView)

        // 获取自定义属性的值
        val showThird = typedArray.getBoolean(
            R.styleable.ThreeMenuView_third_menu_show_third, false
        )
        val firstTxt =
            typedArray.getString(R.styleable.ThreeMenuView_third_menu_first_txt)
        val secondTxt =
            typedArray.getString(R.styleable.ThreeMenuView_third_menu_second_txt)
        val thirdTxt =
            typedArray.getString(R.styleable.ThreeMenuView_third_menu_third_txt)
        val parentRadius =
            typedArray.getDimension(R.styleable.ThreeMenuView_three_menu_parent_radius, 10f)
        val itemRadius =
            typedArray.getDimension(R.styleable.ThreeMenuView_three_menu_item_radius, 10f)
        selectColor = typedArray.getColor(R.styleable.ThreeMenuView_three_menu_select_color,0)
        typedArray.recycle()
        // attachToRoot is true, so the inflated views become children of this view rather than a
        // separate tree.
        parentView = LayoutInflater.from(context)
            .inflate(R.layout.three_item_select_menu_layout, this, true)
        threeMenuTv1 = parentView?.findViewById<ShapeTextView>(R.id.threeMenuTv1)
        threeMenuTv2 = parentView?.findViewById<ShapeTextView>(R.id.threeMenuTv2)
        threeMenuTv3 = parentView?.findViewById<ShapeTextView>(R.id.threeMenuTv3)
        threeParentLayout = parentView?.findViewById<ShapeLinearLayout>(R.id.threeParentLayout)
        // Radius and visibility are applied only after the lookups above, because both helpers
        // work through those fields and do nothing while they are null.
        setParentAndItemRadius(parentRadius, itemRadius)
        setThirdVisibility(showThird)
        threeMenuTv1?.text = firstTxt
        threeMenuTv2?.text = secondTxt
        threeMenuTv3?.text = thirdTxt
        checkItem(0)
        // Each item maps to a fixed index 0, 1 or 2, the same values checkItem compares against.
        threeMenuTv1?.setOnClickListener {
            checkItem(0)

        }
        threeMenuTv2?.setOnClickListener {
            checkItem(1)

        }
        threeMenuTv3?.setOnClickListener {
            checkItem(2)

        }


    }

    /**
     * Gives the container a MATCH_PARENT width and each item width 0 with weight 1, so the visible
     * items split the row evenly: halves when the third is GONE, thirds otherwise.
     */
    fun setParentWidth(){
        //1.获取布局参数
        val linearLayout:LinearLayout.LayoutParams=LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

        val params = threeParentLayout?.layoutParams
        val screenWidth = context.resources.displayMetrics.widthPixels
        // 通过LayoutParams设置布局的宽度
        params?.width=0
        params?.width=linearLayout.width
        threeParentLayout?.layoutParams = params



        val layoutParams1= LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams1.width=0
        layoutParams1.weight=1.0f

        val layoutParams2= LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams2.width=0
        layoutParams2.weight=1.0f

        val layoutParams3= LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams3.width=0
        layoutParams3.weight=1.0f
        threeMenuTv1?.layoutParams = layoutParams1
        threeMenuTv2?.layoutParams = layoutParams2
        threeMenuTv3?.layoutParams = layoutParams3
    }

    /**
     * Container and items have separate shape builders, so they can take different radii;
     * intoBackground rebuilds each drawable after the change.
     */
    fun setParentAndItemRadius(
        parentRadius: Float,
        itemRadius: Float
    ) {


        threeParentLayout?.shapeDrawableBuilder
            ?.setRadius(parentRadius)
            ?.intoBackground()

        threeMenuTv1?.shapeDrawableBuilder?.setRadius(itemRadius)
            ?.intoBackground()
        threeMenuTv2?.shapeDrawableBuilder?.setRadius(itemRadius)
            ?.intoBackground()
        threeMenuTv3?.shapeDrawableBuilder?.setRadius(itemRadius)
            ?.intoBackground()
    }

    /**
     * Every call repaints all three items, so no previous index needs tracking; position 1, for
     * example, fills the middle item with selectColor and the other two with the fixed unselected
     * color.
     */
    private fun checkItem(position: Int) {

        threeMenuTv1?.shapeDrawableBuilder
            ?.setSolidColor(if (position == 0) selectColor else Color.parseColor("#202529"))
            ?.intoBackground()
        threeMenuTv2?.shapeDrawableBuilder
            ?.setSolidColor(if (position == 1) selectColor else Color.parseColor("#202529"))
            ?.intoBackground()

        threeMenuTv3?.shapeDrawableBuilder
            ?.setSolidColor(if (position == 2) selectColor else Color.parseColor("#202529"))
            ?.intoBackground()
        if (listener!=null){
            listener?.onItemClick(position)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden third item takes no space in the row.
     */
    fun setThirdVisibility(isShow: Boolean) {
        threeMenuTv3?.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
