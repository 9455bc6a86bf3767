/*
 * Holds nickname, mobile and photo address as text. An empty photo address given to
 * PicassoUtils.picassoUrlImg leaves the view's own image in place.
 */
package branovik.zalravia.model;

/**
 * The user's profile as kept in prefs after log-in.
 */
public class UserData {
    private String nickname;
    private String mobile;
    private String userPhoto;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
