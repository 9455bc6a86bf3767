/*
 * count and amount are strings, while totalprofitLoss is a double. It reads 0.0 when unset and can
 * be compared with zero or summed directly.
 */
package disk.micro.ui.entity;

/**
 * Totals of the transaction history.
 */
public class Total {
    private String count;
    private String amount;
    private double totalprofitLoss;

    public String getCount() {
        return count;
    }

    public String getAmount() {
        return amount;
    }

    public double getTotalprofitLoss() {
        return totalprofitLoss;
    }
}
