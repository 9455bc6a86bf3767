/*
 * Draws a filled circle or pill with centered text. Every size setter stores raw dp values and
 * calls updateLayout, which turns them into FrameLayout parameters, while the style setters only
 * repaint, so the setters work before or after bind. bind() puts a FrameLayout where the target
 * was and stacks the badge on top of the target.
 */
package disk.micro.view.msgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import disk.micro.utils.AndroidUtils;

/**
 * A count badge (unread messages) drawn over the corner of another view. Set it up with the
 * chained setters, then bind() it to the view it marks. Sizes are in dp, the text size in sp.
 */
public class BadgeView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * By default the badge is 15×15 dp at the top right, and shape 0 picks the rounded rectangle.
     */
    private int width = 15, height = 15, gravity = Gravity.TOP | Gravity.RIGHT, shape;
    /**
     * Left, top, right and bottom in dp; negative values push the badge past the target's edge.
     */
    private int[] margin = new int[4];
    private String text = "";

    public BadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 10 sp by default, converted to pixels against the current display metrics.
        setTextSize(10);
    }

    /**
     * Converts dp to pixels through AndroidUtils.dip2px.
     */
    private int dp(float value) {
        return AndroidUtils.dip2px(getContext(), value);
    }

    public BadgeView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
        updateLayout();
        return this;
    }

    /** Bold count text. */
    public BadgeView setTextStyle() {
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    public BadgeView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        updateLayout();
        return this;
    }

    /** The count shown; above 99 it reads "99+". */
    public BadgeView setBadgeCount(int count) {
        // 5 shows "5" and 120 shows "99+". The badge's size is not adjusted to fit the text.
        text = count > 99 ? "99+" : String.valueOf(count);
        invalidate();
        return this;
    }

    /** 1 draws a circle, anything else a rounded rectangle. */
    public BadgeView setShape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    public BadgeView setMargin(int left, int top, int right, int bottom) {
        margin = new int[]{left, top, right, bottom};
        updateLayout();
        return this;
    }

    /** Puts the badge over the target: the target moves into a frame that also holds the badge. */
    public BadgeView bind(View target) {
        // The target must already have a parent. Its slot index and layout params pass to the new
        // frame, so the surrounding layout keeps it in the same place.
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        // Clipping is off in both the frame and the old parent, so a badge moved outward by
        // negative margins stays visible.
        frame.setClipChildren(false);
        parent.setClipChildren(false);
        parent.addView(frame, index, target.getLayoutParams());
        // The target fills the frame, and the badge, added after it, is drawn above it.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
        updateLayout();
        return this;
    }

    private void updateLayout() {
        // FrameLayout params are used because the frame is the badge's parent after bind. Gravity
        // picks the corner, and the margins shift the badge from it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dp(width), dp(height), gravity);
        params.setMargins(dp(margin[0]), dp(margin[1]), dp(margin[2]), dp(margin[3]));
        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        if (shape == 1) {
            canvas.drawOval(rect, backgroundPaint);
        } else {
            // A corner radius of half the height fully rounds the short ends, so a wide "99+"
            // badge becomes a pill.
            canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, backgroundPaint);
        }
        // Moves the baseline so the middle of the text sits at the vertical center; ascent is
        // negative. Example: height 30, ascent -10 and descent 3 give 15 + 3.5 = 18.5.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
