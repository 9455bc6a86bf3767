/*
 * Groups one page of income detail rows with a paging object and a moneyOut amount kept as text.
 */
package disk.micro.ui.entity;

import java.util.List;

/**
 * 收益明细
 */
public class IncomeAndExpensesDetail {

    private Page page;
    private String moneyOut;
    private List<IncomeDetail> list;

    /**
     * Stores the given Page and list references directly, so later changes to that list show
     * through getList.
     */
    public IncomeAndExpensesDetail(Page page, String moneyOut, List<IncomeDetail> list) {
        this.page = page;
        this.moneyOut = moneyOut;
        this.list = list;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public String getMoneyOut() {
        return moneyOut;
    }

    public void setMoneyOut(String moneyOut) {
        this.moneyOut = moneyOut;
    }

    public List<IncomeDetail> getList() {
        return list;
    }

    public void setList(List<IncomeDetail> list) {
        this.list = list;
    }

    /**
     * Delegates to the toString of Page and of the list, which prints each IncomeDetail in turn.
     */
    @Override
    public String toString() {
        return "IncomeAndExpensesDetail{" +
                "page=" + page +
                ", moneyOut='" + moneyOut + '\'' +
                ", list=" + list +
                '}';
    }
}
