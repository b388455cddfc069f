/*
 * Fills one notification row from a Notification and a view model. The two setters and the
 * observed current-time LiveData each set a dirty bit. On every pass, executeBindings highlights
 * the background when the notification was updated after the view model's current time. When the
 * notification changed or everything is invalid, it also chooses the title's visibility and which
 * image views show the video thumbnail, a single image or the first two of several images. Branch
 * bits are OR-ed into the local copy of the flags so that later blocks know which branch was
 * taken.
 */
package app.binding;

import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evnovia.tour.feature.notification.NotificationViewModel;
import com.evnovia.tour.model.Notification;

import java.util.List;

import org.joda.time.DateTime;

import adapter.BindingAdapters;

public class NotificationItemBindingImpl extends NotificationItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 7 to 9 are found by ID, and the bound views fill slots up to 6. That gives ten slots,
    // with the root at 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.evnovia.R.id.notificationLayout, 7);
    sViewsWithIds.put(com.evnovia.R.id.bodyText, 8);
    sViewsWithIds.put(com.evnovia.R.id.thumbnailContainer, 9);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

  private final android.widget.FrameLayout frameLayout;

  private final ImageView imageView;

  /**
   * Bits: 0x1 is the current-time LiveData, 0x2 the notification, 0x4 the view model and 0x8 a
   * full invalidation. Higher bits record branch choices made inside executeBindings.
   */
  private long dirtyFlags = -1L;

  public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which holds the current-time LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[7]
        , (FrameLayout) bindings[9]
        );
    this.titleText.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.frameLayout = (FrameLayout) bindings[3];
    this.frameLayout.setTag(null);
    this.imageView = (ImageView) bindings[6];
    this.imageView.setTag(null);
    this.leftIcon.setTag(null);
    this.middleIcon.setTag(null);
    this.rightIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLiveData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLiveData(LiveData LiveData, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setNotification(@Nullable Notification Notification) {
    this.mNotification = Notification;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.notification);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable NotificationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Notification notification = mNotification;
    NotificationViewModel viewModel = mViewModel;
    int backgroundColor = 0;
    boolean hasVideo = false;
    String videoUrl = null;
    List<String> imageUrls = null;
    Boolean titleHidden = null;
    boolean titleHiddenIsNull = false;
    boolean multipleImages = false;
    int singleImageVisibility = 0;
    int multipleImagesVisibility = 0;
    String firstImageUrl = null;
    String secondImageUrl = null;
    int titleVisibility = 0;
    String rightIconUrl = null;

    // Mask 0xf covers every input, so any change recomputes the background. The row contents are
    // recomputed only under 0xa, the notification and full-invalidation bits.
    if ((dirtyFlags & 0xfL) != 0) {
        DateTime updatedAt = (notification != null) ? notification.getUpdatedAt() : null;

        LiveData<DateTime> currentTimeLiveData = null;
        if (viewModel != null) {
            currentTimeLiveData = viewModel.getCurrentTime();
        }
        // Registering on every pass moves the observer to the view model's current LiveData, or
        // drops it when there is none. A later time change then comes back through onFieldChange
        // as bit 0x1.
        updateLiveDataRegistration(0, currentTimeLiveData);

        DateTime currentTime = null;
        if (currentTimeLiveData != null) {
            currentTime = currentTimeLiveData.getValue();
        }

        boolean ruleApplies = false;
        // If either time is missing the row is not highlighted, e.g. a view model with no current
        // time yet gives a white background.
        if (updatedAt != null && currentTime != null) {
            // A row updated after the previous visit is new.
            ruleApplies = updatedAt.isAfter(currentTime);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            if (ruleApplies) { dirtyFlags |= 0x20L; } else { dirtyFlags |= 0x10L; }
        }
        // background color depends on whether the notification is new since the previous visit
        backgroundColor = getColorFromResource(rootLayout2, ruleApplies ? com.evnovia.R.color.bg_highlight : com.evnovia.R.color.white);

        if ((dirtyFlags & 0xaL) != 0) {
            if (notification != null) {
                videoUrl = notification.getRightImageUrl();
                imageUrls = notification.getLeftImageUrls();
                titleHidden = notification.isFollowing();
            }
            hasVideo = videoUrl != null;
            // The follow-back title ends up GONE when isFollowing is null or true; only an explicit false
            // shows it.
            titleHiddenIsNull = titleHidden == null;

            if ((dirtyFlags & 0xaL) != 0) {
                if (titleHiddenIsNull) { dirtyFlags |= 0x80L; } else { dirtyFlags |= 0x40L; }
            }

            // Example: three URLs give imageCount 3, so the left icon is GONE and the middle icon
            // and frame are VISIBLE. One URL reverses that. An empty or null list makes all three
            // GONE.
            int imageCount = 0;
            if (imageUrls != null) {
                imageCount = imageUrls.size();
                firstImageUrl = (imageCount > 0) ? imageUrls.get(0) : null;
            }
            boolean singleImage = imageCount == 1;
            multipleImages = imageCount > 1;

            if ((dirtyFlags & 0xaL) != 0) {
                if (singleImage) { dirtyFlags |= 0x2000L; } else { dirtyFlags |= 0x1000L; }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                // 0xa00 includes 0x800, which lets the second URL be read below. 0x500 leaves that
                // bit unset, so get(1) is never reached with fewer than two URLs.
                if (multipleImages) { dirtyFlags |= 0xa00L; } else { dirtyFlags |= 0x500L; }
            }

            singleImageVisibility = singleImage ? View.VISIBLE : View.GONE;
            multipleImagesVisibility = multipleImages ? View.VISIBLE : View.GONE;
        }
    }

    // the second image is only read when there is more than one image
    if ((dirtyFlags & 0x800L) != 0) {
        if (imageUrls != null) {
            secondImageUrl = imageUrls.get(1);
        }
    }

    if ((dirtyFlags & 0x40L) != 0) {
        // Reached only when isFollowing is non-null.
        boolean hideTitle = safeUnbox(titleHidden);
        if ((dirtyFlags & 0x40L) != 0) {
            if (hideTitle) { dirtyFlags |= 0x8000L; } else { dirtyFlags |= 0x4000L; }
        }
        titleVisibility = hideTitle ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0xaL) != 0) {
        if (titleHiddenIsNull) {
            titleVisibility = View.GONE;
        }
        // The right icon gets the second URL only when there are two or more images, otherwise
        // null.
        rightIconUrl = multipleImages ? secondImageUrl : null;
    }

    // Views are written only when the notification changed or everything was invalidated. A change
    // in time alone updates just the background.
    if ((dirtyFlags & 0xaL) != 0) {
        this.titleText.setVisibility(titleVisibility);
        this.frameLayout.setVisibility(multipleImagesVisibility);
        // The thumbnail view gets the right-image URL, along with whether that URL is non-null.
        BindingAdapters.loadThumbnail(this.imageView, videoUrl);
        BindingAdapters.setVisible(this.imageView, hasVideo);
        BindingAdapters.loadImage(this.leftIcon, firstImageUrl);
        this.leftIcon.setVisibility(singleImageVisibility);
        BindingAdapters.loadImage(this.middleIcon, firstImageUrl);
        this.middleIcon.setVisibility(multipleImagesVisibility);
        BindingAdapters.loadImage(this.rightIcon, rightIconUrl);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        BindingAdapters.setBackgroundColor(this.rootLayout2, backgroundColor);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.notification == variableId) {
            setNotification((Notification) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
