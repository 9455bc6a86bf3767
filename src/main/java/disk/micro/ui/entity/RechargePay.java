/*
 * Holds only the address string; this class neither fetches nor draws the code.
 */
package disk.micro.ui.entity;

/**
 * Payment QR code address of a recharge.
 */
public class RechargePay {
    private String payUrl;

    public String getPayUrl() {
        return payUrl;
    }
}
