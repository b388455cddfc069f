/*
 * Shows a list of Category items in a RecyclerView, one data-bound item view per category.
 * onCreateViewHolder goes through the shared static factory, which inflates the item layout and
 * gives each binding the view model and lifecycle owner held by the adapter. onBindViewHolder then
 * only swaps the category on that binding. The list starts empty and is replaced as a whole by
 * setCategories, after which the caller has to trigger a refresh.
 */
package app.gallery;

import app.binding.UnsplashCategoryBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.feature.unsplash.UnsplashViewModel;
import com.evnovia.tour.model.Category;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    @org.jetbrains.annotations.NotNull()
    private final UnsplashViewModel viewModel;
    @org.jetbrains.annotations.NotNull()
    private final LifecycleOwner lifecycleOwner;
    /**
     * Replaced but never changed in place here; getItemCount and onBindViewHolder both read it, so
     * its size bounds every position the RecyclerView can ask for.
     */
    @org.jetbrains.annotations.NotNull()
    private List<Category> categories;

    public CategoryAdapter(@org.jetbrains.annotations.NotNull()
    UnsplashViewModel viewModel, @org.jetbrains.annotations.NotNull()
    LifecycleOwner lifecycleOwner) {
        super();
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        // Starting with an empty list means getItemCount returns 0 before any data arrives.
        this.categories = CollectionsKt.emptyList();
    }

    /**
     * Only swaps the reference and does not notify observers; CategoryRowHolder.bindCategories
     * follows this call with notifyDataSetChanged so the views catch up.
     */
    public final void setCategories(@org.jetbrains.annotations.NotNull()
    List<Category> categories) {
        this.categories = categories;
    }

    @java.lang.Override()
    public int getItemCount() {
        return categories.size();
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public CategoryViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull()
    ViewGroup parent, int viewType) {
        return CategoryViewHolder.factory.create(parent, viewModel, lifecycleOwner);
    }

    @java.lang.Override()
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull()
    CategoryViewHolder holder, int position) {
        // Only the category changes per bind; the view model and lifecycle owner were set once,
        // when the factory built the holder.
        holder.setCategory(categories.get(position));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Single shared instance, since the factory's constructor is private.
         */
        @org.jetbrains.annotations.NotNull()
        public static final CategoryViewHolderFactory factory = new CategoryViewHolderFactory();
        private final UnsplashCategoryBinding binding;

        public CategoryViewHolder(@org.jetbrains.annotations.NotNull()
        UnsplashCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void setCategory(@org.jetbrains.annotations.NotNull()
        Category category) {
            binding.setCategory(category);
        }

        public static final class CategoryViewHolderFactory {

            private CategoryViewHolderFactory() {
                super();
            }

            /**
             * Inflates without attaching to the parent, because RecyclerView adds the item view
             * itself during layout.
             */
            @org.jetbrains.annotations.NotNull()
            public final CategoryViewHolder create(@org.jetbrains.annotations.NotNull()
            ViewGroup parent, @org.jetbrains.annotations.NotNull()
            UnsplashViewModel viewModel, @org.jetbrains.annotations.NotNull()
            LifecycleOwner lifecycleOwner) {
                // Category item layout resource
                UnsplashCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        com.evnovia.R.layout.layout_unsplash_category_item, parent, false);
                CategoryViewHolder holder = new CategoryViewHolder(binding);
                holder.binding.setViewModel(viewModel);
                // Data binding needs a lifecycle owner to observe LiveData expressions in the
                // layout; without it, view-model values would not update the item.
                holder.binding.setLifecycleOwner(lifecycleOwner);
                return holder;
            }
        }
    }
}
