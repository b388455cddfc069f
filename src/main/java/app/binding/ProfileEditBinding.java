/*
 * Base type for the profile edit screen binding. It holds typed references to the title, the bioEt
 * and nicknameEt edit fields, and the bio, location, website, email and phone texts. It also holds
 * a divider, the avatar image and its container, a save button and a toolbar. It declares setters
 * for the ProfileEditViewModel and ProfileEditActivity variables, which a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.feature.profileedit.ProfileEditActivity;
import com.evnovia.tour.feature.profileedit.ProfileEditViewModel;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText bioEt;
    @NonNull
    public final TextView bioView;
    @NonNull
    public final TextView locationView;
    @NonNull
    public final TextView websiteView;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText nicknameEt;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextView phoneView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Both variables start null and are protected, so the implementing subclass can store what its
     * setters receive and read them while binding.
     */
    protected ProfileEditViewModel viewModel;
    protected ProfileEditActivity activity;

    /**
     * Stores each view exactly as passed, so a subclass that takes views from slots must pass them
     * in this parameter order.
     */
    protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, EditText bioEt, TextView bioView, TextView locationView, TextView websiteView, View divider, EditText nicknameEt, TextView emailView, TextView phoneView, ImageView avatarView, FrameLayout avatarContainer, TextView saveButton, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bioEt = bioEt;
        this.bioView = bioView;
        this.locationView = locationView;
        this.websiteView = websiteView;
        this.divider = divider;
        this.nicknameEt = nicknameEt;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.avatarView = avatarView;
        this.avatarContainer = avatarContainer;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ProfileEditViewModel ViewModel);

    public abstract void setActivity(@Nullable ProfileEditActivity Activity);

}
