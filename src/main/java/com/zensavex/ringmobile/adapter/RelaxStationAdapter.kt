/*
 * Binds AudioStationBean rows in the same way as the audio list, but also caches cover images on
 * disk. Each bind turns coverImgUrl into a path under the application's CACHE_PIC_DIRECTORY. It
 * shows the file at that path if one is there; otherwise it shows the URL and starts an EasyHttp
 * download to that path, tied to lifecycleOwner. The set downloadingPaths is shared by
 * onBindViewHolder and the download callbacks. A bind adds a path before downloading, and the
 * callbacks remove it on success or failure. Taps are forwarded with the holder's layout position.
 */
package com.zensavex.ringmobile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.bean.AudioStationBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.base.R
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener

import java.io.File

class RelaxStationAdapter(val context: Context, val list: List<AudioStationBean>,val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<RelaxStationAdapter.IRViewHolder>() {
    private var onClick: OnCommonListener?=null
    /**
     * Holds the paths with a download in flight. add returns false for a path already present, and
     * the bind code relies on this so that a row rebound mid-download starts no second download.
     */
    private val downloadingPaths = mutableSetOf<String>()
    fun setOnItemClick(click: OnCommonListener) {
        this.onClick = click
    }
    class IRViewHolder(val view:View): RecyclerView.ViewHolder(view) {
        val itemAudioStationImgView:ImageView =view.findViewById(com.zensavex.ringmobile.R.id.itemAudioStationImgView)
        val itemAudioStationVipImgView:ImageView=view.findViewById(com.zensavex.ringmobile.R.id.itemAudioStationVipImgView)
        val itemAudioStationTitleTv:TextView =view.findViewById(com.zensavex.ringmobile.R.id.itemAudioStationTitleTv)
        val itemAudioStationTimeTv:TextView =view.findViewById(com.zensavex.ringmobile.R.id.itemAudioStationTimeTv)
    }

    override fun onBindViewHolder(holder: IRViewHolder, position: Int) {
        val bean = list[position]
        var picUrl = bean.coverImgUrl
        // The cache directory string and the name WatchUtils.getFormatPic derives from the URL are
        // joined directly. Later binds find the cached file by working out this same path again.
        val localPath = BaseApplication.getApplication().CACHE_PIC_DIRECTORY + WatchUtils.getFormatPic(picUrl)
        val file = File(localPath)
        // Uses the local copy only when a regular file already exists at that path and no download
        // to it is running. Otherwise coverImgUrl must be non-null, since the download call below
        // asserts it with !!.
        if (!downloadingPaths.contains(localPath) && file.isFile && file.exists()) {
            // Glide then gets the local file path string in place of the network URL.
            picUrl = localPath
        } else if (downloadingPaths.add(localPath)) {
            // Not cached yet: load from the network now and cache it for next time
            downloadFileUrl(picUrl!!,localPath,lifecycleOwner)
        }
        // Glide gets a source in every case. For example, on a first bind with no file, the path
        // is added, a download starts and the URL is shown. A rebind during that download skips
        // both branches and still shows the URL. After success, the next bind takes the local
        // branch.
        Glide.with(context)
                .load(picUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimension(R.dimen.dp_10).toInt())
                    )
                )
                .into(holder.itemAudioStationImgView)
        holder.itemAudioStationTitleTv.text= bean.radioName.toString()
        holder.itemAudioStationTimeTv.text= WatchUtils.formatSecondRound(
            bean.fileDuration
        )+context.resources.getString(com.zensavex.ringmobile.R.string.string_minute)
        // The VIP rule matches the audio list: only a status of 1 makes the badge visible.
        val vipStatus = bean.vipStatus
        val vip = if (vipStatus==1) View.VISIBLE else View.GONE
        holder.itemAudioStationVipImgView.visibility=vip
        holder.itemView.setOnClickListener {
            // Uses the layout position at tap time, so taps stay correct after rows move without a
            // rebind.
            onClick?.onItemClick(holder.layoutPosition)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IRViewHolder {
        // The row layout differs from the audio list, and the view ids the holder looks up must
        // exist in it.
        val inflate: View = LayoutInflater.from(context).inflate(com.zensavex.ringmobile.R.layout.item_home_audio_station_layout, parent, false)
        return IRViewHolder(inflate)
    }

    /**
     * The download is started with lifecycleOwner. The listener only clears the running mark on
     * success and failure, so nothing is refreshed on completion. A finished file is found only by
     * the exists check on the next bind.
     */
    private fun downloadFileUrl(
        fileUrl: String,
        saveUrl: String,
        lifecycleOwner: LifecycleOwner
    ) {

        EasyHttp.download(lifecycleOwner)
            .url(fileUrl)
            .file(saveUrl)
            .listener(object : OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    // With the mark cleared and the file now on disk, the next bind of this row
                    // takes the cached branch.
                    downloadingPaths.remove(saveUrl)
                }

                override fun onDownloadProgressChange(file: File, progress: Int) {
                }

                override fun onDownloadFail(file: File, e: Exception) {
                    // The mark is also cleared on failure, so a later bind starts the download
                    // again if no file sits at the path.
                    downloadingPaths.remove(saveUrl)
                }
            }).start()

    }





}
