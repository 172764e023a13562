/*
 * Callbacks for a request to find the phone and for opening a music screen chosen by type.
 */
package com.zensavex.blelibrary.listener;

public interface OnBleStatusBackListener {


    /**
     * 寻找手机
     */
    void findPhone();

    /**
     * 去那个音乐界面
     */
    void intoMusicStatus(int type);
}
