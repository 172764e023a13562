/*
 * Shows an explanation page for one sleep metric. The caller passes a metric index, a value text,
 * a state label with its color and a reference text through the intent. initView binds the views
 * and configures the WebView, then initData reads the extras, sets the window title from the index
 * and calls showContent. showContent picks the description by device language and metric index,
 * adds a white paragraph style and break-all wrapping, and loads the result as inline HTML into a
 * transparent WebView. The views are nullable fields set once in initView and read afterwards.
 */
package com.zensavex.ringmobile.ui.ring

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.zensavex.ringmobile.R
import com.zensavex.ringmobile.action.AppActivity
import com.hjq.shape.view.ShapeTextView
import timber.log.Timber
import java.util.Locale

class SleepNounDesActivity : AppActivity() {

    /**
     * View references start null and are assigned in initView; later code reaches them through
     * safe calls, except the state label in initData.
     */
    private var descNounReferenceTv: TextView? = null
    private var sleepNounStateTv: ShapeTextView? = null
    private var sleepNounPercentTv: TextView? = null
    private var deepNounDescWebView: WebView? = null

    /**
     * Description texts, one per metric per language, read only by showTypeNounContent; the
     * language tag in each name is the key used there, with jp serving locale ja, kr serving ko
     * and id serving in.
     */
    private val deep_sleep_zh_desc: String = ""

    private val light_sleep_zh_desc: String = ""

    private val rem_sleep_zh_desc: String = ""

    private val sleep_duration_zh_desc: String = ""

    private val deep_sleep_en_desc: String = ""

    private val light_sleep_en_desc: String = ""

    private val rem_sleep_en_desc: String = ""

    private val sleep_duration_en_desc: String = ""

    private val nap_sleep_zh_desc: String = ""

    private val nap_sleep_en_desc: String = ""

    private val awake_sleep_zh_desc: String = ""

    private val awake_sleep_en_desc: String = ""

    private val deep_sleep_ar_desc: String = ""

    private val light_sleep_ar_desc: String = ""

    private val rem_sleep_ar_desc: String = ""

    private val sleep_duration_ar_desc: String = ""

    private val nap_sleep_ar_desc: String = ""

    private val awake_sleep_ar_desc: String = ""

    private val deep_sleep_ru_desc: String = ""

    private val light_sleep_ru_desc: String = ""

    private val rem_sleep_ru_desc: String = ""

    private val sleep_duration_ru_desc: String = ""

    private val nap_sleep_ru_desc: String = ""

    private val awake_sleep_ru_desc: String = ""

    private val deep_sleep_jp_desc: String = ""

    private val light_sleep_jp_desc: String = ""

    private val rem_sleep_jp_desc: String = ""

    private val sleep_duration_jp_desc: String = ""

    private val nap_sleep_jp_desc: String = ""

    private val awake_sleep_jp_desc: String = ""

    private val deep_sleep_kr_desc: String = ""

    private val light_sleep_kr_desc: String = ""

    private val rem_sleep_kr_desc: String = ""

    private val sleep_duration_kr_desc: String = ""

    private val nap_sleep_kr_desc: String = ""

    private val awake_sleep_kr_desc: String = ""

    private val deep_sleep_fr_desc: String = ""

    private val light_sleep_fr_desc: String = ""

    private val rem_sleep_fr_desc: String = ""

    private val sleep_duration_fr_desc: String = ""

    private val nap_sleep_fr_desc: String = ""

    private val awake_sleep_fr_desc: String = ""

    private val deep_sleep_de_desc: String = ""

    private val light_sleep_de_desc: String = ""

    private val rem_sleep_de_desc: String = ""

    private val sleep_duration_de_desc: String = ""

    private val nap_sleep_de_desc: String = ""

    private val awake_sleep_de_desc: String = ""

    private val deep_sleep_es_desc: String = ""

    private val light_sleep_es_desc: String = ""

    private val rem_sleep_es_desc: String = ""

    private val sleep_duration_es_desc: String = ""

    private val nap_sleep_es_desc: String = ""

    private val awake_sleep_es_desc: String = ""

    private val deep_sleep_id_desc: String = ""

    private val light_sleep_id_desc: String = ""

    private val rem_sleep_id_desc: String = ""

    private val sleep_duration_id_desc: String = ""

    private val nap_sleep_id_desc: String = ""

