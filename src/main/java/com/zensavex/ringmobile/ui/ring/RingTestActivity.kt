/*
 * A test screen with two buttons. findSleepDb asks DataOperate for source data with argument 0,
 * and findHrBtn has an empty click handler. showStr reads records from DBManager with fixed
 * arguments and logs them.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.ble.DataOperate
import com.zensavex.ringmobile.ring.db.DBManager
import com.google.gson.Gson

import timber.log.Timber

class RingTestActivity : AppActivity() {

    private var testTv: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_ring_test_layout
    }

    override fun initView() {
        testTv = findViewById(R.id.testTv)
        findViewById<Button>(R.id.findSleepDb).setOnClickListener {
            // The result is not used here; any data from this call is handled elsewhere.
            DataOperate.dataOperate.getSourceData(0)
        }
        findViewById<Button>(R.id.findHrBtn).setOnClickListener {

        }
    }

    /**
     * Queries one date's records of type 1 and then all records of type 1 for the fixed string
     * arguments. It logs both as JSON.
     */
    private fun showStr() {
        val recordForType =
            DBManager.getInstance().getRecordForType(
                "123", "123",
                1, "2023-12-01"
            )
        Timber.e("-----all=" + Gson().toJson(recordForType))
        val all =
            DBManager.getInstance().getAllTypeRecord(
                "123", "123",
                1
            )
        Timber.e("-----all222=" + Gson().toJson(recordForType) + "\n" + Gson().toJson(all))
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initData() {


    }
}
