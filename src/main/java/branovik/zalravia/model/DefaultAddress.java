package branovik.zalravia.model;

/**
 * The user's default delivery address, with the identity card number sent with an order.
 */
public class DefaultAddress {
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    private String identityCard;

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

    public String getIdentityCard() {
        return identityCard;
    }
}
