/*
 * Holds one price quote for a product contract: latest, opening, previous close, high and low
 * prices, plus the contract and two time values. Every value is kept as an unparsed String, so
 * callers must convert prices themselves and may receive null for any of them. ProPriceHome builds
 * these objects from a JSON array and passes null for each key a JSON object lacks.
 */
package disk.micro.ui.entity;

public class ProPrice {
    private String latestPrice;//最新成交价
    private String priceAtBeginning;//市场开盘价
    private String priceAtEndLastday;//昨日市场收盘价
    private String highestPrice;//最高
    /**
     * ProPriceHome fills this from a JSON key literal of the same spelling; that key string, not
     * this field name, decides what gets parsed.
     */
    private String lowwestPrice;//最低
    private String productContract;//产品合约
    private String dealStartTime;//交易开始时间
    private String latestTime;//成交时间


    /**
     * All eight parameters are Strings, so swapping two at a call site still compiles but stores
     * values in the wrong fields; ProPriceHome passes them in exactly this order.
     */
    public ProPrice(String latestPrice, String priceAtBeginning, String priceAtEndLastday, String highestPrice, String lowwestPrice, String productContract, String dealStartTime, String latestTime) {
        this.latestPrice = latestPrice;
        this.priceAtBeginning = priceAtBeginning;
        this.priceAtEndLastday = priceAtEndLastday;
        this.highestPrice = highestPrice;
        this.lowwestPrice=lowwestPrice;
        this.productContract = productContract;
        this.dealStartTime = dealStartTime;
        this.latestTime = latestTime;
    }

    public String getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
        this.latestPrice = latestPrice;
    }

    public String getPriceAtBeginning() {
        return priceAtBeginning;
    }

    public void setPriceAtBeginning(String priceAtBeginning) {
        this.priceAtBeginning = priceAtBeginning;
    }

    public String getPriceAtEndLastday() {
        return priceAtEndLastday;
    }

    public void setPriceAtEndLastday(String priceAtEndLastday) {
        this.priceAtEndLastday = priceAtEndLastday;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getLowwestPrice() {
        return lowwestPrice;
    }

    public void setLowwestPrice(String lowwestPrice) {
        this.lowwestPrice = lowwestPrice;
    }

    public String getProductContract() {
        return productContract;
    }

    public void setProductContract(String productContract) {
        this.productContract = productContract;
    }

    public String getDealStartTime() {
        return dealStartTime;
    }

    public void setDealStartTime(String dealStartTime) {
        this.dealStartTime = dealStartTime;
    }

    public String getLatestTime() {
        return latestTime;
    }

    public void setLatestTime(String latestTime) {
        this.latestTime = latestTime;
    }

    @Override
    public String toString() {
        return "ProPrice{" +
                "latestPrice='" + latestPrice + '\'' +
                ", priceAtBeginning='" + priceAtBeginning + '\'' +
                ", priceAtEndLastday='" + priceAtEndLastday + '\'' +
                ", highestPrice='" + highestPrice + '\'' +
                ", lowwestPrice='" + lowwestPrice + '\'' +
                ", productContract='" + productContract + '\'' +
                ", dealStartTime='" + dealStartTime + '\'' +
                ", latestTime='" + latestTime + '\'' +
                '}';
    }
}
