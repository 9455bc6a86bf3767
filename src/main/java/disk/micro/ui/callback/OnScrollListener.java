/*
 * Single callback that delivers one float distance value to its implementer.
 */
package disk.micro.ui.callback;

/**
 * viewpager左右滑动最外层scrollView禁止滑动接口
 */
public interface OnScrollListener {
    void onScroll(float distance);
}
