/*
 * All five lists are parallel: index n of open, close, high and low describes the bar at time n,
 * so their lengths must match.
 */
package branovik.zalravia.model;

import java.util.List;

/**
 * K-line chart data from the price server: one bar per time, in parallel lists.
 * Only Gson reads and writes it, on its way to the chart page.
 */
public class JijiaoTest_K {
    private List<String> time;
    private List<Double> open;
    private List<Double> close;
    private List<Double> high;
    private List<Double> low;
}
