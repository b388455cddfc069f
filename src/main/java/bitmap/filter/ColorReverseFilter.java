/*
 * Light source pixels become opaque black and dark ones transparent: normal binarize, then
 * mergeChannels with reverse.
 */
package bitmap.filter;

import android.graphics.Bitmap;

public final class ColorReverseFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap src) {
        BitmapProcessor processor = BitmapProcessor.INSTANCE;
        Bitmap result = processor.mergeChannels(processor.binarizeNormal(src), true);
        return result;
    }
}
