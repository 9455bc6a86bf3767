/*
 * Both fields are set once in the constructor and have no getters, so the content is reachable
 * only through the fields themselves.
 */
package zalravia.model;

import branovik.zalravia.model.JijiaoTest;

/**
 * What the chart page's giveKLinerData receives for a time-share chart: the chart type and its
 * points.
 */
public class JiJiaoKLineData {
    private String type;
    private JijiaoTest data;

    public JiJiaoKLineData(String type, JijiaoTest data) {
        this.type = type;
        this.data = data;
    }
}
