/*
 * Draws one filled rounded rectangle whose paint carries a shadow layer. The constructor fixes the
 * colour and the shadow. onBoundsChange shrinks the bounds by the shadow radius on the shadowed
 * sides, and draw paints into that smaller rectangle so the shadow has room in the margin. Alpha
 * and colour filter go straight to the same paint.
 */
package disk.micro.view.shadowviewhelper;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A view background of one colour with rounded corners (rx, ry) and a soft shadow on the sides
 * that the ShadowProperty names. The view needs a software layer for the shadow to show.
 */
public class ShadowViewDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();
    private final ShadowProperty shadowProperty;
    private final float rx;
    private final float ry;

    public ShadowViewDrawable(ShadowProperty shadowProperty, int color, float rx, float ry) {
        this.shadowProperty = shadowProperty;
        this.rx = rx;
        this.ry = ry;
        paint.setColor(color);
        // Colour, radius and offset are copied into the paint once, here, so later changes to the
        // ShadowProperty don't reach them; only the side flags are read again, at each bounds
        // change.
        paint.setShadowLayer(shadowProperty.getShadowRadius(), 0, shadowProperty.getShadowDy(),
                shadowProperty.getShadowColor());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int side = shadowProperty.getShadowSide();
        float inset = shadowProperty.getShadowRadius();
        // For bounds (0, 0, 200, 100), radius 10 and sides LEFT | RIGHT, drawRect becomes (10, 0,
        // 190, 100); sides without a flag get no margin.
        drawRect.set(bounds.left + ((side & ShadowProperty.LEFT) != 0 ? inset : 0),
                bounds.top + ((side & ShadowProperty.TOP) != 0 ? inset : 0),
                bounds.right - ((side & ShadowProperty.RIGHT) != 0 ? inset : 0),
                bounds.bottom - ((side & ShadowProperty.BOTTOM) != 0 ? inset : 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(drawRect, rx, ry, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour, since the rounded corners and the shadow
        // leave pixels only partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
