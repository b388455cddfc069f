/*
 * Tests the calligraphy picker. The withText helper searches a view tree depth-first for a
 * TextView with a given text. clickCategory scrolls the nested category row to a position, checks
 * its label and taps it. The test checks the grid's item count and column count, the sort dialog's
 * effect on columns, filtering by a category, and the result intent returned after picking an
 * item.
 */
package com.evnovia.tour.feature.selectcalli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.AppWalk;
import com.evnovia.R;
import com.evnovia.ServerTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectCalliActivityTest extends ServerTest {
    public static View withText(View view, String text) {
        // contentEquals compares against any CharSequence, including styled text. The first match
        // in depth-first order is returned, or null if none is found.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Swipes the category row to the given category and taps it. */
    public static void clickCategory(RecyclerView list, int position, String label) throws InterruptedException {
        // Adapter position 1 of the outer list holds the category row, and its first child is the
        // inner RecyclerView.
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView row = (RecyclerView) ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0);
        // Categories load asynchronously, so scrolling waits until the wanted position exists.
        await(() -> row.getAdapter().getItemCount() > position);
        row.scrollToPosition(position);
        // The holder appears only after a layout pass following the scroll.
        await(() -> row.findViewHolderForAdapterPosition(position) != null);
        View category = row.findViewHolderForAdapterPosition(position).itemView;
        // The label check makes sure the tapped position really is the expected category, not just
        // any item at that index.
        assertTrue(withText(category, label) != null);
        category.performClick();
    }

    // J21: the server's calligraphy in 3 columns, then 2; a category narrows it; the chosen one comes back.
    @Test
    public void picksACalligraphyOfACategory() throws Exception {
        SelectCalliActivity activity = Robolectric.buildActivity(SelectCalliActivity.class,
                SelectCalliActivity.Companion.createIntent(ApplicationProvider.getApplicationContext())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two leading rows come before the grid items, with the category row at position 1. So 2 +
        // 5 means five calligraphy items, and the later 2 + 3 means three once filtered.
        await(() -> list.getAdapter().getItemCount() == 2 + 5);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Position 6 is the last of the seven items, so the whole grid is bound before the
        // screenshot.
        await(() -> list.findViewHolderForAdapterPosition(6) != null);
        AppWalk.save(activity.getWindow().getDecorView(), "select_calli");

        shadowOf(activity).clickMenuItem(R.id.action_select_sort);
        shadowOf(Looper.getMainLooper()).idle();
        AppWalk.save(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "select_calli_sort");
        // Picking the first option in the sort dialog switches the grid from 3 columns to 2.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        clickCategory(list, 1, "사랑");
        await(() -> list.getAdapter().getItemCount() == 2 + 3);
        await(() -> list.findViewHolderForAdapterPosition(2) != null);
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        // Tapping the first grid item at position 2 finishes the screen with RESULT_OK. The result
        // carries the post id "dc3" and a file URI whose path must be an existing file.
        await(activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("dc3", result.getStringExtra("calliPostId"));
        assertTrue(new File(((Uri) result.getParcelableExtra("calliUri")).getPath()).isFile());
    }
}
