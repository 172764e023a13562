/*
 * An ImageView that shows drawables rotated 180 degrees about their center, by setting imageMatrix
 * after each setImageDrawable. setImageResource passes its loaded drawable back through that
 * override so resources are rotated too. setImageIcon goes straight to super. Setting a drawable
 * also forces right-to-left layout direction.
 */
package com.zensavex.ringmobile.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.util.AttributeSet
import android.widget.ImageView
import java.util.Locale

class RouteImageView : ImageView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributes,
        defStyleAttr
    )

    override fun setImageDrawable(drawable: Drawable?) {
        Locale.getDefault().language.toString()
        setLayoutDirection(LAYOUT_DIRECTION_RTL)
        super.setImageDrawable(drawable)

        // 以图片中心旋转180度
        val flipHorizontalMatrix = Matrix().apply {
            // The pivot is the drawable's intrinsic center, e.g. (24, 12) for a 48x24 image; with
            // no drawable it is (0, 0).
            setRotate(180f, (getDrawable()?.intrinsicWidth ?: 0) / 2f, (getDrawable()?.intrinsicHeight ?: 0) / 2f)
        }
        // ImageView applies this matrix only when scaleType is MATRIX.
        imageMatrix = flipHorizontalMatrix

    }

    override fun setImageIcon(icon: Icon?) {
        Locale.getDefault().language.toString()
        super.setImageIcon(icon)
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        // Hands the drawable super just loaded to the override above, which sets it again and
        // applies the rotation.
        setImageDrawable(drawable)
    }


}
