/*
 * Carries one page of position query results: two totals and a record count as strings, a Page
 * object, and the list of PositionQueryList rows. All are set through one constructor and exposed
 * by plain accessors.
 */
package disk.micro.ui.entity;

import java.util.List;

/**
 * 用户持仓
 */

public class PositionQuery {
    private String totalFee;
    private String totalamount;
    private Page page;
    /**
     * The constructor and setList store the caller's list reference itself, so changes made
     * through getList or by the caller show up in this object.
     */
    private List<PositionQueryList> list;
    private String recordcount;

    public PositionQuery(String totalFee, String totalamount, Page page, List<PositionQueryList> list, String recordcount) {
        this.totalFee = totalFee;
        this.totalamount = totalamount;
        this.page = page;
        this.list = list;
        this.recordcount = recordcount;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<PositionQueryList> getList() {
        return list;
    }

    public void setList(List<PositionQueryList> list) {
        this.list = list;
    }

    public String getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(String recordcount) {
        this.recordcount = recordcount;
    }

    @Override
    public String toString() {
        // page and list are appended through their own toString without quotes, while the string
        // fields are quoted; a null list prints as list=null.
        return "PositionQuery{" +
                "totalFee='" + totalFee + '\'' +
                ", totalamount='" + totalamount + '\'' +
                ", page=" + page +
                ", list=" + list +
                ", recordcount='" + recordcount + '\'' +
                '}';
    }
}
