/*
 * Draws a round gauge with a gap at the bottom: a background arc, then progress arc B, then
 * progress arc A on top of it. The constructor reads colours, stroke width and gap angle from XML
 * attributes, with fallbacks, and builds one shared stroke Paint and two animators. setProgressA
 * and setProgressB scale and clamp a value, then animate the field to it over 500 ms. Each
 * animator's listener writes the field and calls invalidate, so onDraw repaints. onMeasure keeps
 * the view square, and onDraw sizes the ring from the width alone.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velraro.app.hwear.R;

/**
 * 自定义圆弧进度view(双进度)
 */
public class ArcProgressView extends View
{

    /**
     * 底色
     */
    public int bgColor;
    /**
     * 进度A的颜色
     */
    public int progressAColor;
    /**
     * 进度B的颜色
     */
    public int progressBColor;
    /**
     * 圆环宽度
     */
    public int circleWidth;
    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 最大进度
     */
    public int maxProgress = 100;

    /**
     * 当前进度A
     */
    public int progressA = 0;

    /**
     * 当前进度B
     */
    public int progressB = 0;

    /**
     * 缺口角度
     */
    public int arcAngle = 120;

    public ArcProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        // getIndex returns positions in R.styleable.ArcProgressView, so 0 to 4 follow that array's
        // order. Only attributes set in XML reach this loop, so the fallbacks are assigned first.
        bgColor = Color.LTGRAY;
        progressAColor = Color.BLUE;
        progressBColor = Color.BLUE;
        // Default stroke is 6 dp converted to pixels for this display, so it stays the same
        // physical thickness on any screen density.
        circleWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgressView, 0, 0);
        int count = a.getIndexCount();
        for(int i = 0; i < count; i++)
        {
            int attr = a.getIndex(i);
            if(attr == 0)
            {
                bgColor = a.getColor(attr, Color.LTGRAY);
            }
            else if(attr == 1)
            {
                progressAColor = a.getColor(attr, Color.BLUE);
            }
            else if(attr == 2)
            {
                progressBColor = a.getColor(attr, Color.BLUE);
            }
            else if(attr == 3)
            {
                circleWidth = a.getDimensionPixelSize(attr, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
            }
            else if(attr == 4)
            {
                arcAngle = a.getInteger(attr, 120);
            }
        }
        // The TypedArray goes back to the system pool here, so it must not be read after this
        // line.
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(circleWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps extend each arc end by half the stroke width, so even a small progress value
        // shows as a dot.
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The animators must exist before setProgressA or setProgressB runs, because both call
        // setIntValues and start on them.
        initAnimators();
    }

    public ValueAnimator progressAnimator, secondaryAnimator;
    /**
     * Init animators.
     */
    public void initAnimators() {
        // The 0 to 100 range is only a placeholder; setProgressA replaces the values with
        // setIntValues before each start.
        progressAnimator = ValueAnimator.ofInt(100);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Consecutive frames can round to the same integer, for example when animating 0
                // to 5 over 500 ms, so redraw only when the value actually changes.
                if (progressA != (Integer) valueAnimator.getAnimatedValue()) {
                    progressA = (Integer) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            }
        });
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(500);

        secondaryAnimator = ValueAnimator.ofInt(100);
        secondaryAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (progressB != (Integer) valueAnimator.getAnimatedValue()) {
                    progressB = (Integer) valueAnimator.getAnimatedValue();
                    invalidate();
                }
            }
        });
        // Both animators use linear timing, so the arc moves at a constant rate.
        secondaryAnimator.setInterpolator(new LinearInterpolator());
        secondaryAnimator.setDuration(500);
    }



    @Override
    public void onDraw(Canvas canvas)
    {
        int viewWidth = getWidth();

        // Radius is half the width minus half the stroke, so the stroke's outer edge touches the
        // view edge. For example, width 200 and stroke 12 give 94, and the oval spans 6 to 194.
        int circleWidthPrivate = viewWidth / 2 - circleWidth / 2;
        float left = viewWidth / 2 - circleWidthPrivate;
        float top = left;
        float right = viewWidth / 2 + circleWidthPrivate;
        float bottom = right;
        RectF rectF = new RectF(left, top, right, bottom);
        paint.setColor(bgColor);
        // Canvas angles run clockwise from 3 o'clock, so 90 is straight down. Starting at 90 +
        // gap/2 and sweeping 360 - gap centres the gap at the bottom. With arcAngle 120 the arc
        // starts at 150 and sweeps 240, ending at 30 degrees.
        canvas.drawArc(rectF, 90 + arcAngle / 2, 360 - arcAngle, false, paint);

        paint.setColor(progressBColor);
        // The sweep uses integer maths, multiplying before dividing. With gap 120 and progressB 50
        // of 100 it is 240 * 50 / 100 = 120 degrees. B is drawn before A so A covers it where they
        // overlap.
        canvas.drawArc(rectF, 90 + arcAngle / 2, (360 - arcAngle) * progressB / maxProgress, false, paint);
        paint.setColor(progressAColor);
        canvas.drawArc(rectF, 90 + arcAngle / 2, (360 - arcAngle) * progressA / maxProgress, false, paint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size1 = MeasureSpec.getSize(heightMeasureSpec);
        // The smaller of the two offered sizes is used for both sides, whatever the measure-spec
        // mode; onDraw depends on this because it reads only the width.
        setMeasuredDimension(Math.min(size, size1), Math.min(size, size1));
    }


    public void setBgColor(int bgColor)
    {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setCircleWidth(int circleWidth)
    {
        // The argument is in dp and is converted to pixels, so setCircleWidth(6) matches the
        // default. The Paint must be updated too, because onDraw strokes with the Paint's width.
        this.circleWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleWidth, getResources().getDisplayMetrics());
        paint.setStrokeWidth(this.circleWidth);
        invalidate();
    }


    public void setProgressAColor(int progressAColor)
    {
        this.progressAColor = progressAColor;
        invalidate();
    }

    /**
     * 设置进度值
     */
    public void setProgressA(int progress)
    {
        // The input is treated as a percentage of maxProgress. With the default maxProgress of 100
        // it passes through unchanged; -5 becomes 0 and 150 becomes 100.
        int realProgress = progress * maxProgress / 100;
        if (realProgress < 0) {
            realProgress = 0;
        } else if (realProgress > 100) {
            realProgress = 100;
        }

        // The animation starts from the current progressA, so a call made mid-animation restarts
        // from the value already reached instead of jumping.
        progressAnimator.setIntValues(progressA, realProgress);
        progressAnimator.start();
    }

    public void setProgressB(int progress)
    {
        int realProgress = progress * maxProgress / 100;
        if (realProgress < 0) {
            realProgress = 0;
        } else if (realProgress > 100) {
            realProgress = 100;
        }

        // Same scaling and animation as setProgressA, but for the second arc.
        secondaryAnimator.setIntValues(progressB, realProgress);
        secondaryAnimator.start();
    }

    public void setProgressBColor(int progressBColor)
    {
        this.progressBColor = progressBColor;
        invalidate();
    }
}
