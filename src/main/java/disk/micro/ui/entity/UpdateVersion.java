/*
 * Carries the result of an update check: a flag string, a version string and a link string, all
 * stored unchecked as given. The flag stays a String, so callers must compare it as text; its
 * existing field comment lists the values it uses.
 */
package disk.micro.ui.entity;

public class UpdateVersion {
    public UpdateVersion(String force_update_flag, String force_update_version, String quote_url) {
        this.force_update_flag = force_update_flag;
        this.force_update_version = force_update_version;
        this.quote_url = quote_url;
    }

    public String getForce_update_flag() {
        return force_update_flag;
    }

    public void setForce_update_flag(String force_update_flag) {
        this.force_update_flag = force_update_flag;
    }

    public String getForce_update_version() {
        return force_update_version;
    }

    public void setForce_update_version(String force_update_version) {
        this.force_update_version = force_update_version;
    }

    public String getQuote_url() {
        return quote_url;
    }

    public void setQuote_url(String quote_url) {
        this.quote_url = quote_url;
    }

    /**
     * Compared as text, so "1" and " 1" differ; no conversion to a number or boolean happens here.
     */
    private String force_update_flag;//1:强制更新,2:不是
    private String force_update_version;//版本
    private String quote_url;//更新链接

    @Override
    public String toString() {
        return "UpdateVersion{" +
                "force_update_flag='" + force_update_flag + '\'' +
                ", force_update_version='" + force_update_version + '\'' +
                ", quote_url='" + quote_url + '\'' +
                '}';
    }
}
