/*
 * Shows a list of audio station items as RecyclerView rows, with Glide loading each cover and host
 * avatar and the text views showing id, title, host, duration and play count. Covers are cached on
 * disk. On bind, an existing cache file that is not mid-download is loaded instead of the remote
 * URL. Otherwise the URL is shown and one download to the cache path starts, tracked in
 * downloadingPaths until it succeeds or fails. Row clicks go to the listener set through
 * setOnItemClick.
 */
package com.zensavex.ringmobile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.AudioStationBean
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import java.io.File

class AudioStationAdapter(private val context: Context, private val list: List<AudioStationBean>, val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<AudioStationAdapter.StationViewHolder>() {
    private var onClick: OnCommonListener? = null
    /**
     * Cache file paths with a download in flight. A path is added on bind and removed in either
     * download callback, so a failed download is retried on a later bind.
     */
    private val downloadingPaths = mutableSetOf<String>()
    fun setOnItemClick(click: OnCommonListener) {
        onClick = click
    }
    /**
     * Looks up each row's views once per holder, so rebinding a recycled row does not search the
     * view tree again.
     */
    inner class StationViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val itemAudioStationLineImageView = view.findViewById<ImageView>(R.id.itemAudioStationLineImageView)
        val itemAudioStationLineRadTv = view.findViewById<TextView>(R.id.itemAudioStationLineRadTv)
        val itemAudioStationLineTitleTv = view.findViewById<TextView>(R.id.itemAudioStationLineTitleTv)
        val itemAudioStationLineHeadImgView = view.findViewById<ImageView>(R.id.itemAudioStationLineHeadImgView)
        val itemAudioStationLineAnnouncerTv = view.findViewById<TextView>(R.id.itemAudioStationLineAnnouncerTv)
        val itemAudioStationVipImgView = view.findViewById<ImageView>(R.id.itemAudioStationVipImgView)
        val itemAudioStationLineTimeTv = view.findViewById<TextView>(R.id.itemAudioStationLineTimeTv)
        val itemAudioStationLineHeardTv = view.findViewById<TextView>(R.id.itemAudioStationLineHeardTv)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return StationViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audio_station_line_layout, parent, false))
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val bean = list[position]
        var path = bean.coverImgUrl
        // Each cover URL maps to one cache file, so a path can be checked for existence and for an
        // active download.
        val filePath: String = BaseApplication.getApplication().CACHE_PIC_DIRECTORY + WatchUtils.getFormatPic(path)
        val file = File(filePath)
        // A cached cover file, when present and not being downloaded, replaces the remote URL so
        // Glide reads it from disk.
        if (!downloadingPaths.contains(filePath) && file != null && file.isFile && file.exists()) {
            path = filePath
        } else if (downloadingPaths.add(filePath)) {
            // The cover URL must be non-null here, or the !! throws.
            downloadFileUrl(path!!, filePath, lifecycleOwner)
        }
//封面
        Glide.with(context).load(path).transform(CenterCrop(), RoundedCorners(context.resources.getDimension(com.hjq.base.R.dimen.dp_10).toInt())).into(holder.itemAudioStationLineImageView)
//编号
        holder.itemAudioStationLineRadTv.text = "RAD.${bean.radioId}"
//标题
        holder.itemAudioStationLineTitleTv.text = bean.radioName
//头像
        Glide.with(context).load(bean.compereAvatar).transform(CenterCrop(), CircleCrop()).into(holder.itemAudioStationLineHeadImgView)
//主播姓名
        holder.itemAudioStationLineAnnouncerTv.text = "${bean.compereName}"
//电台时长
        holder.itemAudioStationLineTimeTv.text = "${WatchUtils.formatSecondRound(bean.fileDuration)}${context.resources.getString(R.string.string_minute)}"
//收听数
        holder.itemAudioStationLineHeardTv.text = String.format(context.resources.getString(R.string.string_number_heard), bean.playCount)
//VIP
        holder.itemAudioStationVipImgView.visibility = if (bean.vipStatus == 1) View.VISIBLE else View.GONE
//点击监听
        holder.itemView.setOnClickListener {
            // layoutPosition is read when the click happens, not when the row is bound, so the
            // index follows rows that have moved since binding.
            onClick?.onItemClick(holder.layoutPosition)
        }
    }
    override fun getItemCount(): Int {
        // The adapter reads the caller's list directly, so any change to it needs a matching
        // notify call.
        return list.size;
    }
    private fun downloadFileUrl(fileUrl: String, saveUrl: String, lifecycleOwner: LifecycleOwner) {
        EasyHttp.download(lifecycleOwner)
            .url(fileUrl)
            .file(saveUrl)
            .listener(object : OnDownloadListener {
                // Removing the path lets the next bind of this row find the file and load it from
                // disk.
                override fun onDownloadSuccess(file: File) {
                    downloadingPaths.remove(saveUrl)
                }
                override fun onDownloadFail(file: File, throwable: Exception) {
                    downloadingPaths.remove(saveUrl)
                }
                override fun onDownloadProgressChange(file: File, progress: Int) {
                }
            }).start()
    }
}
