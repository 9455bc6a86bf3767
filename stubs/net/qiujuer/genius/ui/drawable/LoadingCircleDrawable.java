// Stand-in for Genius UI's LoadingCircleDrawable, written from this app's calls.
package net.qiujuer.genius.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/** A ring in the background colour with an arc that turns, grows and shrinks, changing colour each beat. */
public class LoadingCircleDrawable extends LoadingDrawable {
    private static final int BEAT = 60;
    private final RectF oval = new RectF();

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float line = Math.max(backgroundPaint.getStrokeWidth(), foregroundPaint.getStrokeWidth());
        float r = (Math.min(b.width(), b.height()) - line) / 2f;
        oval.set(b.exactCenterX() - r, b.exactCenterY() - r, b.exactCenterX() + r, b.exactCenterY() + r);
        canvas.drawOval(oval, backgroundPaint);
        float phase = (frame % BEAT) / (float) BEAT;
        float sweep = 20 + 250 * (float) Math.sin(Math.PI * phase);
        foregroundPaint.setColor(foregroundColors[(frame / BEAT) % foregroundColors.length]);
        canvas.drawArc(oval, frame * 6 % 360, sweep, false, foregroundPaint);
    }
}
