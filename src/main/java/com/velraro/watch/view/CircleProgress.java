/*
 * Draws a light gray full ring, then a colored arc over it that starts at the top and covers
 * animatedFraction of the circle, then an optional hint text centered inside. setValue replaces
 * any running animator with a 500 ms one that runs from animatedFraction to the new target
 * fraction and reports to a CircleProgressUpdateListener built with this view. onDraw reads
 * gradientColors, hint and animatedFraction again on every frame, so changing any of them shows at
 * the next draw.
 */
package com.velraro.watch.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.ui.CircleProgressUpdateListener;

/**
 * Ring progress with a gradient arc and a hint text in the middle. setValue animates the arc from
 * its current fraction to value / maxProgress.
 */
public class CircleProgress extends View {
    public float animatedFraction;
    public float animatedProgress;
    public int maxProgress = 100;
    public int[] gradientColors;
    public String hint;
    public Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        // The hint is taken as a resource reference from the android:hint attribute; a null attrs
        // or a missing attribute gives 0, which means no hint.
        int hintId = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "hint", 0);
        hint = hintId == 0 ? null : context.getString(hintId);
    }

    /** The array is read at each draw, so colors filled in after this call still show. */
    public void setGradientColors(int[] colors) {
        gradientColors = colors;
        invalidate();
    }

    public void setMaxValue(int max) {
        maxProgress = max;
    }

    public void setHint(String hint) {
        this.hint = hint;
        invalidate();
    }

    public void setValue(float value) {
        // The running animator is cancelled so only one animator at a time targets this view; the
        // new one starts from the current animatedFraction.
        if (animator != null) {
            animator.cancel();
        }
        // The target fraction is value / maxProgress, so 30 with a max of 120 gives 0.25, a
        // quarter ring; a maxProgress of zero or less gives 0 instead of dividing.
        animator = ValueAnimator.ofFloat(animatedFraction, maxProgress > 0 ? value / maxProgress : 0f);
        animator.setDuration(500);
        animator.addUpdateListener(new CircleProgressUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for a 200 dp square; resolveSize keeps that under an AT_MOST limit and
        // gives way to an EXACTLY size.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The full stroke width is taken off the radius; at density 2 the stroke is 20 px, so a
        // 400 px square view gets r = 180.
        float r = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        // One Paint draws both arcs, so the shader left by the previous frame's gradient is
        // cleared before the gray track is drawn.
        ringPaint.setShader(null);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Two or more colors make a sweep gradient around the center, one color paints the arc
        // plain, and none falls back to blue.
        if (gradientColors != null && gradientColors.length > 1) {
            ringPaint.setShader(new SweepGradient(cx, cy, gradientColors, null));
        } else {
            ringPaint.setColor(gradientColors != null && gradientColors.length == 1 ? gradientColors[0] : Color.BLUE);
        }
        // The arc starts at −90°, the top of the ring, and sweeps clockwise; a fraction of 0.25
        // sweeps 90°.
        canvas.drawArc(oval, -90, 360 * animatedFraction, false, ringPaint);
        if (hint != null) {
            // Ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // until the text's box is centered on cy.
            canvas.drawText(hint, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
