/*
 * Keeps a ViewPager2's ancestors from taking over its drags. The constructor installs one touch
 * listener, which asks the parent not to intercept from the first touch until the gesture ends. A
 * flag can make the listener swallow every event so the pager stops reacting.
 */
package com.zensavex.ringmobile.base;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Description 解决ViewPager嵌套ViewPager或RecyclerView时的滑动冲突
 */
public class ViewPagerTouchHelper {
    private ViewPager2 viewPager;
    private float startX, startY;
    private boolean isViewPagerEnabled = true;

    public ViewPagerTouchHelper(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        setupTouchHandling();
    }

    private void setupTouchHandling() {
        // Replaces any touch listener already set on the pager.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event so the pager never sees it; the parent's
                // intercept request is left as it was.
                if (!isViewPagerEnabled) {
                    return true; // 禁用 ViewPage 滑动
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        v.getParent().requestDisallowInterceptTouchEvent(true); // 禁用父组件的拦截
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endX = event.getX();
                        float endY = event.getY();
                        float distanceX = Math.abs(endX - startX);
                        float distanceY = Math.abs(endY - startY);

                        // 滑动过程中始终禁止父组件拦截
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Up or cancel hands interception back to the parent, so later gestures
                        // outside the pager scroll it normally.
                        v.getParent().requestDisallowInterceptTouchEvent(false); // 结束滑动时重置
                        break;
                }
                // Returning false lets the pager go on handling the event itself once the listener
                // has adjusted the parent.
                return false;
            }
        });
    }

    public void setViewPagerEnabled(boolean isEnabled) {
        isViewPagerEnabled = isEnabled;
    }

    public boolean isViewPagerEnabled() {
        return isViewPagerEnabled;
    }
}
