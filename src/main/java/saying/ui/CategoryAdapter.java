/*
 * Shows a list of categories in a RecyclerView, one row per category, each row a data-bound item
 * layout whose category variable is set on bind. The list starts empty and is replaced wholesale
 * by setCategories; the caller must then call notifyDataSetChanged, since setting does not notify.
 */
package saying.ui;

import app.binding.CategoryBinding;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.tour.model.Category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter{
    /**
     * Starts empty so getItemCount is 0 until a list is set.
     */
    private List<Category> categories = CollectionsKt.emptyList();

    /**
     * Position indexes straight into the list, so it must be below getItemCount; a stale position
     * after an unannounced list change can be out of range.
     */
    public void bindHolder(CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindCategory(this.categories.get(position));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return CategoryViewHolder.Companion.create(parent);
    }

    public final void setCategories(List categories) {
        Intrinsics.checkNotNullParameter(categories, "<set-?>");
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CategoryViewHolder.
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        bindHolder(categoryViewHolder, position);
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        private final CategoryBinding binding;


        public static final class Companion {

            private Companion() {
            }

            public final CategoryViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated with attachToRoot false, since RecyclerView attaches item views itself.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_saying_item_category_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new CategoryViewHolder((CategoryBinding) binding);
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);

        public CategoryViewHolder(CategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "viewBinder");
            this.binding = binding;
        }

        public final void bindCategory(Category category) {
            Intrinsics.checkNotNullParameter(category, "category");
            // Setting the variable lets the layout's binding expressions redraw from this
            // category.
            this.binding.setCategory(category);
        }
    }

}
