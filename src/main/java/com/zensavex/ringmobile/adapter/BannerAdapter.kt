/*
 * Builds the pages of a banner carousel based on BaseBannerAdapter. getLayoutId gives the one page
 * layout, and bindData fills each page from its BannerBean: a network image cropped to fill and
 * then rounded, a caption, and a VIP badge. Every view lookup and data read is null-safe, so a
 * missing view is skipped and the rest of the page is still bound.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.BannerBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 *    desc   : 广告adapter
 */
class BannerAdapter(private val context: Context, private val list: List<BannerBean>)
    : BaseBannerAdapter<BannerBean?>() {
    /**
     * With null data, vipStatus reads as null, so the badge stays hidden while the image and
     * caption get null values.
     */
    override fun bindData(holder: BaseViewHolder<BannerBean?>?, data: BannerBean?, position: Int, pageSize: Int) {
        val imageView = holder?.itemView?.findViewById<ImageView>(R.id.banner_image)
        // CenterCrop runs before RoundedCorners, so the dp_10 radius, converted to pixels and
        // truncated by toInt, rounds the cropped frame.
        if (imageView != null) {
            //使用Glide去加载网络图片,设置图片圆角角度
            Glide.with(context).load(data?.bannerPic)
                    .transform(MultiTransformation(CenterCrop(), RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_10).toInt())))
                    .into(imageView)
        }
        val textView = holder?.itemView?.findViewById<TextView>(R.id.itemBannerTitleTv)
        if (textView != null) {
            textView.text = data?.bannerComment
        }
        val vipState = holder?.itemView?.findViewById<ImageView>(R.id.itemBannerVipStateImage)
        val vipStatus = data?.vipStatus
        if (vipState != null) {
            // Only a vipStatus of exactly 1 shows the badge. GONE hides it without leaving empty
            // space.
            vipState.visibility = if (vipStatus == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * viewType is ignored, so every page uses the same layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner_layout
    }
}
