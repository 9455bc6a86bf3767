/*
 * getItemOffsets reserves lineWidth pixels outside each flagged side, and onDraw fills exactly
 * those reserved strips in the paint colour. Both ask the subclass through sidesOf with the
 * child's layout position, so its answer for a position must not change between the two calls.
 */
package branovik.zalravia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import disk.micro.utils.AndroidUtils;

/**
 * Divider lines of a grid: a subclass says, per item position, which of its sides (left, top,
 * right, bottom) get a line; the lines are drawn in the given colour and width (dp).
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int lineWidth;

    public Y_DividerItemDecoration(Context context, int lineWidthDp, @ColorInt int colorRGB) {
        lineWidth = AndroidUtils.dip2px(context, lineWidthDp);
        paint.setColor(colorRGB);
    }

    /** The sides of the item that get a line: {left, top, right, bottom}. */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    private boolean[] sidesOf(View child) {
        // The returned array must have at least four entries, in the order left, top, right,
        // bottom.
        return getItemSidesIsHaveOffsets(((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] s = sidesOf(view);
        outRect.set(s[0] ? lineWidth : 0, s[1] ? lineWidth : 0, s[2] ? lineWidth : 0, s[3] ? lineWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] s = sidesOf(child);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            // Side lines grow by lineWidth up and down when top or bottom are also flagged, which
            // fills the corners. Example: lineWidth 2, a child from 0,0 to 100,50 and all sides
            // flagged give a left strip from -2,-2 to 0,52.
            if (s[0]) c.drawRect(left - lineWidth, top - (s[1] ? lineWidth : 0), left, bottom + (s[3] ? lineWidth : 0), paint);
            if (s[1]) c.drawRect(left, top - lineWidth, right, top, paint);
            if (s[2]) c.drawRect(right, top - (s[1] ? lineWidth : 0), right + lineWidth, bottom + (s[3] ? lineWidth : 0), paint);
            // Two neighbours that both flag their shared side get a double-width line; flag that
            // side on only one of them for a single line.
            if (s[3]) c.drawRect(left, bottom, right, bottom + lineWidth, paint);
        }
    }
}
