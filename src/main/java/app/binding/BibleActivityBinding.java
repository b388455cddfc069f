/*
 * Declares the view references and the two bindable variables for a screen that pairs a list with
 * a filter bar, a search box and a toolbar; BibleBinding supplies the concrete setters and the
 * rebinding logic. The constructor only stores the views it is handed. The two included layouts
 * are exposed as their own binding objects, so callers reach their views through those bindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.bible.BibleActivity;
import com.evnovia.feature.bible.BibleViewModel;

public abstract class BibleActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutBibleFilterBinding filterBarBinding;

  @NonNull
  public final SearchBoxBinding searchBarBinding;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected BibleViewModel viewModel;

  @Bindable
  protected BibleActivity activity;

  protected BibleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutBibleFilterBinding filterBarBinding,
      SearchBoxBinding searchBarBinding, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.filterBarBinding = filterBarBinding;
    this.searchBarBinding = searchBarBinding;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BibleViewModel viewModel);

  public abstract void setActivity(@Nullable BibleActivity activity);
}
