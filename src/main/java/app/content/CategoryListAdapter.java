/*
 * Single-row outer adapter whose only row holds a nested horizontal list of categories.
 * getItemCount is always 1, and that row's holder owns a CategoryItemAdapter built in
 * Companion.create with the same view model and lifecycle owner. Data goes from setCategories into
 * the stored list, then on each bind into the inner adapter, which is redrawn with
 * notifyDataSetChanged. setCategories itself does not notify, so the outer adapter must be
 * notified for a new list to reach the inner one.
 */
package app.content;

import app.binding.RecyclerListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import posts.SpacingItemDecoration;

import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryListAdapter extends RecyclerView.Adapter {
   private final SelectCalliViewModel viewModel;
   private final LifecycleOwner lifecycleOwner;
   /**
    * Empty until setCategories; binding an empty list leaves the inner list with no items while
    * the outer row still exists.
    */
   private List categories;

   public CategoryListAdapter(SelectCalliViewModel viewModel, LifecycleOwner lifecycleOwner) {
      super();
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.viewModel = viewModel;
      this.lifecycleOwner = lifecycleOwner;
      this.categories = CollectionsKt.emptyList();
   }

   /**
    * Position is ignored because there is only one row; the whole list goes to the inner adapter.
    */
   public void bindViewHolder(CategoryListAdapter.CategoryViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bindCategories(this.categories);
   }

   @Override
   public int getItemCount() {
      // Always one row, even when categories is empty.
      return 1;
   }

   @Override
   public CategoryListAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return CategoryListAdapter.CategoryViewHolder.Companion.create(parent, this.viewModel, this.lifecycleOwner);
   }

   /**
    * Stores the list only; a later notify on this adapter rebinds the row, and that bind forwards
    * the list to the inner adapter.
    */
   public final void setCategories(List categories) {
      Intrinsics.checkNotNullParameter(categories, "<set-?>");
      this.categories = categories;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((CategoryListAdapter.CategoryViewHolder)holder, position);
   }

   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public static final CategoryListAdapter.CategoryViewHolder.Companion Companion = new CategoryListAdapter.CategoryViewHolder.Companion((DefaultConstructorMarker)null);
      /**
       * Null until Companion.create sets it; reading it through the getter before then throws.
       */
      public CategoryItemAdapter categoryItemAdapter;
      private final RecyclerListBinding binding;

      public CategoryViewHolder(RecyclerListBinding viewBinder) {
         super(viewBinder.getRoot());
         Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
         this.binding = viewBinder;
      }

      /**
       * When the field is unset this throws UninitializedPropertyAccessException, so the return
       * null after it is never reached.
       */
      public final CategoryItemAdapter getCategoryItemAdapter() {
         CategoryItemAdapter adapter = this.categoryItemAdapter;
         if (adapter != null) {
            return adapter;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryItemAdapter");
            return null;
         }
      }

      public final void setCategoryItemAdapter(CategoryItemAdapter adapter) {
         Intrinsics.checkNotNullParameter(adapter, "<set-?>");
         this.categoryItemAdapter = adapter;
      }

      /**
       * The inner adapter gets the list and redraws every item, because no diff between the old
       * and new lists is computed.
       */
      public final void bindCategories(List categories) {
         Intrinsics.checkNotNullParameter(categories, "categories");
         this.getCategoryItemAdapter().setCategories(categories);
         this.getCategoryItemAdapter().notifyDataSetChanged();
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         private Companion() {
         }

         public final CategoryListAdapter.CategoryViewHolder create(ViewGroup parent, SelectCalliViewModel viewModel, LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_select_calli_category, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            RecyclerListBinding binding = (RecyclerListBinding)inflated;
            CategoryListAdapter.CategoryViewHolder holder = new CategoryListAdapter.CategoryViewHolder(binding);
            // Must run before anything reads the inner adapter, because getCategoryItemAdapter
            // throws while the field is null.
            holder.setCategoryItemAdapter(new CategoryItemAdapter(viewModel, lifecycleOwner));
            RecyclerView recyclerView = holder.binding.recyclerView;
            Context context = holder.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The decoration is added once per holder at creation, so rebinding the row does not
            // stack extra spacing.
            recyclerView.addItemDecoration(new SpacingItemDecoration(context, 6));
            // The inner adapter is attached once here; later binds only swap its list.
            holder.binding.recyclerView.setAdapter(holder.getCategoryItemAdapter());
            RecyclerView listView = holder.binding.recyclerView;
            Context listContext = holder.binding.getRoot().getContext();
            // Orientation 0 lays the category items out horizontally.
            listView.setLayoutManager(new LinearLayoutManager(listContext, 0, false));
            return holder;
         }
      }
   }
}
