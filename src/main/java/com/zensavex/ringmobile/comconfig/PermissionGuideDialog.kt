/*
 * Shows a dialog listing app permissions, each row with an allowed or not-allowed icon, a timeline
 * joining the rows and, for some rows, an action button. The caller shows the dialog so that
 * onCreate inflates the binding and creates the adapter, and only then calls setDeviceName,
 * setConnStatus and setData to fill it. A tap on a row's button sends that row's code to the
 * registered OnCommonListener. The bottom button only dismisses the dialog.
 */
package com.zensavex.ringmobile.comconfig

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.adapter.AppAdapter
import com.zensavex.ringmobile.databinding.DialogPermissionGuideLayoutBinding
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.WatchUtils
import com.zensavex.ringmobile.widget.TimeLineView
import com.hjq.base.BaseAdapter
import com.hjq.shape.view.ShapeTextView
import java.util.Locale

class PermissionGuideDialog : AppCompatDialog{
    private lateinit var binding:DialogPermissionGuideLayoutBinding
    private var listener : OnCommonListener ?= null
    private var permissionList : ArrayList<AppPermissionBean> = ArrayList()
    private var adapter : PermissionDescAdapter?=null
    fun setListener(l : OnCommonListener){listener= l}
    constructor(context: Context) : super(context)
    constructor(context: Context, theme: Int) : super(context, theme)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionGuideLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        adapter = PermissionDescAdapter(context)
        // The click is bound by child view id on the adapter, so every row's button shares this
        // one handler and the row is found from its position.
        adapter?.setOnChildClickListener(R.id.itemDialogPermissionStatusBtn,object: BaseAdapter.OnChildClickListener{
            override fun onChildClick(recyclerView: RecyclerView, childView: View, position: Int) {
                // The code is read from the adapter's current data, so it matches whatever list
                // setData last supplied.
                val integer = adapter?.data?.get(position)?.code
                integer?.let { listener?.onItemClick(it) }
            }
        })
        binding.dialogPermissionRy.adapter = adapter
        binding.permissionGuideBtnTv.setOnClickListener{
            dismiss()
        }
    }

    /**
     * The name line is hidden when WatchUtils.isEmpty reports the name empty, and otherwise the
     * name fills the placeholder in the string resource. This uses the binding, so call it only
     * after onCreate.
     */
    fun setDeviceName(name : String){
        if(WatchUtils.isEmpty(name)){
            binding.dialogPermissionDeviceNameTv.visibility = View.GONE
        }else{
            binding.dialogPermissionDeviceNameTv.visibility = View.VISIBLE
            binding.dialogPermissionDeviceNameTv.text = String.format(Locale.CHINA,context.resources.getString(R.string.string_device_name_hold),name)
        }
    }

    /**
     * Before onCreate the adapter is still null, and the list is dropped without error.
     */
    fun setData(data: List<AppPermissionBean>){
        adapter?.setData(data)
    }

    fun setConnStatus(conn : Boolean){
        binding.dialogPermissionNotConnDescTv.visibility = if (conn) View.GONE else View.VISIBLE
    }

    private class PermissionDescAdapter(context: Context) : AppAdapter<AppPermissionBean>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppAdapter<AppPermissionBean>.AppViewHolder {
            return PerViewHolder()
        }
        inner class PerViewHolder : AppAdapter<AppPermissionBean>.AppViewHolder(R.layout.item_dialog_permission_status_layout){
            private val itemDialogPermissionStatusImg : ImageView? = findViewById(R.id.itemDialogPermissionStatusImg)
            private val itemDialogPermissionTypeTv : TextView? = findViewById(R.id.itemDialogPermissionTypeTv)
            private val itemDialogPermissionStatusBtn : ShapeTextView? = findViewById(R.id.itemDialogPermissionStatusBtn)
            private val itemDialogPermissionTopLine : TimeLineView? = findViewById(R.id.itemDialogPermissionTopLine)
            private val itemDialogPermissionBotLine : TimeLineView? = findViewById(R.id.itemDialogPermissionBotLine)
            override fun onBindView(position: Int) {
                val item = getItem(position)
                // Only status 1 counts as allowed, and every other value gets the not-allowed
                // icon.
                itemDialogPermissionStatusImg?.setImageResource(if(item.permissionStatus == 1) R.mipmap.ic_allow_status_img else R.mipmap.ic_not_allow_status_img)
                itemDialogPermissionTypeTv?.text = item.permissionDesc
                // The top line is hidden on the first row and the bottom line on the last, so the
                // timeline starts and ends at the icons. With a single row both are hidden.
                // INVISIBLE keeps their space so the icons stay aligned.
                itemDialogPermissionTopLine?.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                itemDialogPermissionBotLine?.visibility = if (position != this@PermissionDescAdapter.count - 1) View.VISIBLE else View.INVISIBLE
                // Status 1 and -1 hide the button. Any other value, for example 0, shows it beside
                // the not-allowed icon.
                itemDialogPermissionStatusBtn?.visibility = if (item.permissionStatus == 1 || item.permissionStatus == -1) View.GONE else View.VISIBLE
            }
        }
    }
}
