/*
 * Abstract base for a font-editing screen binding. It holds the RecyclerView and Toolbar a
 * subclass supplies after mapping its layout, and declares setters for a FontEditInjectable item
 * and a FontEditViewModel, whose fields mItem and mViewModel a subclass fills.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fontedit.FontEditInjectable;
import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditBinding5 extends ViewDataBinding {

    protected FontEditInjectable mItem;

    public final RecyclerView list;

    public final Toolbar toolbar;

    protected FontEditViewModel mViewModel;

    protected FontEditBinding5(Object bindingComponent, View root, int localFieldCount, RecyclerView list, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setItem(FontEditInjectable item);

    public abstract void setViewModel(FontEditViewModel viewModel);

}
