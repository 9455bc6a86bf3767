/*
 * Feeds reply texts to JsonDataUtils.getResult and records what reaches the callback. success adds
 * the data and failed adds the code, so the contents of got show which one was called and with
 * what.
 */
package disk.micro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;

@RunWith(RobolectricTestRunner.class)
public class JsonDataUtilsTest {

    private final List<Object> got = new ArrayList<>();
    private final HttpCallback<Object> callback = new HttpCallback<Object>() {
        @Override
        public void success(Object data) {
            got.add(data);
        }

        @Override
        public void failed(int code) {
            got.add(code);
        }
    };

    @Test
    public void deliversObjectOrArrayDataOnlyOnCode200() {
        // return_code is accepted as a number here and as the string "200" next; return_data is
        // accepted as an object or an array, following the type given.
        JsonDataUtils.getResult("{\"return_code\":200,\"return_data\":{\"name\":\"EUR\"}}",
            new TypeToken<ResultTO<Map<String, String>>>() {}.getType(), callback);
        JsonDataUtils.getResult("{\"return_code\":\"200\",\"return_data\":[\"a\",\"b\"]}",
            new TypeToken<ResultTO<List<String>>>() {}.getType(), callback);
        assertEquals("EUR", ((Map) got.get(0)).get("name"));
        assertEquals(2, ((List) got.get(1)).size());

        got.clear();
        // A code other than 200 calls neither success nor failed here, since got stays empty.
        JsonDataUtils.getResult("{\"return_code\":10027,\"return_msg\":\"no\",\"return_data\":{\"a\":1}}",
            new TypeToken<ResultTO<Map<String, String>>>() {}.getType(), callback);
        // An array where an object is expected isn't delivered either.
        JsonDataUtils.getResult("{\"return_code\":200,\"return_data\":[]}",
            new TypeToken<ResultTO<Map<String, String>>>() {}.getType(), callback);
        assertTrue(got.isEmpty());
        // An empty list is data where a list is expected: paged lists learn they have reached the end.
        JsonDataUtils.getResult("{\"return_code\":200,\"return_data\":[]}",
            new TypeToken<ResultTO<List<String>>>() {}.getType(), callback);
        assertEquals(0, ((List) got.get(0)).size());
    }
}
