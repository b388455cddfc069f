package app.fontedit;

import T5.l_2;

import p2.AccountPreference;
import app.network.ApiService;

import j0.L_2;
import j0.M_2;
import j0.T_2;

import java.util.List;

import e6.a_2;
import f6.n_2;
import f6.o_2;

public final class FontEditRepository {

    private final AccountPreference preferences;
    private final ApiService api;
    private T_2 pagingSource;

    public FontEditRepository(AccountPreference preference, ApiService api) {
        n_2.f(preference, "preference");
        n_2.f(api, "api");
        this.preferences = preference;
        this.api = api;
    }

    /**
     * Returns the same preference-backed list that addFontId extends.
     */
    public final List getFontIds() {
        return preferences.o();
    }

    public final L_2 createPager() {
        // Creates a new paging source each time and keeps it so invalidate() can refresh it.
        final class PagingSourceFactory extends o_2 implements a_2 {
            PagingSourceFactory() {
                super(0);
            }

            @Override
            public final T_2 b() {
                FontPagingSource pagingSource = new FontPagingSource(api);
                FontEditRepository.this.pagingSource = pagingSource;
                return pagingSource;
            }
        }

        return new L_2(
                new M_2(30, 0, false, 30 ,0 , 0 ,54, null),
                null, new PagingSourceFactory(), 2, null);
    }

    /**
     * Does nothing until the pager has created its first source.
     */
    public final void invalidate() {
        T_2 current = pagingSource;
        if (current != null)
            current.d();
    }

    public final void addFontId(String fontId) {
        n_2.f(fontId, "fontId");
        // Works on a separate list and writes the whole list back. No duplicate check is made, so
        // an id already present is stored twice.
        List fontIds = l_2.U(preferences.o());
        fontIds.add(fontId);
        preferences.F(fontIds);
    }
}
