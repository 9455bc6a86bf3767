/*
 * Event object with one cancel_order flag; ObligationAdapter posts it with true after a successful
 * cancellation and after a confirmed receipt alike.
 */
package branovik.zalravia.eventbus;

/**
 * 取消订单EventBus
 */

public class CancelOrderObligation {
    private boolean cancel_order;

    public CancelOrderObligation(boolean cancel_order) {
        this.cancel_order = cancel_order;
    }

    public boolean isCancel_order() {
        return cancel_order;
    }

    public void setCancel_order(boolean cancel_order) {
        this.cancel_order = cancel_order;
    }
}
