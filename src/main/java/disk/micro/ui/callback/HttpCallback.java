/*
 * Generic result callback: success carries a typed payload, while failed carries only an int code.
 */
package disk.micro.ui.callback;

/**
 * 网络请求
 */
public interface HttpCallback<T> {

    void success(T data);

    void failed(int code);

}
