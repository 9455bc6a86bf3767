/*
 * Callback passing a boolean outcome and a message string together in one call.
 */
package disk.micro.ui.callback;

public  interface ShowBillCallback {


    void showBill(boolean isSucess,String message);



}
