/*
 * Parses a server reply string into ProData entries, each with its PrdList variants, all inside
 * the constructor. The reply must carry return_code "200"; otherwise return_data stays empty. Keys
 * missing from an entry become null, and missing numbers become 0. A JSONException stops parsing
 * and is printed, and any entries added before it are kept.
 */
package disk.micro.ui.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线的商品及其品种、有哪些交易时间段等
 */
public class JsonHome {

    /**
     * Starts as an empty list, so callers get an empty list rather than null when the reply is
     * rejected or fails to parse.
     */
    private List<ProData> return_data = new ArrayList<>();
    /**
     * Replaced for every entry parsed. After construction it holds the variants of the last entry,
     * and it stays null when no entry was read.
     */
    private List<PrdList> prd_list;

    public JsonHome(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // getString throws JSONException when return_code is absent; the catch handles it and
            // return_data stays empty.
            String code = object.getString("return_code");
            // The code is compared as text, so "200" passes and any other value skips parsing
            // entirely.
            if (code.equals("200")) {
                JSONArray array = new JSONArray(object.getString("return_data"));
                for (int i = 0; i < array.length(); i++) {
                    // Each array element must be a JSON object for this cast; the catch below
                    // handles only JSONException.
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    // Each optional key is checked with has first, so a missing key leaves the
                    // local null instead of throwing.
                    String latest_price = null;
                    if (jsonObject.has("latest_price")) {
                        latest_price = jsonObject.getString("latest_price");
                    }
                    // Held as a boxed Double so that absence stays distinct from zero until the
                    // constructor call, where null becomes 0.
                    Double difference = null;
                    if (jsonObject.has("difference")) {
                        difference = jsonObject.getDouble("difference");
                    }
                    String difference_percent = null;
                    if (jsonObject.has("difference_percent")) {
                        difference_percent = jsonObject.getString("difference_percent");
                    }
                    String detail_url = null;
                    if (jsonObject.has("detail_url")) {
                        detail_url = jsonObject.getString("detail_url");
                    }
                    String prd_name = null;
                    if (jsonObject.has("prd_name")) {
                        prd_name = jsonObject.getString("prd_name");
                    }
                    String rate_name = null;
                    if (jsonObject.has("rate_name")) {
                        rate_name = jsonObject.getString("rate_name");
                    }
                    String market_url = null;
                    if (jsonObject.has("market_url")) {
                        market_url = jsonObject.getString("market_url");
                    }
                    // The key read is duringTradingTime, without the trailing s that the local
                    // variable has.
                    String duringTradingTimes = null;
                    if (jsonObject.has("duringTradingTime")) {
                        duringTradingTimes = jsonObject.getString("duringTradingTime");
                    }
                    String productNo = null;
                    if (jsonObject.has("productNo")) {
                        productNo = jsonObject.getString("productNo");
                    }
                    String buy_up = null;
                    if (jsonObject.has("buy_up")) {
                        buy_up = jsonObject.getString("buy_up");
                    }
                    String buy_down = null;
                    if (jsonObject.has("buy_down")) {
                        buy_down = jsonObject.getString("buy_down");
                    }
                    // Each entry needs a new list because this list is handed to that entry's
                    // ProData; reusing one list would make every entry share all variants.
                    prd_list = new ArrayList<>();
                    if (jsonObject.has("prd_list")) {
                        // The nested value is read as text and parsed again as its own array of
                        // variant objects.
                        JSONArray arr = new JSONArray(jsonObject.getString("prd_list"));
                        for (int j = 0; j < arr.length(); j++) {
                            JSONObject arrObj = (JSONObject) arr.get(j);
                            String id = null;
                            if (arrObj.has("id")) {
                                id = arrObj.getString("id");
                            }
                            String price = null;
                            if (arrObj.has("price")) {
                                price = arrObj.getString("price");
                            }
                            String size = null;
                            if (arrObj.has("size")) {
                                size = arrObj.getString("size");
                            }
                            String floatProfit = null;
                            if (arrObj.has("floatProfit")) {
                                floatProfit = arrObj.getString("floatProfit");
                            }
                            String overnightFee = null;
                            if (arrObj.has("overnightFee")) {
                                overnightFee = arrObj.getString("overnightFee");
                            }
                            // The key must be spelled maxBuyAmout to match; when it is absent the
                            // amount is 0.
                            int maxBuyAmout = 0;
                            if (arrObj.has("maxBuyAmout")) {
                                maxBuyAmout = arrObj.getInt("maxBuyAmout");
                            }
                            String duringTradingTime = null;
                            if (arrObj.has("duringTradingTime")) {
                                duringTradingTime = arrObj.getString("duringTradingTime");
                            }
                            Double tradeFee = null;
                            if (arrObj.has("tradeFee")) {
                                tradeFee = arrObj.getDouble("tradeFee");
                            }
                            // A missing tradeFee reaches PrdList as 0. For example, a variant
                            // {"id":"1"} yields tradeFee 0 and maxBuyAmout 0, with the other
                            // fields null.
                            prd_list.add(new PrdList(id, price, size, floatProfit, overnightFee, maxBuyAmout, duringTradingTime, tradeFee != null ? tradeFee : 0));
                        }
                    }
                    return_data.add(new ProData(latest_price, difference != null ? difference : 0, difference_percent, detail_url, prd_name, rate_name, prd_list, market_url, duringTradingTimes, productNo, buy_up, buy_down));
                }
            }
        } catch (JSONException e) {
            // The failure is only printed. Construction still completes and keeps the entries
            // added before the error.
            e.printStackTrace();
        }
    }

    public List<ProData> getReturn_data() {
        return return_data;
    }

    public void setReturn_data(List<ProData> return_data) {
        this.return_data = return_data;
    }

    public List<PrdList> getPrd_list() {
        return prd_list;
    }

    public void setPrd_list(List<PrdList> prd_list) {
        this.prd_list = prd_list;
    }

    @Override
    public String toString() {
        return "JsonHome{" +
                "return_data=" + return_data +
                ", prd_list=" + prd_list +
                '}';
    }
}
