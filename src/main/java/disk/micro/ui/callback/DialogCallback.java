/*
 * Callback with two separate no-argument hooks, one for ok and one for dismiss.
 */
package disk.micro.ui.callback;

public interface DialogCallback {
    void ok();

    void dismiss();
}
