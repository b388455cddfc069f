/*
 * Binds one grid item made of a FrameLayout root and an ImageView, and keeps its UnsplashImage and
 * SearchQueryListener variables in sync with the image view. The constructor resolves both views
 * through mapBindings and then marks everything dirty. Each setter stores its variable, sets a
 * dirty bit under the object's lock and requests a rebind. executeBindings later takes and clears
 * the bits. It reloads the picture only when the image changed, and it rebuilds the click listener
 * when anything changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.BR;
import com.evnovia.R;

/** Binds layout_unsplash_item.xml: its views are found by id; the variables have no expressions in the layout. */
public class LayoutUnsplashItemBinding extends UnsplashImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ImageView is found at slot 1 of the bindings array, while slot 0 is read as the root
        // FrameLayout.
        sViewsWithIds.put(R.id.imageView, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutUnsplashItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array to its two slots: 0 for the root frame and 1 for
        // the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutUnsplashItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first binding pass load the image and set the click
        // state, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all bit. Assigning it rather than OR-ing is enough, because the masks
                // in executeBindings include 0x4 in both tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the all bit included, means a binding pass still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id the layout does not declare. A known id given an object of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.unsplashImage == variableId) {
            setUnsplashImage((com.evnovia.tour.model.UnsplashImage) variable);
        }
        else if (BR.imageItem == variableId) {
            setImageItem((app.gallery.SearchQueryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnsplashImage(@Nullable com.evnovia.tour.model.UnsplashImage UnsplashImage) {
        this.unsplashImage = UnsplashImage;
        synchronized(this) {
            // Bit 0x1 falls in both masks of executeBindings, so a new image triggers both a
            // reload and a new click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.unsplashImage);
        // The rebind is only scheduled here; the views change in the later executeBindings pass,
        // not during this call.
        super.requestRebind();
    }

    @Override
    public void setImageItem(@Nullable app.gallery.SearchQueryListener ImageItem) {
        this.imageItem = ImageItem;
        synchronized(this) {
            // Bit 0x2 is only in the 0x7 mask, so a new listener rebuilds the click handler
            // without reloading the photo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the same lock as the setters means a setter that
            // runs during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into finals lets the click lambda use the values of this pass,
        // unaffected by later setter calls.
        final com.evnovia.tour.model.UnsplashImage image = unsplashImage;
        final app.gallery.SearchQueryListener listener = imageItem;
        // 0x1 image, 0x2 listener, 0x4 all: the photo is loaded by its url, and a click hands that
        // url to the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is image or all, so dirty 0x2 alone skips the reload. A null image passes a
            // null url to loadImage.
            adapter.BindingAdapters.loadImage(this.imageView, image != null ? image.getImageUrl() : null);
        }
        // Mask 0x7 matches any change. For example, with dirty 0x2 after setImageItem, the
        // listener is rebuilt around the current image. If either value is null, the view ends up
        // with no click listener.
        if ((dirtyFlags & 0x7L) != 0) {
            this.imageView.setOnClickListener(image == null || listener == null ? null
                    : v -> listener.onQueryChanged(image.getImageUrl()));
        }
    }
}
