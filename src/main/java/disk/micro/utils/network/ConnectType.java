/*
 * Names the device's connection states, each printing as a short label such as wifi or disconnect
 * through toString.
 */
package disk.micro.utils.network;

/**
 * 网络连接状态枚举
 */
public enum ConnectType
{
    CONNECT_TYPE_WIFI("wifi"),                      //wifi连接
    CONNECT_TYPE_MOBILE("mobile"),                  // 移动网络连接
    CONNECT_TYPE_OTHER("unknown"),                  // 未知网络
    CONNECT_TYPE_DISCONNECT("disconnect");          // 无网络状态


    ConnectType(String network)
    {
        mNetwork = network;
    }

    private String mNetwork;

    @Override
    public String toString()
    {
        return mNetwork;
    }
}
