package com.torvodor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.torvodor.ReactHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void scalesInProportionAndGreys() throws Exception {
        // The picture is 20 x 10, with dark blue on the left and yellow on the right.
        String path = ReactHost.picture(folder.getRoot(), 20, 10, Color.rgb(0, 0, 128), Color.YELLOW);

        Bitmap bitmap = BitmapUtil.toGrayscale(BitmapUtil.toScale("file://" + path, 40));

        // For width 40, the height is round(10 * 40 / 20) = 20.
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 40; x++) {
                int p = bitmap.getPixel(x, y);
                assertTrue("grey at " + x + "," + y, Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
            }
        }
        // Pixel (0,0) comes from the dark blue half and (39,19) from the yellow half, so after
        // greying the first must stay darker.
        assertTrue(Color.red(bitmap.getPixel(0, 0)) < Color.red(bitmap.getPixel(39, 19)));
    }
}
