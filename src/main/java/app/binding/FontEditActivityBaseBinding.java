/*
 * Declares the binding contract for the font edit screen: it exposes four views publicly and holds
 * two binding variables, an activity and a view model. A concrete subclass stores these variables
 * through the abstract setters and turns them into view updates.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evnovia.feature.fontEdit.FontEditActivity;
import com.evnovia.feature.fontEdit.FontEditViewModel;

public abstract class FontEditActivityBaseBinding extends ViewDataBinding {

    // views
    public final TextView nameText;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final SeekBar sizeSeekBar;
    // variables
    protected FontEditActivity activity;
    protected FontEditViewModel viewModel;

    /**
     * viewCount goes straight to ViewDataBinding. The view parameters arrive in a different order
     * from the field declarations, so subclasses must pass them as titleText, sizeSeekBar,
     * contentLayout, nameText.
     */
    protected FontEditActivityBaseBinding(Object _bindingComponent, View _root, int viewCount,
            TextView titleText, SeekBar sizeSeekBar, LinearLayout contentLayout, TextView nameText) {
        super(_bindingComponent, _root, viewCount);
        this.titleText = titleText;
        this.sizeSeekBar = sizeSeekBar;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
    }

    public abstract void setActivity(FontEditActivity Activity);

    public abstract void setViewModel(FontEditViewModel ViewModel);
}
