/*
 * The raw province as received. Province is the picker row built from it, with an index added.
 */
package disk.micro.ui.entity;

/**
 * One province: id (the key of its cities) and name.
 */
public class ProvinceList {
    private String id;
    private String regionName;

    public String getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }
}
