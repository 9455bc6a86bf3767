/*
 * Holds a list of PositionData and a total behind getters only. On a plain new ZalraviaPosition
 * these are null and 0.
 */
package zalravia.model;

import java.util.List;

/**
 * The user's open positions and their total profit or loss.
 */
public class ZalraviaPosition {
    private List<PositionData> list;
    private double totalProfitLoss;

    public List<PositionData> getList() {
        return list;
    }

    public double getTotalProfitLoss() {
        return totalProfitLoss;
    }
}
