/*
 * Callback that receives the AudioStationBean item a content click reports.
 */
package com.zensavex.ringmobile.interfaces;

import com.zensavex.ringmobile.bean.AudioStationBean;

public interface OnAudioFirstClickListener {

    public void contentClick(AudioStationBean item);
}
