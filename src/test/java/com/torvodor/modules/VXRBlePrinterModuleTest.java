package com.torvodor.modules;

import static com.torvodor.ReactHost.call;
import static com.torvodor.ReactHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.WritableMap;
import com.torvodor.ReactHost;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VXRBlePrinterModuleTest {
    private static final String MAC = "00:11:22:33:44:55";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ReactHost host = new ReactHost();
    private NativeModule ble;
    private ByteArrayOutputStream received;

    @Before
    public void setUp() throws Exception {
        host.startJavaScript();
        ble = host.module("VXRBlePrinter");
        received = ReactHost.bluetoothReceived();
    }

    private void connect(String name, String address, boolean status, String action) throws Exception {
        call(ble, "connect", name, address, host.promise);
        ReactHost.Event event = next(host.events);
        assertEquals("VXRBlePrinterEvent", event.name());
        assertEquals(Map.of("name", name, "status", status, "action", action), event.data());
        assertEquals(status ? "resolve true" : "reject PRINTER_BLE Undefined", next(host.replies));
    }

    /** Prints a 16 x 10 picture, black on the left and white on the right. */
    private void printPicture(String name) throws Exception {
        WritableMap map = Arguments.createMap();
        map.putString("uri", ReactHost.picture(folder.getRoot(), 16, 10, Color.BLACK, Color.WHITE));
        map.putInt("width", 16);
        call(ble, "printPicture", name, map, host.callback);
    }

    private String sent() {
        return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void escPosConnectPrintAndDisconnect() throws Exception {
        connect("Printer", MAC, true, "connect");
        call(ble, "connect", "Printer", MAC, host.promise);
        assertEquals("already connected", "reject PRINTER_BLE Undefined", next(host.replies));
        printPicture("Printer");
        assertEquals("callback []", next(host.replies));
        call(ble, "disconnect", "Printer", MAC, host.promise);
        assertEquals(Map.of("name", "Printer", "status", true, "action", "disconnect"), next(host.events).data());
        assertEquals("resolve true", next(host.replies));

        assertEquals("\u001B@\u001Ba\u0001\u001Ba\0\u001Dv0\0\u0002\0\n\0" + "\u00FF\0".repeat(10) + "\n\u001DVB\u0001",
                sent());
    }

    @Test
    public void checkConnectionAfterFailedSendReportsDisconnect() throws Exception {
        shadowOf(ReactHost.bluetoothPrinter()).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                throw new IOException("link lost");
            }
        });
        call(ble, "checkConnection", "Printer", host.promise);
        assertEquals("not connected", "reject PRINTER_BLE Undefined", next(host.replies));
        connect("Printer", MAC, true, "connect");
        call(ble, "checkConnection", "Printer", host.promise);
        assertEquals("resolve true", next(host.replies));
        assertTrue("no event while the link is up", host.events.isEmpty());
        printPicture("Printer");
        assertEquals("callback []", next(host.replies));

        call(ble, "checkConnection", "Printer", host.promise);
        assertEquals(Map.of("name", "Printer", "status", true, "action", "disconnect"), next(host.events).data());
        assertEquals("reject PRINTER_BLE Undefined", next(host.replies));
    }

    @Test
    public void printerEndingTheLinkReportsDisconnect() throws Exception {
        connect("Printer", MAC, true, "connect");
        shadowOf(ReactHost.bluetoothPrinter()).getInputStreamFeeder().close();
        assertEquals(Map.of("name", "Printer", "status", true, "action", "disconnect"), next(host.events).data());
        assertNull("the connect promise is settled once", host.replies.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void hprtConnectPrintAndDisconnect() throws Exception {
        connect("HPRT", MAC, true, "connect");
        printPicture("HPRT");
        assertEquals("callback []", next(host.replies));
        call(ble, "checkConnection", "HPRT", host.promise);
        assertEquals("reject PRINTER_BLE Undefined", next(host.replies));
        call(ble, "disconnect", "HPRT", MAC, host.promise);
        assertEquals(Map.of("name", "HPRT", "status", true, "action", "disconnect"), next(host.events).data());
        assertEquals("resolve true", next(host.replies));

        // A fifth of the height, 2 rows, goes in each CG strip.
        String strips = "";
        for (int y = 0; y < 10; y += 2) {
            strips += "CG 2 2 0 " + y + " \u00FF\0\u00FF\0\r\n";
        }
        assertEquals("! 0 200 200 90 1\r\n" + strips + "PRINT\r\n", sent());
    }

    @Test
    public void hprtRefusedAddressLeavesItUnconnected() throws Exception {
        connect("HPRT", "not a MAC", false, "error");
        printPicture("HPRT");
        call(ble, "disconnect", "HPRT", MAC, host.promise);

        assertEquals("", sent());
        assertEquals("not connected", "reject PRINTER_BLE Undefined", next(host.replies));
        assertTrue(host.replies.isEmpty());
        assertTrue(host.events.isEmpty());
    }
}
