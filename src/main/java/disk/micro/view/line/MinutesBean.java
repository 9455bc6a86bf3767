/*
 * Data for one minute point; the average price starts as NaN, so an unset value differs from zero.
 */
package disk.micro.view.line;

import android.graphics.Color;

public class MinutesBean {
    public String time;//时间
    public float avprice = Float.NaN;//平均价
    public float cjprice;//成交价
    public float cjnum;//成交数量
    public float cha;//差值
    public float per;//涨跌幅
    public float total;//总计
    public int color = Color.BLACK;
}
