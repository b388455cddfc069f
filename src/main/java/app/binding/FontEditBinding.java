/*
 * Abstract binding for a font edit layout, with one LinearLayout root and two protected variables,
 * a FontItem and a FontEditViewModel. Each variable is supplied through its own abstract setter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditViewModel;

import font.FontItem;

public abstract class FontEditBinding extends ViewDataBinding {

    protected FontItem fontItem;
    protected FontEditViewModel fontEditViewModel;

    public final android.widget.LinearLayout layoutRoot;

    protected FontEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutRoot
 ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    public abstract void setFontItem(FontItem FontItem);

    public abstract void setFontEditViewModel(FontEditViewModel FontEditViewModel);


}
