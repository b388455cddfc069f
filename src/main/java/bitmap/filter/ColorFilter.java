/*
 * Dark source pixels become opaque black and light ones transparent: reversed binarize, then
 * mergeChannels with reverse.
 */
package bitmap.filter;

import android.graphics.Bitmap;

public final class ColorFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap src) {
        BitmapProcessor processor = BitmapProcessor.INSTANCE;
        Bitmap result = processor.mergeChannels(processor.binarizeReversed(src), true);
        return result;
    }
}
