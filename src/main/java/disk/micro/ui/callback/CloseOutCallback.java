/*
 * Single-method callback that hands a position string to whoever implements it.
 */
package disk.micro.ui.callback;

public interface CloseOutCallback {
    void okCloseOut(String position);
}
