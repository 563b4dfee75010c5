// Stand-in for MPAndroidChart: the view shared by LineChart and BarChart. It keeps the data it is
// given and draws it simply in onDraw (left axis labels, x labels through the axis formatter, grid
// and axis lines, a one-row legend); a tap reports the nearest point of a series that allows
// highlighting to the OnChartValueSelectedListener. n() and k(x, y, dataSetIndex) are the obfuscated
// names of notifyDataSetChanged and highlightValue that the app's callers use.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the data passed to setData and redraws it whole in each onDraw: layoutChart derives the
 * value ranges and the content rectangle, px and py map values into it, and subclasses paint the
 * series through drawData. A tap, on release, picks the nearest highlightable entry, stores its
 * Highlight for the vertical marker line and reports it to the listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    /**
     * The description is stored but never drawn, and axisRight is never drawn either, while
     * MPAndroidChart draws both by default.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    /**
     * This defaults to true here, while MPAndroidChart leaves the grid background off until it is
     * enabled.
     */
    private boolean drawGridBackground = true;
    private boolean scaleEnabled = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected final RectF content = new RectF();
    private float minX, maxX, minY, maxY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.a();
        }
    }

    public void n() {
        notifyDataSetChanged();
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void clearChart() {
        clear();
    }

    public void reset() {
        clear();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The flag is only stored, because this chart has no pinch or drag zoom whatever it says.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public float getYChartMin() {
        return minY;
    }

    public float getYChartMax() {
        return maxY;
    }

    // Selects the point of the given series whose x is nearest to x and reports it like a tap.
    public void k(float x, float y, int dataSetIndex) {
        // An index out of range returns and keeps the old highlight, and y is ignored, while
        // MPAndroidChart clears the highlight for a bad index.
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.c()) {
            return;
        }
        Entry best = null;
        for (Entry e : set(dataSetIndex).getValues()) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        if (best != null) {
            select(best, -1);
        }
    }

    protected DataSet<?> set(int index) {
        return (DataSet<?>) data.getDataSets().get(index);
    }

    private void select(Entry e, int stackIndex) {
        highlight = e == null ? null : new Highlight(e.getX(), stackIndex);
        if (listener != null) {
            if (e == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            layoutChart();
            Entry best = null;
            float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
            for (int i = 0; i < data.c(); i++) {
                if (!set(i).isHighlightEnabled()) {
                    continue;
                }
                for (Entry e : set(i).getValues()) {
                    float dx = Math.abs(px(e.getX()) - event.getX());
                    float dy = Math.abs(py(e.getY()) - event.getY());
                    if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                        best = e;
                        bestDx = dx;
                        bestDy = dy;
                    }
                }
            }
            // Tapping the highlighted entry again reselects it, and the nearest entry is taken
            // however far off it lies, whereas MPAndroidChart deselects on a repeated tap and
            // beyond its highlight distance.
            select(best, best == null ? -1 : stackIndex(best, event.getY()));
        }
        return true;
    }

    // Which segment of a stacked bar lies under touchY; -1 where there are no segments.
    protected int stackIndex(Entry e, float touchY) {
        return -1;
    }

    // Half the x room kept free at each end of the x range.
    protected float xSpace() {
        return 0f;
    }

    protected float px(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    protected float valueAtY(float y) {
        return minY + (content.bottom - y) / content.height() * (maxY - minY);
    }

    protected abstract void drawData(Canvas canvas);

    // Value ranges from the data and axis settings, then the content area left after labels and legend.
    private void layoutChart() {
        data.a();
        minX = data.xMin - xSpace();
        maxX = data.xMax + xSpace();
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        float range = data.yMax - data.yMin;
        if (range == 0) {
            range = data.yMax != 0 ? Math.abs(data.yMax) : 1;
        }
        minY = Float.isNaN(axisLeft.I) ? data.yMin - range * axisLeft.getSpaceBottom() / 100f : axisLeft.I;
        maxY = Float.isNaN(axisLeft.getAxisMaximum()) ? data.yMax + range * 0.1f : axisLeft.getAxisMaximum();
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float pad = 8 * density;
        float textHeight = paint.getTextSize();
        float left = pad;
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() && axisLeft.J == 1) {
            float widest = 0;
            for (float v : labelValues(axisLeft, minY, maxY)) {
                widest = Math.max(widest, paint.measureText(label(axisLeft, v)));
            }
            left += widest + 4 * density;
        }
        float top = pad + (legend.isEnabled() && !legendEntries().isEmpty() ? textHeight + pad : 0);
        float bottom = getHeight() - pad;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            if (xAxis.E == 2) {
                bottom -= textHeight + 4 * density;
            } else {
                top += textHeight + 4 * density;
            }
        }
        content.set(left, top, getWidth() - pad, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.c() == 0 || getWidth() == 0) {
            return;
        }
        layoutChart();
        float[] xs = labelValues(xAxis, data.xMin, data.xMax);
        float[] ys = labelValues(axisLeft, minY, maxY);
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(density);
        paint.setColor(0xFFE0E0E0);
        if (xAxis.isEnabled() && xAxis.r) {
            for (float v : xs) {
                canvas.drawLine(px(v), content.top, px(v), content.bottom, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.r) {
            for (float v : ys) {
                canvas.drawLine(content.left, py(v), content.right, py(v), paint);
            }
        }
        drawData(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(density);
        if (highlight != null) {
            paint.setColor(0xFF888888);
            canvas.drawLine(px(highlight.getX()), content.top, px(highlight.getX()), content.bottom, paint);
        }
        paint.setColor(0xFF999999);
        float axisY = xAxis.E == 2 ? content.bottom : content.top;
        if (xAxis.isEnabled() && xAxis.s) {
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.s) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        paint.setColor(0xFF666666);
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float textY = xAxis.E == 2 ? content.bottom + 4 * density + paint.getTextSize() : content.top - 4 * density;
            for (float v : xs) {
                canvas.drawText(label(xAxis, v), px(v), textY, paint);
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            boolean outside = axisLeft.J == 1;
            paint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float textX = outside ? content.left - 4 * density : content.left + 4 * density;
            for (float v : ys) {
                canvas.drawText(label(axisLeft, v), textX, py(v) + paint.getTextSize() / 3, paint);
            }
        }
        if (legend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    // labelCount values spread evenly from lo to hi, snapped to the granularity when one is set.
    private float[] labelValues(AxisBase axis, float lo, float hi) {
        int count = Math.max(axis.getLabelCount(), 2);
        float g = axis.getGranularity();
        if (g > 0) {
            count = Math.max(Math.min(count, (int) ((hi - lo) / g) + 1), 1);
        }
        if (hi <= lo) {
            count = 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = count == 1 ? lo : lo + (hi - lo) * i / (count - 1);
            if (g > 0) {
                values[i] = Math.round(values[i] / g) * g;
            }
        }
        return values;
    }

    private String label(AxisBase axis, float v) {
        if (axis.f != null) {
            return axis.f.b(v);
        }
        return v == (int) v ? String.valueOf((int) v) : String.format(Locale.ENGLISH, "%.1f", v);
    }

    // The custom entries, or else one per stack label of a bar series, or one per named series.
    private List<LegendEntry> legendEntries() {
        if (legend.getCustom() != null) {
            return legend.getCustom();
        }
        List<LegendEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.c(); i++) {
            DataSet<?> s = set(i);
            String[] stackLabels = s instanceof BarDataSet ? ((BarDataSet) s).getStackLabels() : new String[0];
            for (int j = 0; j < stackLabels.length; j++) {
                entries.add(new LegendEntry(stackLabels[j], Legend.LegendForm.SQUARE, 8f, 0f, null,
                        s.getColors().get(j % s.getColors().size())));
            }
            if (stackLabels.length == 0 && s.getLabel() != null && !s.getLabel().isEmpty()) {
                entries.add(new LegendEntry(s.getLabel(), Legend.LegendForm.SQUARE, 8f, 0f, null, s.getColor()));
            }
        }
        return entries;
    }

    private void drawLegend(Canvas canvas) {
        List<LegendEntry> entries = legendEntries();
        float gap = 4 * density;
        float total = 0;
        for (LegendEntry e : entries) {
            total += e.formSize * density + gap + paint.measureText(e.label) + 3 * gap;
        }
        // The legend is centred above the content, while MPAndroidChart puts it at the bottom left
        // by default.
        float x = (getWidth() - total) / 2;
        float textY = 8 * density + paint.getTextSize();
        paint.setTextAlign(Paint.Align.LEFT);
        for (LegendEntry e : entries) {
            float size = e.formSize * density;
            paint.setColor(e.formColor);
            canvas.drawRect(x, textY - size, x + size, textY, paint);
            x += size + gap;
            paint.setColor(0xFF666666);
            canvas.drawText(e.label, x, textY, paint);
            x += paint.measureText(e.label) + 3 * gap;
        }
    }
}
