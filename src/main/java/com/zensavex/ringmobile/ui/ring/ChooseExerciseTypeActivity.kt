/*
 * Lists the exercise types from MMkvUtils.getFilterExerciseType, plus a trailing -1 marker row
 * that opens EditExerciseTypeActivity, and starts RealHRExerciseHomeActivity once the user has
 * picked a type and a timing mode. A tap on a real type requires a connected device and then opens
 * a mode dialog. Regular mode launches at once. Single-group mode asks for a duration. Multi-group
 * mode chains duration, rest and group-count dialogs before dealWidthGroupTimeData builds the
 * segments. Across these callbacks two fields carry shared state: selectIndex keeps the chosen
 * type and groupTimeList collects the time segments. startToHrSport hands those segments to the
 * application object rather than to the intent.
 */
package com.zensavex.ringmobile.ui.ring

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.bean.HrBeltGroupBean
import com.zensavex.ringmobile.ble.ConnStatus
import com.zensavex.ringmobile.dialog.CommSingleSelectDialogView
import com.zensavex.ringmobile.dialog.HrBeltModelSelectView
import com.zensavex.ringmobile.emu.SportHrType
import com.zensavex.ringmobile.interfaces.OnCommonListener
import com.zensavex.ringmobile.utils.MMkvUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import timber.log.Timber

class ChooseExerciseTypeActivity : AppActivity() {

    private  var chooseExerciseTypeRy : RecyclerView ?= null
    private  var chooseExerciseTitleBar : TitleBar ?= null
    /**
     * Type ids shown in the list. After onResume the last entry is always -1. The adapter holds
     * this same list object, so changes appear after notifyDataSetChanged.
     */
    private  val list : ArrayList<Int> = arrayListOf()
    private  var adapter : ChooseExerciseTypeAdapter ?= null

