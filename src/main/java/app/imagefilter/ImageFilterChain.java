/*
 * Runs a bitmap through filters in the order addFilter was called, with each filter's output
 * feeding the next. A null source is returned at once, and an empty chain returns the source
 * unchanged.
 */
package app.imagefilter;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ImageFilterChain {

    private List<BitmapFilter> filters = new ArrayList<>();

    public void addFilter(BitmapFilter filter) {

        this.filters.add(filter);
    }

    public Bitmap apply(Bitmap source) {

        if (source == null) {
            return source;
        }

        for (final BitmapFilter filter : filters) {
            try {
                source = filter.apply(source);
            } catch (OutOfMemoryError e) {
                System.gc();
                try {
                    source = filter.apply(source);
                } catch (OutOfMemoryError err) {
                    // Skip this filter if memory is still short
                }
            }
        }

        return source;
    }
}
