package com.zensavex.ringmobile.action;

import android.os.Bundle;
import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A fragment whose layout may hold a {@link TitleBar}: its clicks reach onLeftClick (back, by
 * default), onTitleClick and onRightClick.
 */
public abstract class TitleBarFragment<A extends AppActivity> extends AppFragment<A> implements OnTitleBarListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TitleBar titleBar = AppActivity.findTitleBar(view);
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLeftClick(View view) {
        requireActivity().onBackPressed();
    }
}
