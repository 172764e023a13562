/*
 * Opens an image from the intent's "url" extra in a PhotoView for full-screen viewing. Glide
 * decodes it to a Bitmap in a CustomTarget and puts it on the view once ready; until then, or if
 * loading fails, the view stays empty.
 */
package com.zensavex.ringmobile.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView

/**
 * 点击大图查看
 */
class ShowPhotoActivity : AppActivity() {
    private var photoView: PhotoView?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_show_photo_layout
    }

    override fun initView() {
        photoView = findViewById<PhotoView>(R.id.photoView)
    }

    override fun initData() {
        val url = intent.getStringExtra("url")
        // Glide.with(this) ties the request to this activity's lifecycle, and the no-argument
        // CustomTarget asks for the image at its original size.
        Glide.with(this).asBitmap().load(url).into(object :CustomTarget<Bitmap>(){
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                photoView?.setImageBitmap(resource)
            }
            // Nothing is done on clear, so the view keeps the last bitmap set.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    override fun getLayoutView(): View? {
        return null
    }
}
