/*
 * WebView that claims touch events for itself whenever its horizontal scroll offset is from zero
 * up to, but below, its horizontal scroll range.
 */
package disk.micro.view;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ExtendedWebView extends WebView{
    public ExtendedWebView(Context context) {
        super(context);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(getScrollX() >= 0 && getScrollX() < computeHorizontalScrollRange() ){
                return true;
        }
        return false;
    }
}
