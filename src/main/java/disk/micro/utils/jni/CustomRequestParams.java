/*
 * Parses a query string into a map of decoded values, and can write the map back out through
 * UrlUtils.toUrlString.
 */
package disk.micro.utils.jni;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import disk.micro.utils.UrlUtils;

/**
 * Request parameters read back from their query-string form (as UrlUtils.toUrlString writes it).
 */
public class CustomRequestParams {

    public Map<String, String> urlParams = new HashMap<>();

    public CustomRequestParams(String params) {
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            // Skips pieces that have no '=' or an empty key. A key that appears twice keeps its
            // last value. Only values are decoded, which matches how UrlUtils encodes them.
            if (eq <= 0) {
                continue;
            }
            try {
                urlParams.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public String toString() {
        // HashMap does not keep insertion order, so the parameters may come back in a different
        // order than they were parsed.
        return UrlUtils.toUrlString(urlParams);
    }
}
