/*
 * Lets the user fill in a profile (name, sex, birthday, height, weight and distance unit) and then
 * continues to HomeActivity. initData asks HomeMineViewModel for the current profile, and its
 * observer stores the result in userInfo and fills the rows. Each row's click handler opens a
 * picker whose choice updates both the row text and the shared userInfo object in memory. The
 * submit button sends userInfo through updateUserData, and the updateHeartData observer either
 * shows an error toast or moves to the home screen. The unit flag lives in both
 * userInfo.mileageUnit and MMkvUtils, and showUnit keeps the two in step.
 */
package com.zensavex.ringmobile.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.databinding.ActivityCompleteUserInfoLayoutBinding
import com.zensavex.ringmobile.dialog.DateDialog
import com.zensavex.ringmobile.dialog.DoubleDialogVIew
import com.zensavex.ringmobile.dialog.HeightSelectDialog
import com.zensavex.ringmobile.dialog.SexDialogView
import com.zensavex.ringmobile.dialog.SinalDialogVIew
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.base.BaseDialog
import com.hjq.toast.ToastUtils
import org.apache.commons.lang.StringUtils
import timber.log.Timber
import java.util.Locale

class CompleteUserInfoActivity:AppActivity() {
  /**
   * Assigned in getLayoutView. Every click handler and render method reads it.
   */
  private  lateinit var  binding:ActivityCompleteUserInfoLayoutBinding

    /**
     * Inflates the view binding and hands its root to the base activity as the screen's content.
     */
    override fun getLayoutView(): View {
        binding= ActivityCompleteUserInfoLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Created in initData. Calls through it are null-safe, so any call made before initData does
     * nothing.
     */
    private var  viewModel:HomeMineViewModel? = null

    override fun initView() {
        // The height row opens its picker only when the row already shows a value. An empty row
        // text leaves numHeight null and no dialog appears.
        binding.completeUserHeightView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }

            var height=binding.completeUserHeightView.getRightTxt()
            var numHeight:String?=null
            if (!WatchUtils.isEmpty(height)){
                // Row text has the form "<number> <unit>", so "170 cm" becomes "170". That number
                // is used to preselect the picker.
                numHeight=StringUtils.substringBefore(height," ")
            }

            numHeight?.let { it1 -> showHeightDialog(it1) }

        }

        binding.completeUserWeightView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            var weight=binding.completeUserWeightView.getRightTxt()
            Timber.e("-----体重=$weight")
            var numStr:String? = null
            if (!WatchUtils.isEmpty(weight)){
                numStr = StringUtils.substringBefore(weight," ")
            }

            numStr?.let {
                // Splits a value such as "65.5" into the whole part 65 and the tenths digit 5.
                // These match the two wheels of the weight dialog.
                val weightNum=StringUtils.substringBefore(it,".")
                val weightLbNum=StringUtils.substringAfter(it,".")
                val strToInt = Integer.parseInt( weightNum, 10)
                val strLtoInt = Integer.parseInt( weightLbNum, 10)
                showWeightDialog(strToInt,strLtoInt)
            }
        }


        binding.completeUserBirthdayView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            showBirthday()
        }


        binding.completeUserSexView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            showSexDialog()

        }

        binding.completeInfoUnitView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            showUnit()
        }

        binding.completeUserInfoSubmitTv.setOnClickListener {
            if (ClickUtils.isFastDoubleClick()){
                return@setOnClickListener
            }
            // Nothing is sent until the view model has delivered a profile, because every edit is
            // written into that object.
            if (userInfo==null){
            return@setOnClickListener
            }
            val name=binding.completeUserNameEdit.text.toString()
            if (WatchUtils.isEmpty(name)){
                ToastUtils.show(resources.getString(R.string.string_please_input_content))
                return@setOnClickListener
            }
            userInfo?.nickname=name
            //恢复初始值
            userInfo?.activityLevel =null
            // Activity level and exercise target are cleared to null before upload, next to the
            // existing note about restoring initial values.
            userInfo?.exerciseTarget =null
            viewModel?.updateUserData(this@CompleteUserInfoActivity,userInfo!!,false)


        }


    }

    override fun initData() {
        viewModel=    ViewModelProvider(this).get(HomeMineViewModel::class.java)
        // userInfo is assigned before the null check, so a null result also clears any profile
        // held earlier.
        viewModel?.userInfoData?.observe(this@CompleteUserInfoActivity){
            this@CompleteUserInfoActivity.userInfo=it
            if (it == null) return@observe
            showUserInfoData(it,false)
        }

        //observer update result
        viewModel?.updateHeartData?.observe(this@CompleteUserInfoActivity){
            if (it == null) return@observe
            // Entries are handled in order. The first entry whose what is 0 shows its message and
            // stops processing the rest. A what of 1 opens HomeActivity and closes this screen.
            it.forEach { (what, msg) ->
                if (what == 0) {
                    ToastUtils.show(msg)
                    return@observe
                }else if(what==1){
                    //跳转首页
                    startActivity(HomeActivity::class.java)
                    finish()
                }

            }
        }

        // Starts the load whose result reaches the userInfoData observer above.
        viewModel?.getUserInfoData(this@CompleteUserInfoActivity)

    }
