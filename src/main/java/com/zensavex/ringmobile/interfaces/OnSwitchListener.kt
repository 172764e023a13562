/*
 * Callback that reports a position and its new checked state.
 */
package com.zensavex.ringmobile.interfaces

interface OnSwitchListener {

   fun onItemData(position:Int,checked:Boolean)
}
