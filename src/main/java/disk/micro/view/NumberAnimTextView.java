/*
 * Animates numeric text by counting up from zero. setText is overridden, so any text set in code
 * or XML passes through it. A parsable, non-zero number starts a one-second ValueAnimator whose
 * frames write interim values via super.setText; any other text is shown at once.
 */
package disk.micro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A TextView that counts up to a number it is given (the balance on the my tab), keeping the
 * number's decimal places; any other text is shown as it is.
 */
public class NumberAnimTextView extends TextView {
    private static final long DURATION = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        // Cancelling the previous run keeps its remaining frames from overwriting the new text.
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal end;
        try {
            end = new BigDecimal(String.valueOf(text).trim());
        } catch (NumberFormatException e) {
            super.setText(text, type);
            return;
        }
        // Zero has nothing to count up to, so it is shown at once.
        if (end.signum() == 0) {
            super.setText(text, type);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Each frame shows end times the fraction, rounded half-up to end's decimal
                // places, so 12.50 at fraction 0.5 shows 6.25. The last frame shows the original
                // text, keeping its exact spelling. A negative scale, as in 1E+3, is clamped to 0
                // places.
                CharSequence shown = fraction >= 1f ? text : end.multiply(new BigDecimal(fraction))
                        .setScale(Math.max(end.scale(), 0), RoundingMode.HALF_UP).toPlainString();
                // Calling super avoids re-entering this override, which would cancel and restart
                // the animation.
                NumberAnimTextView.super.setText(shown, type);
            }
        });
        animator.start();
    }
}
