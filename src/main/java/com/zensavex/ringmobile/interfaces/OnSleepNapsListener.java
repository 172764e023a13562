/*
 * Callback that passes a SleepNapTypeBean together with its list position.
 */
package com.zensavex.ringmobile.interfaces;

import com.zensavex.ringmobile.bean.SleepNapTypeBean;

public interface OnSleepNapsListener {

    public void napsItemData(SleepNapTypeBean item,int pos);
}
