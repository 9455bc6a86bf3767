/*
 * Checks that Robolectric starts the manifest's SampleApplication and that SampleApplicationLike's
 * instance holds that same application. It then checks that VolleryUtils.get reaches a real local
 * HTTP server and delivers the reply to its listener.
 */
package disk.micro.tinker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import disk.micro.utils.VolleryUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void manifestApplicationCreatesDelegateWhoseQueueServesVolleryUtils() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SampleApplication);
        assertSame(RuntimeEnvironment.getApplication(), SampleApplicationLike.getInstance().getApplication());

        // Port 0 picks a free port. The handler answers with the request's query string, so the
        // reply shows which parameters VolleryUtils put on the url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = exchange.getRequestURI().getQuery().getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        final String[] reply = new String[1];
        VolleryUtils.get("http://127.0.0.1:" + server.getAddress().getPort() + "/ping",
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    reply[0] = response;
                }
            }, Collections.singletonMap("a", "1"));
        // Volley fetches on a background thread but delivers on the main looper, which Robolectric
        // holds. Idling the looper every 10 ms runs the delivery, and the loop gives up after 500
        // tries, about 5 s.
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server stops before the assertion, so it stops whatever the reply was.
        server.stop(0);
        // The parameter map has to arrive as the query a=1.
        assertEquals("a=1", reply[0]);
    }
}
