/*
 * Callback that receives the position of a long-pressed item.
 */
package com.zensavex.ringmobile.interfaces;

public interface OnCommLongClickListener {
    public void onItemLongClick(int position);
}
