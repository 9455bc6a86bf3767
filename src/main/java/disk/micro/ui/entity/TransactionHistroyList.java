/*
 * Ten read-only strings, including the deposit, profit or loss, close price and close time. Every
 * number is therefore kept in the form received and parsed by the caller. productName and
 * displayName are separate names of the product, and tradeType and ticketType are codes not
 * interpreted here. There are no setters, so unset fields stay null.
 */
package disk.micro.ui.entity;

/**
 * One closed position of the transaction history.
 */
public class TransactionHistroyList {
    private String id;
    private String productName;
    private String displayName;
    private String amount;
    private String tradeType;
    private String ticketType;
    private String totalTradeDeposit;
    private String profitOrLoss;
    private String liquidatePositionPrice;
    private String liquidatePositionTime;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAmount() {
        return amount;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTotalTradeDeposit() {
        return totalTradeDeposit;
    }

    public String getProfitOrLoss() {
        return profitOrLoss;
    }

    public String getLiquidatePositionPrice() {
        return liquidatePositionPrice;
    }

    public String getLiquidatePositionTime() {
        return liquidatePositionTime;
    }
}
