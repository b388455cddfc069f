/*
 * Drives the Bible screen with touch events rather than performClick, so taps land on whatever is
 * drawn on top, as a finger's would. choose opens one filter dialog by tapping the filter-bar
 * button whose index equals the filter type, waits for that dialog to show, taps the row
 * containing the wanted text, and waits until the dialog is gone and the button shows the choice.
 * The test narrows the list from testament down to a single verse, then taps it and checks the
 * result handed back.
 */
package com.evnovia.feature.bible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.R;
import com.evnovia.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.evnovia.AppWalk;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BibleActivityTest extends ServerTest {
    /**
     * Collects every TextView's text in the subtree depth-first, each ending in a newline; other
     * leaves add nothing.
     */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The row of the list that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A substring match, and the first attached row that contains the text wins.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps the middle of a view as a finger would: the touch goes to whatever is drawn on top there. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is in window coordinates, which is what dispatching through the root view
        // expects.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows 50 ms after the down, well under the long-press timeout, so the pair
        // counts as a click.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted to the main looper on the up event, so idling runs it before tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment shown(BibleActivity bible, int type) {
        for (Fragment f : bible.getSupportFragmentManager().getFragments()) {
            // requireArguments throws for a fragment without arguments; only a dialog that is both
            // created and showing counts.
            if (f instanceof BibleNavigationTarget && f.requireArguments().getInt("type") == type
                    && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private static void choose(BibleActivity bible, int type, String item) throws Exception {
        // The filter type constants double as child indexes of the buttons beside filterStatement.
        TextView button = (TextView) ((ViewGroup) bible.findViewById(R.id.filterStatement).getParent()).getChildAt(type);
        await(() -> {
            // Tapping inside the condition repeats the tap on every poll until the dialog shows.
            tap(button);
            return shown(bible, type) != null;
        });
        DialogFragment dialog = shown(bible, type);
        RecyclerView items = dialog.requireView().findViewById(R.id.list);
        await(() -> row(items, item) != null);
        if (type == BibleNavigationTarget.BOOK) {
            AppWalk.save(dialog.getDialog().getWindow().getDecorView(), "bible-filter-dialog");
        }
        tap(row(items, item));
        // Waits for the dialog to close and the button to show the choice, so the next choose
        // starts from a settled filter bar.
        await(() -> shown(bible, type) == null && item.contentEquals(button.getText()));
    }

    // J24 Bible: filter by testament, book, chapter and verse; picking the verse hands its text back.
    @Test
    public void filtersToOneVerseAndPicksIt() throws Exception {
        BibleActivity bible = Robolectric.buildActivity(BibleActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), BibleActivity.class)).setup().get();
        RecyclerView list = bible.findViewById(R.id.bibleList);
        await(() -> row(list, "In the beginning God created") != null);
        // The search word shows the search box below the filter bar, and hides it again.
        View searchBox = bible.findViewById(R.id.text_input);
        tap(bible.findViewById(R.id.filterSearch));
        await(searchBox::isShown);
        tap(bible.findViewById(R.id.filterSearch));
        await(() -> !searchBox.isShown());

        String[] oldTestament = bible.getResources().getStringArray(2130903041);
        choose(bible, BibleNavigationTarget.STATEMENT, bible.getString(2131886132));
        choose(bible, BibleNavigationTarget.BOOK, oldTestament[0]);
        choose(bible, BibleNavigationTarget.CHAPTER, "1");
        choose(bible, BibleNavigationTarget.VERSE, "3");
        String verse = "And God said, Let there be light: and there was light.";
        // The first verse being gone, as well as verse 3 being present, shows the filter has
        // narrowed the list rather than only added rows.
        await(() -> row(list, verse) != null && row(list, "In the beginning") == null);
        AppWalk.save(bible.getWindow().getDecorView(), "bible");

        tap(row(list, verse));
        // Picking the verse must finish the activity with RESULT_OK and the verse text in the text
        // extra.
        assertTrue(bible.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bible).getResultCode());
        assertEquals(verse, shadowOf(bible).getResultIntent().getStringExtra("text"));
    }
}
