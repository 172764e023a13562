/*
 * Draws the day cells of a month grid from the haibin calendarview library. It draws the day
 * number, a grey filled circle behind days that carry a scheme, a green ring for today and a
 * filled green circle for the app-wide selected date. onPreviewHook sizes the circle radius from
 * the cell size and sets up the paints, and the library's drawing callbacks then use them for each
 * cell. A cell is matched to today or the selected date by building its "yyyy-MM-dd" string and
 * comparing it exactly to WatchUtils.getCurrDate() or BaseApplication.getCurrentSelectedDate().
 * currMonthPaint and mCurDayTextPaint are changed while drawing, so their settings carry over from
 * one cell to the next.
 */
package com.zensavex.ringmobile.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.zensavex.ringmobile.BaseApplication;
import com.zensavex.ringmobile.utils.WatchUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.Locale;

public class CusSimpleMonthView extends MonthView {
    private static final String TAG = "CusSimpleMonthView";

    /**
     * 圆圈半径
     */
    private int mRadius;


    private Context mContext;
    /**
     * 平滑的画笔
     */
    private Paint pointPaint;
    /**
     * 每月画笔
     */
    private Paint currMonthPaint = new Paint();
    /**
     * 当前日期圆圈
     */
    private Paint currentDayPaint = new Paint();
    /**
     * 标记日期的背景圆圈
     */
    private Paint ovulatePaint = new Paint();

    private Paint reBackPaint;

