/*
 * Wraps one page of cart entries; getList returns the stored list itself.
 */
package branovik.zalravia.model;

import java.util.List;

/**
 * One page of the shopping cart.
 */
public class ShopCartList {
    private List<ShopCart> list;

    public List<ShopCart> getList() {
        return list;
    }
}
