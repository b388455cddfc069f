/*
 * Callback invoked with a BibleNavigationTarget to move between bible screens.
 */
package app.bible;

import com.evnovia.feature.bible.BibleNavigationTarget;

public interface BibleNavigationListener {
    public void onNavigate(BibleNavigationTarget target);
}
