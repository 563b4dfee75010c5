/*
 * Custom month grid for the period calendar, drawn through the calendar library's MonthView hooks
 * onDrawScheme, onDrawSelected and onDrawText. Each day's look is chosen by comparing
 * calendar.getScheme() with fixed strings. "period" gets a filled rounded rectangle in
 * mSchemePaint and "ovulation" gets a bitmap icon. The strings "period", "security",
 * "type_easy_pregnancy" and "ovulation" each pick a paint for the day number. Sizes are converted
 * from dp once in the constructor with dpToPx and shared by all three hooks, while rectangle
 * corner radii stay in raw pixels.
 */
package com.velraro.watch.ui.home.period.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.velraro.app.hwear.R;

public class PeriodMonthView extends MonthView {
    /*圆点画笔*/
    public Paint markPaint;
    public Bitmap menstruationIcon;
    public int iconOffsetY;
    public int iconOffsetX;
    /**
     * 经期画笔
     */
    public Paint periodTextPaint, securityTextPaint;

    /**
     * 易孕期，排卵期画笔
     */
    public Paint easyPregnancyTextPaint, ovulationTextPaint;

    /**
     * 外圈画笔
     */
    public Paint outlinePaint;

    /*经期边界限制*/
    public int verticalInset;
    public int horizontalInset;
    public int strokeInset;

    public PeriodMonthView(Context context) {
        super(context);


        outlinePaint = new Paint();
        // The period background is inset 4dp on each side, while the outline and the selection
        // frame use the 2dp strokeInset, so the background sits inside the frame.
        verticalInset = dpToPx(getContext(), 4);
        horizontalInset = dpToPx(getContext(), 4);
        strokeInset = dpToPx(getContext(), 2);

        markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(0xffff0000);

        int radius = dpToPx(context, 2);
        // Only half of each 10dp offset is added when drawing, so the icon's top-left corner lands
        // 5dp right of and 5dp below the cell centre.
        iconOffsetY = dpToPx(getContext(), 10);
        iconOffsetX = dpToPx(getContext(), 10);
        // Decoded once per view and reused for every ovulation day.
        menstruationIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_period_day);

        /** 姨妈日字体画笔 */
        periodTextPaint = new Paint();

        /** 安全期 */
        securityTextPaint = new Paint();

        /** 易孕期 */
        easyPregnancyTextPaint = new Paint();

        /** 排卵期 */
        ovulationTextPaint = new Paint();

        // White numbers are drawn on period days, over the filled rounded background.
        periodTextPaint.setColor(0xffffffff);
        periodTextPaint.setTextSize(dpToPx(context, 14));
        periodTextPaint.setTextAlign(Paint.Align.CENTER);

        securityTextPaint.setColor(0xff63c01e);
        securityTextPaint.setTextSize(dpToPx(context, 14));
        securityTextPaint.setTextAlign(Paint.Align.CENTER);

        // Easy-pregnancy and ovulation numbers share this colour and size; only the scheme string
        // tells them apart.
        easyPregnancyTextPaint.setColor(0xFFCC47FF);
        easyPregnancyTextPaint.setTextSize(dpToPx(context, 14));
        easyPregnancyTextPaint.setTextAlign(Paint.Align.CENTER);

        ovulationTextPaint.setColor(0xFFCC47FF);
        ovulationTextPaint.setTextSize(dpToPx(context, 14));
        ovulationTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * dp转px
     *
     * @param context context
     * @param dpValue dp值
     * @return 转换后的px值
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values. At
        // density 2.75, 4dp gives 11.5 and becomes 11, and 14dp gives 39.0 and stays 39.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        //如果经期，画圆形背景
        if ("period".equals(calendar.getScheme())) {
            // Corner radii here are 10 raw pixels, not dp, so they look smaller on denser screens.
            canvas.drawRoundRect(
                    horizontalInset + x,
                    verticalInset + y,
                    x + mItemWidth - horizontalInset,
                    y + mItemHeight - verticalInset, 10, 10, mSchemePaint);
        }
        //如果排卵日，画小图标
        if ("ovulation".equals(calendar.getScheme())) {
            markPaint.setColor(0xffe4cffb);
            // With x = 0, mItemWidth = 120 and iconOffsetX = 30, the icon's left edge is 60 + 15 =
            // 75. The bitmap is drawn at its decoded size with no paint.
            canvas.drawBitmap(menstruationIcon,
                    x + mItemWidth / 2 + iconOffsetX / 2,
                    y + mItemHeight / 2 + iconOffsetY / 2,
                    null);
        }
        // Drawn for every day this hook handles, after the scheme content, as a grey frame inset
        // by 2dp. Its style and colour are set again on each call.
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(0xffe3e3e3);
        canvas.drawRoundRect(
                x + strokeInset,
                y + strokeInset,
                x + mItemWidth - strokeInset,
                y + mItemHeight - strokeInset, 10, 10, outlinePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection frame reuses the outline's 2dp inset, but with a 1dp red stroke and 6px
        // corners.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(dpToPx(getContext(), 1));
        mSelectedPaint.setColor(0xffe60012);
        canvas.drawRoundRect(x + strokeInset,
                y + strokeInset,
                x + mItemWidth - strokeInset,
                y + mItemHeight - strokeInset, 6, 6, mSelectedPaint);

        //如果经期，画圆形背景
        if ("period".equals(calendar.getScheme())) {
            canvas.drawRoundRect(
                    horizontalInset + x,
                    verticalInset + y,
                    x + mItemWidth - horizontalInset,
                    y + mItemHeight - verticalInset, 10, 10, mSchemePaint);
        }
        //如果排卵日，画小图标
        if ("ovulation".equals(calendar.getScheme())) {
            markPaint.setColor(0xffe4cffb);
            canvas.drawBitmap(menstruationIcon,
                    x + mItemWidth / 2 + iconOffsetX / 2,
                    y + mItemHeight / 2 + iconOffsetY / 2,
                    null);
        }
        // Returning false tells MonthView not to call onDrawScheme for the selected day. That is
        // why the period background and ovulation icon are drawn again above, and why the grey
        // outline is not drawn for that day.
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The text paints use centre alignment, so each number is centred on the cell's
        // horizontal centre.
        float cy = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;

        // 画日期号码
        if ("period".equals(calendar.getScheme())) {
            // Only these four scheme strings draw a day number. A day with no scheme, or any other
            // scheme string, gets no number from this method, and hasScheme and isSelected are
            // never checked.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, periodTextPaint);
        }

        if ("security".equals(calendar.getScheme())) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, securityTextPaint);
        }

        if ("type_easy_pregnancy".equals(calendar.getScheme())) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, easyPregnancyTextPaint);
        }

        if ("ovulation".equals(calendar.getScheme())) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, ovulationTextPaint);
        }

    }
}