    //选择的运动类型
    private var selectIndex = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_exercise_type_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {

        // 窗口内嵌适配全面屏
        setupWindowInsets(
            R.id.chooseRootView,
            R.id.chooseExerciseTypeRy
        )

        chooseExerciseTypeRy = findViewById(R.id.chooseExerciseTypeRy)
        chooseExerciseTitleBar = findViewById(R.id.chooseExerciseTitleBar)

        // Left empty here; onResume fills it and appends the marker.
        list.clear()

        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        chooseExerciseTypeRy?.layoutManager = manager

        adapter = ChooseExerciseTypeAdapter(list,this)
        chooseExerciseTypeRy?.adapter = adapter

        adapter?.setOnListener(object : OnCommonListener {
            override fun onItemClick(position: Int) {
                // The last position is the -1 marker added in onResume, so it opens the editor.
                // Only real types go on to the connection check and the mode dialog.
                if(position == list.size - 1){
                    //标记类，跳转到编辑界面
                    this@ChooseExerciseTypeActivity.startActivity(EditExerciseTypeActivity::class.java)
                }else{
                    // With no connected device, only a toast is shown and no dialog opens.
                    if(BaseApplication.getApplication().connStatus != ConnStatus.CONNECTED){
                        ToastUtils.show( resources.getString(R.string.string_device_not_conn) )
                        return
                    }
                    //当前选中的心率类型
                    val hrExerciseType = list[position]
                    chooseTimerModel( hrExerciseType )
                }
            }
        })

        chooseExerciseTitleBar?.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {

            }

            override fun onRightClick(view: View?) {
                this@ChooseExerciseTypeActivity.startActivity(EditExerciseTypeActivity::class.java)
            }

        })

    }

    override fun initData() {

    }

    override fun getLayoutView(): View? {
        return null
    }

    /**
     * Reloading on every resume shows changes made in EditExerciseTypeActivity when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        val filterExerciseType = MMkvUtils.getFilterExerciseType()
        //刷新全部数据
        list.clear()
        list.addAll( filterExerciseType )
        list.add(-1)   //最后一个不加数据，当做标记类
        adapter?.notifyDataSetChanged()
    }

    /**
     * Segments for timed modes. Both the single-group branch and chooseGroup clear it before
     * filling, so runs do not pile up. Regular mode passes it unchanged, but startToHrSport
     * ignores it in that mode.
     */
    private val groupTimeList = ArrayList<HrBeltGroupBean>()

    /**
     * 选择计时模式
     */
    private fun chooseTimerModel(hrExerciseType : Int){
        Timber.e("--------选择的类型hr=$hrExerciseType")
        selectIndex = hrExerciseType
        val dialog = HrBeltModelSelectView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        // Positions 0, 1 and 2 map to regular, single-group and multi-group. Any other position
        // only dismisses the dialog.
        dialog.setOnBeltModelSelectListener {position : Int ->
            dialog.dismiss()
            if(position == 0){
                //常规模式
                startToHrSport( hrExerciseType,true,0,groupTimeList)
            }
            if(position == 1){
                //单组模式
                toSelectCountDownTime(hrExerciseType,false)
            }
            if(position == 2){
                //多组模式
                toSelectCountDownTime(hrExerciseType,true)
            }
        }
    }

    /**
     * 选择倒计时时间
     * @param hrExerciseType Int
     * @param isGroup Boolean
     */
    private fun toSelectCountDownTime(hrExerciseType : Int, isGroup : Boolean){
        // Values are whole minutes as strings: 1 to 30 per group in group mode, 2 to 150 for a
        // single session.
        val data: MutableList<String> = ArrayList()
        if(isGroup){
            //组模式，每组时间1-30分钟
            for (i in 1..30) data.add(i.toString())
        }else{
            //单组模式
            for (i in 2..150) data.add(i.toString())
        }
        val dialog = CommSingleSelectDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setTitle(resources.getString(R.string.string_select_time))
        dialog.setDataSource(data, if(isGroup) 2 else 19)
        dialog.setUnitAndVisibility(resources.getString(R.string.string_time_min),true)
        dialog.setBtnTxt(resources.getString(R.string.string_cancel), resources.getString(if(isGroup) R.string.string_next else R.string.string_start))
        // goal is a minutes string and is turned into seconds, for example "20" becomes 1200.
        dialog.setOnGoalListener { goal :String ->
            dialog.dismiss()
            if(isGroup){
                //多组，选择完时间，再接着选择休息时间
                chooseGroupRestTime(goal.toInt()*60)
            }else{
                //单组
                groupTimeList.clear()
                // A single segment of type 0 covers the whole session, for example 45 minutes
                // gives (0, 0, 2700) and total_time 2700. A list of size 1 makes startToHrSport
                // send group_model 1.
                groupTimeList.add(HrBeltGroupBean(0,0,goal.toInt()*60))
                startToHrSport( hrExerciseType,false,goal.toInt()*60,groupTimeList)
            }
        }

        val window = dialog.window
        val lp = window?.attributes
        val dm = resources.displayMetrics
        // For example, a 1080 px wide screen gives a 918 px dialog.
        lp?.width = (dm.widthPixels * 0.85f).toInt() // 设置dialog宽度为屏幕宽度的85%
        window?.attributes = lp
    }

    /**
     * 选择多组的休息时间
     * @param sportTime Int
     */
    private fun chooseGroupRestTime(sportTime : Int){
        val data: MutableList<String> = ArrayList()
        //有休息时间  从10秒开始
        for (i in 1..12) data.add((i*10).toString())

        val dialog = CommSingleSelectDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setTitle(resources.getString(R.string.string_select_group_rest))
        dialog.setDataSource(data, 2)
        dialog.setUnitAndVisibility(resources.getString(R.string.string_time_second),true)
        dialog.setBtnTxt(resources.getString(R.string.string_cancel), resources.getString(R.string.string_next))
        dialog.setOnGoalListener { goal :String ->
            dialog.dismiss()
            //选择多组的组数
            chooseGroup(sportTime,goal.toInt())
        }

        val window = dialog.window
        val lp = window?.attributes
        val dm = resources.displayMetrics
        lp?.width = (dm.widthPixels * 0.85f).toInt() // 设置dialog宽度为屏幕宽度的85%
        window?.attributes = lp
    }

    /**
     * 选择多组的组数
     * @param sportTime Int  每组的运动时间(默认是秒)
     * @param restTime Int   每组的休息时间(默认是秒)
     */
    private fun chooseGroup(sportTime : Int,restTime : Int){
        groupTimeList.clear()
        val data: MutableList<String> = ArrayList()
        // Group counts run from 2 to 5. Unlike the two earlier dialogs, this one does not set its
        // button texts.
        for (i in 2..5) data.add(i.toString())
        val dialog = CommSingleSelectDialogView(this, com.hjq.base.R.style.BaseDialogTheme)
        dialog.show()
        dialog.setTitle(resources.getString(R.string.string_select_groups))
        dialog.setDataSource(data, 2)
        dialog.setUnitAndVisibility(resources.getString(R.string.string_group),true)
        dialog.setOnGoalListener { goal :String ->
            dialog.dismiss()
            //得到总的组数，然后进行数据处理，分析时间
            dealWidthGroupTimeData(sportTime,restTime,goal.toInt())
        }
        val window = dialog.window
        val lp = window?.attributes
        val dm = resources.displayMetrics
        lp?.width = (dm.widthPixels * 0.85f).toInt() // 设置dialog宽度为屏幕宽度的85%
        window?.attributes = lp
    }

    /**
     * 处理多组的数据
     * @param sportTime Int          每组的运动时间(默认是秒)
     * @param restTime Int           每组的休息时间(默认是秒)
     * @param groupNumbers Int       总的组数
     */
    private fun dealWidthGroupTimeData(sportTime : Int, restTime : Int, groupNumbers : Int){

        Timber.e("---------总的组数=$groupNumbers 类型=$selectIndex")
        val list1 = java.util.ArrayList<HrBeltGroupBean>()
        //0运动，1休息  休息时间在运动的中间，比如共5组，运动5段，休息4段
        val nums = groupNumbers + groupNumbers - 1
        var lastTime = 0    //上一个时间
        var type = 0
        // Even indexes are exercise and odd indexes are rest, and each segment starts where the
        // previous one ended. Example: sport 600, rest 30, 3 groups gives (0,0,600), (1,600,630),
        // (0,630,1230), (1,1230,1260), (0,1260,1860).
        for(index in 0 until nums){
            type = index % 2
            Timber.e("--------type=$type")

            if(type == 0){
                //运动
                list1.add( HrBeltGroupBean(type,lastTime,lastTime+sportTime) )
                lastTime += sportTime
            }else{
                //休息
                list1.add( HrBeltGroupBean(type,lastTime,lastTime+restTime) )
                lastTime += restTime
            }
        }

        groupTimeList.addAll(list1)

        //得到总的运动时间
        val endTime = groupTimeList[groupTimeList.size - 1].endTime

        // selectIndex supplies the type because it was not threaded through the dialog callbacks.
        startToHrSport( selectIndex,false, endTime ,groupTimeList )
    }

    private fun startToHrSport(hrExerciseType : Int,isNormalModel : Boolean,totalTime : Int, groupList : List<HrBeltGroupBean>){
        val intent = Intent(this, RealHRExerciseHomeActivity::class.java)
        intent.putExtra("hr_exercise_type", hrExerciseType)
        // 0 marks regular mode. Timed modes overwrite it: 1 for a single segment, 2 for more than
        // one.
        intent.putExtra("group_model", 0 )

        if(isNormalModel){
            // 常规模式
            intent.putExtra("is_normal_model",true)
        }else{
            //计时模式
            BaseApplication.getApplication().setHrExerciseGroupList(groupList)
            intent.putExtra("group_model", if(groupList.size > 1) 2 else 1 )
            intent.putExtra("is_normal_model", false)
            intent.putExtra("total_time", totalTime)
        }
        startActivity(intent)
    }

    /**
     * Uses each type id as its view type. The -1 marker gets the edit-card row, and every other id
     * gets an image and name row.
     */
    private class ChooseExerciseTypeAdapter( val list : List<Int>,val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var click : OnCommonListener ?= null

        fun setOnListener(c : OnCommonListener){
            click = c
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // layoutPosition is read at click time, so the listener reports the row's current
            // position rather than the one captured at bind time.
            holder.itemView.setOnClickListener {
                if(click != null) click!!.onItemClick(holder.layoutPosition)
            }
            if(holder is ChooseDescViewHolder){
                 holder.chooseExerciseTypeTv?.text = context.resources.getString(R.string.string_edit_type_card)
            }
            if(holder is ChooseExerciseViewHolder){
                // Index 0 of the returned array is used as an image resource and index 1 as a
                // string resource.
                val hrTypeBean =SportHrType.getImgIdAndName(list[position])
                holder.itemChooseExerciseTypeImgView?.setImageResource(hrTypeBean[0])
                holder.itemChooseExerciseTypeNameTv?.setText(hrTypeBean[1])
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // -1 is the marker id returned by getItemViewType.
            if(viewType == -1){
                return ChooseDescViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_exercise_desc_layout,parent,false))
            }else{
                return ChooseExerciseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_exercise_type_layout,parent,false))
            }
        }

        override fun getItemViewType(position: Int): Int {
            return list[position]
        }

        private class ChooseExerciseViewHolder(view : View ): RecyclerView.ViewHolder(view){
            val itemChooseExerciseTypeImgView : ImageView? = view.findViewById(R.id.itemChooseExerciseTypeImgView)
            val itemChooseExerciseTypeNameTv : TextView? = view.findViewById(R.id.itemChooseExerciseTypeNameTv)
        }

        private class ChooseDescViewHolder(view : View ): RecyclerView.ViewHolder(view){
             val chooseExerciseTypeTv : ShapeTextView? = view.findViewById(R.id.chooseExerciseTypeTv)
        }

    }

}
