/*
 * An instance method wrapping android.util.Base64 with the NO_WRAP flag. It shares that class's
 * simple name, hence the fully qualified calls.
 */
package disk.micro.utils;

/**
 * Standard Base64 on one line (no line breaks).
 */
public class Base64 {

    public String encodeToString(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
