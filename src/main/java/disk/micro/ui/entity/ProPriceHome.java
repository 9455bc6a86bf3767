/*
 * Parses JSON array text into a list of ProPrice quotes inside the constructor, one quote per
 * element. Each element must be a JSON object; each of eight known keys is copied when present and
 * left null when absent. Parse errors are caught and printed, so construction does not throw and
 * the list holds whatever was parsed before the failure.
 */
package disk.micro.ui.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProPriceHome {
    public List<ProPrice> getProPrices() {
        return proPrices;
    }

    public void setProPrices(List<ProPrice> proPrices) {
        this.proPrices = proPrices;
    }

    /**
     * Example: the text [{"latestPrice":"3.2"},{}] yields two ProPrice objects, the first with
     * only latestPrice set and the second with all fields null. Text that is not an array, or an
     * element that is not an object, ends the loop at that point through the catch block.
     */
    public ProPriceHome(String string){
        try {
            JSONArray jsonArray = new JSONArray(string);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String latestPrice=null;
                if (jsonObject.has("latestPrice")){
                    latestPrice=jsonObject.getString("latestPrice");
                }
                String priceAtBeginning=null;
                if (jsonObject.has("priceAtBeginning")){
                    priceAtBeginning=jsonObject.getString("priceAtBeginning");
                }
                String priceAtEndLastday=null;
                if (jsonObject.has("priceAtEndLastday")){
                    priceAtEndLastday=jsonObject.getString("priceAtEndLastday");
                }
                String highestPrice=null;
                if (jsonObject.has("highestPrice")){
                    highestPrice=jsonObject.getString("highestPrice");
                }
                String lowwestPrice=null;
                if (jsonObject.has("lowwestPrice")){
                    lowwestPrice=jsonObject.getString("lowwestPrice");
                }
                String productContract=null;
                if (jsonObject.has("productContract")){
                    productContract=jsonObject.getString("productContract");
                }
                String dealStartTime=null;
                if (jsonObject.has("dealStartTime")){
                    dealStartTime=jsonObject.getString("dealStartTime");
                }
                String latestTime=null;
                if (jsonObject.has("latestTime")){
                    latestTime=jsonObject.getString("latestTime");
                }
                proPrices.add(new ProPrice(latestPrice,priceAtBeginning , priceAtEndLastday, highestPrice, lowwestPrice, productContract,dealStartTime,latestTime));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the list already exists when the loop adds to it.
     */
    public List<ProPrice> proPrices = new ArrayList<>();

    @Override
    public String toString() {
        return "ProPriceHome{" +
                "proPrices=" + proPrices +
                '}';
    }
}
