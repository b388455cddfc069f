/*
 * Builds a BibleCatalog from the app context under Robolectric. It then checks the book lists, the
 * ids, the chapter counts, the lookup from id to name and the testament entries.
 */
package app.bible;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.tour.model.BibleBook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BibleCatalogTest {
    @Test
    public void booksTakeTheirIdsNamesAndChapterCountsFromTheTestamentArrays() {
        BibleCatalog catalog = new BibleCatalog(ApplicationProvider.getApplicationContext());

        assertEquals(39, catalog.getOldTestamentBooks().size());
        assertEquals(27, catalog.getNewTestamentBooks().size());
        // Book ids count up from 1 in list order, so index 35 of the old testament is id 36.
        BibleBook zephaniah = catalog.getOldTestamentBooks().get(35);
        assertEquals(36, zephaniah.getId());
        assertEquals("Zephaniah", zephaniah.getName());
        assertEquals(3, zephaniah.getMaxChapter());
        BibleBook matthew = catalog.getNewTestamentBooks().get(0);
        // New testament ids continue after the 39 old testament books, starting at 40.
        assertEquals(40, matthew.getId());
        assertEquals(28, matthew.getMaxChapter());
        assertEquals("Malachi", catalog.getBookName(39));
        assertEquals("Matthew", catalog.getBookName(40));
        assertEquals("Revelation", catalog.getBookName(66));
        // An id past the last book, 66, gives an empty name instead of failing.
        assertEquals("", catalog.getBookName(67));
        assertEquals("Old Testament", catalog.getStatements().get(0).getName());
        assertEquals(1, catalog.getStatements().get(0).getId());
    }
}
