/*
 * Holds typed references to the upload screen's eleven views and its two bindable variables, an
 * UploadActivity and an UploadViewModel. The constructor only stores the view objects it is given.
 * Finding them in the inflated layout and reacting to variable changes happen in the concrete
 * subclass, which implements both abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.upload.UploadActivity;
import com.evnovia.tour.feature.upload.UploadViewModel;

abstract public class ActivityUploadBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutMiddle;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * This counterText is a different view from the private counterText2 in
     * ActivityUploadBindingImpl. counterText2 is the view that carries the upload click.
     */
    @NonNull
    public final TextView counterText;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout contentContainer;
    // variables
    @Bindable
    protected UploadActivity activity;
    @Bindable
    protected UploadViewModel viewModel;

    /**
     * Arguments must arrive in exactly this order. Swapping two of the same type, such as the
     * three LinearLayouts, would compile but attach the wrong views to the fields.
     */
    @SuppressWarnings("unchecked")
    protected ActivityUploadBinding(Object bindingComponent, View root, int localFieldCount,
                                    Barrier barrier,
                                    TextView titleText,
                                    LinearLayout layoutTop,
                                    LinearLayout layoutMiddle,
                                    LinearLayout layoutBottom,
                                    TextView counterText,
                                    ImageView previewImage,
                                    FrameLayout progressContainer,
                                    TextView submitText,
                                    Toolbar toolbar,
                                    FrameLayout contentContainer
    ) {
        // localFieldCount sets how many observable values the subclass may register;
        // ActivityUploadBindingImpl passes 2.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.titleText = titleText;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.counterText = counterText;
        this.previewImage = previewImage;
        this.progressContainer = progressContainer;
        this.submitText = submitText;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
    }

    public abstract void setActivity(@Nullable UploadActivity activity);

    public abstract void setViewModel(@Nullable UploadViewModel viewModel);

}
