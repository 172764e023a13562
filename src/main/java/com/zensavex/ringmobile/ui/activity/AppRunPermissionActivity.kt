/*
 * A screen that sends the user to the settings that background exercise tracking needs. initView
 * fills the texts and wires each button to a permission request or a settings page. initData
 * obtains AppRunViewModel and observes two LiveData streams that feed the step views. It then
 * picks a maker's step set from Build.MANUFACTURER, and shows the task-lock button only for a
 * known maker. onResume calls showPermissionState every time the screen returns, so a setting
 * changed elsewhere hides its button.
 */
package com.zensavex.ringmobile.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.databinding.ActivityRunPermissionLayoutBinding
import com.zensavex.ringmobile.viewmodel.AppRunViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.util.Locale

/**
 * 运动时后台运行的权限设置: notifications, location, background running (battery optimisation)
 * and keeping the app in the recent tasks, with the phone maker's steps where they are known.
 */
class AppRunPermissionActivity : AppActivity() {

    private lateinit var binding: ActivityRunPermissionLayoutBinding

    /**
     * Created in initData. Until then, every ?. call on it does nothing.
     */
    private var viewModel: AppRunViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_run_permission_layout
    }

    override fun getLayoutView(): View? {
        binding = ActivityRunPermissionLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        setupWindowInsets(R.id.runPermissionRootView)
        // The label shows Build.BRAND, while step selection in initData uses Build.MANUFACTURER,
        // which can differ from it.
        binding.phoneBrandTv.text = Build.BRAND
        binding.itemPermissionTitleTv.text = resources.getString(R.string.string_sport_run_set_title)
        binding.itemPermissionContentTv.text = resources.getString(R.string.string_sport_run_set_desc)
        binding.itemPermissionStateTv.text = resources.getString(R.string.string_sport_run_to_set)
        binding.permissionNotifyTitleTv.text = resources.getString(R.string.string_sport_run_notify_title)
        binding.permissionLocationDescTv.text = resources.getString(R.string.string_sport_run_location_desc)
        binding.permissionBatteryTv.text = resources.getString(R.string.string_sport_run_background_title)
        binding.permissionBatteryDTv.text = resources.getString(R.string.string_sport_run_background_desc)
        binding.permissionClearTitleTv.text = resources.getString(R.string.string_sport_run_clear_title)
        binding.permissionClearDescTv.text = resources.getString(R.string.string_sport_run_clear_desc)
        binding.permissionNotifyTv.text = resources.getString(R.string.string_sport_run_to_set)
        binding.permissionLocationTv.text = resources.getString(R.string.string_sport_run_to_set)
        binding.permissionPowerSaveTv.text = resources.getString(R.string.string_sport_run_to_set)
        binding.permissionClearTv.text = resources.getString(R.string.string_sport_run_to_set)

        //应用设置
        binding.itemPermissionStateTv.setOnClickListener {
            // The package: URI makes the details page open for this app.
            startSettings(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
        }

        //通知
        binding.permissionNotifyTv.setOnClickListener {
            // The runtime notification permission exists from API 33. Below that, notifications
            // are switched on in the app's notification settings page. The lambda is the granted
            // callback: it ignores its arguments and rereads every state.
            if (Build.VERSION.SDK_INT >= 33) {
                XXPermissions.with(this)
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .request(OnPermissionCallback { permissions, all -> showPermissionState() })
            } else {
                // EXTRA_APP_PACKAGE selects this app's page. startSettings falls back to the
                // details page when no activity handles this action.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startSettings(intent)
            }
        }

        //定位
        binding.permissionLocationTv.setOnClickListener {
            // The request runs through XXPermissions. On grant, the state is read again so the
            // button hides at once, without waiting for onResume.
            XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(OnPermissionCallback { permissions, all -> showPermissionState() })
        }

        //后台运行 (电池优化)
        binding.permissionPowerSaveTv.setOnClickListener {
            // Opens the general battery optimisation list, not a request for this app alone. The
            // result is read in onResume.
            startSettings(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        }

        //锁定后台任务: 显示厂商的操作步骤
        binding.permissionClearTv.setOnClickListener {
            // A toggle. The button is visible only for the known makers set up in initData.
            binding.runDescView.visibility =
                if (binding.runDescView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(AppRunViewModel::class.java)
        viewModel?.permissionDescData?.observe(this) {
            binding.runDescView.setDataSource(it)
        }
        viewModel?.batteryRunData?.observe(this) {
            binding.batteryDescView.visibility = View.VISIBLE
            binding.batteryDescView.setDataSource(it)
        }
        // Both step views start hidden. batteryDescView becomes visible only when batteryRunData
        // emits.
        binding.runDescView.visibility = View.GONE
        binding.batteryDescView.visibility = View.GONE
        binding.permissionClearTv.visibility = View.GONE

        // Steps exist for these makers only; other phones get the settings buttons alone.
        val brand = Build.MANUFACTURER.lowercase(Locale.ROOT)
        // The first matching branch wins. For example, the manufacturer "HUAWEI" lowercases to
        // "huawei" and loads the Honor steps.
        when {
            brand.contains("xiaomi") || brand.contains("redmi") -> {
                viewModel?.initMiDesc()
                viewModel?.initMiBatteryDesc()
            }
            brand.contains("oppo") || brand.contains("realme") || brand.contains("oneplus") -> {
                viewModel?.initOppoDesc()
                viewModel?.initOppoBatteryDesc()
            }
            brand.contains("vivo") -> {
                viewModel?.initVivoDesc()
                viewModel?.initVivoBatteryDesc()
            }
            brand.contains("honor") || brand.contains("huawei") -> {
                viewModel?.initHonorDesc()
                viewModel?.initHonorBatteryDesc()
            }
            else -> return
        }
        // Reached only after a maker branch matched. For other makers the early return leaves this
        // button GONE.
        binding.permissionClearTv.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, including from a settings page, so the button states
        // follow any change made there.
        showPermissionState()
    }

    /**
     * A button shows only while its setting is still off.
     */
    private fun showPermissionState() {
        // areNotificationsEnabled is false both when the permission is missing and when the app's
        // notification switch is off.
        val notifyOn = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.permissionNotifyTv.visibility = if (notifyOn) View.GONE else View.VISIBLE

        val locationOn = ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        binding.permissionLocationTv.visibility = if (locationOn) View.GONE else View.VISIBLE

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // True when the app is exempt from battery optimisation, and the button is hidden then.
        val ignoring = powerManager.isIgnoringBatteryOptimizations(packageName)
        binding.permissionPowerSaveTv.visibility = if (ignoring) View.GONE else View.VISIBLE
    }

    /**
     * Opens the settings page, or the app's details page where the phone has no such page.
     */
    private fun startSettings(intent: Intent) {
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName"))
        // resolveActivity is null when no activity handles the intent, and then the app's details
        // page is used. If even that does not resolve, nothing starts, so startActivity never
        // meets an unresolvable intent.
        val target = if (intent.resolveActivity(packageManager) != null) intent else details
        if (target.resolveActivity(packageManager) != null) {
            startActivity(target)
        }
    }
}
