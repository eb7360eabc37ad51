/*
 * Holds a list of key and value string pairs. Duplicate keys stay as separate entries, because a
 * List stores them rather than a Map.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class JsStartActivityBean {
    private List<KeyMaps> data;

    public List<KeyMaps> getData() {
        return data;
    }

    public static class KeyMaps {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
