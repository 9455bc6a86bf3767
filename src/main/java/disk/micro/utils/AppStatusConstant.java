/*
 * Constants for app lifecycle handling: two action codes, two status codes with distinct integer
 * values, and a string key for the home-button check.
 */
package disk.micro.utils;

public class AppStatusConstant {

    /**
     * 1:app重新启动
     */
    public static final int ACTION_RESTART_APP = 1;

    /**
     * 0:后台是退到后台
     */
    public static final int ACTION_BACK_TO_HOME = 0;


    /**
     * -1:内存抢救被回收
     */
    public static final int STATUS_FORCE_KILLED = -1;

    /**
     * 正常退到后台
     */
    public static final int STATUS_NORMAL = 2;

    /**
     * 关于home键的判断变量
     */
    public static final String KEY_HOME_ACTION = "key_home_action";

}
