/*
 * Bridges a Bluetooth printer to React Native JavaScript through two back ends chosen by the name
 * argument. The name "HPRT" goes through the static PrinterHelper port, and any other name goes
 * through a POSConnect device kept in curConnection. Both paths share one isConnected flag, so a
 * link opened on one back end blocks connect on the other until disconnect clears it. connect,
 * disconnect and checkConnection settle a promise and emit VXRBlePrinterEvent with name, status
 * and action. printPicture scales and grays the image, prints only while connected and answers
 * through a callback.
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

import cpcl.PrinterHelper;

import net.posprinter.IDeviceConnection;
import net.posprinter.IPOSListener;
import net.posprinter.POSConnect;
import net.posprinter.POSPrinter;

public class VXRBlePrinterModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;

    /**
     * Set true only after a successful open (HPRT returning 0, or listener code 1), and cleared on
     * disconnect, on error or disconnect codes, or when checkConnection finds a stale link. It is
     * not keyed by name, so after an HPRT connect a non-HPRT connect is refused because this flag
     * is already true.
     */
    private boolean isConnected = false;

    /**
     * Non-null from the moment a non-HPRT connect starts until disconnect, listener code 2 or 4,
     * or checkConnection clears it; the HPRT path never sets it.
     */
    private IDeviceConnection curConnection = null;

    public VXRBlePrinterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Initializes the POSConnect library with the app context so that later createDevice calls
        // in connect have it.
        POSConnect.init(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module's methods under this name in NativeModules.
        return "VXRBlePrinter";
    }

    @ReactMethod
    public void checkConnection(final String name, Promise promise) {
        // The HPRT back end has no status query here, so this name always rejects, even right
        // after a successful HPRT connect.
        if (name.equals("HPRT")) {
            promise.reject("PRINTER_BLE", "Undefined");
        } else {
            // Brings the flag back in line with the device. If the device no longer reports a
            // link, state is reset and a disconnect event is sent. Otherwise nothing is emitted, and
            // the promise resolves while the link is up.
            if (isConnected && curConnection != null && !curConnection.isConnect()) {
                isConnected = false;
                curConnection = null;

                WritableMap params = Arguments.createMap();
                params.putString("name",name);
                params.putBoolean("status",true);
                params.putString("action","disconnect");
                sendEvent(reactContext, "VXRBlePrinterEvent", params);
                promise.reject("PRINTER_BLE", "Undefined");
            } else if (isConnected && curConnection != null) {
                promise.resolve(true);
            } else {
                promise.reject("PRINTER_BLE", "Undefined");
            }
        }
    }

    @ReactMethod
    public void startScan(final String name) {

    }

    @ReactMethod
    public void stopScan(final String name) {

    }

    @ReactMethod
    public void connect(final String name, final String address, Promise promise) {
        if (name.equals("HPRT")) {
            try {
                // A second connect while connected is refused, so switching to another address
                // needs a disconnect first.
                if (!isConnected) {
                    int connected = PrinterHelper.portOpenBT(reactContext, address);
                    // A return of 0 from portOpenBT counts as success. Any other value is reported
                    // with action "error" and status false, and rejects.
                    isConnected = (connected == 0);

                    WritableMap params = Arguments.createMap();
                    params.putString("name", name);
                    params.putBoolean("status", connected == 0);
                    params.putString("action", connected == 0 ? "connect" : "error");
                    sendEvent(reactContext, "VXRBlePrinterEvent", params);
                    if (connected == 0) {
                        promise.resolve(true);
                    } else {
                        promise.reject("PRINTER_BLE", "Undefined");
                    }
                } else {
                    promise.reject("PRINTER_BLE", "Undefined");
                }
            } catch (Exception e) {
                e.printStackTrace();
                promise.reject("PRINTER_BLE", "Undefined");
            }
        } else {
            // curConnection is set before the listener reports, so repeated connect calls during a
            // pending attempt are refused.
            if (!isConnected && curConnection == null) {
                // A new Bluetooth device object is made for each attempt and stored at once,
                // before its outcome is known.
                curConnection = POSConnect.createDevice(POSConnect.DEVICE_TYPE_BLUETOOTH);
                curConnection.connect(address, new IPOSListener() {

                    @Override
                    public void onStatus(int code, String message) {
                        WritableMap params = Arguments.createMap();
                        params.putString("name", name);
                        params.putBoolean("status", true);
                        // Codes other than 1, 2 and 4 change no state but still emit an event,
                        // which then carries only name and status true with no action key.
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

                        sendEvent(reactContext, "VXRBlePrinterEvent", params);
                        // Only this attempt's outcome settles the promise; a later status is an event only.
                        if (code == 1) {
                            promise.resolve(true);
                        } else if (code == 2) {
                            promise.reject("PRINTER_BLE", "Undefined");
                        }
                    }
                });
            } else {
                promise.reject("PRINTER_BLE", "Undefined");
            }
        }
    }

    @ReactMethod
    public void disconnect(final String name, final String address, Promise promise) {
        if (name.equals("HPRT")) {
            try {
                if (isConnected) {
                    boolean disconnected = PrinterHelper.portClose();
                    // When portClose returns false, isConnected stays true so a later disconnect
                    // can try again, and the event carries status false.
                    isConnected = !disconnected;

                    WritableMap params = Arguments.createMap();
                    params.putString("name",name);
                    params.putBoolean("status",disconnected);
                    params.putString("action","disconnect");
                    sendEvent(reactContext, "VXRBlePrinterEvent", params);
                    if (disconnected) {
                        promise.resolve(true);
                    } else {
                        promise.reject("PRINTER_BLE", "Undefined");
                    }
                } else {
                    promise.reject("PRINTER_BLE", "Undefined");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isConnected && curConnection != null) {
                // close is called before the fields are cleared, and the promise resolves straight
                // away without waiting for any listener report.
                curConnection.close();

                isConnected = false;
                curConnection = null;

                WritableMap params = Arguments.createMap();
                params.putString("name",name);
                params.putBoolean("status",true);
                params.putString("action","disconnect");
                sendEvent(reactContext, "VXRBlePrinterEvent", params);
                promise.resolve(true);
            } else {
                promise.reject("PRINTER_BLE", "Undefined");
            }
        }
    }

    @ReactMethod
    public void printPicture(final String name, final ReadableMap map, final Callback callback) {

        Bitmap mBitmap;

        // The image at the map's uri is scaled using the map's width and then grayscaled before
        // either back end runs; this happens even when no printer is connected.
        mBitmap = BitmapUtil.toScale(map.getString("uri"), map.getInt("width"));
        mBitmap = BitmapUtil.toGrayscale(mBitmap);

        int iWidth = mBitmap.getWidth();
        int iHeight = mBitmap.getHeight();

        if (name.equals("HPRT")) {
            try {
                if (isConnected) {
                    //Set print area size
                    PrinterHelper.printAreaSize("0", "200", "200", String.valueOf(iHeight + 80), "1");
                    PrinterHelper.printBitmap(0, 0, 0, mBitmap, 0, false, iHeight / 5);
                    PrinterHelper.Print();

                    // The callback gets an empty string only after Print runs. When not connected,
                    // or when an exception is thrown, it is never called.
                    callback.invoke("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (isConnected && curConnection != null) {
                POSPrinter printer = new POSPrinter(curConnection);

                // A fresh POSPrinter over the current connection chains initialize, alignment, the
                // bitmap at its own scaled width, a line feed and a half cut.
                printer.initializePrinter()
                        .setAlignment(1)
                        .printBitmap(mBitmap, 0, iWidth)
                        .feedLine()
                        .cutHalfAndFeed(1);

                callback.invoke("");
            }
        }
    }

    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           WritableMap params) {
        // Events are dropped while no JavaScript instance is active, but callers still settle
        // their promises, so JS can see a resolved connect without the matching event.
        if (!reactContext.hasActiveCatalystInstance()) {
            return;
        }

        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
