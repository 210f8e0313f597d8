/*
 * Checks that the package registers both modules in order, and that an event sent before the
 * JavaScript side exists is dropped rather than queued.
 */
package com.torvodor.modules;

import static com.torvodor.ReactHost.call;
import static com.torvodor.ReactHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.NativeModule;
import com.torvodor.ReactHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VXRPrinterPackageTest {
    @Test
    public void registersBothModules() {
        List<NativeModule> modules = new VXRPrinterPackage().createNativeModules(new ReactHost().context);
        // The order follows the order of the add calls in createNativeModules.
        assertEquals(List.of("VXRBlePrinter", "VXRLanPrinter"), modules.stream().map(NativeModule::getName).toList());
    }

    @Test
    public void eventWithoutJavaScriptIsDroppedNotQueued() throws Exception {
        ReactHost host = new ReactHost();
        NativeModule lan = host.module("VXRLanPrinter");
        try (ServerSocket server = ReactHost.lanServer()) {
            // The future is not needed; the thread only has to accept the connect.
            ReactHost.lanPrinter(server);
            call(lan, "connect", "Receipt", "127.0.0.1:" + server.getLocalPort(), host.promise);
            // The connect event has no JavaScript side yet, so only the promise reply arrives.
            assertEquals("resolve true", next(host.replies));

            host.startJavaScript();
            call(lan, "disconnect", "Receipt", "", host.promise);
            ReactHost.Event event = next(host.events);
            assertEquals(Map.of("name", "Receipt", "status", true, "action", "disconnect"), event.data());
            // If the connect event had been queued, it would have come out first and failed the
            // check above.
            assertTrue(host.events.isEmpty());
        }
    }
}
