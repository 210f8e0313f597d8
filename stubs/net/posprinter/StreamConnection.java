// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A link to one printer over a stream socket, read on its own thread to see the printer end it. */
abstract class StreamConnection implements IDeviceConnection {
    static final class Link {
        final Closeable socket;
        final InputStream in;
        final OutputStream out;

        Link(Closeable socket, InputStream in, OutputStream out) {
            this.socket = socket;
            this.in = in;
            this.out = out;
        }
    }

    private volatile Link link;
    private volatile boolean connected;

    /** Opens the link to address, blocking until it is up. */
    abstract Link open(String address) throws IOException;

    @Override
    public void connect(String address, IPOSListener listener) {
        Thread thread = new Thread(() -> {
            try {
                link = open(address);
            } catch (IOException | RuntimeException e) {
                listener.onStatus(2, String.valueOf(e.getMessage()));
                return;
            }
            connected = true;
            listener.onStatus(1, "connected");
            try {
                while (link.in.read() != -1) {
                    // The printer's status bytes are not read.
                }
            } catch (IOException ignored) {
                // Ended like end of input.
            }
            if (connected) {
                connected = false;
                listener.onStatus(4, "disconnected");
            }
        }, "printer-link");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public boolean isConnect() {
        return connected;
    }

    @Override
    public void sendData(byte[] data) {
        try {
            link.out.write(data);
            link.out.flush();
        } catch (IOException | RuntimeException e) {
            connected = false;
        }
    }

    @Override
    public void close() {
        connected = false;
        try {
            if (link != null) {
                link.socket.close();
            }
        } catch (IOException ignored) {
            // Closed either way.
        }
    }
}
