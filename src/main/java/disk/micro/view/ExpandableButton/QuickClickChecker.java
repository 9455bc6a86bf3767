/*
 * Reports whether a call comes within threshold milliseconds of the previous call; every call,
 * quick or not, restarts the timing.
 */
package disk.micro.view.ExpandableButton;

/**
 * 快速点击检查器
 */
public class QuickClickChecker {
    private int threshold;
    private long lastClickTime = 0;
    public QuickClickChecker(int threshold){
        this.threshold = threshold ;
    }
    public boolean isQuick(){
        boolean result = System.currentTimeMillis() - lastClickTime <= threshold ;
        lastClickTime = System.currentTimeMillis();
        return result ;
    }
}
