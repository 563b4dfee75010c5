package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap of [space] px after every item (below it for orientation 1, vertical; to its right
 * otherwise) and paints the gap in [color].
 */
class SpaceItemDecoration(context: Context, private val orientation: Int, private val space: Int, color: Int) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == 1) outRect.bottom = space else outRect.right = space
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            if (orientation == 1) c.drawRect(v.left.toFloat(), v.bottom.toFloat(), v.right.toFloat(), (v.bottom + space).toFloat(), paint)
            else c.drawRect(v.right.toFloat(), v.top.toFloat(), (v.right + space).toFloat(), v.bottom.toFloat(), paint)
        }
    }
}
