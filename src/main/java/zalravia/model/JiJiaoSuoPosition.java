/*
 * A plain value holder for one quote: the eight-argument constructor sets every field except
 * response, and the getters return the stored values unchanged. response is the only field a
 * setter can change after construction, and it stays null until setResponse is called. An object
 * from the no-argument constructor keeps Java's defaults, 0.0 for each price and null for each
 * string.
 */
package zalravia.model;

/**
 * One product's quote from the price server, with the chart data last sent to its page.
 */
public class JiJiaoSuoPosition {
    private double latestPrice;
    private double priceAtBeginning;
    private double priceAtEndLastday;
    private double highestPrice;
    private double lowwestPrice;
    private String productContract;
    private String dealStartTime;
    private String latestTime;
    private String response;

    public JiJiaoSuoPosition() {
    }

    public JiJiaoSuoPosition(double latestPrice, double priceAtBeginning, double priceAtEndLastday, double highestPrice, double lowwestPrice, String productContract, String dealStartTime, String latestTime) {
        this.latestPrice = latestPrice;
        this.priceAtBeginning = priceAtBeginning;
        this.priceAtEndLastday = priceAtEndLastday;
        this.highestPrice = highestPrice;
        this.lowwestPrice = lowwestPrice;
        this.productContract = productContract;
        this.dealStartTime = dealStartTime;
        this.latestTime = latestTime;
    }

    public double getLatestPrice() {
        return latestPrice;
    }

    public double getPriceAtBeginning() {
        return priceAtBeginning;
    }

    public double getHighestPrice() {
        return highestPrice;
    }

    public double getLowwestPrice() {
        return lowwestPrice;
    }

    public String getProductContract() {
        return productContract;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Replaces any earlier response outright; passing null clears it again.
     */
    public void setResponse(String response) {
        this.response = response;
    }
}
