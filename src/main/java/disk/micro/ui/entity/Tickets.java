/*
 * Every field is a string, including the amounts and dates. A display first compares type with "1"
 * to choose discount or sum, and parses addDate to a long before building a Date.
 */
package disk.micro.ui.entity;

/**
 * One voucher of the user. addDate is a time in milliseconds; type "1" is a fee discount
 * (discount), any other type is worth sum yuan.
 */
public class Tickets {
    private String type;
    private String typeName;
    private String sum;
    private String discount;
    private String addDate;
    private String endDate;

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSum() {
        return sum;
    }

    public String getDiscount() {
        return discount;
    }

    public String getAddDate() {
        return addDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
