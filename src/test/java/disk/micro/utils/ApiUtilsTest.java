/*
 * Checks that ApiUtils.commenMap keeps non-empty parameters as given and drops empty and null
 * ones. It also checks that the map gains the app version, the stored token, and a channel code
 * that a stored channel overrides.
 */
package disk.micro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void commenMapDropsEmptyValuesAndAddsVersionTokenAndChannel() {
        PrefUtils.putString(Constans.TOKEN, "tk", context);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", "138 & =x");
        map.put("empty", "");
        map.put("none", null);

        Map packed = ApiUtils.commenMap(context, map);
        // Values are not encoded: spaces, & and = pass through unchanged.
        assertEquals("138 & =x", packed.get("mobile"));
        assertFalse(packed.containsKey("empty") || packed.containsKey("none"));
        assertEquals("2.2.2", packed.get("app_version"));
        assertEquals("tk", packed.get("token"));
        assertEquals("branovik", packed.get("channel_code"));
        // mobile plus the three added keys; nothing else is added.
        assertEquals(4, packed.size());

        PrefUtils.putString(Constans.GET_CHANNER, "store", context);
        // A null map is accepted and still gets the common keys; here the stored channel replaces
        // the default one.
        assertEquals("store", ApiUtils.commenMap(context, null).get("channel_code"));
    }
}
