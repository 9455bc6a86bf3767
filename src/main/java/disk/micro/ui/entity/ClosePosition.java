/*
 * The result is a primitive double, so it reads 0.0 when unset rather than null.
 */
package disk.micro.ui.entity;

/**
 * Result of closing a position.
 */
public class ClosePosition {
    private double profitOrLoss;

    public double getProfitOrLoss() {
        return profitOrLoss;
    }
}
