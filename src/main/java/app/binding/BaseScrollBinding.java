/*
 * Abstract base for a scroll-view layout binding that holds the LinearLayout, title TextView and
 * ScrollView a subclass passes in after mapping its layout's views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScrollBinding extends ViewDataBinding {

    public final LinearLayout layout;

    public final TextView title;

    public final ScrollView scrollView;

    protected BaseScrollBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, TextView title, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.title = title;
        this.scrollView = scrollView;
    }
}
