/*
 * Picks the filter for a CalliType and ReverseStatus, creating a new instance on each call; COLOR
 * and BLACK share the color filters.
 */
package bitmap.filter;

import com.evnovia.model.CalliType;
import com.evnovia.model.ReverseStatus;

public final class FilterFactory {
    private FilterFactory() {
    }


    /**
     * Any ReverseStatus other than ON gives the plain filter; a type matching none of the
     * branches, or null, returns null.
     */
    public BitmapFilter create(CalliType calliType, ReverseStatus reverseStatus) {
        BitmapFilter result = null;
        if (CalliType.ORIGINAL == calliType) {
            result = new OriginalFilter();
        } else if (CalliType.WHITE == calliType) {
            result = reverseStatus == ReverseStatus.ON ? new WhiteReverseFilter() : new WhiteFilter();
        } else if (CalliType.COLOR == calliType || CalliType.BLACK == calliType) {
            result = reverseStatus == ReverseStatus.ON ? new ColorReverseFilter() : new ColorFilter();
        }
        return result;
    }

    public final static FilterFactory INSTANCE = new FilterFactory();
}
