/*
 * Holds the two strings described below, with accessors and a toString.
 */
package disk.micro.ui.entity;

public class Pluns {
    /**
     * url : 服务器插件下载的地址
     * verid : 插件的版本号
     */

    private String url;
    private String verid;

    /**
     * Both parameters are strings, so passing verid first still compiles but stores the two values
     * swapped.
     */
    public Pluns(String url, String verid) {
        this.url = url;
        this.verid = verid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVerid() {
        return verid;
    }

    public void setVerid(String verid) {
        this.verid = verid;
    }

    /**
     * Quotes both values; a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "Pluns{" +
                "url='" + url + '\'' +
                ", verid='" + verid + '\'' +
                '}';
    }
}
