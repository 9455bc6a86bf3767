/*
 * Carries one voucher choice as four strings fixed in the constructor. There are no setters, so
 * everything that receives the same event sees the same values.
 */
package zalravia.eventbus;

/**
 * Event posted when a voucher is picked for an order: its id (or comma-joined ids), type
 * ("0" order voucher, "1" fee discount), type name and discount.
 */
public class SelectVoucher {
    private String id;
    private String type;
    private String typeName;
    private String discount;

    public SelectVoucher(String id, String type, String typeName, String discount) {
        this.id = id;
        this.type = type;
        this.typeName = typeName;
        this.discount = discount;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDiscount() {
        return discount;
    }
}
