/*
 * Sets list item offsets with the grid formula and an effectively unlimited column count, so every
 * item acts as its own column in a single row. The first item gets spacing on both sides, later
 * items get it on the right, and all items get it at the top and bottom.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性控件间距装饰类
 */
public class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public LinearSpacingItemDecoration(int orientation, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // MAX_VALUE makes column equal to the position, and the /spanCount terms round down to 0
        // for ordinary positions.
        int spanCount = Integer.MAX_VALUE;

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // For position 0, left is spacing. Later items get left 0, and each item's right is
        // spacing, so neighbours end up spacing apart.
        if (position == 0) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
        }

        outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)

        // True for every ordinary position, so each item gets top spacing as well as bottom.
        if (position < spanCount) {
            outRect.top = spacing;
        }

        outRect.bottom = spacing;
    }
}
