/*
 * Sends HTTP requests through the app-wide Volley queue taken from SampleApplicationLike and hands
 * string or bitmap results to the caller's listeners. It also offers one blocking GET made
 * directly over HttpURLConnection. Every Volley request gets the same retry policy: a ten-second
 * timeout and no retries. The POST and both get methods refill the shared static headers map
 * before building a request, and return that same map from getHeaders, so any entry a caller adds
 * to it goes out with later requests too. GET query strings are built by getUrlWithParams.
 */
package disk.micro.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;

import disk.micro.tinker.app.SampleApplicationLike;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class VolleryUtils {

  /**
   * Volley's initial timeout in milliseconds for every request here, that is 10 000 ms.
   */
  private static final int
      SOCKET_TIMEOUT = 10 * 1000;
  public static final String APPLICATION_JSON = "application/json";
  public static final String KEY_VALUE = "application/x-www-form-urlencoded";
  public static final String CHARSET = "UTF-8";
  public static final String HTML = "text/html";
  /**
   * One map shared by every request that overrides getHeaders, handed out as is, so entries stay
   * from call to call.
   */
  public static Map<String, String> headers = new HashMap();

  /**
   * put overwrites, so repeated calls keep these two pairs at the same values without adding
   * duplicates.
   */
  private static void initHears() {
    headers.put("mod", "tool");
    headers.put("act", "tabname");
  }
  /**
   * The params string is sent as the body unchanged, so it must already be in key=value&key=value
   * form; getBytes uses the platform default charset.
   */
  public static void postBody(String url, Listener<String> listener,
      ErrorListener errorListener, final String params) {
    initHears();
    final StringRequest stringRequest =
        new StringRequest(Request.Method.POST, url, listener, errorListener) {
          public String getBodyContentType() {
            return KEY_VALUE;
          }

          public byte[] getBody() throws AuthFailureError {
            // A null params falls back to Volley's own body, built from getParams, which is not
            // overridden here.
            return (params == null) ? super.getBody() : params.getBytes();
          }

          public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
          }
        };
    // Zero retries with a backoff multiplier of 1.0 means a single attempt that fails after 10 s
    // without an answer.
    stringRequest.setRetryPolicy(
        new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f));
    SampleApplicationLike.getInstance().getRequestQueue().add(stringRequest);
  }

  /**
   * Same POST as above but with no error listener, so failures reach no caller code.
   */
  public static void postBody(String url, Listener<String> listener, final String params) {
    initHears();
    final StringRequest stringRequest =
        new StringRequest(Request.Method.POST, url, listener, null) {
          public String getBodyContentType() {
            return KEY_VALUE;
          }

          public byte[] getBody() throws AuthFailureError {
            return (params == null) ? super.getBody() : params.getBytes();
          }

          public Map<String, String> getHeaders() throws AuthFailureError {
            return headers;
          }
        };
    stringRequest.setRetryPolicy(
        new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f));
    SampleApplicationLike.getInstance().getRequestQueue().add(stringRequest);
  }

  public static void get(String url, Listener<String> listener,
      ErrorListener errorListener, Map<String, String> params) {
    initHears();
    StringRequest stringRequest = new StringRequest(getUrlWithParams(url, params), listener,
        errorListener) {

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
      }

      // Decodes the body as UTF-8 whatever charset the response names, and keeps Volley's cache
      // headers for caching.
      @Override
      protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
          parsed = new String(response.data, CHARSET);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          return null;
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
      }
    };
    stringRequest.setRetryPolicy(
        new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f));
    SampleApplicationLike.getInstance().getRequestQueue().add(stringRequest);
  }

  public static void get(String url, Listener<String> listener,
     Map<String, String> params) {
    initHears();
    // getUrlWithParams runs twice, once for this log and once for the request, with the same
    // result.
    AppLog.d( "拼接之后的连接（Get请求）=="+getUrlWithParams(url, params));
    StringRequest stringRequest = new StringRequest(getUrlWithParams(url, params), listener,
        null) {

      @Override
      public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
      }

      @Override
      protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
          parsed = new String(response.data, CHARSET);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          return null;
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
      }
    };
    stringRequest.setRetryPolicy(
        new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f));
    SampleApplicationLike.getInstance().getRequestQueue().add(stringRequest);

  }
  /**
   * Like get, but getHeaders is not overridden, so the shared headers map is filled yet not sent.
   */
  public static void getHTML(String url, Listener<String> listener,
      ErrorListener errorListener, Map<String, String> params) {
    initHears();
    StringRequest stringRequest = new StringRequest(getUrlWithParams(url, params), listener,
        errorListener) {

      @Override
      protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed = null;
        try {
          parsed = new String(response.data,"utf-8");
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          return null;
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
      }
    };
    stringRequest.setRetryPolicy(
        new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f));
    SampleApplicationLike.getInstance().getRequestQueue().add(stringRequest);
  }

  private static String getUrlWithParams(String url, Map<String, String> params) {
    if (params == null || params.size() == 0) {
      return url;
    }
    StringBuilder elements = new StringBuilder();
    for (String key : params.keySet()) {
      try {
        elements.append("&").append(key)
            .append("=").append(URLEncoder.encode(params.get(key), CHARSET));
      }catch (UnsupportedEncodingException e){
        return url;
      }catch (Exception e) {
        return url;
      }

    }
    return url + elements.replace(0, 1, "?").toString();
  }
  /**
   * Scales the bitmap to fit maxWidth by maxHeight. The retry policy comes from the overridden
   * getter, and no custom headers are added.
   */
  public static void getImage (String url,Listener<Bitmap> listener,int maxWidth, int maxHeight,
                ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, ErrorListener errorListener){
    SampleApplicationLike.getInstance().getRequestQueue().add(new ImageRequest (url, listener,
        maxWidth,maxHeight, scaleType, decodeConfig,errorListener) {
      @Override
      public RetryPolicy getRetryPolicy() {
        DefaultRetryPolicy policy=new DefaultRetryPolicy(SOCKET_TIMEOUT, 0, 1.0f);
        return policy ;
      }
    });


  }

  /**
   * Blocks the calling thread, so on Android it must run off the main thread. The body is read
   * only for status 200, decoded as GBK in 1024-char chunks; any other status or an exception
   * returns whatever was read, usually an empty string.
   */
  public static String doGet(String url) {
    StringBuffer sb = new StringBuffer();
    try {
      URL urlUrl = new URL(url);
      HttpURLConnection conn = (HttpURLConnection) urlUrl.openConnection();
      conn.setRequestMethod("GET");
      // 5秒中没有连上，就算连接失败
      conn.setConnectTimeout(5 * 1000);
      conn.setDoInput(true);
      int code = conn.getResponseCode();
      if (code == 200) {
        InputStream is = conn.getInputStream();
        InputStreamReader isr = new InputStreamReader(is, "GBK");
        int len = 0;
        char[] ch = new char[1024];
        while ((len = isr.read(ch)) != -1) {
          sb.append(new String(ch, 0, len));
        }
        is.close();
        isr.close();
      } else {
        Log.d("mimi", "错误");
      }
    } catch (Exception e) {
      Log.d("mimi", "e==" + e.getMessage());
      Log.d("mimi", "错误e");
    }
    Log.d("mimi", "sb.toString()==" + sb.toString());
    return sb.toString();
  }
}
