/*
 * Two no-argument hooks, sucess and error, with no result data passed to either.
 */
package disk.micro.ui.callback;

/**
 * 图片加载完成
 */
public interface PicassoCompleteCallback {

    void sucess();

    void error();
}
