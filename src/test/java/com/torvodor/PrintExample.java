/*
 * Runs one print job from start to finish through the module that the module property picks, and
 * saves what the printer side received to a file. The JavaScript side is started first so that
 * events are kept. The receiving side is set up before connect, because the LAN server must
 * already be listening and the Bluetooth writes must already be captured. The LAN bytes are
 * complete only once disconnect ends the link.
 */
package com.torvodor;

import static com.torvodor.ReactHost.call;
import static com.torvodor.ReactHost.next;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * The example: does React Native's part and stands in for the printer, as the README starts it:
 * mvn -B -q test -Dtest=PrintExample -Dmodule=VXRLanPrinter -Dname=Receipt -Duri=picture.png -Dwidth=384
 */
@RunWith(RobolectricTestRunner.class)
public class PrintExample {
    @Test
    public void print() throws Exception {
        String name = System.getProperty("name", "Receipt");
        // Any module value other than VXRLanPrinter selects the Bluetooth module; the default is
        // LAN.
        boolean lan = System.getProperty("module", "VXRLanPrinter").equals("VXRLanPrinter");
        ReactHost host = new ReactHost();
        host.startJavaScript();
        NativeModule module = host.module(lan ? "VXRLanPrinter" : "VXRBlePrinter");

        ServerSocket server = lan ? ReactHost.lanServer() : null;
        FutureTask<byte[]> lanReceived = lan ? ReactHost.lanPrinter(server) : null;
        ByteArrayOutputStream bleReceived = lan ? null : ReactHost.bluetoothReceived();
        // lanServer binds port 0, so the port comes from the server after binding. The Bluetooth
        // default matches the address that bluetoothPrinter uses.
        String address = lan ? "127.0.0.1:" + server.getLocalPort() : System.getProperty("address", "00:11:22:33:44:55");

        call(module, "connect", name, address, host.promise);
        // Like JavaScript, wait for the connect event before printing.
        System.out.println("event " + next(host.events));
        // checkConnection is called only for Bluetooth, and its reply is printed with the others
        // at the end.
        if (!lan) {
            call(module, "checkConnection", name, host.promise);
        }
        WritableMap map = Arguments.createMap();
        map.putString("uri", System.getProperty("uri"));
        map.putInt("width", Integer.getInteger("width", 384));
        // w and h matter only for label names: the LAN test's SIZE 40 mm,30 mm line comes from 40
        // and 30.
        map.putInt("w", Integer.getInteger("w", 40));
        map.putInt("h", Integer.getInteger("h", 30));
        call(module, "printPicture", name, map, host.callback);
        call(module, "disconnect", name, address, host.promise);
        // Events are printed until none arrives for one second, so the disconnect event is caught.
        for (ReactHost.Event event; (event = host.events.poll(1, TimeUnit.SECONDS)) != null; ) {
            System.out.println("event " + event);
        }
        // Replies are drained without waiting, after the event wait has given them time to arrive.
        for (String reply; (reply = host.replies.poll()) != null; ) {
            System.out.println(reply);
        }

        // LAN waits up to five seconds for the server thread to finish reading; the Bluetooth
        // bytes are already in the buffer.
        byte[] received = lan ? lanReceived.get(5, TimeUnit.SECONDS) : bleReceived.toByteArray();
        Path out = Path.of(System.getProperty("out", "target/received.bin"));
        Files.write(out, received);
        System.out.println("the printer received " + received.length + " bytes, written to " + out);
    }
}
