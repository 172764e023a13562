/*
 * Takes a photo with the system camera into a file this app creates. start requests the camera
 * permission, makes a new jpg path and opens CameraActivity with it. CameraActivity has no screen
 * of its own: it only launches ACTION_IMAGE_CAPTURE with a FileProvider URI for that path, and
 * passes back OK, canceled, or RESULT_ERROR with a message. The caller's callback then checks the
 * file itself before calling OnCameraListener.
 */
package com.zensavex.ringmobile.ui.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.zensavex.ringmobile.action.AppActivity
import com.hjq.base.BaseActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 拍照: hands a new file to the system camera and returns it once the camera has written it.
 */
class CameraActivity : AppActivity() {

    companion object {
        private const val INTENT_KEY_IN_FILE = "file"
        private const val INTENT_KEY_OUT_ERROR = "error"
        /**
         * -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a failure inside this
         * activity can be told apart from the user backing out.
         */
        private const val RESULT_ERROR = -2

        fun start(activity: BaseActivity, listener: OnCameraListener?) {
            // The camera permission is declared, so the camera app may only be started once it is
            // granted.
            XXPermissions.with(activity)
                .permission(Manifest.permission.CAMERA)
                .request(OnPermissionCallback { permissions, all ->
                    if (!all) {
                        // Without every requested permission, start ends without calling the
                        // listener.
                        return@OnPermissionCallback
                    }
                    val file = createCameraFile(activity)
                    val intent = Intent(activity, CameraActivity::class.java)
                    intent.putExtra(INTENT_KEY_IN_FILE, file.path)
                    activity.startActivityForResult(intent) { resultCode, data ->
                        if (listener == null) {
                            return@startActivityForResult
                        }
                        // Any result other than OK or RESULT_ERROR, such as a cancel, deletes the
                        // prepared file.
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                // An OK result counts only if the camera wrote bytes into the
                                // file; an empty or missing file is reported as an error.
                                if (file.isFile && file.length() > 0) {
                                    listener.onSelected(file)
                                } else {
                                    listener.onError("no picture was taken")
                                }
                            }
                            RESULT_ERROR -> listener.onError(data?.getStringExtra(INTENT_KEY_OUT_ERROR) ?: "")
                            else -> file.delete()
                        }
                    }
                })
        }

        /**
         * A new jpg in the app's own pictures folder (no storage permission needed).
         */
        private fun createCameraFile(activity: BaseActivity): File {
            // getExternalFilesDir can return null when shared storage is unavailable; the cache
            // directory is used then.
            val folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.cacheDir
            if (!folder.exists()) {
                folder.mkdirs()
            }
            // Names are made to the second, with Locale.ROOT so the digits do not depend on the
            // user's locale.
            val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date()) + ".jpg"
            return File(folder, name)
        }
    }

    interface OnCameraListener {
        fun onSelected(file: File)

        fun onError(details: String)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initView() {
    }

    override fun initData() {
        val path = intent.getStringExtra(INTENT_KEY_IN_FILE)
        if (path == null) {
            finishWithError("no file given")
            return
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity is null when no installed app handles image capture. That case ends with
        // RESULT_ERROR instead of starting an intent nothing can handle.
        if (intent.resolveActivity(packageManager) == null) {
            finishWithError("no camera app")
            return
        }
        // The authority is the one of the FileProvider the manifest declares.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", File(path))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // The flags let the camera app write to and read the content URI for this one request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent) { resultCode, data ->
            setResult(if (resultCode == RESULT_OK) RESULT_OK else RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The caller reads the details from INTENT_KEY_OUT_ERROR and hands them to onError.
     */
    private fun finishWithError(details: String) {
        setResult(RESULT_ERROR, Intent().putExtra(INTENT_KEY_OUT_ERROR, details))
        finish()
    }
}
