/*
 * Turns a parameter map into a two-entry map. reqdata is the parameters as JSON, encrypted by
 * CryptoUtils and Base64-encoded without line breaks. reqkey is the MD5 of that text as 32
 * lowercase hex digits.
 */
package com.tortenex.utils;

import android.util.Base64;

import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 把请求参数加密成 reqdata，reqkey 为 reqdata 的 MD5
 */
public final class ParamEncoder {

    public static Map<String, String> encode(Map<String, String> params) {
        try {
            String data = Base64.encodeToString(CryptoUtils.encrypt(new JSONObject(params).toString()), Base64.NO_WRAP);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            Map<String, String> map = new HashMap<>();
            map.put("reqdata", data);
            // Signum 1 keeps the number non-negative, and %032x pads with leading zeros, so a
            // digest that starts with a zero byte still gives 32 digits.
            map.put("reqkey", String.format("%032x", new BigInteger(1, md5)));
            return map;
        } catch (Exception e) {
            // Any failure, from building the JSON through encryption, is rethrown unchecked, so
            // callers never get a partial map.
            throw new IllegalStateException(e);
        }
    }
}
