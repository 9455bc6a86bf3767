/*
 * A read-only step whose action, time and station stay text as received. Any cutting of acceptTime
 * by position therefore depends on the layout the server sends.
 */
package branovik.zalravia.model;

/**
 * One tracking step of a shipment; acceptTime is a date-time text that rows cut up by position.
 */
public class Traces {
    private String actionName;
    private String acceptTime;
    private String acceptStation;

    public String getActionName() {
        return actionName;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
