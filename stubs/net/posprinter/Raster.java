// Replaces the printer SDK net.posprinter, which no registry serves: own code written from this project's calls.
package net.posprinter;

import android.graphics.Bitmap;
import android.graphics.Color;

/** A bitmap as rows of one bit a dot, the bit set for a dark dot. */
final class Raster {
    final int bytesPerRow;
    final int rows;
    final byte[] data;

    Raster(Bitmap bitmap, int width, boolean dither) {
        if (width != bitmap.getWidth()) {
            int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        rows = bitmap.getHeight();
        bytesPerRow = (width + 7) / 8;
        data = new byte[bytesPerRow * rows];
        int[] pixels = new int[width * rows];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, rows);
        float[] grey = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float luminance = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            // A transparent pixel is the paper's white.
            grey[i] = 255 - Color.alpha(p) / 255f * (255 - luminance);
        }
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                boolean dark = grey[i] < 128;
                if (dark) {
                    data[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
                if (dither) {
                    // Floyd-Steinberg: what the dot misses is carried to the dots not yet placed.
                    float error = grey[i] - (dark ? 0 : 255);
                    if (x + 1 < width) grey[i + 1] += error * 7 / 16;
                    if (y + 1 < rows) {
                        if (x > 0) grey[i + width - 1] += error * 3 / 16;
                        grey[i + width] += error * 5 / 16;
                        if (x + 1 < width) grey[i + width + 1] += error / 16;
                    }
                }
            }
        }
    }
}
