/*
 * Drives a network printer from React Native JavaScript over one POSConnect Ethernet connection
 * held in curConnection, with an isConnected flag. connect opens the connection and reports
 * through a status listener, and disconnect closes it. Both emit VXRLanPrinterEvent and settle a
 * promise. printPicture scales and grays the image. It then uses POSPrinter for names containing
 * "Receipt" and TSPLPrinter for names containing "Label", and calls back only when it prints.
 */
package com.torvodor.modules;

import android.graphics.Bitmap;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.torvodor.utils.BitmapUtil;

import net.posprinter.IDeviceConnection;
import net.posprinter.IPOSListener;
import net.posprinter.POSConnect;
import net.posprinter.POSPrinter;
import net.posprinter.TSPLPrinter;
import net.posprinter.model.AlgorithmType;

public class VXRLanPrinterModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    /**
     * Becomes true only on listener code 1, and drops back on code 2 or 4 or on disconnect.
     */
    private boolean isConnected = false;

    private IDeviceConnection curConnection = null;

    public VXRLanPrinterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        POSConnect.init(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "VXRLanPrinter";
    }

    @ReactMethod
    public void connect(final String name, final String address, Promise promise) {
        // curConnection is set before the outcome is known, so a second connect during an attempt
        // is refused. After code 2 or 4 both fields are cleared and connect can run again.
        if (!isConnected && curConnection == null) {
            curConnection = POSConnect.createDevice(POSConnect.DEVICE_TYPE_ETHERNET);
            curConnection.connect(address, new IPOSListener() {

                @Override
                public void onStatus(int code, String message) {
                    WritableMap params = Arguments.createMap();
                    params.putString("name", name);
                    params.putBoolean("status", true);
                    // Codes other than 1, 2 and 4 leave state as it was and emit an event with
                    // name and status only, with no action key.
                    switch (code) {
                        case 1:
                            isConnected = true;
                            params.putString("action", "connect");
                            break;
                        case 2:
                            isConnected = false;
                            curConnection = null;
                            params.putString("action", "error");
                            break;
                        case 4:
                            isConnected = false;
                            curConnection = null;
                            params.putString("action", "disconnect");
                            break;
                        default:
                            break;
                    }

                    sendEvent(reactContext, "VXRLanPrinterEvent", params);
                    // Only this attempt's outcome settles the promise; a later status is an event only.
                    if (code == 1) {
                        promise.resolve(true);
                    } else if (code == 2) {
                        promise.reject("PRINTER_LAN", "Undefined");
                    }
                }
            });
        } else {
            promise.reject("PRINTER_LAN", "Undefined");
        }
    }

    @ReactMethod
    public void disconnect(final String name, final String address, Promise promise) {
        // Both fields must be set, so a disconnect during a pending attempt (curConnection set,
        // isConnected still false) is rejected and that attempt continues.
        if (isConnected && curConnection != null) {
            curConnection.close();

            isConnected = false;
            curConnection = null;

            WritableMap params = Arguments.createMap();
            params.putString("name",name);
            params.putBoolean("status",true);
            params.putString("action","disconnect");
            sendEvent(reactContext, "VXRLanPrinterEvent", params);
            promise.resolve(true);
        } else {
            promise.reject("PRINTER_LAN", "Undefined");
        }
    }

    @ReactMethod
    public void printPicture(final String name, final ReadableMap map, final Callback callback) {

        Bitmap mBitmap;

        // The image at the map's uri is scaled using the map's width and then grayscaled, before
        // the name is checked and whether or not a printer is connected.
        mBitmap = BitmapUtil.toScale(map.getString("uri"), map.getInt("width"));
        mBitmap = BitmapUtil.toGrayscale(mBitmap);

        int iWidth = mBitmap.getWidth();

        // "Receipt" is tested first, so a name containing both words prints as a receipt. A name
        // with neither word prints nothing and never calls the callback.
        if (name.contains("Receipt")) {
            if (isConnected && curConnection != null) {
                new POSPrinter(curConnection)
                        .initializePrinter()
                        .printBitmap(mBitmap, 0, iWidth)
                        .cutHalfAndFeed(1);

                callback.invoke("");
            }
        } else if (name.contains("Label")) {
            if (isConnected && curConnection != null) {
                // w and h come from the same map as uri and width and go to sizeMm. The gap is
                // fixed at 2.0 by 2.0, the bitmap is placed at 10,10 with dithering, and one copy
                // is printed.
                int w = map.getInt("w");
                int h = map.getInt("h");
                new TSPLPrinter(curConnection)
                        .sizeMm(w,h)
                        .gapMm(2.0,2.0)
                        .cls()
                        .bitmap(10,10, 0,iWidth,mBitmap, AlgorithmType.Dithering)
                        .print(1);

                callback.invoke("");
            }
        }


    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        // Events are dropped while no JavaScript instance is active, but connect and disconnect
        // still settle their promises.
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }

        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
