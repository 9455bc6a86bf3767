/*
 * Signs a parameter map by adding the current Unix time in seconds as "timestamp", which changes
 * the caller's map. It then joins the pairs through Utils.sortString_key and places that text
 * between two pieces of the secret. The result is passed to MD5.hexdigest.
 */
package com.obvovik.sdk;

import android.text.TextUtils;

import java.util.Map;

public class XiaoyuUtils {
    public static String secret(String secrect,Map<String,String> data) {
        String signature;
        if (secrect != null && !TextUtils.isEmpty(secrect)) {
            String first = secrect.substring(0, 1);
            String assic = Utils.stringToAscii(first);
            // The first character must be a digit, or parseInt throws; a secret starting with "7"
            // splits after 7 characters, and the secret must be at least that long.
            int i = Integer.parseInt(assic);
            int qumo= i % 10;//secrect截取位数
            String jiequ_jiami = secrect.substring(0,qumo);//截取最前面的
            String jiequ_jiami_2 = secrect.substring(qumo,secrect.length());//截取最后面的
            data.put("timestamp", ""+System.currentTimeMillis()/1000);//生成时间戳
            String pinjieData = Utils.sortString_key(data);
            String secretPinJin = jiequ_jiami + pinjieData + jiequ_jiami_2;
            signature = MD5.hexdigest(secretPinJin);
        } else {
            signature = "secret不能为空！";
        }
        return signature;
    }
}
