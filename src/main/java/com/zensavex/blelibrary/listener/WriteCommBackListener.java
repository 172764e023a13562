/*
 * Callback returning partial command results, either as int varargs or as string varargs.
 */
package com.zensavex.blelibrary.listener;

public interface WriteCommBackListener {
    /**
     *
     * @param arr 部分返回数据
     */
    void backCommData(int... arr);

    void backCommStrDate(String... arr);
}
