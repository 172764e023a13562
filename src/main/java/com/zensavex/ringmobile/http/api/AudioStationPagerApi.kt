/*
 * Names the endpoint path for the radio station page request.
 */
package com.zensavex.ringmobile.http.api

import com.hjq.http.config.IRequestApi

class AudioStationPagerApi :IRequestApi{
    override fun getApi(): String {
       return "api/app/play/radioPage"
    }
}
