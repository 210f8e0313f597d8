package com.torvodor.modules;

import static com.torvodor.ReactHost.call;
import static com.torvodor.ReactHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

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

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VXRLanPrinterModuleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ReactHost host = new ReactHost();
    private NativeModule lan;

    @Before
    public void setUp() {
        host.startJavaScript();
        lan = host.module("VXRLanPrinter");
    }

    /** Connects name to a printer stood in on 127.0.0.1, prints a 16 x 10 picture and disconnects. */
    private String print(String name, int left, int right) throws Exception {
        try (ServerSocket server = ReactHost.lanServer()) {
            FutureTask<byte[]> received = ReactHost.lanPrinter(server);
            call(lan, "connect", name, "127.0.0.1:" + server.getLocalPort(), host.promise);
            assertEquals(Map.of("name", name, "status", true, "action", "connect"), next(host.events).data());
            assertEquals("resolve true", next(host.replies));
            call(lan, "connect", name, "127.0.0.1:" + server.getLocalPort(), host.promise);
            assertEquals("already connected", "reject PRINTER_LAN Undefined", next(host.replies));

            WritableMap map = Arguments.createMap();
            map.putString("uri", ReactHost.picture(folder.getRoot(), 16, 10, left, right));
            map.putInt("width", 16);
            map.putInt("w", 40);
            map.putInt("h", 30);
            call(lan, "printPicture", name, map, host.callback);

            call(lan, "disconnect", name, "", host.promise);
            ReactHost.Event event = next(host.events);
            assertEquals("VXRLanPrinterEvent", event.name());
            assertEquals(Map.of("name", name, "status", true, "action", "disconnect"), event.data());
            return new String(received.get(5, TimeUnit.SECONDS), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void receiptIsSentAsEscPosRasterAndCut() throws Exception {
        String sent = print("Receipt 80", Color.BLACK, Color.WHITE);

        assertEquals("\u001B@\u001Ba\0\u001Dv0\0\u0002\0\n\0" + "\u00FF\0".repeat(10) + "\u001DVB\u0001", sent);
        assertEquals("callback []", next(host.replies));
    }

    @Test
    public void labelIsSentAsTsplWithDitheredBitmap() throws Exception {
        String sent = print("Label", Color.BLACK, Color.GRAY);

        String head = "SIZE 40 mm,30 mm\r\nGAP 2 mm,2 mm\r\nCLS\r\nBITMAP 10,10,2,10,0,";
        assertTrue(sent, sent.startsWith(head) && sent.endsWith("\r\nPRINT 1\r\n"));
        String dots = sent.substring(head.length(), head.length() + 20);
        String grey = "";
        for (int row = 0; row < 10; row++) {
            assertEquals("black is printed, a clear bit", '\0', dots.charAt(2 * row));
            grey += dots.charAt(2 * row + 1);
        }
        // A plain threshold would leave the grey half all white or all black.
        assertNotEquals("\u00FF".repeat(10), grey);
        assertNotEquals("\0".repeat(10), grey);
        assertEquals("callback []", next(host.replies));
    }

    @Test
    public void nameOfNeitherKindSendsNothing() throws Exception {
        assertEquals("", print("Printer", Color.BLACK, Color.WHITE));
        assertEquals("resolve true", next(host.replies));
        call(lan, "disconnect", "Printer", "", host.promise);
        assertEquals("not connected", "reject PRINTER_LAN Undefined", next(host.replies));
    }

    @Test
    public void connectWhereNothingListensIsError() throws Exception {
        ServerSocket server = ReactHost.lanServer();
        server.close();
        call(lan, "connect", "Receipt", "127.0.0.1:" + server.getLocalPort(), host.promise);
        assertEquals(Map.of("name", "Receipt", "status", true, "action", "error"), next(host.events).data());
        assertEquals("reject PRINTER_LAN Undefined", next(host.replies));
    }
}
