/*
 * Declares the abstract binding for a layout with seven image views. bind() looks it up against
 * the layout_profile_default_image_dialog resource. The constructor stores the seven views in
 * public final fields, and a subclass supplies setItems() to fill them from the items list.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class IconListBinding extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;


    /**
     * Set only through setItems() in the subclass. It is raw-typed, and the subclass casts each
     * entry it reads to String.
     */
    protected java.util.ArrayList items;


    protected IconListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView IconView1
            , android.widget.ImageView IconView2
            , android.widget.ImageView IconView3
            , android.widget.ImageView IconView4
            , android.widget.ImageView IconView5
            , android.widget.ImageView IconView6
            , android.widget.ImageView IconView7
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = IconView1;
        this.imageView2 = IconView2;
        this.imageView3 = IconView3;
        this.imageView4 = IconView4;
        this.imageView5 = IconView5;
        this.imageView6 = IconView6;
        this.imageView7 = IconView7;
    }

    /**
     * Delegates to the two-argument bind() with the default component that DataBindingUtil holds.
     */
    public static IconListBinding bind(View rootView) {
        return bind(rootView, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static IconListBinding bind(View rootView, Object bindingd) {
        return (IconListBinding) ViewDataBinding.bind(bindingd, rootView, com.evnovia.R.layout.layout_profile_default_image_dialog);
    }

    public abstract void setItems(java.util.ArrayList Items);
}
