/*
 * Pairs a list of provinces with a map from a string key to that key's list of cities. Both
 * collections are stored as the references given, without copying, and nothing checks that the map
 * keys match entries in the province list.
 */
package disk.micro.ui.entity;

import java.util.List;
import java.util.Map;

public class ProvinceAndCity {
    public ProvinceAndCity(List<ProvinceList> province_list, Map<String, List<City>> city_list) {
        this.province_list = province_list;
        this.city_list = city_list;
    }

    public List<ProvinceList> getProvince_list() {
        return province_list;
    }

    public void setProvince_list(List<ProvinceList> province_list) {
        this.province_list = province_list;
    }

    public Map<String, List<City>> getCity_list() {
        return city_list;
    }

    public void setCity_list(Map<String, List<City>> city_list) {
        this.city_list = city_list;
    }

    private List<ProvinceList> province_list;
    /**
     * A key with no entry yields null from Map.get, so callers must handle missing city lists.
     */
    private Map<String,List<City>> city_list;

    @Override
    public String toString() {
        return "ProvinceAndCity{" +
                "province_list=" + province_list +
                ", city_list=" + city_list +
                '}';
    }
}
