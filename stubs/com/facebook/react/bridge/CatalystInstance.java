// Stands in for React Native's bridge: only the members that this project calls.
package com.facebook.react.bridge;

/** The JavaScript side, as the host hands it in. */
public interface CatalystInstance {
    <T> T getJSModule(Class<T> jsInterface);
}
