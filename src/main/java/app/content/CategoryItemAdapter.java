/*
 * RecyclerView adapter that shows one row per Category from a list that starts empty and is
 * replaced as a whole through setCategories. Each view holder is inflated from the category item
 * layout by the nested Companion.create, which also gives the row's data binding the shared
 * SelectCalliViewModel and LifecycleOwner. onBindViewHolder casts the generic holder and forwards
 * it to bindViewHolder, which puts the Category at that position into the binding. setCategories
 * does not notify the adapter, so the caller must call a notify method afterwards, as
 * CategoryListAdapter does.
 */
package app.content;

import app.binding.CategoryItemBinding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.selectcalli.SelectCalliViewModel;
import com.evnovia.tour.model.Category;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryItemAdapter extends RecyclerView.Adapter {
   private final SelectCalliViewModel viewModel;
   private final LifecycleOwner lifecycleOwner;
   /**
    * Empty at first, so getItemCount is 0 until setCategories supplies a list; the reference
    * passed in is stored as is.
    */
   private List categories;

   public CategoryItemAdapter(SelectCalliViewModel viewModel, LifecycleOwner lifecycleOwner) {
      super();
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      this.viewModel = viewModel;
      this.lifecycleOwner = lifecycleOwner;
      this.categories = CollectionsKt.emptyList();
   }

   /**
    * The position indexes the list directly, so it must be below categories.size(); the cast fails
    * if the list holds anything other than Category.
    */
   public void bindViewHolder(CategoryItemAdapter.CategoryItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Category category = (Category)this.categories.get(position);
      holder.bindCategory(category);
   }

   @Override
   public int getItemCount() {
      return this.categories.size();
   }

   @Override
   public CategoryItemAdapter.CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      return CategoryItemAdapter.CategoryItemViewHolder.Companion.create(parent, this.viewModel, this.lifecycleOwner);
   }

   /**
    * Swaps the backing list without notifying, so RecyclerView keeps drawing the old rows until
    * the caller calls a notify method.
    */
   public final void setCategories(List categories) {
      Intrinsics.checkNotNullParameter(categories, "<set-?>");
      this.categories = categories;
   }

   /**
    * RecyclerView calls this raw-typed override; the cast holds because onCreateViewHolder only
    * ever creates CategoryItemViewHolder.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindViewHolder((CategoryItemAdapter.CategoryItemViewHolder)holder, position);
   }

   public static final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
      public static final CategoryItemAdapter.CategoryItemViewHolder.Companion Companion = new CategoryItemAdapter.CategoryItemViewHolder.Companion((DefaultConstructorMarker)null);
      private final CategoryItemBinding2 binding;

      public CategoryItemViewHolder(CategoryItemBinding2 viewBinder) {
         super(viewBinder.getRoot());
         Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
         this.binding = viewBinder;
      }

      public final void bindCategory(Category category) {
         Intrinsics.checkNotNullParameter(category, "category");
         this.binding.setCategory(category);
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         private Companion() {
         }

         public final CategoryItemAdapter.CategoryItemViewHolder create(ViewGroup parent, SelectCalliViewModel viewModel, LifecycleOwner lifecycleOwner) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // attachToParent is false because RecyclerView adds the row view itself; parent is
            // still passed so the inflated root gets matching layout params.
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_select_calli_category_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            CategoryItemBinding2 binding = (CategoryItemBinding2)inflated;
            CategoryItemAdapter.CategoryItemViewHolder holder = new CategoryItemAdapter.CategoryItemViewHolder(binding);
            // View model and lifecycle owner are set once per holder at creation rather than on
            // every bind, because they are the same for every row.
            holder.binding.setViewModel(viewModel);
            holder.binding.setLifecycleOwner(lifecycleOwner);
            return holder;
         }
      }
   }
}
