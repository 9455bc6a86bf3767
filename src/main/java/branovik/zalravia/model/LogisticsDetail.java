/*
 * Holds a shipment's steps. getTraces returns the stored list itself, so changes to it change this
 * object.
 */
package branovik.zalravia.model;

import java.util.List;

/**
 * The logistics of one shipment: its tracking steps.
 */
public class LogisticsDetail {
    private List<Traces> traces;

    public List<Traces> getTraces() {
        return traces;
    }
}
