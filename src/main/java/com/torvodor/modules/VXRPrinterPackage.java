package com.torvodor.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The package that an app adds to its React Native packages: it registers both printer modules.
 */
public class VXRPrinterPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new VXRBlePrinterModule(reactContext));
        modules.add(new VXRLanPrinterModule(reactContext));
        return modules;
    }
}
