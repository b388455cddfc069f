/*
 * Wraps the whole category list into one row that scrolls horizontally, for use inside a larger
 * RecyclerView that may use a staggered grid. The outer adapter always reports one item, and its
 * holder owns an inner CategoryAdapter built by the factory with the same view model and lifecycle
 * owner. Binding the row makes it full-span when the parent uses staggered-grid layout params. It
 * then hands the current list to the inner adapter and refreshes it. setCategories alone does not
 * redraw anything; the new list reaches the screen on the next bind of the row.
 */
package app.gallery;

import app.binding.RecyclerListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import posts.SpacingItemDecoration;

import com.evnovia.tour.feature.unsplash.UnsplashViewModel;
import com.evnovia.tour.model.Category;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryRowAdapter extends RecyclerView.Adapter<CategoryRowAdapter.CategoryRowHolder> {

    @org.jetbrains.annotations.NotNull()
    private final UnsplashViewModel viewModel;
    @org.jetbrains.annotations.NotNull()
    private final LifecycleOwner lifecycleOwner;
    /**
     * Held until a bind; onBindViewHolder passes this same list reference down into the holder's
     * inner adapter.
     */
    @org.jetbrains.annotations.NotNull()
    private List<Category> categories;

    public CategoryRowAdapter(@org.jetbrains.annotations.NotNull()
    UnsplashViewModel viewModel, @org.jetbrains.annotations.NotNull()
    LifecycleOwner lifecycleOwner) {
        super();
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.categories = CollectionsKt.emptyList();
    }

    public final void setCategories(@org.jetbrains.annotations.NotNull()
    List<Category> categories) {
        this.categories = categories;
    }

    // A single row holds the whole category list
    @java.lang.Override()
    public int getItemCount() {
        return 1;
    }

    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    CategoryRowHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The instanceof check lets the row work under any layout manager. Only staggered-grid
        // params get full span, which stretches the row across every column instead of one.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        holder.bindCategories(categories);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public CategoryRowHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    ViewGroup parent, int viewType) {
        return CategoryRowHolder.factory.create(parent, viewModel, lifecycleOwner);
    }

    public static final class CategoryRowHolder extends RecyclerView.ViewHolder {
        @org.jetbrains.annotations.NotNull()
        public static final CategoryRowHolderFactory factory = new CategoryRowHolderFactory();
        private final RecyclerListBinding binding;
        /**
         * Set once by the factory right after construction. bindCategories and
         * getCategoryItemAdapter assume it is present, so a holder built without the factory has
         * no inner adapter.
         */
        public CategoryAdapter categoryItemAdapter;

        public CategoryRowHolder(@org.jetbrains.annotations.NotNull()
        RecyclerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindCategories(@org.jetbrains.annotations.NotNull()
        List<Category> categories) {
            getCategoryItemAdapter().setCategories(categories);
            // Redraws the entire inner list, since the new list may differ at any position and in
            // size.
            getCategoryItemAdapter().notifyDataSetChanged();
        }

        @org.jetbrains.annotations.NotNull()
        public final CategoryAdapter getCategoryItemAdapter() {
            return categoryItemAdapter;
        }

        public final void setCategoryItemAdapter(@org.jetbrains.annotations.NotNull()
        CategoryAdapter categoryItemAdapter) {
            this.categoryItemAdapter = categoryItemAdapter;
        }

        public static final class CategoryRowHolderFactory {

            private CategoryRowHolderFactory() {
                super();
            }

            /**
             * Order matters in the setup below: the inner adapter has to exist before it is
             * attached to the inner RecyclerView. The horizontal LinearLayoutManager lays the
             * categories out in one sideways-scrolling line.
             */
            @org.jetbrains.annotations.NotNull()
            public final CategoryRowHolder create(@org.jetbrains.annotations.NotNull()
            ViewGroup parent, @org.jetbrains.annotations.NotNull()
            UnsplashViewModel viewModel, @org.jetbrains.annotations.NotNull()
            LifecycleOwner lifecycleOwner) {
                // Row layout resource
                RecyclerListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        com.evnovia.R.layout.layout_select_calli_category, parent, false);
                CategoryRowHolder holder = new CategoryRowHolder(binding);
                holder.setCategoryItemAdapter(new CategoryAdapter(viewModel, lifecycleOwner));
                RecyclerView view = holder.binding.recyclerView;
                Context context = holder.binding.getRoot().getContext();
                // Adds item spacing of 6. The decoration is added only here, once per holder, so
                // rebinding the row does not stack decorations.
                view.addItemDecoration(new SpacingItemDecoration(context, 6));
                holder.binding.recyclerView.setAdapter(holder.getCategoryItemAdapter());
                RecyclerView view1 = holder.binding.recyclerView;
                Context context1 = holder.binding.getRoot().getContext();
                view1.setLayoutManager(new LinearLayoutManager(context1, LinearLayoutManager.HORIZONTAL, false));
                return holder;
            }
        }
    }
}
