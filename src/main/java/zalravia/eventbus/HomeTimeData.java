/*
 * Event object carrying one string value, read through isMyposition and replaced through
 * setMyposition.
 */
package zalravia.eventbus;

public class HomeTimeData {
    private String time_data;

    public HomeTimeData(String time_data) {
        this.time_data = time_data;
    }

    public String isMyposition() {
        return time_data;
    }

    public void setMyposition(String myposition) {
        this.time_data = myposition;
    }
}
