// Replacement for the TitleBar library's listener (com.hjq.bar, <=8.x API), written from this app's calls.
package com.hjq.bar;

import android.view.View;

/** Clicks on the three parts of a {@link TitleBar}; each receives the clicked part. */
public interface OnTitleBarListener {

    default void onLeftClick(View view) {}

    default void onTitleClick(View view) {}

    default void onRightClick(View view) {}
}
