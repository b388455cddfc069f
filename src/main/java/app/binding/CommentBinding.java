/*
 * Binds the comments screen. executeBindings turns the view model's comment text into the input
 * field's text, and its comment count into a formatted string plus the visibility of the list and
 * a second TextView. Edits flow back through textAttrChanged into the comment text. Setters and
 * LiveData changes only set bits and request a rebind, and executeBindings touches just the views
 * those bits cover. Listeners and the send icon are wired only on the pass that follows
 * invalidateAll.
 */
package app.binding;

import androidx.annotation.Nullable;
import com.evnovia.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.comment.CommentsActivity;
import adapter.BindingAdapters;
import app.ui.util.TextViewBindings;
import com.evnovia.tour.feature.comment.CommentsViewModel;

/**
 * Binds the comments screen to a CommentsViewModel and a CommentsActivity host. LiveData slot 0 is
 * the comment text and slot 1 is the comment count. Clicks arrive through onClick with the
 * source id given to each ClickHandler.
 */
public class CommentBinding extends CommentsBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the input bar has a fixed index, 7, in the eight-slot array; the other seven views
        // are read through the constructor's casts.
        sViewsWithIds.put(com.evnovia.R.id.inputBar, 7);
    }

    private final AppCompatImageView avatar;

    private final View.OnClickListener callback1;

    private final View.OnClickListener callback2;

    private final TextView commentText;

    /**
     * Bit 4 marks a host change; host is read only inside onClick, so no mask in executeBindings
     * includes it and no view update depends on it.
     */
    private long mDirtyFlags;

    private final ConstraintLayout root;

    /**
     * Set once in the constructor and handed to setTextWatcher on the first binding pass.
     */
    private InverseBindingListener textAttrChanged;

    public CommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[2], (TextView) bindings[1], (EditText) bindings[5], (LinearLayout) bindings[7], (RecyclerView) bindings[3]);
        // Writes the edited text back into the view model (two-way binding).
        this.textAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the view model at edit time; if it or its comment-text LiveData is null,
                // the edit is not stored anywhere.
                String textString = TextViewBindings.getTextString(CommentBinding.this.inputField);
                CommentsViewModel vm = CommentBinding.this.viewModel;
                if (vm != null) {
                    MutableLiveData commentText = vm.getCommentText();
                    if (commentText != null) {
                        // When slot 0 is registered on this LiveData, storing the text sets bit 1
                        // and queues a pass that writes the same string back to inputField.
                        commentText.setValue(textString);
                    }
                }
            }
        };
        // -1 is replaced by bit 16 when invalidateAll runs at the end of the constructor, so the
        // first pass does the one-time wiring.
        this.mDirtyFlags = -1L;
        this.avatarButton.setTag(null);
        this.emptyText.setTag(null);
        this.inputField.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // This TextView's visibility follows a zero count, while the count string itself goes into
        // emptyText.
        this.commentText = (TextView) bindings[4];
        this.commentText.setTag(null);
        this.avatar = (AppCompatImageView) bindings[6];
        this.avatar.setTag(null);
        this.commentList.setTag(null);
        setRootTag(root);
        // Source id 1 routes to host.dismiss() and id 2 to submitComment in onClick, so these
        // ids must stay in step with those branches.
        this.callback2 = new ClickHandler(this, 2);
        this.callback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * A whole-value change (fieldId 0) of the count sets bit 2; other field ids are ignored and
     * report no change.
     */
    private boolean onChangeCountData(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * A whole-value change of the text sets bit 1, which falls only in mask 25 and so rebinds only
     * the input field.
     */
    private boolean onChangeTextData(MutableLiveData<String> textData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else {
                return onChangeCountData((LiveData<Integer>) variable, fieldId);
            }
        }
        return onChangeTextData((MutableLiveData<String>) variable, fieldId);
    }

    @Override
    public void setHost(CommentsActivity host) {
        this.host = host;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CommentsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                CommentsViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.submitComment();
                }
            }
        } else if (this.host != null) {
            this.host.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing under the lock means a change during the pass starts a new pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = null;
        CommentsViewModel vm = this.viewModel;
        Integer count = null;
        boolean countIsNull = false;
        int listVisibility = 0;
        int emptyVisibility = 0;
        // Bit 1: comment text, bit 2: comment count, bit 8: view model, bit 16: initial binding.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> textData = null;
                if (vm != null) {
                    textData = vm.getCommentText();
                }
                updateLiveDataRegistration(0, textData);
                if (textData != null) {
                    // A null model or LiveData leaves text null, and null is still written to the
                    // input field below.
                    text = (String) textData.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<Integer> countData = null;
                if (vm != null) {
                    countData = vm.getCommentsCount();
                }
                updateLiveDataRegistration(1, countData);
                if (countData != null) {
                    count = (Integer) countData.getValue();
                }
                countIsNull = count == null;
                // safeUnbox maps a null count to 0, so a null count is treated like zero for
                // visibility.
                int countValue = ViewDataBinding.safeUnbox(count);
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= countIsNull ? 256L : 128L;
                }
                // Example: count 3 gives list VISIBLE (0) and commentText GONE (8); count 0 or
                // null gives the reverse; a negative count hides both.
                boolean countGreaterThanZero = countValue > 0;
                boolean countIsZero = countValue == 0;
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= countGreaterThanZero ? 64L : 32L;
                }
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags |= countIsZero ? 1024L : 512L;
                }
                listVisibility = countGreaterThanZero ? 0 : 8;
                emptyVisibility = countIsZero ? 0 : 8;
            }
        }
        String s = null;
        if ((dirtyFlags & 26) != 0) {
            // The null check avoids calling intValue on a null count; a count of 5 formats
            // comment_count with 5.
            int shownCount = countIsNull ? 0 : count.intValue();
            s = emptyText.getResources().getString(com.evnovia.R.string.comment_count, Integer.valueOf(shownCount));
        }
        // Listeners and the send drawable depend on no variable, so they are set only on the
        // invalidateAll pass.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setOnClick(this.avatarButton, this.callback1, null);
            // Registers textAttrChanged so user edits reach the view model.
            TextViewBindings.setTextWatcher(this.inputField, null, null, null, this.textAttrChanged);
            BindingAdapters.setImageDrawable(this.avatar, AppCompatResources.getDrawable(this.avatar.getContext(), com.evnovia.R.drawable.ic_send));
            BindingAdapters.setOnClick(this.avatar, this.callback2, null);
        }
        if ((dirtyFlags & 26) != 0) {
            // All three updates follow mask 26, so a text-only change never touches them.
            TextViewBindings.setTextIfChanged(this.emptyText, s);
            this.commentText.setVisibility(emptyVisibility);
            this.commentList.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindings.setTextIfChanged(this.inputField, text);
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
            // Bit 16 lies in masks 25 and 26 and in the wiring mask, so a full pass rebinds every
            // view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((CommentsActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CommentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
