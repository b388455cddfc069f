/*
 * Builds each filter FilterFactory makes for a calligraphy type and reverse setting, runs it on a
 * 4 by 1 strip of grays, and compares all four output pixels. OpenCV's native library is loaded
 * once for the class before any test.
 */
package bitmap.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.evnovia.model.CalliType;
import com.evnovia.model.ReverseStatus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterFactoryTest {
    /**
     * 0 as an ARGB int has alpha 0: a fully transparent pixel.
     */
    private static final int CLEAR = 0;
    private static final int BLACK = Color.BLACK;
    private static final int WHITE = Color.WHITE;

    @BeforeClass
    public static void loadOpenCv() {
        // initDebug returns false when the native library cannot load, and the assertion stops the
        // class there.
        assertTrue(OpenCVLoader.initDebug());
    }

    // Grays 0, 115, 116, 255: the threshold keeps 115 on the dark side.
    private static int[] filter(CalliType type, ReverseStatus reverse) {
        Bitmap source = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        source.setPixels(new int[]{BLACK, Color.rgb(115, 115, 115), Color.rgb(116, 116, 116), WHITE}, 0, 4, 0, 0, 4, 1);
        // INSTANCE is how Java code reaches a Kotlin object.
        Bitmap result = FilterFactory.INSTANCE.create(type, reverse).apply(source);
        int[] pixels = new int[4];
        result.getPixels(pixels, 0, 4, 0, 0, 4, 1);
        return pixels;
    }

    @Test
    public void calliFiltersKeepDarkStrokesOrTheirReverseInTheirColour() {
        assertArrayEquals(new int[]{BLACK, Color.rgb(115, 115, 115), CLEAR, CLEAR}, filter(CalliType.ORIGINAL, ReverseStatus.DISABLED));
        // BLACK paints every dark-side pixel, 115 included, pure black and clears the rest; with
        // ON the two sides swap.
        assertArrayEquals(new int[]{BLACK, BLACK, CLEAR, CLEAR}, filter(CalliType.BLACK, ReverseStatus.OFF));
        assertArrayEquals(new int[]{CLEAR, CLEAR, BLACK, BLACK}, filter(CalliType.BLACK, ReverseStatus.ON));
        assertArrayEquals(new int[]{WHITE, WHITE, CLEAR, CLEAR}, filter(CalliType.WHITE, ReverseStatus.OFF));
        assertArrayEquals(new int[]{CLEAR, CLEAR, WHITE, WHITE}, filter(CalliType.WHITE, ReverseStatus.ON));
        // COLOR draws the black strokes that the renderer then paints in the picked colour.
        assertArrayEquals(new int[]{BLACK, BLACK, CLEAR, CLEAR}, filter(CalliType.COLOR, ReverseStatus.OFF));
    }
}
