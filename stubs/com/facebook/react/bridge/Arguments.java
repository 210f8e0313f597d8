// Stands in for React Native's bridge: only the members that this project calls.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    /** One plain map behind both ReadableMap and WritableMap. */
    private static class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
        @Override
        public String getString(String key) {
            return (String) get(key);
        }

        @Override
        public int getInt(String key) {
            return ((Number) get(key)).intValue();
        }

        @Override
        public void putString(String key, String value) {
            put(key, value);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            put(key, value);
        }
    }
}
