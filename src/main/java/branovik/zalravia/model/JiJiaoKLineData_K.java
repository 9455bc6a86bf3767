/*
 * Pairs a chart type with its K-line bars. Both are set once in the constructor and have no
 * getters, so only reflection, such as a JSON serialiser, reads them.
 */
package branovik.zalravia.model;

/**
 * What the chart page's giveKLinerData receives for a K-line: the chart type and its bars.
 */
public class JiJiaoKLineData_K {
    private String type;
    private JijiaoTest_K data;

    public JiJiaoKLineData_K(String type, JijiaoTest_K data) {
        this.type = type;
        this.data = data;
    }
}
