/*
 * Wraps one page of Products. getProducts hands out the stored list itself, not a copy.
 */
package branovik.zalravia.model;

import java.util.List;

/**
 * One page of the product list.
 */
public class ProductList {
    private List<Products> products;

    public List<Products> getProducts() {
        return products;
    }
}
