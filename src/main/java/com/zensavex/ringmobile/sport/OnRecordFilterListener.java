/*
 * Has a single abstract method, so an implementation can be given as a lambda.
 */
package com.zensavex.ringmobile.sport;

import com.zensavex.ringmobile.emu.SportTypeFilterBean;

public interface OnRecordFilterListener {

    //回传筛选结果，type为筛选数据的来源类型
    void backFilterData(int type, SportTypeFilterBean sportTypeFilterBean);

}
