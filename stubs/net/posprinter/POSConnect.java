// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

public class POSConnect {
    public static final int DEVICE_TYPE_BLUETOOTH = 2;
    public static final int DEVICE_TYPE_ETHERNET = 3;

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int ETHERNET_PORT = 9100;
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static IDeviceConnection createDevice(int deviceType) {
        switch (deviceType) {
            case DEVICE_TYPE_BLUETOOTH:
                return new StreamConnection() {
                    @Override
                    Link open(String address) throws IOException {
                        // The address is the printer's MAC; Android refuses a malformed one.
                        BluetoothSocket socket = context.getSystemService(BluetoothManager.class).getAdapter()
                                .getRemoteDevice(address).createRfcommSocketToServiceRecord(SERIAL_PORT);
                        socket.connect();
                        return new Link(socket, socket.getInputStream(), socket.getOutputStream());
                    }
                };
            case DEVICE_TYPE_ETHERNET:
                return new StreamConnection() {
                    @Override
                    Link open(String address) throws IOException {
                        // host or host:port
                        int colon = address.lastIndexOf(':');
                        String host = colon < 0 ? address : address.substring(0, colon);
                        int port = colon < 0 ? ETHERNET_PORT : Integer.parseInt(address.substring(colon + 1));
                        Socket socket = new Socket();
                        socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                        return new Link(socket, socket.getInputStream(), socket.getOutputStream());
                    }
                };
            default:
                throw new IllegalArgumentException("Unknown device type " + deviceType);
        }
    }
}
