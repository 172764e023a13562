/*
 * Lists the saved log records newest first and shows the stored FCM token when one exists. Tapping
 * a row opens LogActivity with that record's dateStr as "log_date". A long press asks to delete
 * that one record, and the title bar's right button asks to delete every log for the connected
 * device. After a confirmed deletion, handler message 0 runs initData again one second later to
 * reload the list from the database.
 */
package com.zensavex.ringmobile.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.adapter.AppAdapter
import com.zensavex.ringmobile.dialog.ConfirmDialogView
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.LogHexBean
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.hjq.widget.layout.WrapRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogRecordActivity :AppActivity(){
   var adapter:LogRecordAdapter?=null

    private var fcmTokenTv:TextView?=null
     private var logRecordTitleBar: TitleBar?=null
    private  var logRecordRecyclerView: WrapRecyclerView?=null

    /**
     * Message 0 is sent only after a confirmed deletion, and it triggers a full reload.
     */
    private val handlers = object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what==0){
                initData()
            }
        }
    }
    private val strBuilder = StringBuilder()

    override fun getLayoutId(): Int {
        return R.layout.activity_log_record_layout
    }


    override fun getLayoutView(): View? {
       return null
    }

    override fun initView() {
        fcmTokenTv=findViewById(R.id.fcmTokenTv)
        logRecordTitleBar=findViewById(R.id.logRecordTitleBar)
        logRecordRecyclerView=findViewById(R.id.logRecordRecyclerView)

        val fcmToken = MMkvUtils.getFCMToken()
        if (!WatchUtils.isEmpty(fcmToken)){
            fcmTokenTv?.text=fcmToken
        }

        adapter = LogRecordAdapter(this)

        adapter?.setOnItemClickListener{ recyclerView, itemView, position ->
            val intent = Intent(this@LogRecordActivity, LogActivity::class.java)
            intent.putExtra("log_date", adapter?.getItem(position)?.dateStr)
            startActivity(intent)
        }
        adapter?.setOnItemLongClickListener{ recyclerView, itemView, position ->

            val item = adapter?.getItem(position)
            if (null!=item){
                // Passes the record's _id, not its list position, so deleteLog receives a database
                // id.
                deleteLog(item._id)
            }
            true
        }
        logRecordRecyclerView?.adapter=adapter
        logRecordTitleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: View?) {
                finish()
            }

            override fun onTitleClick(titleBar: View?) {

            }

            override fun onRightClick(titleBar: View?) {
              // -1 is the marker deleteLog uses to mean "all logs".
              deleteLog(-1)
            }

        })
    }

    /**
     * Despite its name, position is a record id, or -1 to mean delete all. type 0 from the dialog
     * means confirm.
     */
    private fun deleteLog(position: Long) {
        val dialog =  ConfirmDialogView(
            this,
            com.hjq.base.R.style.BaseDialogTheme
        )

        dialog.show()
        dialog.setConfirmTitle(resources.getString(R.string.string_prompt))
        dialog.setContent(if (position==-1L) "是否清除所有log?" else "是否删除该条log?")
        dialog.setClick { type -> dialog.dismiss()
            if (type == 0){
                //删除
                if (position==-1L){
                    val connDeviceName = MMkvUtils.getConnDeviceName()
                    // With no stored device name, nothing is deleted, but the reload below still
                    // runs.
                    if (!WatchUtils.isEmpty(connDeviceName)) {
                        DBManager.getInstance().deleteAll(connDeviceName)
                    }
                }else{
                    DBManager.getInstance().deleteLog(position)
                }
                handlers.sendEmptyMessageDelayed(0,1000)
            }
        }
    }

    override fun initData() {
      //初始化数据
        lifecycleScope.launch(Dispatchers.IO) {
            val queryAllLog = DBManager.getInstance().queryAllLog()
            // A null or empty result clears the list, so the last deleted record does not stay on
            // screen.
            if (null == queryAllLog || queryAllLog.isEmpty()) {
                withContext(Dispatchers.Main) {
                    adapter?.clearData()
                }
                return@launch
            }

            if (queryAllLog.size > 1) {
                // Sorts in place by saveTime, newest first. For example, saveTime values 100 and
                // 200 are shown as 200 then 100.
                queryAllLog.sortByDescending { it.saveTime }
            }

            withContext(Dispatchers.Main) {
                adapter?.setData(queryAllLog)
            }
        }
    }








    /**
     * Uses one row layout for every item regardless of viewType. Each row shows only the record's
     * dateStr.
     */
    class LogRecordAdapter(context: Context) :AppAdapter<LogHexBean>(context){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
           return LogVieHolder()
        }

        private inner class LogVieHolder:AppViewHolder(R.layout.item_log_record_layout){

            private val logTitleTv: ShapeTextView? =findViewById(R.id.itemLogRecordTv)

            override fun onBindView(position: Int) {
                logTitleTv?.text=getItem(position).dateStr
            }

        }
    }
}
