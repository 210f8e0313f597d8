// Stands in for React Native's bridge: only the members that this project calls.
package com.facebook.react.bridge;

public interface ReadableMap {
    String getString(String key);

    int getInt(String key);
}
