/*
 * Adapts NameValuePair request parameters to the map-based encoder in com.tortenex.utils and back,
 * so form lists get the same reqdata and reqkey pair.
 */
package com.tortenex.h5sdk.util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ParamEncoder {

    public static List<NameValuePair> encode(List<NameValuePair> params) {
        // Repeated names collapse to the last value, and the HashMap drops the original order.
        Map<String, String> map = new HashMap<>();
        for (NameValuePair pair : params) {
            map.put(pair.getName(), pair.getValue());
        }
        List<NameValuePair> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : com.tortenex.utils.ParamEncoder.encode(map).entrySet()) {
            list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
