/*
 * Single callback passing one boolean, isChanged, to its implementer on each call.
 */
package disk.micro.ui.callback;

public interface ViewPagerChangeCallBack {


    void change(boolean isChanged);
}
