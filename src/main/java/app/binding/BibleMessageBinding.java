/*
 * Binds one Bible message row: a BibleMessage fills a content TextView and a reference TextView,
 * and a click on the row layout is passed to a BibleMessageListener. Each setter ORs one bit into
 * dirtyFlags and requests a rebind. The bits are 0x1 for the message, 0x2 for the handler and 0x4
 * for a full rebind. executeBindings copies and clears the flags under the lock, then updates only
 * the views whose bits are set. The click listener is created once in the constructor and attached
 * only on a full rebind. It reads the current handler and message when the click happens.
 */
package app.binding;

import com.evnovia.BR;
import adapter.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.tour.model.BibleMessage;

import app.bible.BibleMessageListener;
import callback.ClickHandler;

public class BibleMessageBinding extends BibleMessageBindingBase implements ClickHandler.ClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex = null;
    // views
    @NonNull
    private final LinearLayout messageLayout;
    @NonNull
    private final TextView referenceView;
    // variables
    @Nullable
    private final View.OnClickListener clickListener;
    // values
    private long dirtyFlags = -1L;
    public BibleMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 3 views into the array. With no id map and no includes, all three
        // come from the layout, and the private constructor casts them by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdToIndex));
    }
    private BibleMessageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                );
        // Clears the binding tag that mapBindings used to find each view; the same is done for the
        // other two views below.
        this.textView.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.referenceView = (TextView) bindings[2];
        this.referenceView.setTag(null);
        setRootTag(view);
        // onClick never reads the id, so the 1 only labels this binding's single listener.
        this.clickListener = new ClickHandler(this, 1);
        // Runs last so that the listener field is already set when a full pass attaches it.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }
    @Override
    public void setMessageHandler(@Nullable BibleMessageListener MessageHandler) {
        this.messageHandler = MessageHandler;
        synchronized (this) {
            // 0x2 is in no mask in executeBindings, so this rebind updates no view; onClick reads
            // the handler when a click happens.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.messageHandler);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable BibleMessage Message) {
        this.message = Message;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variables
        BibleMessage message = this.message;
        String messageContent = null;
        String bookName = null;
        int reference1 = 0;
        int reference2 = 0;
        String reference = null;
        // 0x5 covers a new message (0x1) or a full rebind (0x4). A null message gives chapter and
        // verse 0 and a null book name, so the reference reads "null 0:0". Book John, chapter 3,
        // verse 16 gives "John 3:16".
        if ((dirtyFlags & 0x5L) != 0) {
            reference1 = message != null ? message.getChapter() : 0;
            messageContent = message != null ? message.getContent() : null;
            reference2 = message != null ? message.getVerse() : 0;
            bookName = message != null ? message.getBookName() : null;
            reference = bookName + " " + reference1 + ":" + reference2;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, messageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceView, reference);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because the listener object never changes after
            // construction.
            BindingAdapters.setOnClick(this.messageLayout, this.clickListener, null);
        }
    }
    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        BibleMessageListener messageHandler = this.messageHandler;
        BibleMessage message = this.message;
        // With a null handler the click is dropped. The message is passed as it is, even when
        // null.
        if (messageHandler != null) {
            messageHandler.onMessageSelected(message);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this binding does not declare. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.messageHandler == variableId) {
            setMessageHandler((BibleMessageListener) variable);
        }
        else if (BR.message == variableId) {
            setMessage((BibleMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
