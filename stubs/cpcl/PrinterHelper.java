// Replaces HPRT's CPCL printer SDK (cpcl.PrinterHelper), which no registry serves: own code written from
// this project's calls, printing over an RFCOMM socket from Android's Bluetooth API.
package cpcl;

import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PrinterHelper {
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BluetoothSocket socket;

    /** 0 once the link is open; -1 when Android refuses the address, -2 when the connect fails. */
    public static int portOpenBT(Context context, String mac) {
        BluetoothSocket opened;
        try {
            opened = context.getSystemService(BluetoothManager.class).getAdapter()
                    .getRemoteDevice(mac).createRfcommSocketToServiceRecord(SERIAL_PORT);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
        try {
            opened.connect();
        } catch (IOException e) {
            return -2;
        }
        socket = opened;
        return 0;
    }

    /** True once the link is closed. */
    public static boolean portClose() {
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The label header: ! offset hdpi vdpi height quantity. */
    public static void printAreaSize(String offset, String horizontalDpi, String verticalDpi, String height,
                                     String quantity) throws IOException {
        send("! " + offset + " " + horizontalDpi + " " + verticalDpi + " " + height + " " + quantity);
    }

    /**
     * The bitmap as CPCL CG graphics, a dark pixel printed, sent as strips of rowsPerBlock rows each at
     * its own y. Plain CG is the only type, compression and form handled.
     */
    public static void printBitmap(int x, int y, int type, Bitmap bitmap, int compressType, boolean isForm,
                                   int rowsPerBlock) throws IOException {
        int width = bitmap.getWidth();
        int bytesPerRow = (width + 7) / 8;
        int strip = Math.max(1, rowsPerBlock);
        for (int top = 0; top < bitmap.getHeight(); top += strip) {
            int rows = Math.min(strip, bitmap.getHeight() - top);
            int[] pixels = new int[width * rows];
            bitmap.getPixels(pixels, 0, width, 0, top, width, rows);
            byte[] dots = new byte[bytesPerRow * rows];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                if (Color.alpha(p) >= 128 && Color.red(p) + Color.green(p) + Color.blue(p) < 3 * 128) {
                    dots[i / width * bytesPerRow + i % width / 8] |= (byte) (0x80 >> (i % width % 8));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(("CG " + bytesPerRow + " " + rows + " " + x + " " + (y + top) + " ")
                    .getBytes(StandardCharsets.US_ASCII));
            out.write(dots);
            out.write(new byte[] {'\r', '\n'});
            write(out.toByteArray());
        }
    }

    public static void Print() throws IOException {
        send("PRINT");
    }

    private static void send(String command) throws IOException {
        write((command + "\r\n").getBytes(StandardCharsets.US_ASCII));
    }

    private static void write(byte[] bytes) throws IOException {
        if (socket == null) {
            throw new IOException("The port is not open");
        }
        socket.getOutputStream().write(bytes);
        socket.getOutputStream().flush();
    }
}
