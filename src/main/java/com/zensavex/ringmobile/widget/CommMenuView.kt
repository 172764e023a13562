/*
 * A LinearLayout that inflates a menu-row layout into itself and exposes setters for its left
 * icon, left and right text, two right-side images and bottom line. The attribute constructor
 * reads the CommMenuView styleable and passes each value through those same setters, so XML and
 * code take one path. The one-argument constructor only inflates, leaving the layout's own
 * defaults.
 */
package com.zensavex.ringmobile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.databinding.ViewCommMenuLayoutBinding

/**
 * 组合控件
 */
class CommMenuView:LinearLayout {

   /**
    * Assigned by both constructors; every setter reads it, and reading it before assignment
    * throws.
    */
   private lateinit var binding:ViewCommMenuLayoutBinding

    /**
     * This constructor doesn't call initViews, so it inflates the layout and assigns binding
     * itself. Every setter depends on binding.
     */
    constructor(context: Context):super(context){
        binding = ViewCommMenuLayoutBinding.inflate(LayoutInflater.from(context),this as ViewGroup,true)
    }

    constructor(context: Context, attrs: AttributeSet): super(context,attrs){
        initViews(context,attrs)
    }

    //获取控件属性并且显示
    private fun initViews(context: Context,attrs: AttributeSet) {
        // attachToRoot true adds the inflated views as children of this layout.
        binding = ViewCommMenuLayoutBinding.inflate(LayoutInflater.from(context),this as ViewGroup,true)
        val typeArray= context.obtainStyledAttributes(attrs,R.styleable.CommMenuView)
        // Default 0 means no image, which setLeftImgDrawable turns into a hidden view.
        val leftDrawable= typeArray.getResourceId(R.styleable.CommMenuView_comm_menu_left_img,0)
        setLeftImgDrawable(leftDrawable)
        setLeftTxt(typeArray.getString(R.styleable.CommMenuView_comm_menu_left_tv))
        setRightTxt(typeArray.getString(R.styleable.CommMenuView_comm_menu_right_tv))
        // The line is hidden unless the attribute is true; the right image is shown unless it is
        // false.
        setLineVisibility(typeArray.getBoolean(R.styleable.CommMenuView_comm_menu_show_visibility,false))
        setRightImgShow(typeArray.getBoolean(R.styleable.CommMenuView_comm_menu_right_img_show,true))
        // Recycled only after every attribute has been read; the array can't be used afterwards.
        typeArray.recycle()
    }

    /**
     * 设置末尾图片
     */
    fun setRightRightImgDrawable(resourceId:Int){
        binding.commMenuRightRightImgView.setImageResource(resourceId)
        // 0 hides the view, any other id shows it.
        binding.commMenuRightRightImgView.visibility=if(resourceId==0){
            GONE
        }else{
            VISIBLE
        }
    }

    /**
     * 设置最左边图片
     */
    fun setLeftImgDrawable(resoureId:Int) {
        // Same rule as the trailing image: 0 hides, anything else shows.
        binding.commMenuLeftImgView.visibility=if(resoureId==0){
            GONE
        }else{
            VISIBLE
        }
        binding.commMenuLeftImgView.setImageResource(resoureId)
    }

    /**
     * 设置左文本
     */
    fun setLeftTxt(txt:String?) {
        // null clears the text.
        binding.commMenuLeftTv.text=txt
    }

    /**
     * 设置右文本
     */
    fun setRightTxt(txt:String?) {
        binding.commMenuRightTv.text=txt
    }

    /**
     * 获取右文本
     */
    fun getRightTxt():String {
        return binding.commMenuRightTv.text.toString()
    }

    /**
     * 设置底部线是否显示
     */
    fun setLineVisibility(isShow:Boolean) {
        binding.commMenuLineView.visibility=if(isShow){
            VISIBLE
        }else{
            GONE
        }
    }

    /**
     * 设置末尾图片是否显示
     */
    fun setRightImgShow(isShow:Boolean) {
        // This is the image beside the right text, distinct from the trailing one set by
        // setRightRightImgDrawable.
        binding.commMenuRightImgView.visibility=if(isShow){
            VISIBLE
        }else{
            GONE
        }
    }


}
