package com.torvodor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;

/**
 * Prepares a picture for printing: both modules scale it to the printer's width and then grey it.
 */
public class BitmapUtil {

    /**
     * Decodes the picture that uri names, a file path or a file:// URI, scaled to width pixels wide
     * with the height in proportion.
     */
    public static Bitmap toScale(String uri, int width) {
        String path = uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** A bitmap of the same size in shades of grey. */
    public static Bitmap toGrayscale(Bitmap bitmap) {
        Bitmap grey = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(bitmap, 0, 0, paint);
        return grey;
    }
}
