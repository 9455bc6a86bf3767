/*
 * Pairs a total floating profit figure with the list of position entries returned alongside it, as
 * one refresh result.
 */
package disk.micro.ui.entity;

import java.util.List;

/**
 * 持仓刷新返回实体
 *
 */
public class PositionRefresh {
    /**
     * 浮动盈亏金额
     */
    private double totalProfitLoss;

    /**
     * 用户持仓列表
     */
    private List<PositionList> list;

    public PositionRefresh(double totalProfitLoss, List<PositionList> list) {
        this.totalProfitLoss = totalProfitLoss;
        // The caller's list object is stored itself, not copied, so later changes to that list
        // show through getList and toString.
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
        return "PositionRefresh{" +
                "totalProfitLoss='" + totalProfitLoss + '\'' +
                ", list=" + list +
                '}';
    }
}
