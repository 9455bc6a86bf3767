// Stand-in for Genius UI's LoadingDrawable, written from this app's calls.
package net.qiujuer.genius.ui.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * A drawable that animates while started: a background line in one colour and a moving
 * foreground line that takes the given colours in turn. Subclasses draw the shape.
 */
public abstract class LoadingDrawable extends Drawable implements Animatable, Runnable {
    private static final long FRAME_MS = 16;

    protected final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int[] foregroundColors = {0xFF4CAF50};
    /** Frames drawn since start(). */
    protected int frame;
    private boolean running;

    public LoadingDrawable() {
        backgroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidateSelf();
    }

    public void setForegroundColor(int[] colors) {
        foregroundColors = colors;
        invalidateSelf();
    }

    public void setBackgroundLineSize(float size) {
        backgroundPaint.setStrokeWidth(size);
        invalidateSelf();
    }

    public void setForegroundLineSize(float size) {
        foregroundPaint.setStrokeWidth(size);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            frame = 0;
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        frame++;
        invalidateSelf();
        if (running) {
            scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_MS);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
        foregroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
        foregroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
