/*
 * Event object pairing a cancel_order flag with an order id string; ObligationAdapter posts it
 * after a successful payment, with flag true and id "-1".
 */
package branovik.zalravia.eventbus;

/**
 * 取消订单EventBus
 */

public class CancelOrder {
    private boolean cancel_order;
    private String id;

    public CancelOrder(boolean cancel_order, String id) {
        this.cancel_order = cancel_order;
        this.id = id;
    }

    public boolean isCancel_order() {
        return cancel_order;
    }

    public void setCancel_order(boolean cancel_order) {
        this.cancel_order = cancel_order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
