/*
 * Parses server JSON in two envelope formats and passes the payload to HttpCallback.success.
 * getResult handles return_code/return_data into ResultTO, and getResult_Jijiao handles state/data
 * into ResultTOJijiao. Each first inspects the response with org.json to require code 200 and a
 * present payload. It then converts the whole response through JsonUtils to the given type, and
 * the matching analysis method calls success. On any other code, a missing payload or a
 * JSONException, the callback is never called.
 */
package disk.micro.utils;

import android.text.TextUtils;

import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.fragment.ResultTOJijiao;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonDataUtils {

    /**
     * <p>
     * Description:利用gson 解析数据，并加以处理
     * <p>
     */
    public static <T> void getResult(String response, Type type, HttpCallback HttpCallback) {
        // A null or empty response is ignored silently.
        if (!TextUtils.isEmpty(response)) {
            ResultTO<T> result = null;
            try {
                int return_code = 0;
                JSONObject jsonObject = new JSONObject(response);
                // Android's getString turns a numeric 200 into "200", so a quoted or unquoted code
                // both parse; a missing key throws JSONException, which is caught below.
                String code = jsonObject.getString("return_code");
                if (!TextUtils.isEmpty(code)) {
                    return_code = Integer.parseInt(code);
                }
                // An empty code leaves return_code at 0, so it counts as failure.
                if (return_code == 200) {
                    JSONObject returnData = jsonObject.optJSONObject("return_data");
                    if (returnData != null) {
                        result = JsonUtils.getInstance().fromJson(response, type);
                        analysisData(result, HttpCallback);
                    }
                    // A key holds either an object or an array, so at most one of these two
                    // branches runs. Example: return_data [] with type ResultTO<List<Foo>> calls
                    // success with an empty list, while ResultTO<Foo> calls nothing.
                    JSONArray returnArray = jsonObject.optJSONArray("return_data");
                    if (returnArray != null && (returnArray.length() > 0 || isList(type))) {
                        result = JsonUtils.getInstance().fromJson(response, type);
                        analysisData(result, HttpCallback);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /** Whether the data is read as a list: then an empty array is an empty list, else it means no data. */
    private static boolean isList(Type type) {
        // Example: ResultTO<List<Foo>> gives List<Foo>, whose raw type is List, so true;
        // ResultTO<Foo> or ArrayList<Foo> gives false, and a non-generic type gives null and
        // false.
        Type data = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        return data instanceof ParameterizedType && ((ParameterizedType) data).getRawType() == List.class;
    }

    /**
     * <p>
     * Description:解析数据
     * <p>
     */
    public static <T> void analysisData(ResultTO<T> result, HttpCallback HttpCallback) {

        // Checks the code again on the converted object; result must be non-null here.
        switch (result.getReturn_code()) {
            case 200://成功返回数据

                HttpCallback.success(result.getReturn_data());

                break;
            default:
                break;

        }
    }

    /**
     * <p>
     * Description:利用gson 解析数据，并加以处理
     * <p>
     */
    public static <T> void getResult_Jijiao(String response, Type type, HttpCallback HttpCallback) {
        if (!TextUtils.isEmpty(response)) {
            ResultTOJijiao<T> result = null;
            try {
                int return_code = 0;
                JSONObject jsonObject = new JSONObject(response);
                // The same flow as getResult, but the code is under "state" and the payload under
                // "data".
                String code = jsonObject.getString("state");
                if (!TextUtils.isEmpty(code)) {
                    return_code = Integer.parseInt(code);
                }
                if (return_code == 200) {
                    JSONObject returnData = jsonObject.optJSONObject("data");
                    if (returnData != null) {
                        result = JsonUtils.getInstance().fromJson(response, type);
                        analysisData_Jijiao(result, HttpCallback);
                    }
                    JSONArray returnArray = jsonObject.optJSONArray("data");
                    if (returnArray != null && (returnArray.length() > 0 || isList(type))) {
                        result = JsonUtils.getInstance().fromJson(response, type);
                        analysisData_Jijiao(result, HttpCallback);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * <p>
     * Description:解析数据
     * <p>
     */
    public static <T> void analysisData_Jijiao(ResultTOJijiao<T> result, HttpCallback HttpCallback) {

        // Calls success only when the converted state is 200.
        switch (result.getState()) {
            case 200://成功返回数据

                HttpCallback.success(result.getData());

                break;
            default:
                break;

        }
    }


}
