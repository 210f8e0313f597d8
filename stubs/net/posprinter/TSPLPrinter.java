// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

import android.graphics.Bitmap;

import net.posprinter.model.AlgorithmType;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** TSPL label commands, each ending in CR LF and sent as it is called. */
public class TSPLPrinter {
    private final IDeviceConnection connection;

    public TSPLPrinter(IDeviceConnection connection) {
        this.connection = connection;
    }

    public TSPLPrinter sizeMm(double width, double height) {
        return command("SIZE " + mm(width) + "," + mm(height));
    }

    public TSPLPrinter gapMm(double gap, double offset) {
        return command("GAP " + mm(gap) + "," + mm(offset));
    }

    public TSPLPrinter cls() {
        return command("CLS");
    }

    /** BITMAP x,y,bytes a row,rows,mode,data; TSPL prints a dot whose bit is clear. */
    public TSPLPrinter bitmap(int x, int y, int mode, int width, Bitmap bitmap, AlgorithmType algorithm) {
        Raster raster = new Raster(bitmap, width, algorithm == AlgorithmType.Dithering);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("BITMAP " + x + "," + y + "," + raster.bytesPerRow + "," + raster.rows + "," + mode + ",")
                .getBytes(StandardCharsets.US_ASCII);
        out.write(head, 0, head.length);
        for (byte b : raster.data) {
            out.write(~b);
        }
        out.write('\r');
        out.write('\n');
        connection.sendData(out.toByteArray());
        return this;
    }

    public TSPLPrinter print(int copies) {
        return command("PRINT " + copies);
    }

    private static String mm(double value) {
        return (value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value)) + " mm";
    }

    private TSPLPrinter command(String command) {
        connection.sendData((command + "\r\n").getBytes(StandardCharsets.US_ASCII));
        return this;
    }
}
