/*
 * Carries nine text values: earnings for the month, week, day and overall, three counts, and a
 * used and available pair. Each value is stored exactly as the constructor or a setter receives
 * it. Nothing is parsed, checked or summed, so callers do any formatting and conversion.
 */
package disk.micro.ui.entity;

/**
 * 我的代理商的收益，以及其他统计
 */
public class AentData {

    /**
     * Period earnings are kept as strings, so a value like "12.50" stays as written, and any total
     * must be computed by the caller after parsing.
     */
    private String month;
    private String week;
    private String day;
    private String all;

    private String immediateCustomer;
    private String positionCount;
    private String sellingCount;

    /**
     * A used and available pair; nothing here ties them together or checks that they add up to any
     * total.
     */
    private String used;
    private String available;

    /**
     * All nine parameters are strings, so the compiler cannot catch two swapped arguments. Callers
     * must pass them in the declared order, month first and available last.
     */
    public AentData(String month, String week, String day, String all, String immediateCustomer, String positionCount, String sellingCount, String used, String available) {
        this.month = month;
        this.week = week;
        this.day = day;
        this.all = all;
        this.immediateCustomer = immediateCustomer;
        this.positionCount = positionCount;
        this.sellingCount = sellingCount;
        this.used = used;
        this.available = available;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAll() {
        return all;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public String getImmediateCustomer() {
        return immediateCustomer;
    }

    public void setImmediateCustomer(String immediateCustomer) {
        this.immediateCustomer = immediateCustomer;
    }

    public String getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(String positionCount) {
        this.positionCount = positionCount;
    }

    public String getSellingCount() {
        return sellingCount;
    }

    public void setSellingCount(String sellingCount) {
        this.sellingCount = sellingCount;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * Wraps each reported value in single quotes; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "AentData{" +
                "month='" + month + '\'' +
                ", week='" + week + '\'' +
                ", day='" + day + '\'' +
                ", all='" + all + '\'' +
                ", immediateCustomer='" + immediateCustomer + '\'' +
                ", positionCount='" + positionCount + '\'' +
                ", sellingCount='" + sellingCount + '\'' +
                '}';
    }
}
