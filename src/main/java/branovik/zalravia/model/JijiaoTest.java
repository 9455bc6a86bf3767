/*
 * The lists run in parallel: close at index n is the closing price at time n, so both must be
 * equally long.
 */
package branovik.zalravia.model;

import java.util.List;

/**
 * Time-share chart data from the price server: one closing price per time, in parallel lists.
 * Only Gson reads and writes it, on its way to the chart page.
 */
public class JijiaoTest {
    private List<String> time;
    private List<Double> close;
}