    private val awake_sleep_id_desc: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_sleep_noun_desc_layout
    }

    override fun getLayoutView(): View? {
        return null
    }

    override fun initView() {
        setupWindowInsets(R.id.sleepNounRootView, R.id.sleepNounLayout)
        deepNounDescWebView = findViewById(R.id.deepNounDescWebView)
        sleepNounPercentTv = findViewById(R.id.sleepNounPercentTv)
        sleepNounStateTv = findViewById(R.id.sleepNounStateTv)
        descNounReferenceTv = findViewById(R.id.descNounReferenceTv)
        // Runs after findViewById so that setWebSetting has the WebView to configure.
        setWebSetting()
    }

    override fun initData() {
        // type selects both the title and the description: 0 deep, 1 light, 2 REM, 3 awake, 4
        // naps, and -1 the sleep-duration text. A missing extra reads as 0, giving the deep-sleep
        // page.
        val type = intent.getIntExtra("type", 0)
        val typeDesc = intent.getStringExtra("type_desc")
        val referenceDesc = intent.getStringExtra("reference_desc")
        val stateData = intent.getStringExtra("state_data")
        // ARGB color for the state label background; a missing extra gives 0, which is fully
        // transparent.
        val color = intent.getIntExtra("color", 0)
        // Assigning title sets the Activity's title from the same index that later selects the
        // description.
        title = showTypeTitle(type)
        Timber.e("-------reference_desc=$referenceDesc type_desc=$typeDesc $stateData type=$type")
        sleepNounPercentTv?.text = typeDesc
        sleepNounStateTv?.text = stateData
        // Uses !! so initView must have found the ShapeTextView; the builder call repaints the
        // label's shape background in the passed color.
        sleepNounStateTv!!.shapeDrawableBuilder.setSolidColor(color).intoBackground()
        descNounReferenceTv?.text = referenceDesc
        // The description lookup uses the same index, so type must be -1 or 0 to 5 here.
        showContent(type)
    }

    private fun setWebSetting() {
        val settings = deepNounDescWebView?.settings
        // JavaScript, DOM storage, file access and geolocation are turned on, caching is off so
        // each load renders fresh, and mixed HTTP and HTTPS content is allowed.
        settings?.allowFileAccess = true
        settings?.setGeolocationEnabled(true)
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.loadsImagesAutomatically = true
        settings?.domStorageEnabled = true
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Returning true consumes the long press, so the WebView shows no text-selection or
        // context menu; the empty click listener only makes the view clickable.
        deepNounDescWebView?.setOnLongClickListener { true }
        deepNounDescWebView?.setOnClickListener {}
        // Color 0 is transparent, and zeroing the background alpha too lets the activity layout
        // show behind the white text set in showContent.
        deepNounDescWebView?.setBackgroundColor(0)
        deepNounDescWebView?.background?.alpha = 0
    }

    private fun showContent(type: Int) {
        // The inline style makes paragraph text white to suit the transparent background; this
        // prefix alone is far longer than 7 characters, so webViewBreak always reaches its
        // paragraph check from here.
        val html = webViewBreak("<style type=\"text/css\">\np {\ncolor: #FFFFFF;\n}\n</style>" + showTypeNounContent(type))
        // A null base URL loads the markup as about:blank, so relative paths in it have nothing to
        // resolve against; the null history URL adds no back-navigation entry.
        deepNounDescWebView?.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * 显示不同种类的睡眠名词标题
     */
    private fun showTypeTitle(type: Int): String {
        // Index order matches the description list in showTypeNounContent; any other value,
        // including -1, falls to the sleep-length title.
        return when (type) {
            0 -> {
                resources.getString(R.string.string_deep_sleep_percent)
            }
            1 -> {
                resources.getString(R.string.string_light_sleep_percent)
            }
            2 -> {
                resources.getString(R.string.string_rem_sleep_percent)
            }
            3 -> {
                resources.getString(R.string.string_awake_sleep_percent)
            }
            4 -> {
                resources.getString(R.string.string_sleep_naps)
            }
            else -> resources.getString(R.string.string_sleep_report_length)
        }
    }

    //显示不同种类的睡眠名词说明
    private fun showTypeNounContent(type: Int): String {
        val lang = Locale.getDefault().language
        Timber.e("-----语言=$lang")
        val list: MutableList<String> = ArrayList()
        // Branches are tried top to bottom and the first language match wins; contains on a
        // two-letter code acts almost like equality.
        when {
            lang.contains("zh") -> {
                list.clear()
                // Each branch builds the list in the fixed order deep, light, REM, awake, nap,
                // duration, so index 3 is awake and 4 is nap, matching showTypeTitle.
                list.add(deep_sleep_zh_desc)
                list.add(light_sleep_zh_desc)
                list.add(rem_sleep_zh_desc)
                list.add(awake_sleep_zh_desc)
                list.add(nap_sleep_zh_desc)
                list.add(sleep_duration_zh_desc)
                // type -1 maps to index 5, the duration text. For example, type 4 in a Korean
                // locale returns nap_sleep_kr_desc; other values must lie in 0 to 5.
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            lang.contains("ar") -> {
                list.clear()
                list.add(deep_sleep_ar_desc)
                list.add(light_sleep_ar_desc)
                list.add(rem_sleep_ar_desc)
                list.add(awake_sleep_ar_desc)
                list.add(nap_sleep_ar_desc)
                list.add(sleep_duration_ar_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            lang.contains("fr") -> {
                list.clear()
                list.add(deep_sleep_fr_desc)
                list.add(light_sleep_fr_desc)
                list.add(rem_sleep_fr_desc)
                list.add(awake_sleep_fr_desc)
                list.add(nap_sleep_fr_desc)
                list.add(sleep_duration_fr_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            lang.contains("ru") -> {
                list.clear()
                list.add(deep_sleep_ru_desc)
                list.add(light_sleep_ru_desc)
                list.add(rem_sleep_ru_desc)
                list.add(awake_sleep_ru_desc)
                list.add(nap_sleep_ru_desc)
                list.add(sleep_duration_ru_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            // Japanese is compared exactly, unlike the contains checks of the other branches.
            lang == "ja" -> {
                list.clear()
                list.add(deep_sleep_jp_desc)
                list.add(light_sleep_jp_desc)
                list.add(rem_sleep_jp_desc)
                list.add(awake_sleep_jp_desc)
                list.add(nap_sleep_jp_desc)
                list.add(sleep_duration_jp_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            lang.contains("ko") -> {
                list.clear()
                list.add(deep_sleep_kr_desc)
                list.add(light_sleep_kr_desc)
                list.add(rem_sleep_kr_desc)
                list.add(awake_sleep_kr_desc)
                list.add(nap_sleep_kr_desc)
                list.add(sleep_duration_kr_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            lang.contains("es") -> {
                list.clear()
                list.add(deep_sleep_es_desc)
                list.add(light_sleep_es_desc)
                list.add(rem_sleep_es_desc)
                list.add(awake_sleep_es_desc)
                list.add(nap_sleep_es_desc)
                list.add(sleep_duration_es_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            lang.contains("de") -> {
                list.clear()
                list.add(deep_sleep_de_desc)
                list.add(light_sleep_de_desc)
                list.add(rem_sleep_de_desc)
                list.add(awake_sleep_de_desc)
                list.add(nap_sleep_de_desc)
                list.add(sleep_duration_de_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            // Java's Locale has long reported Indonesian with the legacy code in, which this
            // branch tests while the field names use id.
            lang.contains("in") -> {
                list.clear()
                list.add(deep_sleep_id_desc)
                list.add(light_sleep_id_desc)
                list.add(rem_sleep_id_desc)
                list.add(awake_sleep_id_desc)
                list.add(nap_sleep_id_desc)
                list.add(sleep_duration_id_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
            else -> {
                // Any language not matched above, English included, gets the English texts.
                list.clear()
                list.add(deep_sleep_en_desc)
                list.add(light_sleep_en_desc)
                list.add(rem_sleep_en_desc)
                list.add(awake_sleep_en_desc)
                list.add(nap_sleep_en_desc)
                list.add(sleep_duration_en_desc)
                return if (type == -1) {
                    list[5]
                } else {
                    list[type]
                }
            }
        }
    }

    /**
     * Adds CSS break-all to each bare opening paragraph tag, so long words and unbroken strings
     * wrap inside the WebView width instead of overflowing. Input of 7 characters or fewer is
     * returned unchanged.
     */
    private fun webViewBreak(data: String): String {
        var htmlData = data
        return if (htmlData.length > 7) {
            //含有p标签的需要单独处理
            if (htmlData.contains("<p>") && htmlData.contains("</p>")) {
                // Only the exact tag <p> is rewritten, and it must appear with a closing </p>;
                // tags with attributes such as <p class="x"> stay as they are. Example: <p>abc</p>
                // becomes <p style="word-break:break-all">abc</p>. The pattern has no regex
                // metacharacters, so it matches literally.
                htmlData = htmlData.replace("<p>".toRegex(), "<p style=\"word-break:break-all\">")
            }
            htmlData
        } else htmlData
    }

}
