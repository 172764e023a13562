/*
 * Lets the user pick one picture from the device's image store. initData queries MediaStore on the
 * IO dispatcher and fills imageList, which ImageAdapter shows in a three-column grid. The mark
 * lives in selectImage and is shown by the check box and the floating button. Either a tap on a
 * picture or the button calls finishWithImage, which returns a one-element path list. start's
 * callback then drops paths that are no longer files before calling OnPhotoSelectListener.
 */
package com.zensavex.ringmobile.ui.image

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.databinding.ImageSelectActivityBinding
import com.zensavex.ringmobile.databinding.ImageSelectItemBinding
import com.bumptech.glide.Glide
import com.hjq.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 相册选图: lists the device's pictures (MediaStore), newest first. Tapping a picture returns it;
 * its check box marks it and the floating button returns the marked one. The result is the
 * pictures' file paths.
 */
class ImageSelectActivity : AppActivity() {

    companion object {
        private const val INTENT_KEY_OUT_IMAGE_LIST = "imageList"

        fun start(activity: BaseActivity, listener: OnPhotoSelectListener?) {
            activity.startActivityForResult(Intent(activity, ImageSelectActivity::class.java)) { resultCode, data ->
                if (listener == null || resultCode != Activity.RESULT_OK) {
                    return@startActivityForResult
                }
                val list = data?.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST) ?: return@startActivityForResult
                // A picture deleted meanwhile is left out.
                val files = list.filter { File(it).isFile }
                // If none of the returned paths is still a file, the listener is not called at
                // all.
                if (files.isNotEmpty()) {
                    listener.onSelected(files)
                }
            }
        }
    }

    interface OnPhotoSelectListener {
        fun onSelected(data: List<String>)
    }

    private lateinit var binding: ImageSelectActivityBinding

    /**
     * Only initData fills this list; the adapter reads it directly for its count and for binding.
     */
    private val imageList = ArrayList<String>()

    //选中的图片 (一张)
    private var selectImage: String? = null

    private val adapter = ImageAdapter()

    override fun getLayoutId(): Int {
        return R.layout.image_select_activity
    }

    override fun getLayoutView(): View? {
        binding = ImageSelectActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        binding.rvImageSelectList.layoutManager = GridLayoutManager(this, 3)
        binding.rvImageSelectList.adapter = adapter
        // The button stays hidden until a picture is marked; toggleSelect shows and hides it.
        binding.fabImageSelectFloating.visibility = View.GONE
        binding.fabImageSelectFloating.setOnClickListener {
            val path = selectImage ?: return@setOnClickListener
            finishWithImage(path)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // The query runs off the main thread. The list and views are then updated back on
            // lifecycleScope's main dispatcher.
            val list = withContext(Dispatchers.IO) { queryImages() }
            imageList.clear()
            imageList.addAll(list)
            adapter.notifyDataSetChanged()
            // The hint shows when no picture is found, which includes a query that returns null.
            binding.hlImageSelectHint.visibility = if (imageList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The paths of the device's pictures that still exist, newest first.
     */
    private fun queryImages(): List<String> {
        val list = ArrayList<String>()
        val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
        // Only rows with SIZE above 0 are asked for, newest DATE_MODIFIED first. The DATA column
        // gives a file path, and rows with a null path or no file behind them are skipped.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.Media.SIZE + " > ?",
            arrayOf("0"),
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            val dataIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataIndex) ?: continue
                if (File(path).isFile) {
                    list.add(path)
                }
            }
        }
        return list
    }

    private fun finishWithImage(path: String) {
        val intent = Intent()
        // Even a single pick is returned as a list, the form start reads.
        intent.putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, arrayListOf(path))
        setResult(RESULT_OK, intent)
        finish()
    }

    private inner class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        inner class ImageViewHolder(val itemBinding: ImageSelectItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            return ImageViewHolder(ImageSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return imageList.size
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val path = imageList[position]
            Glide.with(this@ImageSelectActivity)
                .load(File(path))
                .into(holder.itemBinding.ivImageSelectImage)
            // Each bind sets the check box from selectImage; this is how notifyItemChanged in
            // toggleSelect clears the old mark.
            holder.itemBinding.cbImageSelectCheck.isChecked = path == selectImage
            // The listeners are set anew on each bind and replace those of the row's previous
            // picture.
            holder.itemBinding.ivImageSelectImage.setOnClickListener {
                finishWithImage(path)
            }
            holder.itemBinding.flImageSelectCheck.setOnClickListener {
                // bindingAdapterPosition is read at click time, since the holder's position may
                // have changed since it was bound.
                toggleSelect(holder.bindingAdapterPosition)
            }
            holder.itemBinding.cbImageSelectCheck.setOnClickListener {
                toggleSelect(holder.bindingAdapterPosition)
            }
        }

        /**
         * One picture can be marked; marking another moves the mark.
         */
        private fun toggleSelect(position: Int) {
            // NO_POSITION comes from a holder no longer bound to a row, and the click is then
            // dropped. For example, with the picture at 2 marked, marking 5 redraws 2 unchecked
            // and 5 checked; marking 5 again clears the mark and hides the button.
            if (position == RecyclerView.NO_POSITION) return
            val path = imageList[position]
            val oldPosition = imageList.indexOf(selectImage)
            selectImage = if (path == selectImage) null else path
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition)
            }
            notifyItemChanged(position)
            binding.fabImageSelectFloating.visibility = if (selectImage == null) View.GONE else View.VISIBLE
        }
    }
}
