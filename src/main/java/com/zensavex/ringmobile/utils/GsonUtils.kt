/*
 * Parses server JSON responses with Gson and org.json. The envelope helpers treat a response as
 * successful only when it has a "code" equal to "200", and then read its "data" field. Gson
 * failures are printed and become null, but a JSONObject parse error goes on to the caller.
 */
package com.zensavex.ringmobile.utils

import com.zensavex.ringmobile.http.HttpDataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

object GsonUtils {

    inline fun <reified T> getGsonObject(json: String): T? {
        val gson = Gson()
        return try {
            // The anonymous TypeToken subclass captures the reified T, including generic arguments
            // such as List<Foo>, so Gson keeps them despite erasure.
            gson.fromJson(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    inline fun <reified T> Gson.fromJson(json: String?): T? {
        return fromJson(json, object : TypeToken<T>() {}.type)
    }

    fun getCommData(json: String?): String? {
        val dataJson = if (json != null) JSONObject(json) else null
        return if (dataJson != null) {
          // getString coerces a numeric code to text, so both 200 and "200" pass this check.
          return  if (dataJson.has("code") && dataJson.getString("code") == "200") {
                dataJson.getString("data")
            } else null
        }else null

    }

    inline fun <reified T> getCommBean(json: String?): T? {
       return if (json != null && !WatchUtils.isEmpty(json)) {
            val dataJson = JSONObject(json)
           return  if (dataJson.has("code") && dataJson.getString("code") == "200") {
                // A nested data object is read back as its JSON text, and Gson then parses that
                // text into T.
                val data = dataJson.getString("data")
               try {
                   val gson = Gson()
                   gson.fromJson(data, object : TypeToken<T?>() {}.type)
               } catch (e: java.lang.Exception) {
                   e.printStackTrace()
                   null
               }
            } else null
        } else null
    }

    fun isSuccess(json: String?): Boolean {
        return json?.takeIf { !WatchUtils.isEmpty(it) }?.let {
        val dataJson = JSONObject(json)
       return dataJson.has("code") && dataJson.getString("code") == "200"
        }?:false
    }

    /**
     * Parses the whole response as HttpDataBean without checking the code. A null input gives
     * null.
     */
    fun getCommSerInfo(json: String?): HttpDataBean? = json?.let {
        try {
            val gson = Gson()
            gson.fromJson<HttpDataBean>(it, object : TypeToken<HttpDataBean>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
