/*
 * Gives each grid item offsets from its column so the horizontal spacing is split evenly across
 * spanCount columns. With includeEdge, the outer edges also get the full spacing. Every item gets
 * a bottom offset, and only the first row also gets a top offset.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格控件间距装饰类
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;

    public final int spacing;

    public final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // Assumes each item spans one column and rows fill in order; e.g. position 5 with
        // spanCount 3 is column 2.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // With edges, spacing 30 and 3 columns give left/right 30/10, 20/20 and 10/30, so both
            // edges and every gap equal 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
        } else {
            // Without edges, the same case gives 0/20, 10/10 and 20/0, so outer edges are 0 and
            // each gap is still 30.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
        }
        // Only the first row gets a top offset; with the bottom offset on every item, rows stay
        // spacing apart.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
