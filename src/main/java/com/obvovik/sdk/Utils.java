/*
 * Builds the strings used to sign request parameters and reads the device identifier. One path
 * joins a map's key=value pairs in case-insensitive key order with no separator. Another joins
 * them in case-sensitive natural key order and returns the lowercase hex HMAC-SHA1 of that text
 * under the constant key. Apart from that key, nothing is shared between calls.
 */
package com.obvovik.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Utils {

    // HmacSHA1 签名密钥
    public static final String key = "YOUR_HMAC_KEY";

    /**
     * Returns whatever TelephonyManager.getDeviceId reports, looked up through the application
     * context rather than the passed context.
     */
    public static String getEmi(Context context){
        //1.1 获取当前设备TelephoneManager
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        //1.2 使用当前设备如TelephoneManager对象，获取当前设备信息
        String s = telephonyManager.getDeviceId();//获得设备信息
        return s;
    }


    //2.把字符串的各个字符用逗号连接起来
    public static String  stringToAscii(String value)
    {
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray(); //将字符串转为字符数组
        for (int i = 0; i < chars.length; i++) {
            // Commas go only between characters, so "ab" gives "a,b", a one-character string comes
            // back unchanged, and an empty string gives an empty result.
            if(i != chars.length - 1)
            {
                sbu.append(chars[i]).append(",");
            }
            else {
                sbu.append(chars[i]);
            }
        }
        return sbu.toString();
    }

    //1. 对map参数按键名升序排列（不区分大小写），拼接成 key=value 形式，中间没有分隔符
    public static String sortString_key(Map<String, String> map)
    {
        // string_value_key keeps the keys in the map's own iteration order, so once string_key is
        // sorted each sorted key can be matched back to its value by position.
        String string_key[] = new String[map.size()];//定义数组string_key[]长度为map的长度
        String string_value []  = new String[map.size()];//
        String string_value_key []  = new String[map.size()];//

        Set set = map.entrySet();//获取map的键值
        Iterator it = set.iterator();//获得Map里边的键值key
        int i = 0;
        // Reads each entry once; keys and values must be Strings or the casts throw
        // ClassCastException.
        while(i<map.size())
        {
            Map.Entry ent = (Map.Entry)it.next();
            String key = (String) ent.getKey();
            String value = (String) ent.getValue();
            string_key[i] = key;//使用Array有序列数组存取map里的键值key
            string_value [i] = value;//使用Array有序列数组存取map里的键值value
            string_value_key [i] = key;//

            i++;
        }
        // Case is ignored, so keys "b" and "A" sort as A then b; string_value_key stays unsorted.
        Arrays.sort(string_key,String.CASE_INSENSITIVE_ORDER);;//对map的键值进行有序列比较排序
        StringBuffer  sb = new StringBuffer();
        for(int j = 0;j<string_key.length;j++)//遍历键值查看有序列排序的数组
        {
            for(int m = 0;m<string_value_key.length;m++)
            {
                // Map keys are unique, so each sorted key matches exactly one entry, e.g. {b=2,
                // A=1} gives "A=1b=2"; the nested scan costs size squared comparisons.
                if(string_value_key[m].equals(string_key[j]))
                {
                    String value = string_value [m];//key的有序列排序同时，拿出value值
                    sb.append(string_key[j]+"="+value);
                }
            }
        }
        // trim only strips whitespace at the very start and end of the joined text.
        return sb.toString().trim();//将StringBuffer转为String
    }

    /*
     * 完成Hmac-Sha1 编码，并转换成十六进制字符串
     */
    public static String Signatrue(Map<String, String> map) {
        // A null or empty map returns null rather than a signature.
        if (map != null && map.size() != 0) {
            Object[] allkey = map.keySet().toArray();
            // Natural String order is case-sensitive, with uppercase before lowercase, so this can
            // order keys differently from sortString_key.
            Arrays.sort(allkey);
            String str = "";
            for (int i = 0; i < allkey.length; i++) {
                Object key = allkey[i];
                str += key;
                str += "=";
                // A null value is appended as the text "null".
                str += (String) map.get(key);
            }

            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(),
                    "HmacSHA1");
            StringBuffer hash = new StringBuffer();
            Mac mac;
            try {
                mac = Mac.getInstance("HmacSHA1");
                mac.init(signingKey);
                byte[] digest = mac.doFinal(str.getBytes());

                for (int i = 0; i < digest.length; i++) {
                    // Masking with 0xFF maps negative bytes to 0..255, and a leading zero pads
                    // single digits, so byte 0x0A becomes "0a" and the 20-byte digest becomes 40
                    // hex characters.
                    String hex = Integer.toHexString(0xFF & digest[i]);
                    if (hex.length() == 1)
                        hash.append('0');
                    hash.append(hex);

                }
            } catch (NoSuchAlgorithmException e) {
                // Both failures happen before any byte is appended, so after the stack trace the
                // method returns an empty string.
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            return hash.toString();
        }
        return null;

    }
}
