// Stand-in for MPAndroidChart: a line chart; each LineDataSet is drawn as a polyline in its color,
// filled down to the bottom when H (draw filled) is set, with dots when drawCircles is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Every series is drawn as straight segments from point to point, with no cubic or stepped modes.
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet s : data.getDataSets()) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            if (set.H) {
                Path fill = new Path(path);
                // The fill always closes at the bottom of the content area; the library instead
                // closes at a y from its fill formatter, by default zero or the chart's min or
                // max.
                fill.lineTo(px(values.get(values.size() - 1).getX()), content.bottom);
                fill.lineTo(px(values.get(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            if (set.drawCircles) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (Entry e : values) {
                    // Circles have a fixed 3 dp radius and no hole; in the library both can be
                    // set.
                    canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, paint);
                }
            }
        }
    }
}
