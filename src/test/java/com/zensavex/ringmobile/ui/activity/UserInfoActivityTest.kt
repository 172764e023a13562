/*
 * Edits the profile screen of a signed-in account through its dialogs and checks each change at
 * the server. The changes are a birthday ten years earlier (with the max heart rate following), a
 * height two wheel rows higher, and an avatar picked from a one-picture gallery and cropped.
 * Another test checks that back leaves the screen when the profile never loaded. Gallery answers
 * every MediaStore query with the single file in its companion field, which must be set before the
 * provider is queried. Static state is cleared before and after each test.
 */
package com.zensavex.ringmobile.ui.activity

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.widget.view.ScrollPickerView
import com.yalantis.ucrop.UCropActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.TestSupport
import com.zensavex.ringmobile.home.clearStaticState
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.AccountSteps
import com.zensavex.ringmobile.ui.image.ImageSelectActivity
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    /** The avatar passes FileProvider, whose roots (of each test's own folders) would outlive the test. */
    @Before
    @After
    fun newProcess() = clearStaticState()

    @Test
    fun birthdayAndHeightEditedThroughTheirDialogsAreSaved() {
        DBManager.getInstance().initUserDb()
        val phone = "13900000601"
        AccountSteps.signIn(phone) // a new account: a man born 2000-01-01, 170 cm
        val token = MMkvUtils.getAppToken()
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        TestSupport.awaitMain { screen.findViewById<TextView>(R.id.userInfoAccountTv).text.toString() == phone }
        val main = shadowOf(Looper.getMainLooper())
        // Waits past the double-tap guard, clicks, and runs what the click posted, so the dialog
        // exists when ShadowDialog is asked for it.
        fun tap(id: Int) {
            main.idleFor(Duration.ofSeconds(2)) // past the double-tap guard
            screen.findViewById<View>(id).performClick()
            main.idle()
        }
        // Fetches the profile afresh on each call, so each wait below sees the server's current
        // values.
        fun profile() = AccountSteps.serverProfile(token).getAsJsonObject("data")

        // Birthday ten years earlier: the max heart rate follows (220 - age for a man).
        tap(R.id.userInfoBirthdayView)
        var dialog = ShadowDialog.getLatestDialog()
        val years = dialog.findViewById<RecyclerView>(R.id.rv_date_year)!!
        // Scrolls up by ten times the height of the year list's first child; with 40 px rows that
        // is -400 px, ten years earlier.
        years.smoothScrollBy(0, -10 * years.getChildAt(0).height)
        main.idleFor(Duration.ofSeconds(2))
        dialog.findViewById<View>(R.id.tv_ui_confirm)!!.performClick()
        TestSupport.awaitMain { profile().get("birthday").asLong == WatchUtils.transToDate("1990-01-01") }
        // The new max is checked against the age the server now reports for the changed birthday.
        assertEquals(220 - profile().get("age").asInt, profile().getAsJsonObject("heartRateRegion").get("max").asInt)

        // Height two rows on along the wheel: 170 -> 172.
        tap(R.id.userInfoHeightView)
        dialog = ShadowDialog.getLatestDialog()
        AccountSteps.turn(dialog.findViewById<ScrollPickerView<*>>(R.id.dialogHeightPick)!!, 2)
        dialog.findViewById<View>(R.id.tv_ui_confirm)!!.performClick()
        TestSupport.awaitMain { profile().get("height").asInt == 172 }
    }

    @Test
    fun backLeavesTheScreenWhenTheProfileNeverLoaded() {
        DBManager.getInstance().initUserDb()
        MMkvUtils.setAppToken("") // not signed in: the profile request is refused
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /** The phone's gallery (MediaStore's pictures): the one picture [photo]. */
    class Gallery : ContentProvider() {
        companion object {
            /**
             * A query before the test assigns this throws UninitializedPropertyAccessException.
             */
            lateinit var photo: File
        }
        override fun onCreate() = true
        /**
         * Ignores the uri, projection, selection and order: every query yields one row whose DATA
         * column is the photo's path.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo.path)) }
        /**
         * Every other operation does nothing: no type, no inserted uri and zero rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun anAvatarPickedFromTheGalleryIsCroppedAndSent() {
        DBManager.getInstance().initUserDb()
        AccountSteps.signIn("13900000602")
        val token = MMkvUtils.getAppToken()
        // A photo of 800 x 600 in the gallery, which the app may read.
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg")
        photo.parentFile!!.mkdirs()
        // An 800 × 600 JPEG at quality 90, larger than the 512 the avatar is expected to end at.
        photo.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Gallery.photo = photo
        // Registered under MediaStore.AUTHORITY so that the app's gallery queries reach Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        TestSupport.awaitMain { screen.findViewById<TextView>(R.id.userInfoAccountTv).text.isNotEmpty() }

        // Avatar -> album: the gallery lists the photo and the user taps it.
        TestSupport.tap(screen.findViewById(R.id.updateHeadTv))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.albumTv)!!.performClick()
        // The album choice starts the picker for a result; its intent is used both to build the
        // picker and to route its result back.
        val pick = shadowOf(screen).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(ImageSelectActivity::class.java, pick.intent).setup().get()
        val grid = gallery.findViewById<RecyclerView>(R.id.rv_image_select_list)
        TestSupport.awaitMain { grid.adapter!!.itemCount == 1 }
        // Measuring and laying out the grid makes it create a view holder for position 0; without
        // that, findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_image_select_image).performClick()
        // Hands the picker's result code and intent to the screen as the answer to its request.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        // The crop squares it to at most 512 x 512; the profile update sends it as the avatar.
        val crop = shadowOf(screen).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The crop screen's result goes back the same way, after which the profile update sends
        // the avatar.
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        var avatar = ""
        // Polls the server until the avatar field is non-empty, keeping the value, which is then
        // opened as a file path.
        TestSupport.awaitMain { AccountSteps.serverProfile(token).getAsJsonObject("data").get("avatar").asString.also { avatar = it }.isNotEmpty() }
        // inJustDecodeBounds reads only the width and height into the options, without decoding
        // pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(avatar, it) }
        // From 800 × 600 the square side is 600, which is above 512, so 512 × 512 is expected.
        assertEquals(listOf(512, 512), listOf(size.outWidth, size.outHeight))
    }
}
