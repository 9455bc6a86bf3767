/*
 * Mostly read-only strings. praise_num and select are the only fields with setters, so a screen
 * can change the like count and the selected mark on an entry it has loaded. select has no getter
 * in this class. The money fields and created_at are kept as text.
 */
package disk.micro.ui.entity;

/**
 * One entry of the profit wall: who, how much, the picture and its likes.
 */
public class Excellen {
    private String id;
    private String nickname;
    private String avatar;
    private String scale;
    private String profit;
    private String pic;
    private String created_at;
    private int praise_num;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getScale() {
        return scale;
    }

    public String getProfit() {
        return profit;
    }

    public String getPic() {
        return pic;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPraise_num() {
        return praise_num;
    }

    /**
     * There is no bounds check: any int, including a negative one, is stored.
     */
    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
