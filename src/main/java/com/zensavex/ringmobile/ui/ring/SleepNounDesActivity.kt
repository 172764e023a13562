package com.zensavex.ringmobile.ui.ring

import android.webkit.WebView
import android.widget.TextView
import com.zensavex.ringmobile.action.AppActivity
import com.hjq.shape.view.ShapeTextView

/**
 * Screen that holds the views and per-language texts describing sleep terms.
 */
class SleepNounDesActivity : AppActivity() {

    /**
     * Nullable because views exist only once the layout is inflated; use safe calls before then.
     */
    private var descNounReferenceTv: TextView? = null
    /**
     * ShapeTextView comes from the com.hjq.shape library, not the platform TextView.
     */
    private var sleepNounStateTv: ShapeTextView? = null
    private var sleepNounPercentTv: TextView? = null
    private var deepNounDescWebView: WebView? = null

    /**
     * These are vals, so the text is fixed when the object is built and cannot change while the
     * screen runs.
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

    /**
     * From here on, each suffix has six entries in the same order: deep, light, rem, duration,
     * nap, awake. Keep all six when adding a suffix so the groups stay parallel.
     */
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
}
