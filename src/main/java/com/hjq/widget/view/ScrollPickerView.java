package com.hjq.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: shows {@link #VISIBLE_ITEM_COUNT} rows of its data with the selected one
 * in the middle. A drag or fling scrolls it; when it comes to rest it snaps onto the nearest row,
 * which becomes the selection and is reported to the {@link OnSelectedListener}. With circulation
 * on (the default) the data repeats endlessly; with it off the wheel stops at the first and last
 * row. Subclasses draw the rows.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }

    protected static final int VISIBLE_ITEM_COUNT = 5;

    private final List<T> mData = new ArrayList<>();
    private int mSelectedPosition;
    private boolean mIsCirculation = true;
    private OnSelectedListener mOnSelectedListener;

    /** How far the wheel is turned, in pixels: row i is in the middle at i * itemHeight. */
    private float mScrollY;
    private float mLastTouchY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mDownY;

    private final Runnable mScrollStep = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mScrollY = mScroller.getCurrY();
                normalizeScroll();
                invalidate();
                postOnAnimation(this);
            } else {
                onScrollStopped();
            }
        }
    };

    public ScrollPickerView(Context context) {
        this(context, null);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the rows; the selection is kept when it still exists, else the first row. */
    public void setData(List<? extends T> data) {
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mSelectedPosition >= mData.size()) {
            mSelectedPosition = 0;
        }
        mScrollY = mSelectedPosition * getItemHeight();
        invalidate();
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /** Turns the wheel to this row without telling the listener. Out-of-range positions are ignored. */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mScroller.forceFinished(true);
        removeCallbacks(mScrollStep);
        mSelectedPosition = position;
        mScrollY = position * getItemHeight();
        invalidate();
    }

    public boolean isIsCirculation() {
        return mIsCirculation;
    }

    public void setIsCirculation(boolean isCirculation) {
        mIsCirculation = isCirculation;
        normalizeScroll();
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    protected float getItemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEM_COUNT : 0f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mScrollY = mSelectedPosition * getItemHeight();
    }

    /**
     * Draws one row. position indexes data; offset is the row's distance from the middle in rows
     * (0 in the middle, negative above); centerY is where the row's middle falls.
     */
    protected abstract void drawItem(Canvas canvas, List<T> data, int position, float offset, float centerY);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        int size = mData.size();
        if (size == 0 || itemHeight <= 0) {
            return;
        }
        int center = (int) Math.floor(mScrollY / itemHeight);
        int reach = VISIBLE_ITEM_COUNT / 2 + 1;
        for (int i = center - reach; i <= center + reach + 1; i++) {
            int position = i;
            if (mIsCirculation) {
                position = ((i % size) + size) % size;
            } else if (i < 0 || i >= size) {
                continue;
            }
            float offset = (i * itemHeight - mScrollY) / itemHeight;
            drawItem(canvas, mData, position, offset, getHeight() / 2f + offset * itemHeight);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty() || getItemHeight() <= 0) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                removeCallbacks(mScrollStep);
                mDownY = event.getY();
                mLastTouchY = event.getY();
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mScrollY -= event.getY() - mLastTouchY;
                    normalizeScroll();
                    invalidate();
                }
                mLastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocity = mVelocityTracker.getYVelocity();
                if (!mDragging) {
                    // A tap on a row above or below the middle turns the wheel to it.
                    float rows = Math.round((event.getY() - getHeight() / 2f) / getItemHeight());
                    scrollBy(rows * getItemHeight());
                } else if (Math.abs(velocity) > mMinFlingVelocity) {
                    fling(velocity);
                } else {
                    snap();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDragging = false;
    }

    private void fling(float velocity) {
        float itemHeight = getItemHeight();
        int min = mIsCirculation ? Integer.MIN_VALUE / 2 : 0;
        int max = mIsCirculation ? Integer.MAX_VALUE / 2 : (int) ((mData.size() - 1) * itemHeight);
        mScroller.fling(0, (int) mScrollY, 0, (int) -velocity, 0, 0, min, max);
        // End the fling on a row so no snap is needed after it.
        int end = Math.round(Math.round(mScroller.getFinalY() / itemHeight) * itemHeight);
        mScroller.setFinalY(Math.max(min, Math.min(end, max)));
        postOnAnimation(mScrollStep);
    }

    private void snap() {
        float itemHeight = getItemHeight();
        scrollBy(Math.round(mScrollY / itemHeight) * itemHeight - mScrollY);
    }

    private void scrollBy(float distance) {
        if (!mIsCirculation) {
            float max = (mData.size() - 1) * getItemHeight();
            distance = Math.max(-mScrollY, Math.min(distance, max - mScrollY));
        }
        mScroller.startScroll(0, Math.round(mScrollY), 0, Math.round(distance), 250);
        postOnAnimation(mScrollStep);
    }

    private void normalizeScroll() {
        float itemHeight = getItemHeight();
        if (mIsCirculation) {
            // Keep the number small; the row under the middle is the same.
            float total = mData.size() * itemHeight;
            if (total > 0 && !mScroller.isFinished()) {
                return;
            }
            if (total > 0) {
                mScrollY = ((mScrollY % total) + total) % total;
            }
        } else {
            mScrollY = Math.max(0f, Math.min(mScrollY, Math.max(0, mData.size() - 1) * itemHeight));
        }
    }

    private void onScrollStopped() {
        float itemHeight = getItemHeight();
        if (itemHeight <= 0 || mData.isEmpty()) {
            return;
        }
        int size = mData.size();
        int row = Math.round(mScrollY / itemHeight);
        int position = mIsCirculation ? ((row % size) + size) % size : Math.max(0, Math.min(row, size - 1));
        mScrollY = position * itemHeight;
        invalidate();
        mSelectedPosition = position;
        if (mOnSelectedListener != null) {
            mOnSelectedListener.onSelected(this, position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScrollStep);
        mScroller.forceFinished(true);
        super.onDetachedFromWindow();
    }
}
