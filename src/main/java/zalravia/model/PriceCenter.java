/*
 * Holds one token behind a getter only; a PriceCenter made with new keeps access_token null.
 */
package zalravia.model;

/**
 * The token that the price server's quote requests carry.
 */
public class PriceCenter {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
