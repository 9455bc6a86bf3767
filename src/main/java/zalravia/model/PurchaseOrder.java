/*
 * Holds one rate's currency, abbreviation and two prices. There are no setters or constructor, so
 * a plain new PurchaseOrder holds null strings and 0 prices.
 */
package zalravia.model;

/**
 * One exchange rate of the purchase-order tab's header; abbreviate matches a quote's
 * productContract.
 */
public class PurchaseOrder {
    private String currency;
    private String abbreviate;
    private double latestPrice;
    private double priceAtEndLastday;

    public String getCurrency() {
        return currency;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public double getPriceAtEndLastday() {
        return priceAtEndLastday;
    }
}
