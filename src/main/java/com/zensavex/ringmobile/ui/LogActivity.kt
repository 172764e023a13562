/*
 * Shows one stored log for the connected device and the date passed in as "log_date", and lets the
 * user clear it or export it as a text file. initData sets saveFilePath to a "Log/" folder under
 * the app's external files directory, registers a receiver for the byte-change broadcast, and
 * loads the log. Each matching broadcast reloads the text through showLog. Export first writes the
 * text on screen to a file named after the current date, then the handler opens that file in
 * another app. onDestroy drops pending handler work and unregisters the receiver.
 */
package com.zensavex.ringmobile.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.GetJsonDataUtil
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogActivity :AppActivity(){

    private var logFileFoldTv: TextView?=null
    private var logNestView: NestedScrollView?=null
    private var logTv: TextView?=null
    /**
     * Stays null until initData runs, so the clear and export buttons rely on initData having set
     * it first.
     */
    var saveFilePath:String?=null

   /**
    * Message 0 reloads the log and reposts the runnable, which sends 0 again after one second.
    * Once a 0 arrives, this loop repeats until onDestroy removes it. Message 1 carries the
    * exported file's full path in obj.
    */
   val  handlers = object : Handler(Looper.getMainLooper()){
       override fun handleMessage(msg: Message) {
           super.handleMessage(msg)
           if (msg.what==0){
               showLog()
               getLog()
           }

           if (msg.what==1){
               hideDialog()
               val filePaths =   msg.obj as String
               val getJsonDataUtil = GetJsonDataUtil()
               getJsonDataUtil.openFileThirdApp(this@LogActivity, filePaths)
           }

       }
   }

    private val runnable =
        Runnable { handlers.sendEmptyMessage(0) }


    override fun getLayoutId(): Int {
       return R.layout.activity_log_layout
    }


    override fun getLayoutView(): View? {
       return null
    }

    override fun initView() {
        logFileFoldTv=findViewById(R.id.logFileFoldTv)
        logNestView=findViewById(R.id.logNestView)
        logTv=findViewById(R.id.logTv)

        val clearBtn = findViewById<Button>(R.id.clearBtn)
        val exportBtn = findViewById<Button>(R.id.exportBtn)

        // Clears the BLE manager's write byte data, deletes today's file, and blanks the view.
        // Nothing here touches the database record that showLog reads.
        clearBtn.setOnClickListener {
            BaseApplication.getBleApplication().bleManager.clearAllWriteByteData();
            dealFile()
            logTv?.text=""
        }

        exportBtn.setOnClickListener {
            // Taps less than 2000 ms apart are ignored, so one export cannot start twice.
            if (ClickUtils.isFastDoubleClick(2000L)) return@setOnClickListener
           exportFile()
        }
    }

    private fun dealFile() {
        //生成文件名称
        val fileName = WatchUtils.getCurrDate()//生成文件名称
        val filsName = "$fileName.txt"
        // The folder path already ends in "/", so the date name is appended straight to it.
        val file = File(saveFilePath + filsName)
        if (file.isFile && file.exists()) {
            file.delete()
        }
    }

    private fun exportFile() {
        showDialog("Loading...");
        val getJsonDataUtil = GetJsonDataUtil()
        // The text is captured before the coroutine starts, so a broadcast that updates the view
        // during the delay does not change what is written.
        val logTtrt = logTv?.text.toString()

        val fileName = WatchUtils.getCurrDate()//生成文件名称
        val filsName = "$fileName.txt"

        // Deletes any file already saved under today's name before the new write.
        dealFile()
        lifecycleScope.launch {
            delay(1000)
            getJsonDataUtil.writeTxtToFile(
                logTtrt,
                saveFilePath,
                filsName
            )
            val fileAbsolutePath = saveFilePath + filsName
            val message = handlers.obtainMessage()
            message.what=1
            message.obj=fileAbsolutePath
            // The extra two-second delay keeps the loading dialog up before message 1 hides it and
            // opens the file.
            handlers.sendMessageDelayed(message,2000)
        }

    }


    override fun initData() {
        val byteChangeFilter = IntentFilter("com.zensavex.blelibrary.byte.change")
        // The registerReceiver overload with a flags argument is used only from API 26 upward, and
        // the two-argument form is used below that.
        if (Build.VERSION.SDK_INT>=26){
            registerReceiver(broadcastReceiver, byteChangeFilter,Context.RECEIVER_EXPORTED);
        }else{
            registerReceiver(broadcastReceiver, byteChangeFilter);
        }
        val filePath = getExternalFilesDir(null)?.path
        saveFilePath = "$filePath/Log/"
        logFileFoldTv?.text = "文件存储目录:$saveFilePath"

        showLog()
    }

    private fun showLog(){
        val extraType = intent.getBooleanExtra("sport_type", false)

        val connDeviceName = MMkvUtils.getConnDeviceName()
        // Leaves the current text unchanged when no device name is stored or no record matches the
        // device and date.
        if (WatchUtils.isEmpty(connDeviceName)) return
        val logDate = intent.getStringExtra("log_date")
        val querySpecialLog = DBManager.getInstance().querySpecialLog(connDeviceName, logDate)
            ?: return

        logTv?.text=""
        logTv?.text = querySpecialLog.logStr
    }

    private fun getLog() {
        handlers.postDelayed(runnable,1000)
    }


    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action;
           if ("com.zensavex.blelibrary.byte.change"==action){
               showLog()
           }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also cancels a pending export message, so the file is not opened after the activity is
        // gone.
        handlers.removeCallbacksAndMessages(null)
        unregisterReceiver(broadcastReceiver)
    }
}
