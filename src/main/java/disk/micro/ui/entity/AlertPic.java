/*
 * Read-only: there are getters only, so both fields stay null unless set from outside this class.
 */
package disk.micro.ui.entity;

/**
 * Pop-up advert shown once a day: picture and the page it opens.
 */
public class AlertPic {
    private String pic;
    private String link;

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }
}
