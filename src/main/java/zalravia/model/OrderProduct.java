/*
 * Carries one product's order terms and moves them between Android components as a Parcel. These
 * terms are names and ids, several prices and fees kept as strings, a numeric sellPrice and a list
 * of Tickets. writeToParcel and the Parcel constructor, reached through CREATOR, must list the
 * fields in the same order and with the same read and write types, because the Parcel stores only
 * values. The public constructor, the Parcel format and toString cover eighteen fields. direction
 * and exchangeRate are filled only through their setters and are not written to the Parcel, so a
 * rebuilt copy holds null and 0.0 for them.
 */
package zalravia.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderProduct implements Parcelable {
    private String name;
    private String id;
    private String exchangeRateId;
    private String productSkuId;
    private String price;
    private String origin;
    private String securityDeposit;
    /**
     * sellPrice is the only price kept as a double; the other prices and fees stay strings, so
     * arithmetic on them needs parsing first.
     */
    private double sellPrice;
    private String originalPrice;
    private String tradeFee;
    private String skuId;
    private String overnightType;
    private String overnightFee;
    private String alreadyBuy;
    private String canUseVoucherTicket;
    private String maxCanBuy;
    private String allowBuy;
    /**
     * Held by reference: the constructor and setTickets store the caller's list as is, and
     * getTickets returns that same list, so a change made through any holder is seen by all of
     * them.
     */
    private List<Tickets> tickets;
    /**
     * direction and exchangeRate are absent from the constructor, the Parcel format and toString.
     * They start as null and 0.0 and change only through their setters.
     */
    private String direction;
    private double exchangeRate;

    /**
     * Arguments are positional and mostly String, so swapping two neighbours such as price and
     * origin still compiles and stores each value in the other's field.
     */
    public OrderProduct(String name, String id, String exchangeRateId, String productSkuId, String price, String origin, String securityDeposit, double sellPrice, String originalPrice, String tradeFee, String skuId, String overnightType, String overnightFee, String alreadyBuy, String canUseVoucherTicket, String maxCanBuy, String allowBuy, List<Tickets> tickets) {
        this.name = name;
        this.id = id;
        this.exchangeRateId = exchangeRateId;
        this.productSkuId = productSkuId;
        this.price = price;
        this.origin = origin;
        this.securityDeposit = securityDeposit;
        this.sellPrice = sellPrice;
        this.originalPrice = originalPrice;
        this.tradeFee = tradeFee;
        this.skuId = skuId;
        this.overnightType = overnightType;
        this.overnightFee = overnightFee;
        this.alreadyBuy = alreadyBuy;
        this.canUseVoucherTicket = canUseVoucherTicket;
        this.maxCanBuy = maxCanBuy;
        this.allowBuy = allowBuy;
        this.tickets = tickets;
    }

    /**
     * Mirrors writeToParcel step by step: seven readString calls, readDouble for sellPrice in
     * eighth place, nine more readString calls, then the typed list. A mismatch in position or
     * type, such as reading sellPrice with readString, misaligns every later field.
     */
    protected OrderProduct(Parcel in) {
        name = in.readString();
        id = in.readString();
        exchangeRateId = in.readString();
        productSkuId = in.readString();
        price = in.readString();
        origin = in.readString();
        securityDeposit = in.readString();
        sellPrice = in.readDouble();
        originalPrice = in.readString();
        tradeFee = in.readString();
        skuId = in.readString();
        overnightType = in.readString();
        overnightFee = in.readString();
        alreadyBuy = in.readString();
        canUseVoucherTicket = in.readString();
        maxCanBuy = in.readString();
        allowBuy = in.readString();
        // Tickets.CREATOR rebuilds each element, so Tickets must stay Parcelable; a list written
        // as null comes back as null rather than as an empty list.
        tickets = in.createTypedArrayList(Tickets.CREATOR);
    }

    /**
     * Android finds this field by name when unparceling, so it must remain public static and be
     * named CREATOR.
     */
    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel in) {
            return new OrderProduct(in);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExchangeRateId() {
        return exchangeRateId;
    }

    public void setExchangeRateId(String exchangeRateId) {
        this.exchangeRateId = exchangeRateId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSecurityDeposit() {
        return securityDeposit;
    }

    public void setSecurityDeposit(String securityDeposit) {
        this.securityDeposit = securityDeposit;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(String tradeFee) {
        this.tradeFee = tradeFee;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getOvernightType() {
        return overnightType;
    }

    public void setOvernightType(String overnightType) {
        this.overnightType = overnightType;
    }

    public String getOvernightFee() {
        return overnightFee;
    }

    public void setOvernightFee(String overnightFee) {
        this.overnightFee = overnightFee;
    }

    public String getAlreadyBuy() {
        return alreadyBuy;
    }

    public void setAlreadyBuy(String alreadyBuy) {
        this.alreadyBuy = alreadyBuy;
    }

    public String getCanUseVoucherTicket() {
        return canUseVoucherTicket;
    }

    public void setCanUseVoucherTicket(String canUseVoucherTicket) {
        this.canUseVoucherTicket = canUseVoucherTicket;
    }

    public String getMaxCanBuy() {
        return maxCanBuy;
    }

    public void setMaxCanBuy(String maxCanBuy) {
        this.maxCanBuy = maxCanBuy;
    }

    public String getAllowBuy() {
        return allowBuy;
    }

    public void setAllowBuy(String allowBuy) {
        this.allowBuy = allowBuy;
    }

    public List<Tickets> getTickets() {
        return tickets;
    }

    public void setTickets(List<Tickets> tickets) {
        this.tickets = tickets;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<OrderProduct> getCREATOR() {
        return CREATOR;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Prints the eighteen constructor fields. sellPrice is quoted like the strings and goes
     * through Double.toString, so 2.5 shows as sellPrice='2.5'. tickets is printed by the list's
     * own toString.
     */
    @Override
    public String toString() {
        return "OrderProduct{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", exchangeRateId='" + exchangeRateId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", price='" + price + '\'' +
                ", origin='" + origin + '\'' +
                ", securityDeposit='" + securityDeposit + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", tradeFee='" + tradeFee + '\'' +
                ", skuId='" + skuId + '\'' +
                ", overnightType='" + overnightType + '\'' +
                ", overnightFee='" + overnightFee + '\'' +
                ", alreadyBuy='" + alreadyBuy + '\'' +
                ", canUseVoucherTicket='" + canUseVoucherTicket + '\'' +
                ", maxCanBuy='" + maxCanBuy + '\'' +
                ", allowBuy='" + allowBuy + '\'' +
                ", tickets=" + tickets +
                '}';
    }

    /**
     * Zero because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the Parcel layout that the Parcel constructor reads. writeTypedList
     * writes the list size followed by each Tickets element, and the constructor reads it back at
     * the same final position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(id);
        parcel.writeString(exchangeRateId);
        parcel.writeString(productSkuId);
        parcel.writeString(price);
        parcel.writeString(origin);
        parcel.writeString(securityDeposit);
        parcel.writeDouble(sellPrice);
        parcel.writeString(originalPrice);
        parcel.writeString(tradeFee);
        parcel.writeString(skuId);
        parcel.writeString(overnightType);
        parcel.writeString(overnightFee);
        parcel.writeString(alreadyBuy);
        parcel.writeString(canUseVoucherTicket);
        parcel.writeString(maxCanBuy);
        parcel.writeString(allowBuy);
        parcel.writeTypedList(tickets);
    }
}
