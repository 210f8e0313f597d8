// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

import android.graphics.Bitmap;

/** ESC/POS commands, each sent as it is called. */
public class POSPrinter {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final IDeviceConnection connection;

    public POSPrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    public POSPrinter initializePrinter() {
        return send(ESC, '@');
    }

    public POSPrinter setAlignment(int alignment) {
        return send(ESC, 'a', alignment);
    }

    /** The bitmap as a GS v 0 raster of width dots across, a dark pixel printed. */
    public POSPrinter printBitmap(Bitmap bitmap, int alignment, int width) {
        setAlignment(alignment);
        Raster raster = new Raster(bitmap, width, false);
        send(GS, 'v', '0', 0, raster.bytesPerRow & 0xFF, raster.bytesPerRow >> 8, raster.rows & 0xFF, raster.rows >> 8);
        connection.sendData(raster.data);
        return this;
    }

    public POSPrinter feedLine() {
        return send('\n');
    }

    /** Feeds n and cuts, leaving a point uncut. */
    public POSPrinter cutHalfAndFeed(int n) {
        return send(GS, 'V', 66, n);
    }

    private POSPrinter send(int... command) {
        byte[] bytes = new byte[command.length];
        for (int i = 0; i < command.length; i++) {
            bytes[i] = (byte) command[i];
        }
        connection.sendData(bytes);
        return this;
    }
}
