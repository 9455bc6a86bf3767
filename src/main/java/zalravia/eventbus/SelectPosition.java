/*
 * Event object holding one int position, set by the constructor and changeable through
 * setMyposition.
 */
package zalravia.eventbus;

public class SelectPosition {
    private int myposition = 0;

    public SelectPosition(int myposition) {
        this.myposition = myposition;
    }

    public int isMyposition() {
        return myposition;
    }

    public void setMyposition(int myposition) {
        this.myposition = myposition;
    }
}
