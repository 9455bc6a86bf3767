/*
 * Checks two signing helpers against hashes the test computes with the JDK. secret's result is
 * checked against an MD5 over the secret split around the sorted key=value pairs. Signatrue's
 * result is checked against an HMAC-SHA1 over the sorted pairs, keyed with Utils.key. It also
 * checks each helper's answer for empty input.
 */
package com.obvovik.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * BigInteger drops leading zero bytes, so the format pads back to full width: 32 hex digits
     * for MD5, 40 for SHA-1.
     */
    private static String hex(byte[] bytes, int digits) {
        return String.format("%0" + digits + "x", new BigInteger(1, bytes));
    }

    @Test
    public void secretHashesTheSortedPairsInsideTheSplitSecret() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "7");
        data.put("Event", "3");
        // secret adds a timestamp entry to this same map, which the expected text reads back on
        // the next line.
        String sign = XiaoyuUtils.secret("3abcdef", data);
        // Pairs are joined as key=value, with no separator, in ascending String order. "Event"
        // comes first because uppercase 'E' sorts before lowercase 't' and 'u'.
        String plain = "3ab" + "Event=3timestamp=" + data.get("timestamp") + "uid=7" + "cdef";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
        assertEquals(hex(md5, 32), sign);
        // An empty secret gives back this message instead of a hash.
        assertEquals("secret不能为空！", XiaoyuUtils.secret("", data));
    }

    @Test
    public void signatrueIsHmacSha1OfTheSortedPairs() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("b", "2");
        data.put("a", "1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(Utils.key.getBytes(), "HmacSHA1"));
        // Inserting b before a must still give "a=1b=2".
        assertEquals(hex(mac.doFinal("a=1b=2".getBytes()), 40), Utils.Signatrue(data));
        // An empty map gives null rather than a signature.
        assertNull(Utils.Signatrue(new HashMap<String, String>()));
    }
}
