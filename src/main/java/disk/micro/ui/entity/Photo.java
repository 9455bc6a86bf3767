/*
 * One read-only string, null until set.
 */
package disk.micro.ui.entity;

/**
 * Result of a profile update: the new avatar's address.
 */
public class Photo {
    private String userPhoto;

    public String getUserPhoto() {
        return userPhoto;
    }
}
