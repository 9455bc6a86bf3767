/*
 * Holds a total profit-and-loss figure alongside a list of PositionList entries; nothing here
 * recomputes the total from the list.
 */
package disk.micro.ui.entity;

import java.util.List;

public class Position {

    /**
     * A primitive double, so it is never null and prints in Java's default double form, such as
     * 12.5 or 0.0.
     */
    private double totalProfitLoss;
    private List<PositionList> list;

    public Position(double totalProfitLoss, List<PositionList> list) {
        this.totalProfitLoss = totalProfitLoss;
        this.list = list;
    }

    public double getTotalProfitLoss() {
        return totalProfitLoss;
    }

    public void setTotalProfitLoss(double totalProfitLoss) {
        this.totalProfitLoss = totalProfitLoss;
    }

    public List<PositionList> getList() {
        return list;
    }

    public void setList(List<PositionList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Position{" +
                "totalProfitLoss=" + totalProfitLoss +
                ", list=" + list +
                '}';
    }
}
