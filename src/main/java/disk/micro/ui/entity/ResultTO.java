/*
 * Generic envelope where T is the type of return_data, for example ResultTO<Capital>. return_code
 * is a primitive int, so a missing code reads 0, not 200.
 */
package disk.micro.ui.entity;

/**
 * Reply envelope of the trading server: return_code (200 on success), return_msg, return_data.
 */
public class ResultTO<T> {
    private int return_code;
    private String return_msg;
    private T return_data;

    public int getReturn_code() {
        return return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public T getReturn_data() {
        return return_data;
    }
}
