/*
 * Groups the header tiles, the product details and one display switch, each behind a getter only.
 */
package zalravia.model.home;

import java.util.List;

import zalravia.model.Navbar;

/**
 * The home screen's five products: their header tiles (navbar), their details (list), and
 * isOpenDiniw, "0" to hide the dollar index.
 */
public class HomeRate {
    private List<Navbar> navbar;
    private List<Rate> list;
    /**
     * Kept as text, so callers compare it with the string "0", not a number.
     */
    private String isOpenDiniw;

    public List<Navbar> getNavbar() {
        return navbar;
    }

    public List<Rate> getList() {
        return list;
    }

    public String getIsOpenDiniw() {
        return isOpenDiniw;
    }
}
