/*
 * Light source pixels become opaque white and dark ones transparent: reversed binarize, then
 * mergeChannels without reverse.
 */
package bitmap.filter;

import android.graphics.Bitmap;

public final class WhiteReverseFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap src) {
        BitmapProcessor processor = BitmapProcessor.INSTANCE;
        Bitmap result = processor.mergeChannels(processor.binarizeReversed(src), false);
        return result;
    }
}
