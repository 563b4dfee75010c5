// Stand-in for haibin CalendarView: the days of one month in week rows (Sunday first, with the
// neighbouring months' days filling the first and last rows), drawn cell by cell through the
// subclass's hooks. For the selected day onDrawSelected runs first, and the scheme is drawn then only
// if it returned true.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.Map;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void showMonth(int year, int month, Map<String, Calendar> schemes) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int rows = (lead + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        setDays(first, rows * 7, month, schemes);
        requestLayout();
    }

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int index, boolean hasScheme, boolean isSelected) {
        int x = index % 7 * mItemWidth;
        int y = index / 7 * mItemHeight;
        boolean drawScheme = hasScheme;
        if (isSelected) {
            drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
        }
        if (drawScheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
