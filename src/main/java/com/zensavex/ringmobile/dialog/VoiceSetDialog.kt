/*
 * Shows a horizontal list of white-noise items, each with a cover image, a VoliceView and a
 * vertical seek bar that set that item's playback volume. onCreate inflates the layout, then
 * initViews builds the RecyclerView around the dialog's own list, then initData reads the music
 * stream's maximum volume. setVoiceData fills that same list in place, so it only takes effect
 * once onCreate has run; before that the list and adapter are null and the call does nothing. A
 * move on either control passes through the adapter's single listener to the dialog, which scales
 * 0..100 to 0..1 and hands it to the relax audio service.
 */
package com.zensavex.ringmobile.dialog

import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.view.VerticalSeekBar
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.widget.OnVoiceChangeListener
import com.hjq.widget.view.VoliceView
import java.util.ArrayList
import timber.log.Timber

class VoiceSetDialog : AppCompatDialog {
    private var dialogVoiceRecyclerView: RecyclerView? = null
    private var adapter: VoiceAdapter? = null
    private var list: MutableList<WhiteNoiseItemBean>? = null
    private var onVoiceListener: OnVoiceChangeListener? = null
    private var audioManager: AudioManager? = null
    private var voiceMax = 0
    private var intervalFactor:Double? =null

    fun setOnVoiceChangeListener(change: OnVoiceChangeListener){
        this.onVoiceListener =change
    }
    constructor(context: Context) : super(context)

    constructor(context: Context, themeId: Int) : super(context, themeId)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_voice_set_layout)
        initViews()
        initData()
    }

    private fun initData() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        voiceMax = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)!!
        val curr = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)
        val curr2 = audioManager?.getStreamVolume(AudioManager.STREAM_ALARM)
        Timber.e("----curr=$curr $curr2")
        // Volume steps per percent of the slider, e.g. a stream maximum of 15 gives 0.15.
        this.intervalFactor = voiceMax / 100.0
        Timber.e("---voiceMax=$voiceMax"+"\n"+intervalFactor+" ")
    }


    private fun initViews() {
        dialogVoiceRecyclerView = findViewById(R.id.dialogVoiceRecyclerView)
        val layoutManage = LinearLayoutManager(context)
        layoutManage.orientation = RecyclerView.HORIZONTAL
        dialogVoiceRecyclerView?.layoutManager = layoutManage
        list = ArrayList()
        adapter = VoiceAdapter(context, list!!)
        dialogVoiceRecyclerView?.adapter = adapter
        // positions is an index into list, which is the same list the adapter shows, so it matches
        // the row the user moved.
        adapter?.setOnVoiceChangeListener { positions, changeValues ->
            val  relaxId = list?.get(positions)?.audioId
            // Slider value 0..100 mapped to a 0..1 player volume
            var  curr =CalculateUtils.div(changeValues.toDouble(),100.0,2)
            // Items without an audioId are skipped, so moving their slider changes nothing.
            if (relaxId != null) {
                BaseApplication.getApplication().playRelaxAudioService.setAudioMediaPlayVoice(relaxId,curr.toFloat())
            }
        }
    }

    /**
     * Clears and refills in place rather than replacing the list, because the adapter keeps a
     * reference to this exact list.
     */
    fun setVoiceData(lt: List<WhiteNoiseItemBean>) {
        list?.clear()
        list?.addAll(lt)
        adapter?.notifyDataSetChanged()
    }


    /**
     * data is the dialog's list itself, not a copy, so changes made by setVoiceData show up after
     * notifyDataSetChanged.
     */
    private class VoiceAdapter(val context: Context, val data: List<WhiteNoiseItemBean>) :
        RecyclerView.Adapter<VoiceAdapter.VoiceViewHolder>() {
        /**
         * One listener serves every row; rows tell themselves apart only by the position they
         * pass.
         */
        private var onVoiceListener: OnVoiceChangeListener? = null

        fun setOnVoiceChangeListener(change: OnVoiceChangeListener) {
            this.onVoiceListener = change
        }

        inner class VoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val itemVoiceImageView: ImageView = view.findViewById(R.id.itemVoiceImageView)
            val voiceView: VoliceView = view.findViewById(R.id.voiceView)
            val verticalSeekBar: VerticalSeekBar = view.findViewById(R.id.verticalSeekBar)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
            val inflate =
                LayoutInflater.from(context).inflate(R.layout.item_voice_layout, parent, false)
            return VoiceViewHolder(inflate)
        }

        /**
         * Both controls in a row report through the same listener, using this bound position
         * rather than any position the view supplies.
         */
        override fun onBindViewHolder(holder: VoiceViewHolder, position: Int) {
            val bean = data.get(position)
            Timber.e("---bean=" + Gson().toJson(bean))
            val coverImgUrl = bean.coverImgUrl
            Glide.with(context).load(coverImgUrl).into(holder.itemVoiceImageView)


            val voiceVal = bean.voiceValue
            holder.voiceView.setOnVoiceChangeListener(object : OnVoiceChangeListener {
                override fun onVoiceChange(positions: Int, changeValues: Int) {
                    // The positions argument from VoliceView is ignored; the captured adapter
                    // position is sent instead.
                    onVoiceListener?.onVoiceChange(position, changeValues)
                }

            })

            // colorNo must be a string that Color.parseColor accepts, such as "#RRGGBB", or
            // binding this row throws.
            holder.voiceView.setCurrentColor(Color.parseColor(bean.colorNo))
            // voiceValue is a 0..1 fraction scaled to the 0..100 range, e.g. 0.4 shows as 40.
            holder.voiceView.setCurrentValue(voiceVal * 100)


            holder.verticalSeekBar.setOnProgressUpdateListener(object :
                VerticalSeekBar.OnProgressUpdateListener {
                override fun onProgressUpdate(
                    seekBar: VerticalSeekBar,
                    progress: Float,
                    byUser: Boolean,
                ) {
                    // The float progress is truncated, e.g. 42.9 reaches the dialog as 42.
                    onVoiceListener?.onVoiceChange(position, progress.toInt())
                }

                override fun onStartTrackingTouch(seekBar: VerticalSeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: VerticalSeekBar?) {
                }

            })

            holder.verticalSeekBar.setProgressBgColor(Color.parseColor(bean.colorNo))
            // A 0..100 range keeps the seek bar on the same scale the dialog divides by 100.
            holder.verticalSeekBar.setMax(100f)
            holder.verticalSeekBar.setMin(0f)
            // Evaluates as voiceVal * 100f, so a stored 0.25 places the thumb at 25.
            holder.verticalSeekBar.setProgress(voiceVal*100.toFloat())

        }

        override fun getItemCount(): Int {
            return data.size
        }
    }
}
