/*
 * Callback that returns a filter type code together with its SportTypeFilterBean.
 */
package com.zensavex.ringmobile.interfaces;

import com.zensavex.ringmobile.emu.SportTypeFilterBean;

public interface OnRecordFilterListener {
    public void backFilterData(int type, SportTypeFilterBean item );
}
