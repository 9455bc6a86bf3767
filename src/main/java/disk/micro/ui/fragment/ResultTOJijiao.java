/*
 * Generic like ResultTO but with other field names. state is an int, so a missing one reads 0.
 */
package disk.micro.ui.fragment;

/**
 * Reply envelope of the position server: state (200 on success) and data.
 */
public class ResultTOJijiao<T> {
    private int state;
    private T data;

    public int getState() {
        return state;
    }

    public T getData() {
        return data;
    }
}
