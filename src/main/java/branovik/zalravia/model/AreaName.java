/*
 * Holds one area name. It has no getter, so apart from reflection only toString, which prints
 * AreaName{name='…'}, exposes it.
 */
package branovik.zalravia.model;

/**
 * The bottom level of the province, city and area tree: one area under a Citychildren.
 */
public class AreaName {
    private String name;

    @Override
    public String toString() {
        return "AreaName{" +
                "name='" + name + '\'' +
                '}';
    }
}
