/*
 * All three values are strings. A check for on compares state with "1" using equals, and price
 * must be parsed before it is compared with a quote.
 */
package disk.micro.ui.entity;

/**
 * One price reminder: type "1".."5", state "1" on / "0" off, and its price.
 */
public class Remind {
    private String type;
    private String state;
    private String price;

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getPrice() {
        return price;
    }
}
