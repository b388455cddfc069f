/*
 * Opens the sayings screen, waits for the server's sayings, taps a category in the list nested in
 * the main list's first row, and checks that the list then holds only that category's sayings.
 * Tapping a saying must finish the screen with RESULT_OK and return its text in the "saying"
 * extra. innerList finds the nested category list.
 */
package com.evnovia.feature.saying;

import static com.evnovia.feature.bible.BibleActivityTest.row;
import static com.evnovia.feature.bible.BibleActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
public class SayingActivityTest extends ServerTest {

    /**
     * Depth-first, in child order: returns the view itself if it is a RecyclerView, else the first
     * one found under it, or null.
     */
    private static RecyclerView innerList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = innerList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // J25 Sayings: a category narrows the sayings; picking one hands its text back.
    @Test
    public void categoryNarrowsTheSayingsAndPickReturnsOne() throws Exception {
        SayingActivity saying = Robolectric.buildActivity(SayingActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SayingActivity.class)).setup().get();
        RecyclerView list = saying.findViewById(R.id.recyclerView);
        await(() -> row(list, "Faith sees the unseen.") != null);

        // The category strip is a RecyclerView inside the first child of the main list.
        RecyclerView categories = innerList(list.getChildAt(0));
        // The category label is written as Unicode escapes and must match the category name the
        // server sends exactly.
        String life = "\uc778\uc0dd";
        await(() -> row(categories, life) != null);
        tap(row(categories, life));
        // Both conditions must hold: a saying of the category appears and one from outside it is
        // gone, so the list has been replaced, not extended.
        await(() -> row(list, "Every day is a new page.") != null && row(list, "Faith sees the unseen.") == null);

        AppWalk.save(saying.getWindow().getDecorView(), "sayings");
        tap(row(list, "Every day is a new page."));
        assertTrue(saying.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(saying).getResultCode());
        // The returned extra carries the saying's text as shown in its row.
        assertEquals("Every day is a new page.", shadowOf(saying).getResultIntent().getStringExtra("saying"));
    }
}
