/*
 * All amounts and the time are strings. A display checks which of income and pay is non-null to
 * tell a credit from a debit. balanceAfter is the balance after that row.
 */
package disk.micro.ui.entity;

/**
 * One row of the income and expense detail; income or pay is null.
 */
public class IncomeDetail {
    private String income;
    private String pay;
    private String typeMsg;
    private String balanceAfter;
    private String createTime;

    public String getIncome() {
        return income;
    }

    public String getPay() {
        return pay;
    }

    public String getTypeMsg() {
        return typeMsg;
    }

    public String getBalanceAfter() {
        return balanceAfter;
    }

    public String getCreateTime() {
        return createTime;
    }
}
