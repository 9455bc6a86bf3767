/*
 * Implementers receive one boolean flag per call, and the interface itself keeps no state.
 */
package disk.micro.ui.callback;

/**
 * 设置是否拦截事件
 */
public interface DisallowIntercept {
    void setDisallowIntercept(boolean disallowIntercept);
}
