/*
 * Lists mobile network generations, each printing its label such as 3G through toString.
 */
package disk.micro.utils.network;

/**
 * 枚举类: 判断网络类型
 */

public enum PhoneNetType
{
    PHONE_NET_2G("2G"),
    PHONE_NET_3G("3G"),
    PHONE_NET_4G("4G"),
    PHONE_NET_UNKNOWN("unknown");

    private String mNet;
    PhoneNetType(String net)
    {
        mNet = net;
    }

    @Override
    public String toString()
    {
        return mNet;
    }
}
