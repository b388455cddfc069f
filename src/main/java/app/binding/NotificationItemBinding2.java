/*
 * Binds a notification section label. setNotification stores the item, sets bit 1 and requests a
 * rebind. executeBindings then picks one of three strings from the item's id and writes it into
 * the TextView: "today" gives notification_today, "week" gives notification_this_week, and any
 * other id, a null id or a null notification gives notification_earlier. Nothing is observed, so
 * only setNotification or invalidateAll refreshes the label.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.util.TextViewBindings;
import com.evnovia.tour.model.Notification;

public class NotificationItemBinding2 extends NotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No fixed-id views: mapBindings puts the FrameLayout root at index 0 and the TextView at
        // index 1 of the two-slot array.
        sViewsWithIds = null;
    }

    private final FrameLayout frame;

    private long mDirtyFlags;

    private final TextView text;

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; neither the Notification nor anything inside it is registered for
        // changes.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.text = (TextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setNotification(Notification notification) {
        this.notification = notification;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Notification notification = this.notification;
        // 3 covers bit 1 (a new notification) and bit 2 (invalidateAll).
        long dateChanged = dirtyFlags & 3;
        boolean week = true;
        boolean today = false;
        String label = null;
        String id = null;
        if (dateChanged != 0) {
            if (notification != null) {
                id = notification.getId();
            }
            // Calling equals on the literal keeps a null id from throwing; a null id is simply not
            // today.
            today = "today".equals(id);

            if (dateChanged != 0) {
                if (today) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        // Bit 4 is set when the label is not "today".
        long notToday = dirtyFlags & 4;
        String otherLabel = null;
        // The week or earlier string is fetched only on this branch, so a today label costs no
        // extra lookup.
        if (notToday != 0) {
            // Example: id "week" keeps week true and yields notification_this_week, while id
            // "other" or null yields notification_earlier.
            if (!"week".equals(id)) {
                week = false;
            }

            if (notToday != 0) {
                if (week) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            otherLabel = this.text.getResources().getString(week ? com.evnovia.R.string.notification_this_week : com.evnovia.R.string.notification_earlier);
        }
        long changed = dirtyFlags & 3;
        if (changed != 0) {
            // When today is true, otherLabel stays null and is not used.
            label = today ? this.text.getResources().getString(com.evnovia.R.string.notification_today) : otherLabel;
        }
        if (changed != 0) {
            TextViewBindings.setTextIfChanged(this.text, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because mask 3 includes it, so the next pass recomputes the
            // label from the current notification.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.notification is accepted; other ids return false.
        boolean variableSet = true;
        if (BR.notification == variableId) {
            setNotification((Notification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
