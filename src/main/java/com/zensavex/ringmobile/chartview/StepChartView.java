/*
 * Draws step counts as a vertical bar chart and lets a tap select one bar. setOneDayStepModel
 * parses a JSON list into the shared StepItem list. Each draw rescales the y axis to the largest
 * count and lays the items out in equal-width slots to the right of the y labels. For each item it
 * draws a background track, x labels chosen by StepType, and a bar when the count is nonzero.
 * onTouchEvent rebuilds the slot layout from the maxValue and singleBarWidth left by the last
 * draw, marks the touched item checked and redraws; the draw pass then hands that item to the
 * click listener.
 */
package com.zensavex.ringmobile.chartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.utils.CalculateUtils;
import com.zensavex.ringmobile.utils.MiscUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class StepChartView extends View {

    /**
     * Built once in initPaint. pillarPaint's color is rewritten before each bar is drawn, so its
     * initial color only matters until the first draw.
     */
    private Paint pillarPaint,emptyPaint,bgPaint,rectPaint,xLinPaint,xTxtPaint,clickPaint,yPaint;



    //View的宽高
    private float mWidth;
    private float mHeight;

    /**
     * Color fields stay 0, which is fully transparent, when the XML attribute is absent or the
     * one-argument constructor is used.
     */
    private int pillarColor;  //默认色
    private int achieveColor;//达标色
    private int bgColor;  //背景
    private int pillClickColor;
    private int achieveClickColor;
    private int emptyColor;
    private String dayStar;

    /**
     * setOneDayStepModel replaces this list as a whole. Touch handling and drawing change each
     * item's checked flag and point in place.
     */
    private List<StepItem> list= new ArrayList<>();


    public void setOnStepChartClickListener(OnStepChartClickListener onStepChartClickListener) {
        this.onStepChartClickListener = onStepChartClickListener;
    }

    private  OnStepChartClickListener onStepChartClickListener;

    /**
     * Called from drawChartView, not from the touch handler. It fires on every redraw while an
     * item is checked, so one tap can deliver several calls.
     */
    public interface OnStepChartClickListener{

        void  onItemClick(StepItem stepItem);

    }
    /**
     * Set to 10dp on each draw and read again by onTouchEvent. The drawn bar and its track are
     * only half this width.
     */
    float singleBarWidth;
    /**
     * Holds the rounded axis maximum from the last draw (300 when no item has steps). onTouchEvent
     * uses it to size the y-label column.
     */
    int maxValue =0;

    /**
     * In every mode except DAY, bars at or above this count use the achieve colors.
     */
    private int daysGoal =8000;




    /**
     * Skips initAttr, so every color field stays 0.
     */
    public StepChartView(Context context) {
        super(context);
        initPaint(context);
    }

    public StepChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public StepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }
    private void initAttr(Context context, AttributeSet attributeSet){
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StepChartView);
        if(typedArray!=null){
            // Each color falls back to 0 when its attribute is not set.
            bgColor = typedArray.getColor(R.styleable.StepChartView_step_chart_view_bg_color, 0);
            pillarColor = typedArray.getColor(R.styleable.StepChartView_step_chart_view_dada_color, 0);
            achieveColor = typedArray.getColor(R.styleable.StepChartView_step_chart_view_achieve_color, 0);
            pillClickColor= typedArray.getColor(R.styleable.StepChartView_step_chart_view_data_click_color,0);
            achieveClickColor= typedArray.getColor(R.styleable.StepChartView_step_chart_view_achieve_click_color,0);

            typedArray.recycle();
        }
        // Must run after the colors are read, because the paints copy the color fields when they
        // are created.
        initPaint(context);
    }
    private void initPaint(Context context){

        //初始化画柱子样式的画笔
        pillarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pillarPaint.setAntiAlias(true);
        pillarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pillarPaint.setColor(pillarColor);
        pillarPaint.setStrokeWidth(MiscUtil.dipToPx(context, 2));

        emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        emptyPaint.setAntiAlias(true);
        emptyPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        emptyPaint.setColor(Color.parseColor("#FF6E6E77"));
        emptyPaint.setTextSize( MiscUtil.dipToPx(context, 16));

        emptyPaint.setStrokeWidth(1);
        emptyPaint.setTextAlign(Paint.Align.CENTER);



        // 画背景的画笔
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(MiscUtil.dipToPx(context, 2));

        //数据点击时显示的bg
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(Color.parseColor("#F4F6FA"));
        rectPaint.setStrokeWidth(5);

        //x Line绘制
        xLinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xLinPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        xLinPaint.setColor(Color.parseColor("#DBDBDB"));
        xLinPaint.setStrokeWidth(MiscUtil.dipToPx(getContext(), 0.5f));

        xTxtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xTxtPaint.setColor(Color.parseColor("#DBDBDB"));
        xTxtPaint.setStrokeWidth(1);
        xTxtPaint.setTextSize(MiscUtil.dipToPx(getContext(),10));
        xTxtPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        clickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clickPaint.setTextSize(MiscUtil.dipToPx(getContext(),12));
        clickPaint.setStrokeWidth(1);
        clickPaint.setColor(Color.parseColor("#676767"));
        clickPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        yPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        yPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        yPaint.setColor(Color.parseColor("#676767"));
        yPaint.setStrokeWidth(1);
        yPaint.setTextSize(MiscUtil.dipToPx(getContext(),10));



    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the size for drawing. onSizeChanged refreshes it again after layout.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawChartView(canvas);
    }

    private float yWidth;


    /**
     * 绘制图表
     *
     * @param canvas
     */
    private void drawChartView(Canvas canvas){

        float reduce;

        // Reset, then raised to the largest step count, then rounded by CalculateUtils to give the
        // top of the axis.
        maxValue =0;

         singleBarWidth =  MiscUtil.dipToPx( getContext(), 10);

        for (StepItem stepItem : list) {
            int step = stepItem.getStep();
            if(step>maxValue){
                maxValue = step;
            }
        }
        maxValue = CalculateUtils.calculateStepChartMaxValue(maxValue);
        
        //多减5留空隙
        float textWidth = MiscUtil.getTextWidth(yPaint, String.valueOf(maxValue)) + 5;

        // Width left for the slots after the y-label column and one extra bar width.
        float v = mWidth - textWidth - singleBarWidth;


        float textHeight = MiscUtil.measureTextHeight(xTxtPaint);

        //每一个格子的宽度。
        float modules = (float) v / (list.size());
        float maxY = mHeight - 10;
        float maxHeight =  2* textHeight;



        // Pixels per step. The drawable span runs from 10px below the top down to the baseline at
        // mHeight - 2·textHeight. Example: mHeight 600 and textHeight 30 with maxValue 10000 give
        // 530/10000 = 0.053, so a full-scale bar reaches y = 10.
        float modulesHeight = (maxY-maxHeight)/( maxValue==0?300:maxValue);
        Timber.e("----modules="+modulesHeight+" "+modules);

        // The fallback of 300 is applied only after the scale has been computed, so an all-zero
        // chart still gets labels 0/150/300.
        if(maxValue ==0){
            maxValue =300;
        }

        float startHeight = mHeight - maxHeight;

        canvas.drawText("0",0,startHeight-MiscUtil.dipToPx(getContext(),2) ,yPaint);
        // The middle label sits halfway up the scaled axis and is lifted by half a text height;
        // the top label sits one text height plus 5px below the top.
        canvas.drawText(maxValue==300?"150":""+(maxValue/2),0,startHeight-maxValue*modulesHeight/2-textHeight/2,yPaint);
        canvas.drawText(maxValue==300?"300":""+maxValue,0,textHeight+5,yPaint);


        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {

                StepItem stepItem = list.get(i);

                int step =list.get(i).getStep();



                //确保x 坐标点尽量在  计算 每一个 的 点能平均分
                final float x   =  i * modules +modules / 2  -  singleBarWidth/2 + textWidth  ;



                float startY =  (mHeight - maxHeight);
                reduce = (float) step * modulesHeight;
                final float endY = mHeight - maxHeight;



                // Top of the bar, measured up from the baseline. Example: 8000 steps × 0.053 =
                // 424, so yy = 540 − 424 = 116.
                float yy = startY - reduce;
                //背景色
                Path path1 = new Path();
                // Full-height track drawn behind every slot, including empty ones.
                RectF  rectF = new RectF(x, 5, x + singleBarWidth / 2, endY);
                path1.addRoundRect(rectF, 10, 10, Path.Direction.CW);
                canvas.drawPath(path1, bgPaint);

                //画笔颜色
                pillarPaint.setColor(stepItem.isChecked()?pillClickColor:pillarColor);

                // Hour labels appear only at items 0, 6, 12, 18 and 23. They are left-aligned and
                // start 5px left of the bar.
                if(stepType == StepType.DAY){
                    xTxtPaint.setTextAlign(Paint.Align.LEFT);
                    //如果是一天在X轴上面则下面展示小时数
                    if(i==0||i==6||i==12||i==18||i==23){
                        String text = stepItem.getHour() + "";
                        canvas.drawText(text, x-5, mHeight-2, xTxtPaint);
                    }
                }

                //总览数据x轴显示
                if(stepType == StepType.WEEK ||stepType == StepType.YEAR ){

                    // Every item gets a centered label at x + singleBarWidth/2 − 5, which is 5px
                    // left of the slot center.
                    String text = stepItem.getWeekXStr();

                    xTxtPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text,x+singleBarWidth-singleBarWidth/2-5,mHeight-2, xTxtPaint);
                }

                if(stepType == StepType.MONTH){


                    String text = stepItem.getWeekXStr();
                    // Only the first and last items are labelled, so a long month stays readable.
                    if(i==0||i==list.size()-1){
                        xTxtPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(text,x+singleBarWidth-singleBarWidth/2-5,mHeight-2, xTxtPaint);
                    }



                }


                //空白数据不画柱子
                if(step!=0){
                    // Example: with the default goal, 8000 steps takes achieveColor (or
                    // achieveClickColor when checked), while 7999 takes pillarColor.
                    if(stepType!=StepType.DAY){
                        //画笔颜色
                        if(step>=daysGoal){
                            pillarPaint.setColor(stepItem.isChecked()?achieveClickColor:achieveColor);
                        }else {
                            pillarPaint.setColor(stepItem.isChecked()?pillClickColor:pillarColor);
                        }
                    }

                    // A bar grows upward from the baseline to yy. Items with 0 steps show only
                    // their track.
                    pillarPaint.setStrokeCap(Paint.Cap.ROUND);

                    // 画柱子
                    canvas.drawRoundRect(new RectF(x,yy, x + singleBarWidth / 2, endY), 10, 10,pillarPaint);
                }

                // The listener receives the item after its point has been filled in.
                if(list.get(i).isChecked()) {

                    //还没有坐标时用柱子的x坐标
                    if (list.get(i).getPoint() == null) {

                        // Fills a point only when none exists, for example an item that arrives
                        // checked from JSON without one. Touch handling always sets a point on the
                        // item it checks.
                        list.get(i).setPoint(new Point((int) x,0));
                    }

                    if(onStepChartClickListener!=null){
                        onStepChartClickListener.onItemClick(list.get(i));
                    }
                }

            }
        }



    }

    /**
     * 绘制顶部日期数据块
     * @param stepItem
     */
    private void canvasTopRectf(Canvas canvas, StepItem stepItem) {

        // Draws a rounded box above the chart origin holding the item's step count, and in DAY
        // mode its hour, plus a vertical line at the item's x. All of its y coordinates are
        // offsets from −mHeight.
        Point point = stepItem.getPoint();

        if(point == null){
            return;
        }

        float margin = MiscUtil.dipToPx(getContext(), 8);

        //背景
        float textWidth = MiscUtil.getTextWidth(clickPaint, stepItem.getStep()+"step");
        float h = MiscUtil.measureTextHeight(clickPaint);

        // Centers the box on point.x. When the box would start left of 0, it is pinned there and
        // widened to the right instead. Example: point.x 20, textWidth 80, margin 24 gives left
        // −44 → 0 and right 20 + 80 + 24 = 124.
        float left =  point.x - textWidth / 2 - margin;

        Timber.e("---x="+left);
        if(left<0){
            left=0;
        }

        float top;

        // DAY mode leaves room for a second line with the hour, so the box extends 2.5 text
        // heights rather than 2.
        if(stepType == StepType.DAY){  //如果是一天的话这里需要多减。
          top  =  -mHeight + 2.5f* h ;
        }else {
            top =  -mHeight + 2f * h;
        }

        top = top+margin;

        float right =  left == 0?(point.x + textWidth + margin):(point.x+textWidth/2+margin);


        float bottom =  -mHeight ;

        canvas.drawRoundRect(new RectF(left,top, right, bottom), 10, 10, rectPaint);



        //数据
        float v = point.x - (textWidth/2);
        String stepStr =stepItem.getStep()+"steps";

        if(v<0){
            // Text that would start left of 0 is moved to half a margin from the edge, matching
            // the box pinning.
            v = margin/2;
        }
        canvas.drawText( stepStr,v,-mHeight+h+margin/2,clickPaint);

        //时间，如果是时间才会显示
        if(stepType == StepType.DAY){


            String hourStr =stepItem.getHour()+":00";

            float textWidth1 = MiscUtil.getTextWidth(clickPaint, hourStr);
            float x = point.x - (textWidth1 / 2);

            if(x<0){
                x = margin/2;
            }

            canvas.drawText(hourStr,x, -mHeight+ 2.8f*h,clickPaint);

        }

        // The line runs from 10dp above the origin to the box edge; its far end depends on whether
        // the hour line is shown.
        canvas.drawLine( point.x,-MiscUtil.dipToPx(getContext(), 10), point.x,  stepType==StepType.DAY? -mHeight+ 2.5f*h+margin: -mHeight+ 1.2f*h+margin , xTxtPaint);


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Only ACTION_DOWN changes the selection; every event is still passed on to View.
        if (event.getAction()==MotionEvent.ACTION_DOWN){

            float x = event.getX();
            float y = event.getY();


            Timber.e("-----clic="+x+" "+y);

            // With no data, the event is reported as not handled.
            if (list == null||list.isEmpty()) {
                return false;
            }
            // Clears any earlier selection, so at most one item is checked after each tap.
            for (StepItem re : list) {
                      re.setChecked(false);

                        re.setPoint(new Point(0,0));
            }




            // Rebuilds the drawing's slot layout with the same formula, using the maxValue and
            // singleBarWidth left by the last draw.
            float textWidth = MiscUtil.getTextWidth(yPaint, String.valueOf(maxValue)) + 5;

            float v = mWidth - textWidth - singleBarWidth;



            float clickDistace =  MiscUtil.dipToPx(getContext(), 12);
            float modules = (float) v / (list.size());

            for (int i = 0; i < list.size(); i++) {
                
                list.get(i).getStep();

                // The hit range is (center − clickDistace/2 − modules/2, center). Example: slot
                // 38.75, clickDistace 36, textWidth 40 gives (21.875, 59.375) for item 0 and
                // (60.625, 98.125) for item 1. A touch at x = 60 selects nothing. The first
                // matching slot wins.
                final float minX = (i * modules) + (modules / 2) - clickDistace / 2+textWidth;
                float tempX = minX - modules / 2;
                if (x > tempX) {
                    if (x < minX + clickDistace / 2) {
                        Timber.e("-----\u70b9\u51fb\u5230\u4e86="+(minX + clickDistace / 2));
                        list.get(i).setChecked(true);
                        // Stores the touch position, not the bar position, as the item's point.
                        list.get(i).setPoint(new Point((int)x,(int) y));
                        break;
                    }
                }
            }

            // The redraw is what notifies the click listener, through drawChartView.
            invalidate();

        }


        return super.onTouchEvent(event);
    }


    public StepType getStepType() {
        return stepType;
    }

    /**
     * Does not redraw. The new type takes effect on the next draw.
     */
    public void setStepType(StepType stepType) {
        this.stepType = stepType;
        
    }
    private StepType stepType = StepType.DAY;




    /**
     * Replaces the data with the parsed list. Malformed JSON throws from Gson before the
     * assignment, leaving the old list in place. A null result becomes an empty list, so drawing
     * and touch code can call size() safely.
     */
    public void setOneDayStepModel(String oneDayStepStr) {
        maxValue = 0;
        Gson gson = new Gson();
        Type type = new TypeToken<List<StepItem>>() {}.getType();
         list = gson.fromJson(oneDayStepStr,type);
        if (list == null) {
            list = new ArrayList<>();
        }

        invalidate();


    }

    /**
     * Does not redraw. The new goal only affects bar colors on the next draw.
     */
    public void setStepGoal(int daysGoal){
        this.daysGoal = daysGoal;
    }

    private void canvasTopMonthRectf(Calendar calendar,StepItem stepItem){
    }
}
