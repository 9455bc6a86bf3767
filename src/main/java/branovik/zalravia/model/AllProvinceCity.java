/*
 * Models a province as a name plus its list of Citychildren, each holding AreaName entries, giving
 * a province, city and area tree built through the constructor or setters.
 */
package branovik.zalravia.model;

import java.util.List;

//省份/城市
public class AllProvinceCity {
    private String name;
    private List<Citychildren> children;

    public AllProvinceCity(String name, List<Citychildren> children) {
        this.name = name;
        // Keeps the caller's list itself, not a copy.
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Citychildren> getChildren() {
        return children;
    }

    public void setChildren(List<Citychildren> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return "AllProvinceCity{" +
                "name='" + name + '\'' +
                ", children=" + children +
                '}';
    }
}
