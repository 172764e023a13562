/*
 * Runs a sign-in screen where the user enters a phone number or email, requests a verification
 * code and logs in with it. initView wires the inputs, the privacy checkbox and the agreement
 * links. initData creates the LoginViewModel and observes its results: a code reply starts the
 * countdown on the get-code button, and a login reply stores the session and opens the next
 * screen. The isGetCode flag is shared by the get-code click handler, the code observer and the
 * countdown flow, so a new code cannot be requested while the countdown runs. signIn and
 * getVerticalCode reach the view model through a safe call, so they do nothing until initData has
 * assigned loginViewModel.
 */
package com.zensavex.ringmobile.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zensavex.ringmobile.BaseApplication
import com.zensavex.ringmobile.HomeActivity
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.zensavex.ringmobile.comconfig.CommConfigWebViewActivity
import com.zensavex.ringmobile.databinding.ActivityNewLoginLayoutBinding
import com.zensavex.ringmobile.ui.activity.CompleteUserInfoActivity
import com.zensavex.ringmobile.ui.login.LoginViewModel
import com.zensavex.ringmobile.utils.ClickUtils
import com.zensavex.ringmobile.utils.MMkvUtils
import com.zensavex.ringmobile.utils.WatchUtils
import com.hjq.toast.ToastUtils
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class NewLoginActivity : AppActivity() {
    lateinit var binding: ActivityNewLoginLayoutBinding
    override fun getLayoutId(): Int = 0

    /**
     * True from the time a code reply succeeds until the countdown flow completes or fails; while
     * true, taps on the get-code button are ignored.
     */
    private var isGetCode = false

    /**
     * Inflates the view binding and returns its root; every other member reads the lateinit
     * binding, which throws if it is read before this assignment.
     */
    override fun getLayoutView(): View {
        binding = ActivityNewLoginLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        setupWindowInsets(R.id.newLoginRootView)
        binding.mailPhoneGetCodeTv.setOnClickListener {
            // Double taps are filtered first, then a countdown in progress blocks the request.
            if (ClickUtils.isFastDoubleClick()) return@setOnClickListener
            if (isGetCode) return@setOnClickListener
            getVerticalCode()
        }

        binding.loginCheckBox.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                // Only a user press is persisted, so the programmatic isChecked assignment further
                // down does not write the privacy state back; a null buttonView compares unequal
                // to false and is persisted.
                if (buttonView?.isPressed() == false) return
                MMkvUtils.setPrivacyState(isChecked)
            }
        })

        // Opens an agreement page in CommConfigWebViewActivity with the title bar flag set; the
        // privacy link below does the same with its own page.
        binding?.loginUserProtocolTv?.setOnClickListener {
            val intent = Intent(this, CommConfigWebViewActivity::class.java)
            intent.putExtra(
                CommConfigWebViewActivity.COMM_URl,
                "https://app.example/h5/#/pages/agreement/index?id=30&type=0&theme=black"
            )
            intent.putExtra("isShowTitle", true)
            startActivity(intent)
        }

        binding?.loginPrivacyTv?.setOnClickListener {
            val intent = Intent(this, CommConfigWebViewActivity::class.java)

            intent.putExtra(
                CommConfigWebViewActivity.COMM_URl,
                "https://app.example/h5/#/pages/agreement/index?id=31&type=1&theme=black"
            )
            intent.putExtra("isShowTitle", true)
            startActivity(intent)
        }
        val serviceProtocol: String = resources.getString(R.string.string_service_protocol)
        val privacy = resources.getString(R.string.string_privacy)
        var ss1 = SpannableString(serviceProtocol)
        // The underline spans the whole string, from index 0 to its length, so each link label is
        // fully underlined.
        ss1.setSpan(
            UnderlineSpan(),
            0,
            serviceProtocol.toString().length,
            0
        )
        binding?.loginUserProtocolTv?.setText(ss1)

        ss1 = SpannableString(privacy)
        ss1.setSpan(
            UnderlineSpan(),
            0,
            privacy.toString().length,
            0
        )
        binding?.loginPrivacyTv?.setText(ss1)

        val privacyState = MMkvUtils.getPrivacyState()
        // The saved connected device name and MAC are overwritten with empty strings every time
        // this screen is built.
        MMkvUtils.saveConnDeviceName("")
        MMkvUtils.saveConnDeviceMac("")

        // The checkbox is seeded from the stored privacy state only when getStoreCheck returns
        // false; otherwise it keeps its layout default.
        if (!MMkvUtils.getStoreCheck()) {
            binding.loginCheckBox.isChecked = privacyState
        }

        binding.mailPhoneSignInTv.setOnClickListener {
            // An unchecked privacy box blocks sign-in with a toast before any field validation
            // happens.
            if (!binding.loginCheckBox.isChecked) {
                ToastUtils.show(resources.getString(R.string.string_please_check_privacy))
                return@setOnClickListener
            }
            signIn()
        }
        binding.mailPhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val phone = binding.mailPhoneEditText.text.toString()
                val code = binding.verticalCodeEditText.text.toString()
                if (TextUtils.isEmpty(phone)
                    || TextUtils.isEmpty(code)
                ) {
                    showCanClick(false)
                } else {
                    showCanClick(true)
                }
            }
        })
        binding.verticalCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val verCode = binding.verticalCodeEditText.text.toString()
                val code = binding.mailPhoneEditText.text.toString()
                if (TextUtils.isEmpty(verCode)
                    || TextUtils.isEmpty(code)
                ) {
                    showCanClick(false)
                } else {
                    showCanClick(true)
                }
            }
        })


        // The button starts disabled because both fields are empty when the screen opens.
        showCanClick(false)
    }


    /**
     * Toggles clickability and repaints the background: enabled uses opaque #4592FF, disabled uses
     * the same blue with alpha 0x80, about half opacity; the pressed color is half-transparent in
     * both states.
     */
    private fun showCanClick(can: Boolean) {
        binding.mailPhoneSignInTv.setClickable(can)
        if (can) {
            binding.mailPhoneSignInTv.getShapeDrawableBuilder()
                ?.setSolidPressedColor(
                    Color.parseColor(
                        "#804592FF"
                    )
                )!!
                .setSolidColor(Color.parseColor("#4592FF")).intoBackground()
        } else {
            binding.mailPhoneSignInTv.getShapeDrawableBuilder()
                ?.setSolidPressedColor(
                    Color.parseColor(
                        "#804592FF"
                    )
                )!!
                .setSolidColor(Color.parseColor("#804592FF")).intoBackground()
        }
    }

    private var loginViewModel: LoginViewModel? = null
    override fun initData() {
        // Logs the first entry of the device's supported ABI list.
        Timber.e("---手机的架构=${Build.SUPPORTED_ABIS[0]}")

        val connectStatusService =
            BaseApplication.getApplication().connectStatusService
        // Any device scan is stopped when the login screen loads, if the application holds a
        // connect status service.
        connectStatusService?.stopScanDevice()
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        loginViewModel?.verificationCode?.observe(this) {
            hideDialog()
            // A reply without key 1 is treated as a failure and the value under key 0 is toasted;
            // otherwise the countdown starts and further code requests are locked.
            if (!it.containsKey(1)) {
                ToastUtils.show(it[0])
                return@observe
            }
            showTime()
            isGetCode = true
        }

        loginViewModel?.loginErrorData?.observe(this) {
            if (it == null) return@observe
            ToastUtils.show(it)
        }

        // The loading dialog is hidden before the null check, so a null emission still dismisses
        // it.
        loginViewModel?.loginBeanData?.observe(this) {
            hideDialog()
            if (it == null) return@observe
            if (it.isSuccess) {
                MMkvUtils.setAppToken(it.appAuthToken)
                MMkvUtils.setUseId(it.userId)
                MMkvUtils.saveUserRegister(it.registerTime)

                // An isRegister of 1 routes to CompleteUserInfoActivity; any other value goes to
                // HomeActivity.
                if (it.isRegister == 1) {
                    startActivity(CompleteUserInfoActivity::class.java)
                } else {
                    startActivity(HomeActivity::class.java)
                }
                // The screen finishes one second after the next activity starts; lifecycleScope
                // cancels this delay if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(1000)
                    finish()
                }
            } else {
                ToastUtils.show(it.errorMsg)
            }
        }
    }


    private fun signIn() {
        // Sign-in uses a 1000 ms double-click window, unlike the default window used by the
        // get-code button.
        if (ClickUtils.isFastDoubleClick(1000)) return
        val phone = binding.mailPhoneEditText.text.toString()
        if (WatchUtils.isEmpty(phone)) {
            ToastUtils.show("${resources.getString(R.string.string_input_phone)}!")
            return
        }
        // The input must pass either the phone or the email check; the same validation runs in
        // getVerticalCode.
        if (!WatchUtils.isValidPhone(phone) && !WatchUtils.isValidEmail(phone)) {
            ToastUtils.show(resources.getString(R.string.string_input_valid_phone))
            return
        }

        val code = binding.verticalCodeEditText.text.toString()
        if (WatchUtils.isEmpty(code)) {
            ToastUtils.show("${resources.getString(R.string.string_input_ver_code)}!")
            return
        }
        showDialog("Loading...")
        val params = HashMap<String, String>()
        // The phone check runs second, so input that passes both checks is sent with both email
        // and mobile keys and loginType "0".
        if (WatchUtils.isValidEmail(phone)) {
            params["email"] = phone
            params["loginType"] = "1"
        }
        if (WatchUtils.isValidPhone(phone)) {
            params["mobile"] = phone
            params["loginType"] = "0"
        }
        params["viaCode"] = code
        // The result arrives asynchronously through the loginBeanData and loginErrorData observers
        // in initData.
        loginViewModel?.loginByType(this, params)
    }


    /**
     * Validates the input like signIn, minus the code, and requests a code; the reply arrives
     * through the verificationCode observer.
     */
    private fun getVerticalCode() {

        val phone = binding.mailPhoneEditText.text.toString()
        if (WatchUtils.isEmpty(phone)) {
            ToastUtils.show("${resources.getString(R.string.string_input_phone)}!")
            return
        }
        if (!WatchUtils.isValidPhone(phone) && !WatchUtils.isValidEmail(phone)) {
            ToastUtils.show(resources.getString(R.string.string_input_valid_phone))
            return
        }
        showDialog("Loading...")
        val params = HashMap<String, String>()

        if (WatchUtils.isValidEmail(phone)) {
            params["email"] = phone
            params["loginType"] = "1"
        }
        if (WatchUtils.isValidPhone(phone)) {
            params["mobile"] = phone
            params["loginType"] = "0"
        }
        loginViewModel?.getVerificationCodeByType(this, params)
    }


    private fun showTime() {

        // The counter is decremented before it is shown, so the first label after one second reads
        // 59s.
        var iRecLen1 = 60 //剩余时间
        lifecycleScope.launch {
            flow {
                // The loop emits 61 values, one per second; when the counter has reached 0 it is
                // reset to 60 before the next decrement.
                for (i in 0..60) {
                    delay(1000)
                    emit(i)
                    if (iRecLen1 == 0) {
                        iRecLen1 = 60
                    }
                    iRecLen1--
                    binding.mailPhoneGetCodeTv.text = "${iRecLen1}s"

                }
            }.onStart {
                // onStart sets the lock again inside the flow, alongside the observer that set it.
                isGetCode = true
            }.onCompletion {
                // On completion, including cancellation, the lock is released and the button label
                // is restored so another code can be requested.
                isGetCode = false
                binding.mailPhoneGetCodeTv.text = resources.getString(R.string.string_get_code)
                iRecLen1 = 60
            }.catch {
                // catch runs after onCompletion in this chain and also releases the lock for an
                // upstream failure.
                isGetCode = false
            }.collect {

            }
        }
    }

    private fun showServer() {

        val environment = BaseApplication.getApplication().environment
        AlertDialog.Builder(this)
            .setTitle("请选择环境")
            .setSingleChoiceItems(
                arrayOf(
                    "测试环境", "dev环境",
                    "生产环境", "本地环境"
                ), environment
            ) { d: DialogInterface, ddd: Int ->
                Timber.e("---222-----ddd=$ddd")
                BaseApplication.getApplication().setEnvironment(ddd)

            }
            .setPositiveButton("确定") { d: DialogInterface?, ddd: Int ->
                d?.dismiss()
                Timber.e("--------ddd=$ddd")
            }
            .setNegativeButton("取消") { d: DialogInterface?, which: Int -> d?.dismiss() }
            .create()
            .show()
    }
}
