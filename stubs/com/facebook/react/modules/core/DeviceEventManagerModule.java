// Stands in for React Native's bridge: only the members that this project calls.
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    /** The JavaScript module that receives native events. */
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
