/*
 * Shows an upgrade prompt for a new app version and then either opens the store listing or
 * downloads the APK and hands it to the system installer. The caller builds the dialog and calls
 * setActivity and setUpgradeListener, then calls setVersionData once the dialog has been shown. A
 * confirm tap branches on storeType. For a download, the button is swapped for a progress row that
 * the download listener updates. Success installs through a FileProvider URI after a delay, and
 * failure restores the button.
 */
package com.zensavex.ringmobile.comconfig

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import com.zensavex.ringmobile.R
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnDownloadListener
import com.hjq.shape.view.ShapeTextView
import java.io.File

/**
 * 自定义弹框->APP升级提示弹框
 */
class AppUpgradeDialog : AppCompatDialog, View.OnClickListener {


    /**
     * Lifecycle owner handed to EasyHttp.download; downloadApk returns without downloading while
     * this is null, so setActivity must be called before the confirm button is tapped.
     */
    private var activity: LifecycleOwner? = null //上下文
    private var appUpgradeVersionNameTv: TextView? = null //标题
    private var appUpgradeRemarkTv: TextView? = null //升级说明
    private var  appUpgradeDownloadProgressTv:TextView?= null//下载进度
    private  var appUpgradeDownloadProgressBar:ProgressBar?=null
    private  var appUpgradeCancelImg:ImageView?=null
    private  var appUpgradeConfirmTv:ShapeTextView?=null
    private  var appUpgradeDownloadLayout:LinearLayout?=null
    /**
     * Receives backState(2) when the close icon is tapped while updateMethod is 2, instead of the
     * dialog dismissing itself.
     */
    private var listener: UpgradeListener? = null

     fun setUpgradeListener(l: UpgradeListener){
        this.listener = l
    }

    /**
     * Set by setVersionData; both click branches return early while it is null.
     */
    private  var appInfo:AppVersionInfoBean?=null
    constructor(context: Context) : super(context)

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_app_upgrade_layout)
        initViews()
    }

    /**
     * The views exist only after setContentView in onCreate, so a setVersionData call made before
     * the dialog is shown stores appInfo but sets no text.
     */
    private fun initViews() {
        appUpgradeVersionNameTv = findViewById(R.id.appUpgradeVersionNameTv)
        appUpgradeRemarkTv = findViewById(R.id.appUpgradeRemarkTv)
        appUpgradeDownloadProgressTv = findViewById(R.id.appUpgradeDownloadProgressTv)
        appUpgradeDownloadProgressBar=findViewById(R.id.appUpgradeDownloadProgressBar)
        appUpgradeCancelImg=findViewById(R.id.appUpgradeCancelImg)
        appUpgradeConfirmTv=findViewById(R.id.appUpgradeConfirmTv)
        appUpgradeDownloadLayout=findViewById(R.id.appUpgradeDownloadLayout)
        appUpgradeCancelImg?.setOnClickListener(this)
        appUpgradeConfirmTv?.setOnClickListener(this)
        // With a max of 100, the progress value the listener receives is treated as a percentage,
        // matching the "%" shown in the text.
        appUpgradeDownloadProgressBar?.max=100



    }

    fun setActivity(act: LifecycleOwner){
        activity = act
    }

    /**
     * 设置升级数据
     */
    fun setVersionData(version: AppVersionInfoBean) {
        appInfo=version
        // For example, versionCode 12 gives "12 " followed by the localized upgrade string.
        appUpgradeVersionNameTv?.text = "${version.versionCode} "+context.resources.getString(R.string.string_version_upgrade)
        appUpgradeRemarkTv?.text = version.remark
    }

    override fun onClick(p0: View?) {
        when(p0?.id)
        {
            R.id.appUpgradeCancelImg->
            {
                if (appInfo==null)return
                // With updateMethod 2 the dialog stays open and the listener decides; any other
                // value just dismisses.
                if (appInfo!!.updateMethod==2)
                {
                    //强制更新
                    listener?.backState(2)
                }else{
                    dismiss()
                }


            }
            R.id.appUpgradeConfirmTv->{
                //更新
                if (appInfo==null)return
                // storeType 2 goes to the store, and fileUrl is passed along as the browser
                // fallback address.
                if (appInfo!!.storeType==2)
                {
                    //跳转google
                    dismiss()
                    appInfo?.fileUrl?.let {
                        openAppInGooglePlay(context,
                            it
                        )
                    }
                    return
                }
                // Hiding the button stops a second tap from starting another download;
                // onDownloadFail reverses this swap.
                appUpgradeConfirmTv?.visibility=View.GONE
                appUpgradeDownloadLayout?.visibility=View.VISIBLE
                appInfo?.fileUrl?.let { downloadApk(it) }


            }
        }
    }

    private fun downloadApk(url:String)
    {
        // Every download targets the same file name in the app's external files directory.
        val sdPath: String = context.getExternalFilesDir(null)?.path + "/sleep_ring.apk"
        if (activity==null)return
        EasyHttp.download(activity!!)
            .url(url)
            .file(sdPath)
            .listener(object : OnDownloadListener{
                override fun onDownloadSuccess(file: File?) {
                    // The install runs on the main looper 2000 ms after success and dismisses the
                    // dialog before launching the installer.
                    Handler(Looper.getMainLooper()).postDelayed({ install(context, file) }, 2000L)

                }

                override fun onDownloadProgressChange(file: File?, progress: Int) {
                    appUpgradeDownloadProgressBar?.progress=progress
                    // For example, progress 45 shows the downloading string followed by ": 45%".
                    appUpgradeDownloadProgressTv?.text=context.resources.getString(R.string.string_downloading)+": $progress%"



                }

                override fun onDownloadFail(file: File?, e: Exception?) {
                    appUpgradeDownloadProgressBar?.progress=0
                    appUpgradeDownloadLayout?.visibility=View.GONE
                    appUpgradeConfirmTv?.visibility=View.VISIBLE
                }

            })
            .start()
    }


    /**
     * 跳转到安装界面
     *
     * @param file 安装包
     */
    fun install(context: Context, file: File?) {
        // Dismissed first so the dialog does not remain over the installer screen.
        dismiss()
        val intent = Intent(Intent.ACTION_VIEW)
        //行为
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        //读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        //provider authorities
        val authority: String = context.packageName + ".provider"
        val apkUri: Uri
        // The authority is the package name plus ".provider", and file must be non-null because
        // the !! throws otherwise; the read-permission flag lets the installer open this content
        // URI.
        apkUri = FileProvider.getUriForFile(context, authority, file!!)
        //源文件的type
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        //启动
        context.startActivity(intent)
    }

    /**
     * Opens the Play Store page for this app's own package id. If no activity resolves, or the
     * launch throws ActivityNotFoundException, it opens the packageName argument in a browser
     * instead; here that argument is the fileUrl.
     */
    private fun openAppInGooglePlay(context: Context, packageName:String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            intent.setPackage("com.android.vending")

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                openAppInBrowser(context, packageName)
            }
        } catch (e: ActivityNotFoundException) {

            openAppInBrowser(context, packageName)
        }
    }
    private fun openAppInBrowser(context: Context, packageName:String) {
        // The string is parsed as a URI and shown with ACTION_VIEW.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(packageName)))
    }
}
