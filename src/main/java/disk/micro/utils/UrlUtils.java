/*
 * Builds a query string from a map's entries, in the map's iteration order.
 */
package disk.micro.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {

    /**
     * Joins the map as a query string: key=value pairs with URL-encoded values, joined by '&'.
     */
    public static String toUrlString(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                // Only values are URL-encoded; keys go in as their plain text. A null value
                // becomes the word null. Example: {a="x y"} gives a=x+y.
                sb.append(entry.getKey()).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // Java always supports UTF-8, so this branch is not expected to run.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
