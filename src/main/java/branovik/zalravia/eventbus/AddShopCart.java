/*
 * Event object holding one flag for whether adding to the shopping cart succeeded; the flag can be
 * changed after construction.
 */
package branovik.zalravia.eventbus;

/**
 * 加入购物车
 */

public class AddShopCart {
    private boolean addshopCarSucess;

    public AddShopCart(boolean addshopCarSucess) {
        this.addshopCarSucess = addshopCarSucess;
    }

    public boolean isAddshopCarSucess() {
        return addshopCarSucess;
    }

    public void setAddshopCarSucess(boolean addshopCarSucess) {
        this.addshopCarSucess = addshopCarSucess;
    }
}
