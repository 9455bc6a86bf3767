/*
 * Default settings for a text animation: the text rises from offset 0 to 60 over 800 ms while
 * fading from opaque to fully transparent.
 */
package disk.micro.view.goodview;

import android.graphics.Color;

public interface IGoodView {
    /**点击后文字*/
    String TEXT = "";
    /**文字颜色*/
    int TEXT_COLOR = Color.BLACK ;
    /**文字大小*/
    int TEXT_SIZE = 16 ;
    /**文字出现Y的偏移量*/
    int FROM_Y_DELTA = 0 ;
    /**文字结束Y的偏移量*/
    int TO_Y_DELTA = 60 ;
    /**移动的距离*/
    int DISTANCE = 60 ;
    /**动画执行时间*/
    int DURATION = 800 ;
    /**动画开始时的透明度*/
    float FROM_ALPHA = 1.0f ;
    /**动画结束时的透明度*/
    float TO_ALPHA = 0.0f ;
}
