/*
 * Drives PlayRelaxAudioService with data from the test server under Robolectric. bound() creates
 * the service, registers its binder so BaseApplication.bindPlayAudioService connects to it, and
 * waits until the app holds that instance. page() fetches one page of records through EasyHttp,
 * beans() maps them with Gson, and rows() shows an adapter in a RecyclerView. One test follows a
 * single audio through play, pause, resume from the notification and stop by timer. Another plays
 * three white noises at once, with separate volumes, pause and resume, and a timer stop. Every
 * source plays five minutes, and each created player is kept in players.
 */
package com.zensavex.ringmobile.services

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.hjq.http.EasyHttp
import com.hjq.http.config.IRequestApi
import com.hjq.http.listener.OnHttpListener
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.MainActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.TestSupport.awaitMain
import com.zensavex.ringmobile.adapter.AudioStationAdapter
import com.zensavex.ringmobile.adapter.PlayRecordAdapter
import com.zensavex.ringmobile.adapter.RelaxAudioAdapter2
import com.zensavex.ringmobile.adapter.WhiteNoiseAdapter
import com.zensavex.ringmobile.bean.AudioStationBean
import com.zensavex.ringmobile.bean.PlayAudioBean
import com.zensavex.ringmobile.bean.RelaxAudioBean
import com.zensavex.ringmobile.bean.WhiteNoiseItemBean
import com.zensavex.ringmobile.dialog.PlayTimerDialog
import com.zensavex.ringmobile.dialog.VoiceSetDialog
import com.zensavex.ringmobile.http.HttpDataBean
import com.zensavex.ringmobile.http.api.AudioStationPagerApi
import com.zensavex.ringmobile.http.api.PlayRecordApi
import com.zensavex.ringmobile.http.api.RelaxAudioItemTypeApi
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.view.HomePlayControlView
import com.zensavex.ringmobile.view.VerticalSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayRelaxAudioServiceTest {

    private val server = TestSupport.server
    private val app = BaseApplication.getApplication()
    /**
     * Ended players stay in this list, so a sound's live player is found by its URL as data source
     * and a state other than END.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // Robolectric's MediaPlayer decodes nothing: every source the server names plays for five minutes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300_000, 0) }
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // Lets the service post its media notification, which notification() reads.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** BaseApplication's own binding, handed the service's binder as the platform would. */
    private fun bound(): PlayRelaxAudioService {
        val intent = Intent(app, PlayRelaxAudioService::class.java)
        // Only create() is run; onBind is then called by hand to get the binder.
        val service = Robolectric.buildService(PlayRelaxAudioService::class.java, intent).create().get()
        // Robolectric hands this binder to a bindService for this intent, so the app's connection
        // receives this same service once the main looper runs it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        app.bindPlayAudioService()
        awaitMain { app.playRelaxAudioService === service }
        return service
    }

    /** The records of one of the server's pages. */
    private fun page(api: IRequestApi): JsonArray {
        var reply: String? = null
        EasyHttp.get(TestSupport.resumedOwner()).api(api).request(object : OnHttpListener<String> {
            override fun onHttpSuccess(result: String?) { reply = result }
            override fun onHttpFail(e: Exception?) { reply = "failed $e" }
        })
        awaitMain { reply != null }
        // The reply's data object holds the records array; a "failed" reply is not JSON and fails
        // here.
        return Gson().fromJson(reply, HttpDataBean::class.java).data.asJsonObject.getAsJsonArray("records")
    }

    /**
     * reified lets T::class.java be used; each record is parsed on its own.
     */
    private inline fun <reified T> beans(records: JsonArray): List<T> = records.map { Gson().fromJson(it, T::class.java) }

    private fun rows(activity: Activity, adapter: RecyclerView.Adapter<*>): RecyclerView {
        // Each call replaces the activity's content, so only the latest list is on screen; idling
        // lays it out so view holders exist.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    /**
     * Fails if the row at that position has not been laid out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /** The media notification: its title, and whether it is the ongoing one of a playing service. */
    private fun notification(): Pair<String, Boolean> {
        // single() fails if more than one notification was posted; the second value is whether
        // FLAG_ONGOING_EVENT is set.
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to (n.flags and Notification.FLAG_ONGOING_EVENT != 0)
    }

    /**
     * Advances the main looper's clock and runs whatever falls due, so delayed timer ticks fire.
     */
    private fun idle(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun anAudioFromTheServerPlaysPausesAndStopsWhenTheTimerRunsOut() {
        val service = bound()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val stations = rows(activity, AudioStationAdapter(activity, beans<AudioStationBean>(page(AudioStationPagerApi())), activity))
        assertEquals("Evening wind-down", stations.text(0, R.id.itemAudioStationLineTitleTv))

        // By the query EasyHttpRequestTest expects, this is current 1, size 10 and typeId 1; the
        // white noises below use typeId 2.
        val records = page(RelaxAudioItemTypeApi().setParams(1, 0, 10, 1))
        val audios = beans<RelaxAudioBean>(records)
        val adapter = RelaxAudioAdapter2(activity, audios)
        // Does what a list screen would: set playAudioBean from the tapped bean, then start the
        // audioUrl of the raw record at the same position.
        adapter.setOnItemClick(object : OnCommonListener {
            override fun onItemClick(position: Int) {
                service.playAudioBean = PlayAudioBean().apply {
                    audioType = 1; audioId = audios[position].audioId; audioName = audios[position].audioName
                    audioImageUrl = audios[position].coverImgUrl
                }
                service.startMediaPlay(records[position].asJsonObject["audioUrl"].asString, true)
            }
        })
        val list = rows(activity, adapter)
        assertEquals("Waves", list.text(1, R.id.itemRelaxAudioTitleTv))
        // Row 0 is the "Rain" record, so the service and the notification take that title.
        list.row(0).performClick()
        assertTrue(service.playState)
        assertEquals("Rain" to true, notification())

        // The play history marks the item that plays.
        val history = rows(activity, PlayRecordAdapter(activity, beans<PlayRecordApi.PlayItemBean>(page(PlayRecordApi())).toMutableList()))
        // The history's first row is drawn in #C276E2, the color marking the item that plays.
        assertEquals(Color.parseColor("#C276E2"), history.row(0).findViewById<TextView>(R.id.itemPlayRecordTitle).currentTextColor)

        val player = HomePlayControlView(activity, Robolectric.buildAttributeSet().build())
        player.setPlayData(service)
        assertEquals("Rain", player.findViewById<TextView>(R.id.homePlayingAudioNameTv).text.toString())
        val box = player.findViewById<CheckBox>(R.id.homePlayingStateCheckBox)
        assertTrue(box.isChecked)
        idle(Duration.ofSeconds(5))
        // isPressed is set before performClick, as during a real touch.
        box.isPressed = true
        box.performClick()
        assertFalse(service.playState)
        assertEquals("Rain" to false, notification())
        // The notification's button plays it again.
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.playState)
        assertEquals("Rain" to true, notification())

        val timer = PlayTimerDialog(activity)
        timer.setOnItemClick(object : OnCommonListener {
            // The dialog passes minutes, turned into seconds here: the second row gives 15, so
            // startCountDown(900), and 15 is stored as the play timer.
            override fun onItemClick(position: Int) = service.startCountDown(position * 60)
        })
        timer.show()
        shadowOf(Looper.getMainLooper()).idle()
        timer.findViewById<RecyclerView>(R.id.dialogTimerRecyclerView)!!.row(1).performClick()
        assertEquals(15, MMkvUtils.getPlayTimer())
        // At 14 minutes it still plays; 62 more seconds pass the 15-minute mark with 2 s to spare,
        // then playback pauses and the stored timer is back to 0.
        idle(Duration.ofMinutes(14))
        assertTrue(service.playState)
        idle(Duration.ofSeconds(62))
        assertFalse(service.playState)
        assertEquals("Rain" to false, notification())
        assertEquals(0, MMkvUtils.getPlayTimer())
    }

    @Test
    fun threeWhiteNoisesFromTheServerPlayTogetherEachAtItsOwnVolume() {
        val service = bound()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val noises = beans<WhiteNoiseItemBean>(page(RelaxAudioItemTypeApi().setParams(1, 0, 10, 2)))
        val adapter = WhiteNoiseAdapter(activity, noises)
        adapter.setOnClick(object : OnCommonListener {
            override fun onItemClick(position: Int) {
                // The bean is marked checked before being added, as the selection screen would do.
                noises[position].isChecked = true
                service.addAudioSource(noises[position])
            }
        })
        val list = rows(activity, adapter)
        assertEquals("Fire", list.text(1, R.id.itemWhiteNoiseNameTv))
        (0..2).forEach { list.row(it).performClick() }
        // single() fails if a sound has no live player or more than one.
        fun player(noise: WhiteNoiseItemBean) = players.single {
            it.dataSource == DataSource.toDataSource(noise.audioUrl) && it.state != ShadowMediaPlayer.State.END
        }
        noises.forEach { assertEquals(ShadowMediaPlayer.State.STARTED, player(it).state) }
        assertEquals(app.getString(R.string.string_white_noise) to true, notification())

        val voices = VoiceSetDialog(activity)
        voices.show()
        // The dialog gets the service's white noise list, so its row 1 is noises[1].
        voices.setVoiceData(service.playWhiteNoiseList)
        shadowOf(Looper.getMainLooper()).idle()
        voices.findViewById<RecyclerView>(R.id.dialogVoiceRecyclerView)!!.row(1)
            .findViewById<VerticalSeekBar>(R.id.verticalSeekBar).setProgress(30f)
        assertEquals(0.3f, player(noises[1]).leftVolume)
        assertEquals(1f, player(noises[0]).leftVolume)
        assertEquals(1f, player(noises[2]).leftVolume)

        val home = HomePlayControlView(activity, Robolectric.buildAttributeSet().build())
        home.setPlayData(service)
        shadowOf(Looper.getMainLooper()).idle()
        // The mini player lists all three sounds.
        assertEquals(3, home.findViewById<RecyclerView>(R.id.homePlayRecyclerView).adapter!!.itemCount)
        idle(Duration.ofSeconds(5))
        val box = home.findViewById<CheckBox>(R.id.homePlayingStateCheckBox)
        box.isPressed = true
        box.performClick()
        noises.forEach { assertEquals(ShadowMediaPlayer.State.PAUSED, player(it).state) }
        assertEquals(app.getString(R.string.string_white_noise) to false, notification())
        // isPressed is still true from the tap above, so this second click resumes all three.
        box.performClick()
        noises.forEach { assertEquals(ShadowMediaPlayer.State.STARTED, player(it).state) }

        // When the timer runs out, the sounds stop and the notification and mini player say so.
        service.startCountDown(60)
        idle(Duration.ofSeconds(62))
        noises.forEach { assertEquals(ShadowMediaPlayer.State.PAUSED, player(it).state) }
        assertEquals(app.getString(R.string.string_white_noise) to false, notification())
        // The mini player is refreshed from the service; only then is its box unchecked.
        home.setPlayData(service)
        assertFalse(box.isChecked)
    }

    @Test
    fun addingASoundKeepsTheVolumeSetForAnEarlierOne() {
        val service = bound()
        val noises = beans<WhiteNoiseItemBean>(page(RelaxAudioItemTypeApi().setParams(1, 0, 10, 2)))
        // Volume 0.3 is set for the first sound before a second one is added, and the first player
        // must keep it.
        service.addAudioSource(noises[0])
        service.setAudioMediaPlayVoice(noises[0].audioId, 0.3f) // the volume dialog's slider at 30
        service.addAudioSource(noises[1])
        val first = players.single { it.dataSource == DataSource.toDataSource(noises[0].audioUrl) && it.state != ShadowMediaPlayer.State.END }
        assertEquals(0.3f, first.leftVolume)
    }
}
