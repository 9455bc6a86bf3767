/*
 * A read-only order whose values all stay text as received. id and productId identify the order
 * and its product, and sellPrice and amount become numbers only when parsed.
 */
package branovik.zalravia.model;

/**
 * One shop order. sellPrice and amount must parse as numbers (the row shows their product);
 * orderNo and shipperCode look up the logistics.
 */
public class ZalraViaMyOrder {
    private String id;
    private String orderNo;
    private String orderStatusName;
    private String productId;
    private String productName;
    private String defaultImage;
    private String sellPrice;
    /**
     * For the row total, ZalraviaUtils.mul keeps decimal results: a sellPrice of "0.1" and an
     * amount of "3" give 0.3, not the plain double product 0.30000000000000004.
     */
    private String amount;
    private String shipperCode;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getShipperCode() {
        return shipperCode;
    }
}
