/*
 * Event object carrying a shopping-cart money amount with isSelect and isClear flags, all
 * changeable through setters, plus a toString that prints all three fields.
 */
package branovik.zalravia.eventbus;

public class ShopCartSelect_EventBus {
    /**
     * The amount is held as a double, not as a BigDecimal like the totals in ObligationAdapter.
     */
    private double money;
    /**
     * The setter names drop the "is" prefix: setSelect and setClear write isSelect and isClear.
     */
    private boolean isSelect, isClear;

    public ShopCartSelect_EventBus(double money, boolean isSelect, boolean isClear) {
        this.money = money;
        this.isSelect = isSelect;
        this.isClear = isClear;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }

    @Override
    public String toString() {
        return "ShopCartSelect_EventBus{" +
                "money=" + money +
                ", isSelect=" + isSelect +
                ", isClear=" + isClear +
                '}';
    }
}
