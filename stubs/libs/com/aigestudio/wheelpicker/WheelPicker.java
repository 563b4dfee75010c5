// Stand-in for aigestudio WheelPicker: a vertical wheel of text items. It keeps its data list, the
// selected position and its listener, draws visibleItemCount rows with the selected one highlighted,
// and lets a vertical drag or fling move the wheel; when the wheel settles on a new item it reports it
// through OnWheelChangeListener.a(position) (b(offset) reports scrolling, c(state) the scroll state:
// 0 idle, 1 dragging, 2 settling). h(position, animated) is the obfuscated name of
// setSelectedItemPosition that the app's callers use.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the data as a vertical wheel of centred text rows: a drag moves scrollPos, a release
 * flings through the Scroller, and computeScroll snaps to the nearest row and reports a changed
 * selection to the listener.
 */
public class WheelPicker extends View {
    public interface OnWheelChangeListener {
        void a(int position);

        void b(int offset);

        void c(int state);
    }

    private List data = new ArrayList();
    private int selected;
    private int visibleItemCount = 7;
    private OnWheelChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final Scroller scroller;
    private VelocityTracker tracker;
    private float lastY;
    private int scrollPos;
    private boolean settling;

    public WheelPicker(Context context) {
        this(context, null);
    }

    /**
     * XML attributes only reach View here, while the library's WheelPicker reads its own styled
     * attributes (data, visible item count, colours and more) from attrs.
     */
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
        scroller = new Scroller(context);
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
        setSelectedItemPosition(selected, false);
        requestLayout();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    // The position is clamped to the data; the listener is not told.
    public void setSelectedItemPosition(int position, boolean animated) {
        // animated is ignored, so the wheel always jumps straight to the row, where the library's
        // WheelPicker scrolls to it when animated is true.
        selected = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        settling = false;
        scrollPos = selected * itemHeight;
        invalidate();
    }

    public void h(int position, boolean animated) {
        setSelectedItemPosition(position, animated);
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItemCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int current = Math.round(scrollPos / (float) itemHeight);
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - scrollPos;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == current ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - textOffset, paint);
        }
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.c(1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(scrollPos - (int) (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                settling = true;
                if (listener != null) {
                    listener.c(2);
                }
                scroller.fling(0, scrollPos, 0, -velocity, 0, 0, 0, (data.size() - 1) * itemHeight);
                invalidate();
                break;
        }
        return true;
    }

    private void scrollTo(int pos) {
        scrollPos = Math.max(0, Math.min(pos, (data.size() - 1) * itemHeight));
        if (listener != null) {
            listener.b(scrollPos);
        }
        invalidate();
    }

    // Runs the fling, then snaps to the nearest item and reports it if it changed.
    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrY());
            return;
        }
        int position = Math.round(scrollPos / (float) itemHeight);
        if (scrollPos != position * itemHeight) {
            scroller.startScroll(0, scrollPos, 0, position * itemHeight - scrollPos, 200);
            invalidate();
            return;
        }
        settling = false;
        if (position != selected) {
            selected = position;
            if (listener != null) {
                listener.a(position);
            }
        }
        if (listener != null) {
            listener.c(0);
        }
    }
}
