/*
 * Plain data holder for one candlestick's date, prices and volume.
 */
package disk.micro.view.line;

public class KLineBean {
    public String date;//日期
    public float open;//开盘价
    public float close;//收盘价
    public float low;//最低价
    public float high;//最高价
    public float vol;//成交量
}
