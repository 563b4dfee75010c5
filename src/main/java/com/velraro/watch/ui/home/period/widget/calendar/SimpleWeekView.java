/*
 * Week-row view for the calendar library that marks the selected day with a rounded square. When
 * that day has a scheme, it also draws a white dot below the square. onPreviewHook sizes the
 * square from the cell before drawing, onDrawSelected uses that size, and onDrawText places each
 * day number left of centre.
 */
package com.velraro.watch.ui.home.period.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.velraro.app.hwear.R;

public class SimpleWeekView extends WeekView {

    /**
     * Zero until onPreviewHook runs, so that hook must run before onDrawSelected or the square has
     * no size.
     */
    public int selectionRadius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The hook gets no y, so the cell's vertical centre is simply half its height.
        int cy = mItemHeight / 2;

        canvas.drawRoundRect(cx - selectionRadius, cy - selectionRadius, cx + selectionRadius, cy + selectionRadius,
                40, 40, mSelectedPaint);


        // 选中日期下面点点
        int point_y = mItemHeight - mItemHeight / 4;

        // The dot centre sits three quarters of the way down the cell, for example at 90 in a
        // 120px-high cell, with an 8px radius.
        if (hasScheme) {
            // 设置有标记日期的点点颜色
            mSchemePaint.setColor(getContext().getResources().getColor(R.color.color_ffffff));
            /*
            圆心坐标cx,point_y 位于选中日期的下方
            半径，其实就是点点的大小
            点点的颜色是mSchemePaint画笔定义的
             */
            canvas.drawCircle(cx, point_y, 8, mSchemePaint);
        } else {
            // 设置以外日期背景点点颜色
            mSchemePaint.setColor(getContext().getResources().getColor(R.color.color_55d8c2));
        }

        return false;
    }

    @Override
    public void onPreviewHook() {
        // The division happens before the multiply. A 100px-wide, 120px-high cell gives 100 / 5 *
        // 2 = 40, and a 99px minimum gives 19 * 2 = 38.
        selectionRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }


    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baseLine = mTextBaseLine;
        // Integer arithmetic: a 90px cell gives 90 * 4 / 12 = 30, so the number is anchored 30px
        // into the cell.
        int cX = x + mItemWidth * 4 / 12;

        // This only changes mSchemePaint; the day number below is drawn with a text paint, so its
        // colour does not change.
        if (calendar.getWeek() == 0) {
            // 周日设置标记画笔颜色
            mSchemePaint.setColor(0xffff74b6);
        }

        /*
        String.valueOf(calendar.getDay())：其实就是绘制日期号码内容
        cX：设置绘制日期号码的X位置，影响绘制日期号码的left位置
        baseLine：可以认为绘制日期号码的字体基线位置的Y坐标位置
        画笔：mSchemeTextPaint、mOtherMonthTextPaint
         */
        canvas.drawText(String.valueOf(calendar.getDay()),
                cX,
                baseLine,
                calendar.isCurrentMonth() ?
                        mSchemeTextPaint : // 绘制当前月日期号码画笔
                        mOtherMonthTextPaint); // 绘制翻页以外日期号码画笔
    }
}
