package com.torvodor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.torvodor.modules.VXRPrinterPackage;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Does React Native's part for the tests and the example: the context, a JavaScript side that
 * keeps each event, the modules as VXRPrinterPackage makes them, and the printers they talk to.
 */
public class ReactHost {
    public record Event(String name, Map<?, ?> data) {
    }

    public final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    public final BlockingQueue<Event> events = new LinkedBlockingQueue<>();
    /** What the promises and callbacks receive, in order. */
    public final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    public final Promise promise = new Promise() {
        @Override
        public void resolve(Object value) {
            replies.add("resolve " + value);
        }

        @Override
        public void reject(String code, String message) {
            replies.add("reject " + code + " " + message);
        }
    };
    public final Callback callback = args -> replies.add("callback " + Arrays.toString(args));

    public ReactHost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Hands the context a JavaScript side; until then the modules' events are dropped. */
    public void startJavaScript() {
        context.initializeWithInstance(new CatalystInstance() {
            @Override
            public <T> T getJSModule(Class<T> jsInterface) {
                return jsInterface.cast((RCTDeviceEventEmitter) (name, data) -> events.add(new Event(name, (Map<?, ?>) data)));
            }
        });
    }

    public NativeModule module(String name) {
        return new VXRPrinterPackage().createNativeModules(context).stream()
                .filter(module -> module.getName().equals(name)).findFirst().orElseThrow();
    }

    /** Calls a module's @ReactMethod by name, as JavaScript does. */
    public static void call(NativeModule module, String method, Object... args) throws Exception {
        for (Method m : module.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                m.invoke(module, args);
                return;
            }
        }
        throw new NoSuchMethodException(method);
    }

    public static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T item = queue.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing arrived", item);
        return item;
    }

    /** A width x height picture, the left half one colour and the right half another, saved as PNG. */
    public static String picture(File dir, int width, int height, int left, int right) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, x < width / 2 ? left : right);
            }
        }
        File file = File.createTempFile("picture", ".png", dir);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Stands in for an Ethernet printer on 127.0.0.1: what it receives is there once the link ends. */
    public static FutureTask<byte[]> lanPrinter(ServerSocket server) {
        FutureTask<byte[]> received = new FutureTask<>(() -> {
            try (server; Socket socket = server.accept()) {
                return socket.getInputStream().readAllBytes();
            }
        });
        new Thread(received).start();
        return received;
    }

    public static ServerSocket lanServer() throws IOException {
        return new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
    }

    /** Robolectric hands every RFCOMM connect this one socket: it stands in for a Bluetooth printer. */
    public static BluetoothSocket bluetoothPrinter() throws IOException {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter()
                .getRemoteDevice("00:11:22:33:44:55").createRfcommSocketToServiceRecord(UUID.randomUUID());
    }

    /** Keeps what is written to the Bluetooth printer. */
    public static ByteArrayOutputStream bluetoothReceived() throws IOException {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        shadowOf(bluetoothPrinter()).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                received.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                received.write(b, off, len);
            }
        });
        return received;
    }
}
