/*
 * setChecked records the new state, reports it to the listener at once and runs a 200 ms animator
 * whose value, stored in progress, drives onDraw. onDraw always draws the grey ring, then a red
 * disc with a white tick scaled by a fill value. The fill grows from 0 to 1 when checking and
 * shrinks from 1 to 0 when unchecking. Taps go through the same setChecked as calls from code.
 */
package branovik.zalravia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import disk.micro.utils.AndroidUtils;

/**
 * A round check box of the cart: a grey ring when off, a filled circle with a tick when on,
 * growing into the new state. A tap toggles it; every change of state is reported to the
 * OnCheckedChangeListener.
 */
public class SmoothCheckBox extends View {
    private static final int COLOR_CHECKED = 0xFFFB4E44;
    private static final int COLOR_UNCHECKED = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    /**
     * Starts at 1, so a box that has not animated yet draws its settled state: unchecked gives a
     * fill of 1 - 1 = 0, so no disc.
     */
    private float progress = 1f;
    private OnCheckedChangeListener listener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the current state again starts no animation and does not call the listener.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
        // Called as soon as the state changes, before the animation ends, and also for changes
        // made from code, not only for taps.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = AndroidUtils.dip2px(getContext(), 22);
        // 22 dp is only the wanted size; resolveSize lets an exact or smaller limit from the
        // parent win.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the smaller side minus 2 px: a 44 x 44 px view gives r = 20 and a
        // ring stroke of 2.5 px.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 8);
        paint.setColor(COLOR_UNCHECKED);
        canvas.drawCircle(cx, cy, r, paint);
        float fill = checked ? progress : 1 - progress;
        if (fill > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(COLOR_CHECKED);
            canvas.drawCircle(cx, cy, r * fill, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFFFFFFFF);
            // The tick keeps its full size while the disc scales. With r = 20 it runs from 10 px
            // left of centre, down to 2.5 left and 6.7 below, then up to 10 right and 6.7 above.
            tick.reset();
            tick.moveTo(cx - r / 2, cy);
            tick.lineTo(cx - r / 8, cy + r / 3);
            tick.lineTo(cx + r / 2, cy - r / 3);
            canvas.drawPath(tick, paint);
        }
    }
}
