/*
 * Bundles five lists into one mutable holder: hot products, new products, area products, exchange
 * rate entries and top banners. Each list has a getter, a setter and a place in toString. The
 * lists are stored and returned by reference and never copied, so a caller that changes a returned
 * list changes this object's contents.
 */
package branovik.zalravia.model;

import java.util.List;

public class ZalraViaMainData {
    private List<HotProducts>  hot_products;
    private List<NewProducts> new_products;
    private List<AreaProduct> area_product;
    private List<Exchangeate> exchange_rate;
    private List<TopBanner> top_banner;

    /**
     * Stores each argument as given with no null check, so any of the five lists may be null and
     * callers must allow for it.
     */
    public ZalraViaMainData(List<HotProducts> hot_products, List<NewProducts> new_products, List<AreaProduct> area_product, List<Exchangeate> exchange_rate, List<TopBanner> top_banner) {
        this.hot_products = hot_products;
        this.new_products = new_products;
        this.area_product = area_product;
        this.exchange_rate = exchange_rate;
        this.top_banner = top_banner;
    }

    public List<HotProducts> getHot_products() {
        return hot_products;
    }

    public void setHot_products(List<HotProducts> hot_products) {
        this.hot_products = hot_products;
    }

    public List<NewProducts> getNew_products() {
        return new_products;
    }

    public void setNew_products(List<NewProducts> new_products) {
        this.new_products = new_products;
    }

    public List<AreaProduct> getArea_product() {
        return area_product;
    }

    public void setArea_product(List<AreaProduct> area_product) {
        this.area_product = area_product;
    }

    public List<Exchangeate> getExchange_rate() {
        return exchange_rate;
    }

    public void setExchange_rate(List<Exchangeate> exchange_rate) {
        this.exchange_rate = exchange_rate;
    }

    public List<TopBanner> getTop_banner() {
        return top_banner;
    }

    public void setTop_banner(List<TopBanner> top_banner) {
        this.top_banner = top_banner;
    }

    @Override
    public String toString() {
        // Delegates to each list's own toString, which prints every element through that element's
        // toString; a null list prints as null.
        return "ZalraViaMainData{" +
                "hot_products=" + hot_products +
                ", new_products=" + new_products +
                ", area_product=" + area_product +
                ", exchange_rate=" + exchange_rate +
                ", top_banner=" + top_banner +
                '}';
    }
}
