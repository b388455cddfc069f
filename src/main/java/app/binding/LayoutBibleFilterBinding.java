/*
 * Drives a row of five filter buttons from a Bible view model and an activity. The constructor
 * keeps the buttons in a fixed array and records the layout text of the four level buttons. Each
 * executeBindings reads the view model's current state and writes a chosen name or number onto
 * each level button, falling back to the recorded text. It then reinstalls click listeners that
 * call into the activity. Setting either variable sets a dirty bit and requests a rebind, and that
 * rebind is the only way new state reaches the buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnovia.BR;

/** Binds layout_bible_filter.xml: each level button shows the view model's choice (or its own word while unchosen) and
 * opens its filter dialog on the activity, the last one toggles search. */
public class LayoutBibleFilterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnovia.R.id.filterStatement, 1);
        sViewsWithIds.put(com.evnovia.R.id.filterBook, 2);
        sViewsWithIds.put(com.evnovia.R.id.filterChapter, 3);
        sViewsWithIds.put(com.evnovia.R.id.filterVerse, 4);
        sViewsWithIds.put(com.evnovia.R.id.filterSearch, 5);
    }

    /**
     * This is the click target for the listeners. While it is null, the buttons have no listeners
     * after a bind.
     */
    @Nullable
    protected com.evnovia.feature.bible.BibleActivity activity;
    /**
     * This is the source of the state shown on the level buttons. While it is null, a bind leaves
     * their text as it was.
     */
    @Nullable
    protected com.evnovia.feature.bible.BibleViewModel viewModel;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // the level buttons in BibleNavigationTarget order (STATEMENT, BOOK, CHAPTER, VERSE), then search
    private final View[] filterViews;
    // the level buttons' own words, shown while a level is unchosen
    private final CharSequence[] words;

    /**
     * 0x1 marks activity, 0x2 marks viewModel and 0x4 marks a full invalidation. executeBindings
     * rebuilds everything whichever bit is set.
     */
    private long mDirtyFlags = -1L;

    public LayoutBibleFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutBibleFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each view's position in this array is the filter type later passed to onFilterClick.
        // Reordering these entries changes which dialog each button opens.
        this.filterViews = new View[] {(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]};
        // The text is captured once, before any bind overwrites it, so later setText calls never
        // change these saved words. The casts require views 1 to 4 to be TextViews, while view 5,
        // the search button, needs no text.
        this.words = new CharSequence[] {((TextView) bindings[1]).getText(), ((TextView) bindings[2]).getText(), ((TextView) bindings[3]).getText(), ((TextView) bindings[4]).getText()};
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.evnovia.feature.bible.BibleActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evnovia.feature.bible.BibleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.evnovia.feature.bible.BibleActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Nullable
    public com.evnovia.feature.bible.BibleActivity getActivity() {
        return activity;
    }

    public void setViewModel(@Nullable com.evnovia.feature.bible.BibleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public com.evnovia.feature.bible.BibleViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The activity is copied to a local so each listener lambda captures the activity present
        // at this bind, not one set later.
        final com.evnovia.feature.bible.BibleActivity activity = this.activity;
        // A null view model or a null state skips the text update, and the level buttons keep
        // whatever text they last showed.
        final com.evnovia.tour.model.BibleState state = viewModel == null ? null : viewModel.getState();
        if (state != null) {
            // Only a non-empty statement or book, or a chapter or verse above zero, counts as
            // chosen. For example, chapter 3 with verse 0 gives "3" and null, so the chapter
            // button reads 3 and the verse button shows its saved word.
            final CharSequence[] chosen = {state.getStatement().isEmpty() ? null : state.getStatement().getName(),
                    state.getBook().isEmpty() ? null : state.getBook().getName(),
                    state.getChapter() > 0 ? String.valueOf(state.getChapter()) : null, state.getVerse() > 0 ? String.valueOf(state.getVerse()) : null};
            // chosen has four entries, so this loop updates only the level buttons and the search
            // button keeps its own text.
            for (int i = 0; i < chosen.length; i++) {
                TextViewBindingAdapter.setText((TextView) filterViews[i], chosen[i] != null ? chosen[i] : words[i]);
            }
        }
        for (int i = 0; i < filterViews.length; i++) {
            final int type = i;
            // A null activity removes every listener, so clicks do nothing until an activity is
            // set and the binding rebinds. The final copy type fixes the current index for each
            // lambda.
            filterViews[i].setOnClickListener(activity == null ? null : view -> {
                // Indices 0 to 3 pass their position as the filter type, and index 4 opens search.
                if (type < 4) {
                    activity.onFilterClick(type);
                } else {
                    activity.onSearchClick();
                }
            });
        }
    }
}
