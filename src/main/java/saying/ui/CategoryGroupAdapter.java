/*
 * Shows all categories as one horizontally scrolling strip placed inside an outer RecyclerView.
 * The outer adapter always reports one item; its single holder owns an inner CategoryItemAdapter
 * that gets the view model and lifecycle owner passed in here. Binding hands the whole category
 * list to the inner adapter and refreshes it, so setCategories only takes effect when the outer
 * row is next bound.
 */
package saying.ui;

import app.binding.RecyclerBindingBase;

import posts.SpacingItemDecoration;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.saying.SayingViewModel;
import com.evnovia.tour.model.Category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryGroupAdapter extends RecyclerView.Adapter{
    private final SayingViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Empty until setCategories; the inner strip then shows nothing.
     */
    private List<Category> categories = CollectionsKt.emptyList();

    public CategoryGroupAdapter(SayingViewModel viewModel, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Position is ignored: the one row always gets the full list.
     */
    public void bindHolder(CategoryGroupViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.bindCategories(categories);
    }

    @Override
    public CategoryGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return CategoryGroupViewHolder.Companion.create(parent, this.viewModel, this.lifecycleOwner);
    }

    /**
     * Stores the list without notifying, so a caller must trigger a rebind, for example with
     * notifyDataSetChanged, to push it to the inner adapter.
     */
    public final void setCategories(List categories) {
        Intrinsics.checkNotNullParameter(categories, "<set-?>");
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, even when the category list is empty.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryGroupAdapter.CategoryGroupViewHolder categoryGroupViewHolder = (CategoryGroupAdapter.CategoryGroupViewHolder) holder;
        bindHolder(categoryGroupViewHolder, position);
    }

    public static final class CategoryGroupViewHolder extends RecyclerView.ViewHolder {
        public static final Companion Companion = new Companion(null);
        private final RecyclerBindingBase binding;
        /**
         * Set once in create; read through getCategoryItemAdapter.
         */
        public CategoryItemAdapter categoryItemAdapter;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            private Companion() {
            }

            /**
             * Builds the holder and wires its inner list once: the inner adapter, the lifecycle
             * owner for data binding, a spacing decoration of 6, and a horizontal layout. Doing
             * this at creation rather than at bind keeps decorations from stacking when the row is
             * rebound.
             */
            public final CategoryGroupViewHolder create(ViewGroup parent, SayingViewModel viewModel, LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
                ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_saying_all_category, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                CategoryGroupViewHolder holder = new CategoryGroupViewHolder((RecyclerBindingBase) inflate);
                holder.setCategoryItemAdapter(new CategoryItemAdapter(viewModel, lifecycleOwner));
                holder.binding.setLifecycleOwner(lifecycleOwner);
                RecyclerView recyclerView = holder.binding.recyclerView;
                Context context = holder.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                recyclerView.addItemDecoration(new SpacingItemDecoration(context, 6));
                holder.binding.recyclerView.setAdapter(holder.getCategoryItemAdapter());
                // Orientation 0 is horizontal and false means no reversed layout.
                holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.getRoot().getContext(), 0, false));
                return holder;
            }
        }

        public CategoryGroupViewHolder(RecyclerBindingBase viewBinder) {
            super(viewBinder.getRoot());
            Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
            this.binding = viewBinder;
        }

        /**
         * Throws if read before setCategoryItemAdapter; holders made by create always have it set.
         */
        public final CategoryItemAdapter getCategoryItemAdapter() {
            CategoryItemAdapter categoryItemAdapter = this.categoryItemAdapter;
            if (categoryItemAdapter != null) {
                return categoryItemAdapter;
            }
            Intrinsics.throwUninitializedPropertyAccessException("categoryItemAdapter");
            return null;
        }

        public final void setCategoryItemAdapter(CategoryItemAdapter categoryItemAdapter) {
            Intrinsics.checkNotNullParameter(categoryItemAdapter, "<set-?>");
            this.categoryItemAdapter = categoryItemAdapter;
        }

        public final void bindCategories(List categories) {
            Intrinsics.checkNotNullParameter(categories, "categories");
            // The inner adapter does not notify on set, so a full refresh follows; every category
            // row is rebound even when only one changed.
            getCategoryItemAdapter().setCategories(categories);
            getCategoryItemAdapter().notifyDataSetChanged();
        }

    }
}
