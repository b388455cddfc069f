/*
 * Dark source pixels become opaque white and light ones transparent: normal binarize, then
 * mergeChannels without reverse.
 */
package bitmap.filter;

import android.graphics.Bitmap;

public final class WhiteFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap src) {
        BitmapProcessor processor = BitmapProcessor.INSTANCE;
        Bitmap result = processor.mergeChannels(processor.binarizeNormal(src), false);
        return result;
    }
}
