/*
 * Builds a fixed catalog of two testament groups and 66 books from localized resources, and maps a
 * book id back to its name. The statements list has two entries: id 1 for the old testament title
 * and id 2 for the new testament title. Books 1 to 39 take their names from the old testament name
 * array and books 40 to 66 from the new testament name array, each with a hard-coded third
 * constructor argument. getBookName reads the same arrays, so a book's name and its list entry
 * always come from the same resource position.
 */
package app.bible;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import com.evnovia.tour.model.BibleBook;
import com.evnovia.tour.model.BibleStatement;

import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class BibleCatalog {
    /**
     * Kept so the lazy delegates can reach the resources after the constructor has finished
     * assigning fields.
     */
    private final Context context;
    private final List<BibleStatement> statements;
    /**
     * Kotlin Lazy wrappers: the first getValue call reads the string array and later calls return
     * the same array instance.
     */
    private final Lazy newTestamentNames$delegate;
    private final Lazy oldTestamentNames$delegate;
    private final List<BibleBook> newTestamentBooks;
    private final List<BibleBook> oldTestamentBooks;

    public BibleCatalog(Context context) {
        this.context = context;
        String string = context.getString(com.evnovia.R.string.old_testament);
        BibleStatement bibleStatement = new BibleStatement(1, string);
        String string2 = context.getString(com.evnovia.R.string.new_testament);
        // List order follows the ids, so index 0 holds id 1 (old testament) and index 1 holds id 2
        // (new testament).
        this.statements = CollectionsKt.listOf(new BibleStatement[]{bibleStatement, new BibleStatement(2, string2)});
        // Book name arrays are loaded lazily from resources
        this.oldTestamentNames$delegate = LazyKt.lazy(() -> BibleCatalog.this.context.getResources().getStringArray(com.evnovia.R.array.old_testament_names));
        // The constructor reads both arrays right away, so the loads happen during construction.
        // The old array needs at least 39 entries and the new one at least 27, or the constructor
        // throws ArrayIndexOutOfBoundsException.
        this.newTestamentNames$delegate = LazyKt.lazy(() -> BibleCatalog.this.context.getResources().getStringArray(com.evnovia.R.array.new_testament_names));
        // For old testament books the name index is always id minus 1, so book 1 reads index 0 and
        // book 39 reads index 38.
        String name = getOldTestamentNames()[0];
        BibleBook book = new BibleBook(1, name, 50);
        String name2 = getOldTestamentNames()[1];
        BibleBook book2 = new BibleBook(2, name2, 40);
        String name3 = getOldTestamentNames()[2];
        BibleBook book3 = new BibleBook(3, name3, 27);
        String name4 = getOldTestamentNames()[3];
        BibleBook book4 = new BibleBook(4, name4, 36);
        String name5 = getOldTestamentNames()[4];
        BibleBook book5 = new BibleBook(5, name5, 34);
        String name6 = getOldTestamentNames()[5];
        BibleBook book6 = new BibleBook(6, name6, 24);
        String name7 = getOldTestamentNames()[6];
        BibleBook book7 = new BibleBook(7, name7, 21);
        String name8 = getOldTestamentNames()[7];
        BibleBook book8 = new BibleBook(8, name8, 4);
        String name9 = getOldTestamentNames()[8];
        BibleBook book9 = new BibleBook(9, name9, 31);
        String name10 = getOldTestamentNames()[9];
        BibleBook book10 = new BibleBook(10, name10, 24);
        String name11 = getOldTestamentNames()[10];
        BibleBook book11 = new BibleBook(11, name11, 22);
        String name12 = getOldTestamentNames()[11];
        BibleBook book12 = new BibleBook(12, name12, 25);
        String name13 = getOldTestamentNames()[12];
        BibleBook book13 = new BibleBook(13, name13, 29);
        String name14 = getOldTestamentNames()[13];
        BibleBook book14 = new BibleBook(14, name14, 36);
        String name15 = getOldTestamentNames()[14];
        BibleBook book15 = new BibleBook(15, name15, 10);
        String name16 = getOldTestamentNames()[15];
        BibleBook book16 = new BibleBook(16, name16, 13);
        String name17 = getOldTestamentNames()[16];
        BibleBook book17 = new BibleBook(17, name17, 10);
        String name18 = getOldTestamentNames()[17];
        BibleBook book18 = new BibleBook(18, name18, 42);
        String name19 = getOldTestamentNames()[18];
        BibleBook book19 = new BibleBook(19, name19, 150);
        String name20 = getOldTestamentNames()[19];
        BibleBook book20 = new BibleBook(20, name20, 31);
        String name21 = getOldTestamentNames()[20];
        BibleBook book21 = new BibleBook(21, name21, 12);
        String name22 = getOldTestamentNames()[21];
        BibleBook book22 = new BibleBook(22, name22, 8);
        String name23 = getOldTestamentNames()[22];
        BibleBook book23 = new BibleBook(23, name23, 66);
        String name24 = getOldTestamentNames()[23];
        BibleBook book24 = new BibleBook(24, name24, 52);
        String name25 = getOldTestamentNames()[24];
        BibleBook book25 = new BibleBook(25, name25, 5);
        String name26 = getOldTestamentNames()[25];
        BibleBook book26 = new BibleBook(26, name26, 48);
        String name27 = getOldTestamentNames()[26];
        BibleBook book27 = new BibleBook(27, name27, 12);
        String name28 = getOldTestamentNames()[27];
        BibleBook book28 = new BibleBook(28, name28, 14);
        String name29 = getOldTestamentNames()[28];
        BibleBook book29 = new BibleBook(29, name29, 3);
        String name30 = getOldTestamentNames()[29];
        BibleBook book30 = new BibleBook(30, name30, 9);
        String name31 = getOldTestamentNames()[30];
        BibleBook book31 = new BibleBook(31, name31, 1);
        String name32 = getOldTestamentNames()[31];
        BibleBook book32 = new BibleBook(32, name32, 4);
        String name33 = getOldTestamentNames()[32];
        BibleBook book33 = new BibleBook(33, name33, 7);
        String name34 = getOldTestamentNames()[33];
        BibleBook book34 = new BibleBook(34, name34, 3);
        String name35 = getOldTestamentNames()[34];
        BibleBook book35 = new BibleBook(35, name35, 3);
        String name36 = getOldTestamentNames()[35];
        BibleBook book36 = new BibleBook(36, name36, 3);
        String name37 = getOldTestamentNames()[36];
        BibleBook book37 = new BibleBook(37, name37, 2);
        String name38 = getOldTestamentNames()[37];
        BibleBook book38 = new BibleBook(38, name38, 14);
        String name39 = getOldTestamentNames()[38];
        // The list is built in id order, so element i holds the book with id i + 1, for i from 0
        // to 38.
        this.oldTestamentBooks = CollectionsKt.listOf(new BibleBook[]{book, book2, book3, book4, book5, book6, book7, book8, book9, book10, book11, book12, book13, book14, book15, book16, book17, book18, book19, book20, book21, book22, book23, book24, book25, book26, book27, book28, book29, book30, book31, book32, book33, book34, book35, book36, book37, book38, new BibleBook(39, name39, 4)});
        // New testament ids continue from 40 and the name index is id minus 40, so id 40 reads
        // index 0 and id 66 reads index 26.
        String name40 = getNewTestamentNames()[0];
        BibleBook book39 = new BibleBook(40, name40, 28);
        String name41 = getNewTestamentNames()[1];
        BibleBook book40 = new BibleBook(41, name41, 16);
        String name42 = getNewTestamentNames()[2];
        BibleBook book41 = new BibleBook(42, name42, 24);
        String name43 = getNewTestamentNames()[3];
        BibleBook book42 = new BibleBook(43, name43, 21);
        String name44 = getNewTestamentNames()[4];
        BibleBook book43 = new BibleBook(44, name44, 28);
        String name45 = getNewTestamentNames()[5];
        BibleBook book44 = new BibleBook(45, name45, 16);
        String name46 = getNewTestamentNames()[6];
        BibleBook book45 = new BibleBook(46, name46, 16);
        String name47 = getNewTestamentNames()[7];
        BibleBook book46 = new BibleBook(47, name47, 13);
        String name48 = getNewTestamentNames()[8];
        BibleBook book47 = new BibleBook(48, name48, 6);
        String name49 = getNewTestamentNames()[9];
        BibleBook book48 = new BibleBook(49, name49, 6);
        String name50 = getNewTestamentNames()[10];
        BibleBook book49 = new BibleBook(50, name50, 4);
        String name51 = getNewTestamentNames()[11];
        BibleBook book50 = new BibleBook(51, name51, 4);
        String name52 = getNewTestamentNames()[12];
        BibleBook book51 = new BibleBook(52, name52, 5);
        String name53 = getNewTestamentNames()[13];
        BibleBook book52 = new BibleBook(53, name53, 3);
        String name54 = getNewTestamentNames()[14];
        BibleBook book53 = new BibleBook(54, name54, 6);
        String name55 = getNewTestamentNames()[15];
        BibleBook book54 = new BibleBook(55, name55, 4);
        String name56 = getNewTestamentNames()[16];
        BibleBook book55 = new BibleBook(56, name56, 3);
        String name57 = getNewTestamentNames()[17];
        BibleBook book56 = new BibleBook(57, name57, 1);
        String name58 = getNewTestamentNames()[18];
        BibleBook book57 = new BibleBook(58, name58, 13);
        String name59 = getNewTestamentNames()[19];
        BibleBook book58 = new BibleBook(59, name59, 5);
        String name60 = getNewTestamentNames()[20];
        BibleBook book59 = new BibleBook(60, name60, 5);
        String name61 = getNewTestamentNames()[21];
        BibleBook book60 = new BibleBook(61, name61, 3);
        String name62 = getNewTestamentNames()[22];
        BibleBook book61 = new BibleBook(62, name62, 5);
        String name63 = getNewTestamentNames()[23];
        BibleBook book62 = new BibleBook(63, name63, 1);
        String name64 = getNewTestamentNames()[24];
        BibleBook book63 = new BibleBook(64, name64, 1);
        String name65 = getNewTestamentNames()[25];
        BibleBook book64 = new BibleBook(65, name65, 1);
        String name66 = getNewTestamentNames()[26];
        // Holds 27 books, ids 40 to 66, in id order; element i has id i + 40.
        this.newTestamentBooks = CollectionsKt.listOf(new BibleBook[]{book39, book40, book41, book42, book43, book44, book45, book46, book47, book48, book49, book50, book51, book52, book53, book54, book55, book56, book57, book58, book59, book60, book61, book62, book63, book64, new BibleBook(66, name66, 22)});
    }

    private final String[] getNewTestamentNames() {
        // The cast is needed because the Lazy field is declared without a type argument.
        return (String[]) this.newTestamentNames$delegate.getValue();
    }

    private final String[] getOldTestamentNames() {
        return (String[]) this.oldTestamentNames$delegate.getValue();
    }

    /**
     * Chooses the array by id and subtracts that array's base offset, using the same index scheme
     * as the constructor. For example, id 5 reads old[4] and id 45 reads new[5]. An id of 0 or
     * less falls into the old branch with a negative index and throws. An id past the end of the
     * new array also throws.
     */
    public final String getBookName(int aBookId) {
        try {
            // Ids up to 39 are old testament books, the rest new testament books
            String str = aBookId <= 39 ? getOldTestamentNames()[aBookId - 1] : getNewTestamentNames()[aBookId - 40];
            return str;
        } catch (Exception e) {
            // Any failure, including an out-of-range index or a resource error, is logged with the
            // offending id and not rethrown.
            Timber.Forest.e("==============> bookId : " + aBookId + ", error : " + e.getMessage());
            // On failure the method returns an empty string instead of a name, so it never throws
            // to its caller.
            return "";
        }
    }

    public final List<BibleBook> getNewTestamentBooks() {
        // Returns the same list built in the constructor on every call; nothing rebuilds it.
        return this.newTestamentBooks;
    }

    public final List<BibleBook> getOldTestamentBooks() {
        return this.oldTestamentBooks;
    }

    public final List<BibleStatement> getStatements() {
        return this.statements;
    }
}
