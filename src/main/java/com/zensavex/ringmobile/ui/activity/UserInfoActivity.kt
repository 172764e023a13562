/*
 * Lets the user view and edit their profile: name, sex, birthday, height, weight, distance unit,
 * female-health switch and avatar. initData subscribes to two LiveData streams from
 * HomeMineViewModel, and onResume asks it for fresh data, which is then rendered by
 * showUserInfoData. Each picker dialog edits the shared userInfo bean in place and calls
 * updateUerInfo, which copies the health flag into the local database record and sends the bean to
 * the view model. Leaving through back or the title bar saves with exit set, and the
 * updateHeartData observer decides when the screen closes. Measurements stay metric in the bean
 * and are converted only for display and input.
 */
package com.zensavex.ringmobile.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.databinding.ActivityUserInfoLayoutBinding
import com.zensavex.ringmobile.dialog.DateDialog
import com.zensavex.ringmobile.dialog.DoubleDialogVIew
import com.zensavex.ringmobile.dialog.HeightSelectDialog
import com.zensavex.ringmobile.dialog.SexDialogView
import com.zensavex.ringmobile.dialog.SinalDialogVIew
import com.zensavex.ringmobile.dialog.TakePickSelectDialog
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.ring.db.DBManager
import com.zensavex.ringmobile.ring.db.UserInfoDb
import com.zensavex.ringmobile.ui.image.CameraActivity
import com.zensavex.ringmobile.ui.image.ImageSelectActivity
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.CalculateUtils
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.hjq.base.BaseDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.ToastUtils
import com.hjq.widget.view.SwitchButton
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Locale
import org.apache.commons.lang.StringUtils
import timber.log.Timber

/**
 * 用户信息
 */

class UserInfoActivity : AppActivity() {
    private lateinit var binding:ActivityUserInfoLayoutBinding
    private var viewModel: HomeMineViewModel? = null
    /**
     * Local database copy of the user record; only its femaleHealthStatus is kept in step with
     * userInfo before each save.
     */
    private var dbUserInfo: UserInfoDb? = null
    private var updateHeadTv: TextView? = null
    /**
     * Editable copy of the profile taken from userInfoData; all dialogs and listeners write into
     * it, and every write is skipped while it is still null.
     */
    private var userInfo:UserInfoApi.UserInfoBean? = null
    private val handlers:Handler = object:Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
    private var userWomenSwitchBtn: SwitchButton? = null
    override fun getLayoutId(): Int {
        return 0;
    }

