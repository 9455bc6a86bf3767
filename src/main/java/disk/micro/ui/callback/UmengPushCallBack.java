/*
 * Single callback reporting a boolean outcome through umengSucess, and nothing else.
 */
package disk.micro.ui.callback;

public interface UmengPushCallBack {

    void umengSucess(boolean isSucess);
}
