/*
 * Two read-only token strings. Nothing in this class stores, refreshes or expires them.
 */
package disk.micro.ui.entity;

/**
 * Tokens returned by log-in and token refresh.
 */
public class Login {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
