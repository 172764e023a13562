/*
 * Lets the user pick a maximum heart rate, shows six heart rate bands derived from it, and sends
 * the change to the server. initData registers observers on HomeMineViewModel and then requests
 * the user profile. When the profile arrives, its maximum is stored in MMkvUtils and the bands are
 * drawn. Tapping the max row opens a picker around the stored value, which writes the choice into
 * both the profile object and MMkvUtils before redrawing. The update button submits the profile,
 * and the update observer either shows an error or closes the screen.
 */
package com.zensavex.ringmobile.ui.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.dialog.HeightSelectDialog
import com.zensavex.ringmobile.http.api.UserInfoApi
import com.zensavex.ringmobile.ui.mine.HomeMineViewModel
import com.zensavex.ringmobile.utils.MMkvUtils
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils

import timber.log.Timber

@SuppressLint("SetTextI18n")
class HeartAreaActivity : AppActivity() {
    private var viewModel: HomeMineViewModel? = null
    //心率区间
    private var heartArea6Tv: TextView? = null
    private var heartArea5Tv: TextView? = null
    private var heartArea4Tv: TextView? = null
    private var heartArea3Tv: TextView? = null
    private var heartArea2Tv: TextView? = null
    private var heartArea1Tv: TextView? = null
    private var maxHeartValueTv: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_heart_area_layout
    }

    override fun initView() {
        setupWindowInsets(R.id.hrAreaRootView, R.id.hrAreaScrollView)
        maxHeartValueTv=findViewById(R.id.maxHeartValueTv)
        // The views run from the top band (heartArea6Tv, at least 90% of max) down to
        // heartArea1Tv, below 50%.
        heartArea6Tv=findViewById(R.id.heartArea6Tv)
        heartArea5Tv=findViewById(R.id.heartArea5Tv)
        heartArea4Tv=findViewById(R.id.heartArea4Tv)
        heartArea3Tv=findViewById(R.id.heartArea3Tv)
        heartArea2Tv=findViewById(R.id.heartArea2Tv)
        heartArea1Tv=findViewById(R.id.heartArea1Tv)
        findViewById<ShapeConstraintLayout>(R.id.maxHeartLayout).setOnClickListener{
            // Code 0 is the only value showHeartSelect acts on; with any other value the range
            // stays 0..0.
            showHeartSelect(0)
        }
        findViewById<ShapeTextView>(R.id.updateHeartAreaTv).setOnClickListener{
            save()
        }
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initData() {
        viewModel=ViewModelProvider(this).get(HomeMineViewModel::class.java)
        // Each map entry is a status code and a message. Code 0 shows the message and stops
        // handling; any other code shows the success text and finishes the activity.
        viewModel?.updateHeartData?.observe(this){map ->
            map?:return@observe
            for ((code,msg) in map){
                if(code==0){
                    ToastUtils.show(msg)
                    return@observe
                }
                ToastUtils.show(resources.getString(R.string.string_update_success))

                finish()


            }

        }
        viewModel?.userInfoData?.observe(this){
            // userInfo is assigned before the null check, so a null profile clears it, and
            // showHeartData and save then do nothing.
            userInfo=it
            it?:return@observe
            maxHeartValueTv?.text=("${it.heartRateRegion.max} ${resources.getString(R.string.string_bmp_unit)}")
            // showHeartData reads the maximum from MMkvUtils, not from userInfo, so it must be
            // stored first.
            MMkvUtils.saveUserMaxHr(it.heartRateRegion.max)
            showHeartData(0)



        }
        // The request is made after both observers are registered, so the response is delivered to
        // them.
        viewModel?.getUserInfoData(this)
    }

    private var userInfo:UserInfoApi.UserInfoBean?=null
    @SuppressLint("SetTextI18n")
    private fun showHeartSelect(code:Int){
        MMkvUtils.getUserAge()
        Timber.e("----sex=${this.userInfo?.gender}")
        var max=0
        var min=0
        var default=0
        var selected=0
        var userHr=MMkvUtils.getUserMaxHr()
        if(code==0){
             // The picker spans 20 beats either side of the stored max, 41 entries. A stored 190
             // gives 170 to 210, and a profile max of 185 is preselected at index 15.
             min=userHr-20
             max=userHr+20
           default= this.userInfo?.heartRateRegion?.max ?: userHr
        }
        val list = ArrayList<String>()
       for (i in min..max){
           list.add("${i}")
           // only a value inside the list can be preselected
           if(default==i) selected=i
        }

        HeightSelectDialog.Builder(
                this,
                list
            )
                .setTitleTx(resources.getString(R.string.string_heart_area))
                .setUnitShow(true, resources.getString(R.string.string_bmp_unit))
                .setSelectItemColor(true)
                .setDefaultSelect(selected - min)
                .setSignalSelectListener { heightSelect: String?, _ ->
                    if(code==0){
                        // Both copies are updated: the profile for save, and the stored value for
                        // showHeartData.
                        this.userInfo?.heartRateRegion?.max = heightSelect!!.toInt()
                        MMkvUtils.saveUserMaxHr(heightSelect!!.toInt())
                    }
                    showSelectNextData()

                }
                .show()
    }



    private fun showSelectNextData(){

        showHeartData(1)

    }


    @SuppressLint("SetTextI18n")
    private fun showHeartData(code:Int){
        // Nothing is drawn until the profile has loaded.
        if(userInfo==null) return


        var userMax=MMkvUtils.getUserMaxHr()

        // Zone bounds are percentages of the saved max, in integer arithmetic. For example 200 gives
        // 180, 160, 140, 120 and 100.
        var zon5Min=userMax*90/100
        // Division truncates, so a max of 185 gives 166, 148, 129, 111 and 92.
        var zon4Min=userMax*80/100
        var zon3Min=userMax*70/100
        var zon2Min=userMax*60/100
        var zon1Min=userMax*50/100
        val prefix=" ${context.resources.getString(R.string.string_bmp_unit)}~"
        val unit=context.resources.getString(R.string.string_bmp_unit)
        maxHeartValueTv?.text="${userMax} ${unit}"
        heartArea6Tv?.text=">=${zon5Min} ${unit}"
        // Each middle band ends one below the start of the band above it, so with 185 this label
        // reads 148~165 and the bands never overlap.
        heartArea5Tv?.text="${zon4Min}${prefix}${zon5Min-1} ${unit}"
        heartArea4Tv?.text="${zon3Min}${prefix}${zon4Min-1} ${unit}"
        heartArea3Tv?.text="${zon2Min}${prefix}${zon3Min-1} ${unit}"
        heartArea2Tv?.text="${zon1Min}${prefix}${zon2Min-1} ${unit}"
        heartArea1Tv?.text="<=${zon1Min-1} ${unit}"



    }

    private fun save(){

        val userInfoBMSubmit = userInfo?:return
        // Sends the whole profile, including any max chosen in the picker; the outcome arrives
        // through the updateHeartData observer.
        viewModel?.updateUserData(this,userInfoBMSubmit, true)

    }
}