    override fun initView() {
        userWomenSwitchBtn = findViewById(R.id.userWomenSwitchBtn)
        updateHeadTv = findViewById(R.id.updateHeadTv)
        binding.userInfoSexView.setOnClickListener(this)
        binding.userInfoBirthdayView.setOnClickListener(this)
        binding.userInfoHeightView.setOnClickListener(this)
        binding.userInfoWeightView.setOnClickListener(this)
        binding.userInfoUnitView.setOnClickListener(this)
        binding.userInfoHeartAreaView.setOnClickListener(this)
        updateHeadTv?.setOnClickListener(this)
        // Only updates the bean; the change is sent to the view model on the next updateUerInfo
        // call, for example when leaving the screen.
        userWomenSwitchBtn?.setOnCheckedChangeListener { compoundButton, isCheck ->
            userInfo?.femaleHealthStatus = if (isCheck) 1 else 0
        }
        binding.userNameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // An empty name shows a prompt and leaves the previous nickname in the bean, so
            // clearing the field never blanks the saved name.
            override fun afterTextChanged(p0: Editable?) {
                val username: String = p0?.toString()?:""
                if (WatchUtils.isEmpty(username)) {
                    ToastUtils.show(resources.getString(R.string.string_please_input_content))
                    return
                }
                userInfo?.nickname = username
            }

        })
    }

    override fun getLayoutView(): View {
        binding = ActivityUserInfoLayoutBinding.inflate(layoutInflater)
        return binding.root;
    }

    /**
     * The title bar's left button saves the same way as the back key, with exit set so the screen
     * can close afterwards.
     */
    override fun onLeftClick(view: View?) {
        super.onLeftClick(view)
        showDialog("Loading...");
        updateUerInfo(true)
    }


    /**
     * Folder for the cropped avatar; croupSelectImg writes to it and onActivityResult reads the
     * same fixed file name from it.
     */
    private var cropImagePath: String? = null
    override fun initData() {
        cropImagePath = getExternalFilesDir(Environment.DIRECTORY_DCIM)?.path
        viewModel = ViewModelProvider(this).get(
            HomeMineViewModel::class.java
        )
        dbUserInfo = DBManager.getInstance().userInfoDb
        // Each emitted map is scanned by key: 0 shows its value as a toast, 2 closes the screen,
        // and a null map closes it at once. Every emission hides the loading dialog.
        viewModel?.updateHeartData?.observe(this, Observer {
            hideDialog()
            if (it == null) {
                finish()
                return@Observer
            }
            it.forEach { key, value ->
                if (key == 0) {
                    ToastUtils.show(value)
                } else if (key == 2) {
                    finish()
                }
            }

        })
        // Each non-null emission replaces userInfo as a whole, so edits made in dialogs are kept
        // only if they were sent before the next refresh.
        viewModel?.userInfoData?.observe(this, Observer {
           it?.let {
               userInfo = it
               showUserInfoData(it)
           }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including after the camera, album or crop screens,
        // so the profile is requested again each time.
        viewModel?.getUserInfoData(this)
    }
    /**
     * Writes the bean into the views and into MMKV, converting for display only. mileageUnit 0
     * means metric. Otherwise the height in centimetres goes through cmToInchValue and the weight
     * in kilograms through kgToLbValueOnPoint, while the bean keeps its metric values. The age
     * derived from the birthday is stored for other screens.
     */
    private  fun showUserInfoData(data:UserInfoApi.UserInfoBean){
        val imgUrl: String? = data.avatar
        userWomenSwitchBtn?.setChecked(data.femaleHealthStatus == 1)
        // Shows the email when one is set and falls back to the mobile number otherwise.
        binding.userInfoAccountTv.text = if (WatchUtils.isEmpty(data.email)) data.mobile else data.email
        val appUnit = data.mileageUnit == 0
        MMkvUtils.saveAppUnit(appUnit)
        Glide.get(this).clearMemory()
        Timber.e("----url=$imgUrl")
        binding.userNameEdit.setText(data.nickname)
        binding.userInfoSexView.setRightTxt(resources.getString(if (data.gender == 0) R.string.string_man else R.string.string_women))
        binding.userInfoBirthdayView.setRightTxt(WatchUtils.formatTime(data.birthday, "yyyy-MM-dd"))
        var height = data.height
        var weight = data.weight
        val kgUnit: String
        val heightUnit:String
        if (appUnit) {
            kgUnit = resources.getString(R.string.string_kg_unit)
            heightUnit = resources.getString(R.string.string_cm_unit)
        } else {
            kgUnit = resources.getString(R.string.string_kg_mi_unit)
            height = CalculateUtils.cmToInchValue(height)
            heightUnit = resources.getString(R.string.string_cm_mi_unit)
            weight = CalculateUtils.kgToLbValueOnPoint(weight)
        }
        // The number and its unit are joined by one space; onClick later splits this text at the
        // first space to recover the number.
        binding.userInfoHeightView.setRightTxt("$height $heightUnit")
        binding.userInfoWeightView.setRightTxt("$weight $kgUnit")
        binding.userInfoUnitView.setRightTxt(resources.getString(if (data.mileageUnit == 0) R.string.string_km_unit else R.string.string_mi_unit))
        val age =
            WatchUtils.getAgeFromBirthTime(WatchUtils.getFormatDate(data.birthday, "yyyy-MM-dd"))
        MMkvUtils.saveUserAge(age)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        val id = view?.id
        // Repeated taps within the ClickUtils window are ignored, so a second dialog cannot open
        // over the first.
        if (ClickUtils.isFastDoubleClick()) return
        if (id == R.id.updateHeadTv) {
            showSelectPick()
        }else if (id == binding.userInfoHeartAreaView.id){
            startActivity(HeartAreaActivity::class.java)
        }else if (id == binding.userInfoSexView.id){
            showSexAndUnit(true,"")
        }else if (id == binding.userInfoBirthdayView.id){
            showBirthday()
        } else if (id == binding.userInfoHeightView.id) {
            // The text shown, such as "170 cm", is cut at the first space to give "170", which the
            // height dialog uses to find its preselected row. An empty text opens no dialog.
            val height = binding.userInfoHeightView.getRightTxt()
            val heightStr= if (WatchUtils.isEmpty(height)) null else StringUtils.substringBefore(height,
                " ")
            heightStr?.let {
                showHeightAndWeight(it)
            }

        }else if (id == binding.userInfoWeightView.id){
            // A text such as "65.5 kg" gives "65.5", which is split at the dot into 65 for the
            // whole wheel and 5 for the decimal wheel.
            val weight = binding.userInfoWeightView.getRightTxt()
            Timber.e("-----体重=${weight}")
            val weightStr= if (WatchUtils.isEmpty(weight)) null else StringUtils.substringBefore(weight,
                " ")
            weightStr?.let {
                val weightStrKg = StringUtils.substringBefore(it,".")
                val weightStrLB = StringUtils.substringAfter(it,".")
                showWeightDialog(weightStrKg.toInt(),weightStrLB.toInt())
            }
            Timber.e("----22-体重=${weightStr}")
        } else if (id == binding.userInfoUnitView.id){
            showUnit()
        }
    }

    private fun showBirthday(){
        DateDialog.Builder(this)
            .setDate(userInfo?.birthday?:System.currentTimeMillis())
            .setTitle(resources.getString(R.string.string_birthday))
            .setBgColor(false)
            .setThemeStyle(com.hjq.base.R.style.BaseDialogTheme)
            .setListener(object : DateDialog.OnListener {
                override fun onSelected(
                    dialog: BaseDialog,
                    year: Int,
                    month: Int,
                    day: Int,
                ) {
                    // Month and day are padded to two digits, so 1990/3/7 becomes "1990-03-07",
                    // the format that the age and date helpers parse.
                    val mounthStr = String.format(Locale.CHINA, "%02d", month)
                    val darStr = String.format(Locale.CHINA, "%02d", day)
                    val sestiimg = "$year-$mounthStr-$darStr"
                    val ageFromBirthTime = WatchUtils.getAgeFromBirthTime(sestiimg)
                    binding.userInfoBirthdayView.setRightTxt(sestiimg)
                    val transToDate = WatchUtils.transToDate(sestiimg)
                    Timber.e("---sestiimg=$transToDate")
                    userInfo?.birthday = transToDate
                    // The new maximum heart rate is 220 minus age when gender is 0 and 226 minus
                    // age otherwise. For example, age 30 and gender 0 give 190, which goes both
                    // into the bean's heart-rate region and into MMKV.
                    val hr = (if (userInfo?.gender ==0) 220 else 226) - ageFromBirthTime
                    userInfo?.heartRateRegion?.max = hr
                    MMkvUtils.saveUserMaxHr(hr)
                    MMkvUtils.saveUserAge(ageFromBirthTime)
                    updateUerInfo(false)
                }
            })
            .show()
    }
    private fun showUnit(){
        // The unit currently shown is matched against the two option labels to preselect it. If no
        // label matches, the first option, kilometres, stays selected.
        val kgUnit = binding.userInfoUnitView.getRightTxt()
        val contentList = arrayListOf<String>()
        contentList.add(resources.getString(R.string.string_km_unit))
        contentList.add(resources.getString(R.string.string_mi_unit))
        var defaultPosition = 0
        contentList.forEachIndexed { index, s ->
            if (s.equals(kgUnit)){
                defaultPosition = index
            }
        }
        Timber.e("----id=${defaultPosition} ${kgUnit}")
        SinalDialogVIew(this,com.hjq.base.R.style.BaseDialogTheme).apply {
            show()
            setContentScrollData(contentList)
            setUnitShow(false,"")
            setDefaultSelect(defaultPosition)
            setTitleTxt(resources.getString(R.string.string_unit_type))
            // Choosing the first option stores mileageUnit 0 and the metric flag in MMKV. The
            // screen is then redrawn from the bean, so height and weight switch units without a
            // new request.
            setOnSelectListener {
                 val unit = it!=contentList[0]
                binding.userInfoUnitView.setRightTxt(it)
                userInfo?.mileageUnit = if (unit) 1 else 0
                MMkvUtils.saveAppUnit(it==contentList[0])
                updateUerInfo(false)
                showUserInfoData(userInfo!!)
            }


        }
    }
    /**
     * Only the sex branch is reached from this screen. The dialog opens on the current gender
     * index, where 1 means women and 0 means men.
     */
    private fun showSexAndUnit(sex: Boolean, unit: String?) {
        if (userInfo != null) {
            val gender = userInfo!!.gender
            SexDialogView.Builder(this)
                .setTitleTv(resources.getString(if (sex) R.string.string_sex else R.string.string_unit_type))
                .setDefaultPosition(gender)
                .setSelectItemColor(false)
                .setOnSexSelectListener { t ->
                    binding.userInfoSexView.setRightTxt(resources.getString(if (t == 1) R.string.string_women else
                    R.string.string_man))
                    // The age comes from the stored birthday, and the maximum heart rate is
                    // recomputed with the same 220 or 226 rule as the birthday dialog, so the two
                    // stay consistent when either value changes.
                    val birthday: Long? = userInfo?.birthday
                    val age = WatchUtils.getAgeFromBirthTime(WatchUtils.formatTime(
                        birthday!!,
                        "yyyy-MM-dd"))
                    val max = (if (t == 0) 220 else 226) - age
                    userInfo?.heartRateRegion?.max = max
                    userInfo?.gender = t
                    MMkvUtils.saveUserMaxHr(max)
                    updateUerInfo(false)
                }.show()
        }
    }


    /**
     * Builds two wheels. The first holds whole values from 30 to 254 kg, or both ends converted to
     * pounds when the unit is imperial. The second holds the digits 0 to 9 for the decimal part.
     * kg and xx are the whole and decimal parts currently shown, in the display unit.
     */
    private fun showWeightDialog(kg:Int,xx:Int){
        Timber.e("-----kg=$kg $xx")
        val kgArray = arrayListOf<String>()
        val twoArray = arrayListOf<String>()
        //如果 本来还是公制单位 那么最小取公制 如果不是最小取英制
           var min = 30
        // true 表示公制
        val mi : Boolean = userInfo != null && userInfo!!.mileageUnit==0
       var temp = 30
        if (!mi){
          temp =  CalculateUtils.kgToLbValue(min)
        }
        var max = 254
        if (!mi){
            max = CalculateUtils.kgToLbValue(max)
        }
        val allKgArray = arrayListOf<String>()
        for (i in 30 until 255) {
            allKgArray.add(i.toString())
        }
        var myIndex = 0
        var mi12 = 0
        for (i in 0 until 10){
            twoArray.add(i.toString())
            if (i==xx)mi12=i
        }
        if (temp<= max){
            for (i in temp..max){
                kgArray.add("" + i)
                // myIndex keeps the matching value rather than its position, and the position is
                // found later by subtracting temp. In metric, 65 kg gives 65 minus 30, which is
                // row 35.
                if (i ==kg){
                    myIndex = i
            }
        }
        }

        DoubleDialogVIew(this, com.hjq.base.R.style.BaseDialogTheme).apply {
            show()
            setTitleTxt(resources.getString(R.string.string_weight))
            setUnitShow(true,if (mi)" "+resources.getString(R.string.string_kg_unit) else " "+
                    resources.getString(R.string.string_kg_mi_unit))
            setContentScrollData1(kgArray)
            setContentScrollData2(twoArray)
            setDefaultPosition(myIndex-temp,mi12)
            setOnSelectListener { parent, child ->
                dismiss()
                binding.userInfoWeightView.setRightTxt(parent +"."+child +if (mi) " "+resources.getString(R.string.string_kg_unit)
                else " "+ resources.getString(R.string.string_kg_mi_unit))
                // The two wheel picks are joined into one number, such as "65" and "5" giving
                // 65.5. In imperial mode it is converted from pounds back to kilograms, so the
                // bean always holds kilograms.
                val info = (parent + "." + child).toFloat()

                userInfo?.weight = if(!mi){
                    CalculateUtils.lbToKgs(info)
                }else{
                    info
                }
                updateUerInfo(false)
            }

        }

    }



    /**
     * The rows run from 120 to 250 cm, with both ends converted to inches in imperial mode.
     * defaultIndex keeps the matching value, so for "170" in metric the preselected row is 170
     * minus 120, which is row 50.
     */
    private fun showHeightAndWeight(height:String){
        val contentList = arrayListOf<String>()
        val appUnit = MMkvUtils.getAppUnit()
        var min = 120
        if (!appUnit){
            min = CalculateUtils.cmToInchValue(min)
        }
        var max = 250
        if (!appUnit){
            max = CalculateUtils.cmToInchValue(max)
        }
        var defaultIndex = 0
        if (min<=max){
            for (i in min..max) {
                contentList.add("" + i)
                if (i.toString() == height){
                    defaultIndex = i
                }
            }
        }
        HeightSelectDialog.Builder(this,contentList)
            .setCancelable(false)
            .setTitleTx(resources.getString(R.string.string_height))
            .setUnitShow(true,if (appUnit) resources.getString(R.string.string_cm_unit) else resources.getString(R.string.string_cm_mi_unit))
            .setSelectItemColor(true)
            .setDefaultSelect(defaultIndex-min)
           .setSignalSelectListener { id, unit ->
               id!!
               val heightStr = id.toInt()
               binding.userInfoHeightView.setRightTxt(id +" "+ if (appUnit) resources.getString(R.string.string_cm_unit) else resources.getString(R.string.string_cm_mi_unit))
               // Imperial picks are converted back to centimetres and capped at 250, so the bean
               // never holds more than the metric maximum.
               userInfo?.height = if (appUnit) heightStr else  Math.min(CalculateUtils.inchToCm(heightStr), 250)
               updateUerInfo(false)
           }.show()
    }
    /**
     * Sends the edited bean to the view model. With exit set and no profile loaded, it closes at
     * once. With a profile loaded, this method never finishes the screen itself; the only other
     * finish calls are in the updateHeartData observer.
     */
    private fun updateUerInfo(exit:Boolean) {
        if (userInfo == null) {
            if (exit) {
                hideDialog()
                finish()
            }
            return
        }
        // The local database record gets only the female-health flag and is written only when that
        // record exists; other fields reach storage only through the view model call.
        if (dbUserInfo != null) dbUserInfo!!.femaleHealthStatus = userInfo!!.femaleHealthStatus
        if (dbUserInfo != null) DBManager.getInstance().updateUserInfoDb(dbUserInfo)
        Timber.e("-------用户资料=" + Gson().toJson(userInfo))
        viewModel?.updateUserData(this,userInfo!!, exit)
    }

//拍照或者从相册选取
    private fun showSelectPick(){
        // Option 1 opens the camera and option 2 opens the album; any other option only dismisses
        // the dialog.
        var  mPickSelectDialog = TakePickSelectDialog(this, com.hjq.base.R.style.BaseDialogTheme)
        mPickSelectDialog.show()
        mPickSelectDialog.setOnItemClick {
            mPickSelectDialog.dismiss()
            if (it == 1)selectorPick(0)
            if (it == 2)selectorPick(1)
            }
        val dialogWindow: Window? = mPickSelectDialog.getWindow()
        //设置宽度全屏，要设置在show的后面
        val layoutParams = dialogWindow?.attributes
        val metrics = resources.displayMetrics
        if (layoutParams != null) {
            layoutParams.width = metrics.widthPixels
        }
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM
        }

        dialogWindow?.setAttributes(layoutParams)

    }
    /**
     * 选取图片
     */
    private fun selectorPick(code:Int) {
        // Code 0 goes to the camera with no permission check here. On API 33 and above the album
        // needs READ_MEDIA_IMAGES and is requested every time. Below that, WRITE_EXTERNAL_STORAGE
        // is requested only if not yet granted. In either case, if any permission is refused,
        // nothing opens.
        if (code == 0) { startToCamera(); return }
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >=33){
            XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(OnPermissionCallback { permissions, all ->
                    if (all){
                        startAlbum()
                    }
                })
            return
        }
         if (!XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            XXPermissions.with(this)
                .permission(arrayOf(Permission.WRITE_EXTERNAL_STORAGE))
                .request(OnPermissionCallback { permissions, all ->
                    if (all) {
                        startAlbum()
                    }
                })
        } else {
            startAlbum()
        }
    }
    /**
     * 相册
     */
    private fun startAlbum() {
        ImageSelectActivity.start(this, object : ImageSelectActivity.OnPhotoSelectListener {
            override fun onSelected(data: List<String>) {
                //获取了选择的图片
                if (data.size > 0) {
                    croupSelectImg(1, data[0])
                }
            }
        })
    }
    /**
     * 拍照
     */
    private fun startToCamera() {
        CameraActivity.start(this, object : CameraActivity.OnCameraListener {
            override fun onSelected(file: File) {
                val path:String = file.path!!
                croupSelectImg(0, path)
            }
            // Camera errors are ignored and leave the avatar unchanged.
            override fun onError(details: String) {}
        })
    }


     //拍摄或者相册图片后  开始处理图片
    private fun croupSelectImg(code: Int, sourceFile: String) {
        Timber.e("------ss=$code sourceFile=$sourceFile")
        // The source is exposed through a FileProvider URI whose authority is the package name
        // plus ".provider", so that authority must match the provider declared for the app.
        val uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".provider", File(sourceFile))
        // Every crop writes to the same file name, overwriting the previous avatar file in that
        // folder.
        val destUri = Uri.fromFile(File(cropImagePath + "/zone_croup.jpg"))
        val options = UCrop.Options()
        // The crop is locked to a square, is at most 512 by 512 pixels and cannot be freely
        // resized, and the bottom controls are hidden.
        options.withAspectRatio(1f, 1f)
        options.withMaxResultSize(512, 512)
        options.setRootViewBackgroundColor(
            getContext().getResources().getColor(R.color.comm_bg_color)
        )
        options.setStatusBarColor(
            getContext().getResources().getColor(R.color.comm_bg_color)
        )
        options.setToolbarColor(
            getContext().getResources().getColor(R.color.comm_bg_color)
        )
        options.setToolbarWidgetColor(
            getContext().getResources().getColor(R.color.white)
        )
        options.setFreeStyleCropEnabled(false)
        options.setHideBottomControls(true)
        UCrop.of(uriForFile, destUri)
            .withOptions(options)
            .start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("------haah=$requestCode $resultCode")
        // Only a successful result with request code 69 is handled. The path is rebuilt from the
        // same folder and file name used in croupSelectImg, so the two must change together.
        if (requestCode == 69 && resultCode == RESULT_OK) {
            val path=  "$cropImagePath/zone_croup.jpg"
            Timber.e("------后=$path")
            // The bean's avatar becomes the local file path of the crop and is sent with the next
            // update.
            userInfo?.avatar = path
            handlers.sendEmptyMessageDelayed(0, 1000)
            updateUerInfo(false)
        }
    }

    /**
     * Does not call the superclass, so back never closes the screen directly; it saves with exit
     * set and leaves closing to updateUerInfo or the updateHeartData observer.
     */
    override fun onBackPressed() {
        showDialog("Loading...");
        updateUerInfo(true)
    }
}
