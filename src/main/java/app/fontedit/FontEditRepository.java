/*
 * Keeps the user's font ids in account preferences and builds a paged font list from ApiService.
 * createPager() gives Pager a factory that makes a FontPagingSource and stores it in pagingSource,
 * and invalidate() acts on that stored source so Pager builds a fresh one and reloads.
 */
package app.fontedit;

import kotlin.collections.CollectionsKt;

import app.preference.AccountPreference;
import app.network.ApiService;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingSource;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FontEditRepository {

    private final AccountPreference preferences;
    private final ApiService api;
    /**
     * Null until a Pager first asks for a source; shared by every pager this repository creates,
     * so it holds the most recent source from any of them.
     */
    private PagingSource pagingSource;

    public FontEditRepository(AccountPreference preference, ApiService api) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        Intrinsics.checkNotNullParameter(api, "api");
        this.preferences = preference;
        this.api = api;
    }

    public final List getFontIds() {
        return preferences.getFontIds();
    }

    public final Pager<String, FontTypeEntity> createPager() {
        // Creates a new paging source each time and keeps it so invalidate() can refresh it.
        final class PagingSourceFactory extends Lambda implements Function0 {
            PagingSourceFactory() {
                super(0);
            }

            /**
             * Runs on the first load and again after each invalidate().
             */
            @Override
            public final PagingSource invoke() {
                FontPagingSource pagingSource = new FontPagingSource(api);
                FontEditRepository.this.pagingSource = pagingSource;
                return pagingSource;
            }
        }

        // PagingConfig(pageSize = 30, initialLoadSize = 30): prefetchDistance and enablePlaceholders keep their defaults (30, true).
        return new Pager<String, FontTypeEntity>(
                new PagingConfig(30, 30, true, 30),
                null, new PagingSourceFactory());
    }

    public final void invalidate() {
        PagingSource current = pagingSource;
        // Before the first load there is no source, so this does nothing.
        if (current != null)
            current.invalidate();
    }

    public final void addFontId(String fontId) {
        Intrinsics.checkNotNullParameter(fontId, "fontId");
        // Works on a new list and writes it back; duplicates are kept, so adding "a" to ["a"]
        // stores ["a", "a"].
        List fontIds = CollectionsKt.toMutableList(preferences.getFontIds());
        fontIds.add(fontId);
        preferences.setFontIds(fontIds);
    }
}
