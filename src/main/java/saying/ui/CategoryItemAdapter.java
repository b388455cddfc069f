/*
 * Backs the inner horizontal category strip used by CategoryGroupAdapter, one data-bound item per
 * category. Each item binding also gets the shared view model and lifecycle owner, so layout
 * expressions can call into the view model and observe LiveData. The list is replaced by
 * setCategories and shown only after the caller notifies, as
 * CategoryGroupViewHolder.bindCategories does.
 */
package saying.ui;

import app.binding.SayingCategoryBinding;

import kotlin.collections.CollectionsKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.feature.saying.SayingViewModel;
import com.evnovia.tour.model.Category;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryItemAdapter extends RecyclerView.Adapter {

    private final SayingViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;

    /**
     * Position indexes the current list directly and must be below its size.
     */
    public void bindHolder(CategoryItemAdapter.CategoryItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindCategory(this.categories.get(position));
    }
    /**
     * Field initializers run before the constructor body, so the list is empty from construction
     * on, even though it is declared after bindHolder.
     */
    private List<Category> categories = CollectionsKt.emptyList();


    public CategoryItemAdapter(SayingViewModel viewModel, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public CategoryItemAdapter.CategoryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder shares the adapter's view model and lifecycle owner.
        return CategoryItemAdapter.CategoryItemViewHolder.Companion.create(parent, this.viewModel, this.lifecycleOwner);
    }

    public final void setCategories(List categories) {
        Intrinsics.checkNotNullParameter(categories, "<set-?>");
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // Zero until a list is set.
        return this.categories.size();
    }

    @Override
    public  void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only this holder type.
        bindHolder((CategoryItemAdapter.CategoryItemViewHolder) holder, position);
    }

    public static final class CategoryItemViewHolder extends RecyclerView.ViewHolder {

        private final SayingCategoryBinding binding;

        public static final class Companion {

            private Companion() {
            }

            public final CategoryItemAdapter.CategoryItemViewHolder create(ViewGroup parent, SayingViewModel viewModel, LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(viewModel, "viewModel");
                Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
                // attachToRoot is false because the RecyclerView adds the view itself.
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.evnovia.R.layout.layout_saying_all_category_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                CategoryItemAdapter.CategoryItemViewHolder holder = new CategoryItemAdapter.CategoryItemViewHolder((SayingCategoryBinding) binding);
                ((SayingCategoryBinding) binding).setViewModel(viewModel);
                ((SayingCategoryBinding) binding).setLifecycleOwner(lifecycleOwner);
                return holder;
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }
        }

        public static final Companion Companion = new Companion(null);

        public CategoryItemViewHolder(SayingCategoryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "viewBinder");
            this.binding = binding;
        }

        public final void bindCategory(Category category) {
            Intrinsics.checkNotNullParameter(category, "category");
            this.binding.setCategory(category);
        }
    }
}
