/*
 * One read-only URL string, null until set.
 */
package disk.micro.ui.entity;

/**
 * Address of the agent's withdraw page.
 */
public class Withdraw {
    private String url;

    public String getUrl() {
        return url;
    }
}
