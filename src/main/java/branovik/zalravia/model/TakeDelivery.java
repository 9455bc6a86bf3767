/*
 * A read-only address whose values are all text. EditTakeDeliveryActivity fills its form from
 * these getters and sends the values back under the same key names.
 */
package branovik.zalravia.model;

import java.io.Serializable;

/**
 * A delivery address of the user. Serializable because it is handed to the editor in an intent;
 * isDefault is "1" for the default address.
 */
public class TakeDelivery implements Serializable {
    /**
     * The server's key for the address. The editor sends it only with an update, so an address
     * added there has none yet.
     */
    private String id;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    private String isDefault;
    /**
     * Optional: the editor saves an address with this left empty.
     */
    private String identityCard;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIdentityCard() {
        return identityCard;
    }
}
