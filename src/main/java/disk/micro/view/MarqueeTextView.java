/*
 * Turns a list of Hot items into a vertically rolling ticker built on ViewFlipper. setContentData
 * makes one single-line TextView per item, and the flipper shows one of them at a time. Each row's
 * click listener captures its own Hot and the given context, and opens WebViewActivity with the
 * link passed as the "url" extra.
 */
package disk.micro.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.entity.Hot;

import java.util.List;

/**
 * The scrolling notice line: the titles of the hot notices roll up one after another every
 * three seconds, and a tap on one opens its link in WebViewActivity.
 */
public class MarqueeTextView extends ViewFlipper {
    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms pass between flips, and each slide takes the 500 ms set in slide().
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Y values are fractions of the view's own height. The incoming line runs from 1 (one full
     * height below) to 0, and the outgoing line runs from 0 to -1 (one height above), so the old
     * line leaves upward as the new one rises.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setContentData(List<Hot> hots, final Context context) {
        // Stopping and clearing first lets this method be called again with fresh data without
        // stacking the old rows.
        stopFlipping();
        removeAllViews();
        for (final Hot hot : hots) {
            TextView textView = new TextView(context);
            textView.setText(hot.getTitle());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a link do nothing when tapped.
                    if (!TextUtils.isEmpty(hot.getLink())) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", hot.getLink());
                        context.startActivity(intent);
                    }
                }
            });
            addView(textView);
        }
        // With one item or none there is nothing to rotate, so flipping stays off.
        if (hots.size() > 1) {
            startFlipping();
        }
    }
}