    public CusSimpleMonthView(Context context) {
        super(context);
        mContext = context;


        //模糊边需要软件图层
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // Blur.SOLID keeps the shape itself opaque and blurs only outside its edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.SOLID));//半径:25
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before the multiply: a 100x120 cell gives 100/5*2 = 40, and a
        // 72-wide cell gives 14*2 = 28 rather than 28.8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;

        mSchemePaint.setStyle(Paint.Style.STROKE);
        //描边宽度
        mSchemePaint.setStrokeWidth(5);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setAntiAlias(true);//抗锯齿
        pointPaint.setColor(Color.parseColor("#4EDD7D"));
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeWidth(1);
        //设置圆的背景色
        ovulatePaint.setStyle(Paint.Style.FILL);
        ovulatePaint.setAntiAlias(true);//抗锯齿

        ovulatePaint.setColor(Color.parseColor("#E7E8EB"));

        ovulatePaint.setTextAlign(Paint.Align.CENTER);
        ovulatePaint.setTextSize(mOtherMonthTextPaint.getTextSize());
        ovulatePaint.setStrokeWidth(2);

        //设置当前日期圆圈颜色
        currentDayPaint.setStyle(Paint.Style.STROKE);
        currentDayPaint.setAntiAlias(true);//抗锯齿
        currentDayPaint.setColor(Color.parseColor("#32D74B"));
        currentDayPaint.setTextAlign(Paint.Align.CENTER);
        currentDayPaint.setTextSize(mOtherMonthTextPaint.getTextSize());
        currentDayPaint.setStrokeWidth(5);

        //每月画笔
        currMonthPaint.setStyle(Paint.Style.FILL);
        currMonthPaint.setAntiAlias(true);//抗锯齿
        currMonthPaint.setColor(Color.parseColor("#32D74B"));
        currMonthPaint.setTextAlign(Paint.Align.CENTER);
        currMonthPaint.setTextSize(mOtherMonthTextPaint.getTextSize());
        currMonthPaint.setStrokeWidth(2);

        reBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reBackPaint.setAntiAlias(true);//抗锯齿
        reBackPaint.setColor(Color.parseColor("#32D74B"));
        reBackPaint.setTextAlign(Paint.Align.CENTER);
        reBackPaint.setTextSize(mOtherMonthTextPaint.getTextSize());
        reBackPaint.setStrokeWidth(2);

    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    /**
     * @param canvas     canvas
     * @param calendar   日历日期
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  hasScheme 非标记的日期
     * @return 如果不重写绘制方法则返回 false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        // Draws nothing and returns true; the selected highlight comes from the BaseApplication
        // date check in onDrawText.
        int endCX = mItemWidth / 2;
        int endCX1 = mItemHeight / 2;

        return true;

    }

    /**
     * @param canvas   canvas
     * @param calendar 日历日期
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        // The centre of the cell, and the library's text baseline shifted down to this cell's row.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2 + y;
        float schemeBaseLine =(float) (mTextBaseLine + y);

        //设置画笔
        mSchemePaint.setTextSize(mOtherMonthTextPaint.getTextSize());
        mSchemePaint.setStrokeWidth(mOtherMonthTextPaint.getStrokeWidth());
        mSchemePaint.setFakeBoldText(true);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);


        // Today's number and other-month days use mOtherMonthTextPaint; only current-month days
        // that are not today use the bold scheme paint.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, schemeBaseLine, calendar.isCurrentDay() ? mOtherMonthTextPaint
                : calendar.isCurrentMonth() ? mSchemePaint : mOtherMonthTextPaint);

        // The month and day are zero-padded, so month 3 and day 7 become "03" and "07"; the fixed
        // locale keeps the digits from depending on the device locale.
        String mss = calendar.getYear() + "-" + String.format(Locale.CHINESE, "%02d", calendar.getMonth())
                + "-" + String.format(Locale.CHINESE, "%02d", calendar.getDay());


        String currentDate = mss;

        String currDate = WatchUtils.getCurrDate();
        // An exact string match, so the date returned must use the same yyyy-MM-dd form.
        if (currentDate.equals(currDate)){
            //今天显示白色圆圈
            currMonthPaint.setStyle(Paint.Style.STROKE);
            currMonthPaint.setColor(Color.parseColor("#FFFFFF"));
            currMonthPaint.setStrokeWidth(1);
            canvas.drawCircle(cx, cy, mRadius, currMonthPaint);
        }else {
            //设置背景
            canvas.drawCircle(cx, cy, mRadius, ovulatePaint);
        }
    }

    /**
     * @param canvas     canvas
     * @param calendar   日历日期
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  hasScheme 非标记的日期
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cy = y + mItemHeight / 2;
        float baseLine = (float) (mTextBaseLine + y);
        int cx = x + mItemWidth / 2;

        //查询的日期格式为 yyyy-MM-dd
        String mss = calendar.getYear() + "-" + String.format(Locale.CHINESE, "%02d", calendar.getMonth())
                + "-" + String.format(Locale.CHINESE, "%02d", calendar.getDay());

        // Choose the number's paint: the selected-text paint first, then by scheme, today and
        // current month.
        if (isSelected) {
            //选中日期的文字
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);

        } else if (hasScheme) {
            //带有标记的日期
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ?
                    mSchemePaint : mOtherMonthTextPaint);
        } else {
            // Forces today's text to white; the change stays on the shared paint for later cells.
            mCurDayTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ?
                    mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        //选中的日期


        String currDate = BaseApplication.getCurrentSelectedDate();

        // Drawn after the number, so the filled disc covers it and the day is written again in
        // white on top.
        if (mss.equals(currDate)) {
            //绿色实心圆, 白色文字
            currMonthPaint.setStyle(Paint.Style.FILL);
            currMonthPaint.setColor(Color.parseColor("#32D74B"));
            canvas.drawCircle(cx, cy, mRadius, currMonthPaint);


            // The same paint is recoloured after the circle so it can write the white text.
            currMonthPaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, currMonthPaint);

        }

        // Checked after the selected date, so when today is also selected its green ring and white
        // number are drawn over the fill.
        String currDate2 = WatchUtils.getCurrDate();
        if (mss.equals(currDate2)) {
            //今天显示绿色圆圈, 白色文字
            canvas.drawCircle(cx, cy, mRadius, currentDayPaint);
            mCurDayTextPaint.setColor(Color.parseColor("#FFFFFF"));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurDayTextPaint);

        }
    }

    static int dipToPx(Context context, float dp) {
        // The 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5, which
        // truncates to 28.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
