/*
 * Callback that asks for the bible to be opened on a given BibleActivity.
 */
package app.bible;

import com.evnovia.feature.bible.BibleActivity;

public interface BibleOpenListener {
    public void openBible(BibleActivity aActivity);
}
