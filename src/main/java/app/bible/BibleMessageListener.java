/*
 * Callback that receives the BibleMessage chosen by the user.
 */
package app.bible;

import com.evnovia.tour.model.BibleMessage;

public interface BibleMessageListener {
    public void onMessageSelected(BibleMessage aItem);
}
