// Stand-in for haibin CalendarView: shows one month through a MonthView (the class named by the
// month_view layout attribute, else a plain one), holds the scheme days it is given, and reports the
// day picked by a tap or by scrollToCalendar/scrollToCurrent, and each change of the shown month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * The library pages months in a ViewPager that can be swiped, while this stub holds a single
 * MonthView, so the month changes only through the scroll methods or a tap on a neighbouring
 * month's day.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so nothing in it calls onCalendarOutOfRange; the library
         * calls it when a picked day lies outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final MonthView monthView;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private Map<String, Calendar> schemes;
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = createMonthView(context, attrs);
        monthView.parent = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        year = getCurYear();
        month = getCurMonth();
        monthView.showMonth(year, month, null);
        monthView.selected = monthView.find(year, month, today().get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static MonthView createMonthView(Context context, AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                try {
                    return (MonthView) Class.forName(attrs.getAttributeValue(i))
                            .getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("month_view " + attrs.getAttributeValue(i), e);
                }
            }
        }
        return new MonthView(context) {
            @Override
            protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
                canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
                return true;
            }

            @Override
            protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
                canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
            }

            @Override
            protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
                String text = String.valueOf(calendar.getDay());
                canvas.drawText(text, x + (mItemWidth - mCurMonthTextPaint.measureText(text)) / 2, y + mTextBaseLine,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        };
    }

    private static java.util.Calendar today() {
        return java.util.Calendar.getInstance();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        monthView.setSchemes(schemes);
    }

    // Today's year and month (1-12).
    public int getCurYear() {
        return today().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today().get(java.util.Calendar.MONTH) + 1;
    }

    public void scrollToCurrent() {
        java.util.Calendar t = today();
        scrollToCalendar(t.get(java.util.Calendar.YEAR), t.get(java.util.Calendar.MONTH) + 1, t.get(java.util.Calendar.DAY_OF_MONTH));
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month);
        select(monthView.find(year, month, day), false);
    }

    public void scrollToPre() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    public void scrollToNext() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    void onDayClicked(Calendar day) {
        if (!day.isCurrentMonth()) {
            showMonth(day.getYear(), day.getMonth());
            day = monthView.find(day.getYear(), day.getMonth(), day.getDay());
        }
        select(day, true);
    }

    private void showMonth(int year, int month) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        monthView.showMonth(year, month, schemes);
        if (changed && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(Calendar day, boolean isClick) {
        if (day == null) {
            return;
        }
        monthView.selected = day;
        monthView.invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }
}
