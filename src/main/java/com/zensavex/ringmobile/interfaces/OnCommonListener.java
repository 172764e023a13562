/*
 * Callback that receives the position of a clicked item as an int.
 */
package com.zensavex.ringmobile.interfaces;

public interface OnCommonListener {


        public void onItemClick(int pos);
}
