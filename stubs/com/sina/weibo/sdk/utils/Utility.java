// Stand-in for the Weibo SDK's Utility, written from this app's calls.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {
    /** A new unique id. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
