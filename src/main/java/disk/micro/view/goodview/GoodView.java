/*
 * Shows a short text in a PopupWindow above a view and animates it rising and fading. The text,
 * color, size, distance, alpha and duration come from the IGoodView constants. The popup dismisses
 * itself when the animation ends.
 */
package disk.micro.view.goodview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import disk.micro.utils.AndroidUtils;

/**
 * The "+1" that floats up from a like button and fades out (IGoodView holds its defaults).
 */
public class GoodView extends PopupWindow implements IGoodView {
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
        textView.setText(TEXT);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tall enough for the travel distance plus twice the text size, so the text stays inside
        // the window while it moves up.
        setHeight(AndroidUtils.dip2px(context, DISTANCE + TEXT_SIZE * 2));
        // A transparent background with no focus and no touch lets taps pass through to the screen
        // below.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        setTouchable(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Shows the text just above the view and animates it up and out. */
    public void show(View v) {
        // A popup still showing from an earlier tap is closed first, so the animation starts over.
        if (isShowing()) {
            dismiss();
        }
        // Measured here because the text has not been laid out yet, and its width is needed for
        // centering.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // showAsDropDown places the popup below the anchor, so the y offset lifts it by the
        // anchor's height plus its own. The x offset centers it: a 100 px view with 30 px of text
        // gives 35.
        showAsDropDown(v, (v.getWidth() - textView.getMeasuredWidth()) / 2, -v.getHeight() - getHeight());
        AnimationSet set = new AnimationSet(true);
        float density = v.getResources().getDisplayMetrics().density;
        // The IGoodView distances are in dp and are turned into pixels with the screen density.
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA * density, -TO_Y_DELTA * density));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(set);
    }
}