/**
 * The working copy of the profile. Every picker edits it in place, and the submit button uploads
 * it.
 */
private var userInfo:UserInfoApi.UserInfoBean?=null

    /**
     * Renders a profile into the rows. isChangeUnit is true only when called from showUnit, and in
     * that case the name field is left alone so a name already typed is not overwritten.
     * mileageUnit 0 means metric: height shows in cm and weight in kg to one decimal. Any other
     * value shows converted inch and lb figures.
     */
    private fun showUserInfoData(it: UserInfoApi.UserInfoBean, isChangeUnit:Boolean) {
        //头像姓名等
        val url = it.avatar
        var isKm = true
        isKm = it.mileageUnit == 0
        // Stores the unit so showHeightDialog, which reads MMkvUtils rather than userInfo, uses
        // the same system.
        MMkvUtils.saveAppUnit(isKm)
        //国际标准 公制单位

        Timber.e("----url=" + url)
        //显示用户名
        val userName =
            if (WatchUtils.isEmpty(it.nickname)) (if (WatchUtils.isEmpty(it.mobile)) it.email else it.mobile) else it.nickname

        // Name falls back from nickname to mobile, then to email.
        if(!isChangeUnit){
            binding.completeUserNameEdit.setText(userName)
        }
        binding.completeUserSexView.setRightTxt(if (it.gender == 0) resources.getString(R.string.string_man) else resources.getString(R.string.string_women))
        binding.completeUserBirthdayView.setRightTxt(
            WatchUtils.formatTime(
                it.birthday,
                "yyyy-MM-dd"
            )
        )
        var  height = it.height
        var weight = it.weight

        binding.completeUserHeightView.setRightTxt(if (isKm) height.toString() + " " + resources.getString(R.string.string_cm_unit) else CalculateUtils.cmToInchValue(
            height
        )
            .toString() + " " + resources.getString(R.string.string_cm_mi_unit)
            )
        binding.completeUserWeightView.setRightTxt(if (isKm) CalculateUtils.formatOnePoint(weight)
            .toString() + " " + resources.getString(R.string.string_kg_unit) else CalculateUtils.kgToLbValueOnPoint(weight)
            .toString() + " " + resources.getString(R.string.string_kg_mi_unit)
            )
        //距离单位
        binding.completeInfoUnitView.setRightTxt(if (it.mileageUnit == 0) resources.getString(R.string.string_km_unit) else resources.getString(R.string.string_mi_unit))

        //保存年龄和数据到数据库
        MMkvUtils.saveUserAge(WatchUtils.getAgeFromBirthTime(WatchUtils.getFormatDate(it.birthday,"yyyy-MM-dd")))

              // Copies the userInfo field, not the parameter, into the local database record. Both
              // are the same object in either caller. Because showUnit calls this method, any
              // edits made so far are also written locally whenever the unit is switched.
              userInfo?.let {
                  val userInfoDb = DBManager.getInstance().userInfoDb
                  userInfoDb.height= it.height
                  userInfoDb.weight= it.weight
                  userInfoDb.gender=it.gender
                  userInfoDb.birthday=it.birthday
                  userInfoDb.femaleHealthStatus=it.femaleHealthStatus
                  userInfoDb.maxHeart= it.heartRateRegion.max
                  DBManager.getInstance().updateUserInfoDb(userInfoDb)
              }



    }

    /**
     * Builds one picker entry per whole number from 120 to 250 cm, or over the inch range
     * converted from those bounds. The preselected index is defaultHeight minus startHeight, so a
     * current 170 cm gives index 50.
     */
    private fun showHeightDialog(contentItem: String?) {
        val integerArrayList = ArrayList<String>()

        var defaultHeight=0

        //一米到两米五
        var startHeight: Int = 120
        var endHeight = 250
        // The unit is taken from MMkvUtils, which showUserInfoData and showUnit keep updated.
        var isCMT = MMkvUtils.getAppUnit()
        if (!isCMT) {
            startHeight= CalculateUtils.cmToInchValue(startHeight)
            endHeight=CalculateUtils.cmToInchValue(endHeight)
        }


        if (startHeight <= endHeight) {
            var i = startHeight
            while (i <= endHeight) {
                integerArrayList.add("" + i)
                if (i.toString() == contentItem) defaultHeight = i
                i++
            }
        }

        HeightSelectDialog.Builder(this@CompleteUserInfoActivity, integerArrayList)
            .setCancelable(false)
            .setTitleTx(resources.getString(R.string.string_height) )
            .setUnitShow(true,if(isCMT)resources.getString(R.string.string_cm_unit) else resources.getString(
            R.string.string_cm_mi_unit))
            .setSelectItemColor(true)
            .setDefaultSelect(defaultHeight - startHeight)
            .setSignalSelectListener { content, id ->

                var intContent=content!!.toInt()

                // The row shows the value as picked, in the displayed unit. userInfo always stores
                // centimetres.
                binding.completeUserHeightView.setRightTxt(content+" "+if(isCMT)resources.getString(R.string.string_cm_unit) else resources.getString(
                    R.string.string_cm_mi_unit))

                if(userInfo!=null){
                    //保存身高
                        intContent?.let {
                            // Imperial picks are converted with inchToCm and capped at 250, the
                            // same upper bound as the metric list.
                            val value =
                                if (isCMT) it else Math.min(CalculateUtils.inchToCm(it), 250)
                            userInfo!!.height=value

                        }
                }


            }.show()

    }

    /**
     * Opens a two-wheel weight picker. kg is the whole part and lb is the tenths digit parsed from
     * the row, whatever the unit. The first wheel covers 30 to 254 kg, or both bounds converted to
     * pounds when mileageUnit is not 0. The second wheel holds the digits 0 to 9.
     */
    private fun showWeightDialog(kg: Int,lb: Int) {
        var starWeight = 30
        // The unit comes from userInfo here, not from MMkvUtils. Without a loaded profile the
        // dialog falls back to imperial.
        var isKm =false
            if(userInfo!=null){
                isKm=userInfo!!.mileageUnit==0
            }

        var defaultKgLb=0
        var defaultLb=0

        val integerArrayList = ArrayList<String>()
          val integerArrayList2 = ArrayList<String>()
        val integerArrayList3 = ArrayList<String>()

        for (i in 30..254){

            integerArrayList3.add("" + i)
        }

        if(!isKm){
            //非公制
            starWeight=CalculateUtils.kgToLbValue( starWeight ).toInt()
        }

         var maxValue = 254
        if(!isKm){
            //非公制 显示磅数
            maxValue=CalculateUtils.kgToLbValue(254).toInt()
        }


        for (i in 0..9) {
            integerArrayList2.add("" + i)
            if (i == lb) defaultLb = i
        }



        if (starWeight <=  maxValue  ) {
            var i = starWeight

            while (i <= maxValue) {
                integerArrayList.add("" + i)

                if (  (i==kg) ) {
                    defaultKgLb=i
                }


                i++
            }
        }


        var doubleDialogView: DoubleDialogVIew? = null
        val builder =
            DoubleDialogVIew(this@CompleteUserInfoActivity, com.hjq.base.R.style.BaseDialogTheme)

        doubleDialogView = builder
        // The dialog is shown first and then filled with its title, unit, wheel data and default
        // positions.
        builder.show()
        doubleDialogView.setTitleTxt(getResources().getString(R.string.string_weight))
        doubleDialogView.setUnitShow(true,  " "+ if(isKm) getResources().getString( R.string.string_kg_unit ) else getResources().getString( R.string.string_kg_mi_unit ))
        doubleDialogView.setContentScrollData1(
            integerArrayList
        )
        doubleDialogView.setContentScrollData2(
            integerArrayList2
        )
        // The first wheel's index is offset by its start value, so 65 kg with a start of 30
        // selects index 35. The tenths wheel's index equals its digit.
        doubleDialogView.setDefaultPosition(defaultKgLb - starWeight,defaultLb)
        doubleDialogView.setOnSelectListener ( object :
            DoubleDialogVIew.OnSelectListener {
            override fun onSelected(data1: String?, data2: String?) {
                doubleDialogView.dismiss()
                binding.completeUserWeightView.setRightTxt(data1 + "."+data2+" "+if(isKm) getResources().getString( R.string.string_kg_unit ) else getResources().getString( R.string.string_kg_mi_unit ))

                // Joins the two wheels back into a decimal, so "65" and "5" become 65.5. An
                // imperial pick is then converted to kilograms before it is stored.
                var float = (data1+"."+data2).toFloat()
                userInfo?.let {
                    //保存体重 转换成KG
                    float = if (isKm) float else CalculateUtils.lbToKgs(float)

                    userInfo!!.weight= float

                }

            }

        })



    }



    /**
     * Built once per activity instance. Its first element is the first integer passed to
     * DateDialog, and the current year is passed alongside it.
     */
    private  val startArray=WatchUtils.getDayArrayOfStr("1940-01-01")

    fun getStartArray(): IntArray {
        return startArray
    }


    /**
     * Opens the date picker on the stored birthday, or on the current time when no profile is
     * loaded. The chosen date is shown as zero-padded yyyy-MM-dd, for example 1990, 3, 7 becomes
     * "1990-03-07". It is then converted with transToDate and stored in userInfo.
     */
    private fun showBirthday() {
        val theDate = userInfo?.birthday ?: System.currentTimeMillis()
        DateDialog.Builder(this@CompleteUserInfoActivity, getStartArray()[0],  WatchUtils.getCurrentYear(), 1, 1)
            .setDate(theDate)
            .setTitle(resources.getString( R.string.string_birthday) )
            .setBgColor(false)
            .setThemeStyle(com.hjq.base.R.style.BaseDialogTheme)
            .setListener(object : DateDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                    val month1 = String.format(Locale.CHINA, "%02d", month)
                    val day1 = String.format(Locale.CHINA, "%02d", day)
                    val birthdayContent ="$year-$month1-$day1"
                          val ageTime = WatchUtils.getAgeFromBirthTime(birthdayContent)

                    binding.completeUserBirthdayView.setRightTxt( birthdayContent  )
                    //表示日期秒位00
                    var sestime =  WatchUtils.transToDate(birthdayContent )

                    Timber.e("---sestiimg="+sestime)
                     userInfo?.let {
                         userInfo!!.birthday=sestime
                     }

                    // Maximum heart rate is 220 minus age when gender is 0, and 226 minus age
                    // otherwise. For example, gender 1 at age 30 gives 196. The value is stored in
                    // the profile and in MMkvUtils.
                    val max= (if (  userInfo?.gender ==0) 220 else 226)-ageTime
                    userInfo?.heartRateRegion?.max = max
                    MMkvUtils.saveUserMaxHr(  max  )
                }


            }) .show()

    }

    private fun showSexDialog() {
        // Returns without showing a dialog when there is no profile or no gender yet.
        val sex = userInfo?.gender ?: return
        SexDialogView.Builder(this@CompleteUserInfoActivity)
            .setTitleTv(resources.getString(R.string.string_sex))
            .setDefaultPosition(sex)
            .setSelectItemColor(false)
            .setOnSexSelectListener(object:SexDialogView.OnSexSelectListener{
                // data 1 is shown as women and any other value as man. The heart-rate maximum is
                // then recomputed from the new sex and the stored birthday, using the same 220/226
                // rule as the birthday picker.
                override fun selectSex(data: Int) {
                      binding.completeUserSexView.setRightTxt(  if(data==1) resources.getString(R.string.string_women) else resources.getString(R.string.string_man) )
                    userInfo?.let {
                        userInfo!!.gender=data
                    }

                    // The stored birthday must be non-null at this point, because the age
                    // calculation depends on it.
                    val  birthday = userInfo?.birthday!!

                    val age = WatchUtils.getAgeFromBirthTime(WatchUtils.formatTime(birthday, "yyyy-MM-dd"))


                    //根据性别和年龄 计算最大心率
                    val max = (if (data == 0) 220 else 226) - age
                    userInfo?.let {
                        userInfo!!.heartRateRegion?.max= max
                    }
                    MMkvUtils.saveUserMaxHr(max)

                }

            })
            .show()
    }

    /**
     * Offers km and mi, preselecting the entry whose label matches the current mileageUnit.
     * Without a profile, mi is preselected.
     */
    private fun showUnit() {
        val kmHtml=    if (userInfo!=null && userInfo!!.mileageUnit==0)resources.getString(R.string.string_km_unit) else resources.getString(R.string.string_mi_unit)
        val userUnitArray = java.util.ArrayList<String>()
        userUnitArray.add(resources.getString(R.string.string_km_unit))
        userUnitArray.add(resources.getString(R.string.string_mi_unit))
        var defaultUnit=0
        for (i in 0 until userUnitArray.size){
            val el=userUnitArray[i]
            if (el==kmHtml) defaultUnit=i
        }
        Timber.e("----id="+defaultUnit+" "+kmHtml)
        val   builder =
            SinalDialogVIew(this@CompleteUserInfoActivity, com.hjq.base.R.style.BaseDialogTheme)
        val dialogView = builder
        dialogView.show()
        dialogView.setContentScrollData( userUnitArray )
        dialogView.setUnitShow(false,"")
        dialogView.setDefaultSelect( defaultUnit)
        dialogView.setTitleTxt(resources.getString(R.string.string_unit_type))

        dialogView
            .setOnSelectListener(object :SinalDialogVIew.OnSelectListener{
                override fun onSelected(data: String?) {
                      // Picking the first entry (km) sets mileageUnit to 0, and any other pick
                      // sets it to 1.
                      val activityLevel = if(data==userUnitArray[0]) 0 else 1

                     binding.completeInfoUnitView.setRightTxt(data)
                    userInfo?.let {
                        userInfo!!.mileageUnit=activityLevel
                    }
                    // Updates both unit stores, then re-renders with isChangeUnit true so the
                    // height and weight rows switch units while the typed name stays.
                    MMkvUtils.saveAppUnit(data==userUnitArray[0])

                    if (userInfo!=null){
                        showUserInfoData(userInfo!!,true)
                    }


                }

            })

    }




    /**
     * Returns 0. The screen's view comes from getLayoutView instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * super is not called, so the back button does nothing on this screen. The user leaves through
     * a successful submit, which opens HomeActivity and finishes.
     */
    override fun onBackPressed() {

    }
}
