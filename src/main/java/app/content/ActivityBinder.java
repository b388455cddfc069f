/*
 * Callback contract that hands a SelectCalliActivity instance to its implementer.
 */
package app.content;

import com.evnovia.tour.feature.selectcalli.SelectCalliActivity;

public interface ActivityBinder {
   void bindActivity(SelectCalliActivity activity);
}
