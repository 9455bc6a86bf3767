/*
 * Wraps one boolean flag for the holdings view, set by the constructor and read or changed through
 * its getter and setter.
 */
package disk.micro.ui.entity.eventbus;

/**
 * 我的持仓
 */
public class MyPosition {
    private boolean myposition;

    public MyPosition(boolean myposition){
        this.myposition = myposition;
    }

    public boolean isMyposition() {
        return myposition;
    }

    public void setMyposition(boolean myposition) {
        this.myposition = myposition;
    }
}
