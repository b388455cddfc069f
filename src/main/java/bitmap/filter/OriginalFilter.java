/*
 * Keeps the source colors but makes pixels whose gray exceeds 115 transparent and the rest opaque.
 */
package bitmap.filter;

import android.graphics.Bitmap;

public final class OriginalFilter implements BitmapFilter {
    @Override
    public Bitmap apply(Bitmap src) {
        BitmapProcessor processor = BitmapProcessor.INSTANCE;
        Bitmap result = processor.mergeChannels(src, true);
        return result;
    }
}
