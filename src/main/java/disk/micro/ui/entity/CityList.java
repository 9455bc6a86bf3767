/*
 * Holds city_list, a list of maps from integer keys to City values.
 */
package disk.micro.ui.entity;

import java.util.HashMap;
import java.util.List;

public class CityList {

    private List<HashMap<Integer, City>> city_list;
}
