/*
 * Callback receiving an ObservableScrollView together with its new and previous scroll offsets.
 */
package zalravia.eventbus;

import zalravia.view.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView,int x,int y, int oldx, int oldy);
}
