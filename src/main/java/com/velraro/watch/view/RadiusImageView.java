/*
 * Draws an image clipped to a rectangle with separately sized corner curves. It reads the radii
 * from XML, and onLayout stores the current size that onDraw needs for the clip path. The clip is
 * applied only when the view is large enough for the chosen corners; otherwise the image draws
 * unclipped.
 */
package com.velraro.watch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.velraro.app.hwear.R;

public class RadiusImageView extends AppCompatImageView {

    public float viewWidth;
    public float viewHeight;
    public int radius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * A per-corner value of 0, whether set or missing, falls back to the uniform radius. For
     * example, radius 16 with only topLeft 24 gives corners of 24, 16, 16 and 16, so a single
     * corner cannot be forced square while radius is nonzero.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        radius = a.getDimensionPixelOffset(2, 0);
        topLeftRadius = a.getDimensionPixelOffset(1, 0);
        topRightRadius = a.getDimensionPixelOffset(4, 0);
        bottomRightRadius = a.getDimensionPixelOffset(3, 0);
        bottomLeftRadius = a.getDimensionPixelOffset(0, 0);
        if (topLeftRadius == 0) topLeftRadius = radius;
        if (topRightRadius == 0) topRightRadius = radius;
        if (bottomRightRadius == 0) bottomRightRadius = radius;
        if (bottomLeftRadius == 0) bottomLeftRadius = radius;
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Despite their names, the first sum is compared with the width and the second with the
        // height. For example, topLeft 20, bottomLeft 10, topRight 5 and bottomRight 30 need a
        // width of at least 20 + 30 = 50.
        int topEdgeMaxHeight = Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius);
        int rightEdgeMaxWidth = Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius);
        if (viewWidth >= topEdgeMaxHeight && viewHeight >= rightEdgeMaxWidth) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve whose control point is the rectangle's corner,
            // which approximates a rounded arc of that radius.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            // set clip path
            canvas.clipPath(path);
        }
        // The image draws after the clip is set, so only the part inside the path shows.
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is cached here because onDraw builds the path from these fields rather than
        // querying the view.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
