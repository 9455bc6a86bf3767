/*
 * Groups three lists of topics, hot items and alert pictures into one object, each stored as the
 * reference passed in. Nothing here ties the lists together, so they may differ in length or be
 * null; toString prints each list through its elements' own toString methods.
 */
package disk.micro.ui.entity;

import java.util.List;

public class TopicList {
    private List<Topic> topic_list;
    private List<Hot> hot_list;
    private List<AlertPic> alert_pic;

    public TopicList(List<Topic> topic_list, List<Hot> hot_list, List<AlertPic> alert_pic) {
        this.topic_list = topic_list;
        this.hot_list = hot_list;
        this.alert_pic = alert_pic;
    }

    public List<Topic> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<Topic> topic_list) {
        this.topic_list = topic_list;
    }

    public List<Hot> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<Hot> hot_list) {
        this.hot_list = hot_list;
    }

    public List<AlertPic> getAlert_pic() {
        return alert_pic;
    }

    public void setAlert_pic(List<AlertPic> alert_pic) {
        this.alert_pic = alert_pic;
    }

    @Override
    public String toString() {
        return "TopicList{" +
                "topic_list=" + topic_list +
                ", hot_list=" + hot_list +
                ", alert_pic=" + alert_pic +
                '}';
    }
}
