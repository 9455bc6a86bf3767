/*
 * Carries only the city's display name, with no id or province link.
 */
package disk.micro.ui.entity;

/**
 * One city of a province.
 */
public class City {
    private String regionName;

    public String getRegionName() {
        return regionName;
    }
}
