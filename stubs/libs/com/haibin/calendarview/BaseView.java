// Stand-in for haibin CalendarView: what MonthView and WeekView share: the days shown (seven to a
// row), the selected day, the paints and cell sizes their subclasses draw with, and a tap that picks
// a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    final List<Calendar> items = new ArrayList<>();
    Calendar selected;
    CalendarView parent;

    public BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // Colors and text size are fixed here; the library takes them from the CalendarView's
        // attributes.
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFBBBBBB);
        mSchemeTextPaint.setColor(0xFF333333);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint}) {
            p.setTextSize(textSize);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF74B6);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
    }

    // Called before each drawing pass, once the cell sizes are known.
    protected void onPreviewHook() {
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int index, boolean hasScheme, boolean isSelected);

    // Fills the days from first on, one per cell, and marks those of the given month.
    void setDays(java.util.Calendar first, int count, int month, Map<String, Calendar> schemes) {
        items.clear();
        java.util.Calendar c = (java.util.Calendar) first.clone();
        for (int i = 0; i < count; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
            day.setCurrentMonth(day.getMonth() == month);
            items.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        setSchemes(schemes);
    }

    // Each shown day takes the scheme of the scheme day with the same date, or none.
    void setSchemes(Map<String, Calendar> schemes) {
        for (Calendar day : items) {
            day.setScheme(null);
            if (schemes != null) {
                for (Calendar s : schemes.values()) {
                    if (day.isSameDay(s)) {
                        day.setScheme(s.getScheme());
                    }
                }
            }
        }
        invalidate();
    }

    Calendar find(int year, int month, int day) {
        for (Calendar c : items) {
            if (c.getYear() == year && c.getMonth() == month && c.getDay() == day) {
                return c;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, items.size() / 7);
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / (items.size() / 7);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            drawDay(canvas, day, i, day.getScheme() != null, day.isSameDay(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < items.size()) {
                Calendar day = items.get(index);
                if (parent != null) {
                    parent.onDayClicked(day);
                } else {
                    selected = day;
                    invalidate();
                }
            }
        }
        return true;
    }
}
