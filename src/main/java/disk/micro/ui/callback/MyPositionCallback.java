/*
 * Single callback carrying one boolean, isRefresh; JavaScriptinterface keeps one through its
 * setter.
 */
package disk.micro.ui.callback;

public interface MyPositionCallback {
    void myPositionCallback(boolean isRefresh);
}
