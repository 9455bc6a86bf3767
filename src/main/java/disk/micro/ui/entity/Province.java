/*
 * Built in code through its constructor, unlike the read-only reply types. index records the row's
 * position in the source list, getId gives the key for the province's cities, and
 * getPickerViewText gives the name.
 */
package disk.micro.ui.entity;

/**
 * A province row of the city picker, built from ProvinceList with its position in the list.
 */
public class Province {
    private int index;
    private String id;
    private String regionName;

    public Province(int index, String id, String regionName) {
        this.index = index;
        this.id = id;
        this.regionName = regionName;
    }

    public String getId() {
        return id;
    }

    /**
     * The text the picker shows for this row.
     */
    public String getPickerViewText() {
        return regionName;
    }
}
