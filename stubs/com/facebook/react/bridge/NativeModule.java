// Stands in for React Native's bridge: only the members that this project calls.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
