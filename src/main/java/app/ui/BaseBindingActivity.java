/*
 * Base activity that inflates a data-binding layout in onCreate and offers optional back-press
 * handling. Subclasses pass a layout resource id, and onCreate calls bindContentView, which stores
 * the binding and makes the activity its lifecycle owner. Calling setupBackPressed registers a
 * BackPressedCallback that runs a supplied action. Without an action it falls back to handleBack,
 * which on a task root opens the declared parent activity with its back stack, and otherwise
 * disables the callback and reruns default dispatch.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingActivity extends AppCompatActivity {
    /**
     * Unset until onCreate, and getBinding throws if it is read before then.
     */
    public ViewDataBinding binding;

    /**
     * Created once by setupBackPressed, and handleBack relies on it being set first.
     */
    private BackPressedCallback backPressedCallback;

    private final int layoutId;

    public BaseBindingActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    // Bridge for calling setupBackPressed with its default argument.
    public static void setupBackPressed$default(BaseBindingActivity activity, Function0 callback, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setupBackPressed");
        }
        // Bit 1 of mask marks the callback as omitted, so null is passed and back presses go to
        // handleBack.
        activity.setupBackPressed((mask & 1) != 0 ? null : callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation, so the stored binding is replaced each
        // time.
        this.bindContentView();
    }

    private final void bindContentView() {
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, this.layoutId);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        this.setBinding(contentBinding);
        // Lets LiveData bound in the layout be observed with this activity's lifecycle.
        this.getBinding().setLifecycleOwner(this);
    }

    public final ViewDataBinding getBinding() {
        ViewDataBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
            return null;
        }
    }

    // At the task root, navigates to the parent activity if one is declared; otherwise falls back to the default back handling.
    protected final void handleBack() {
        OnBackPressedCallback callback = null;
        if (this.isTaskRoot()) {
            Intent intent = NavUtils.getParentActivityIntent(this);
            if (intent != null) {
                // Starts the parent intent together with its parent stack, so Up-style navigation
                // still has somewhere to go when this activity was opened as the task root.
                TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities();
            } else {
                OnBackPressedCallback current = this.backPressedCallback;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                }

                // The callback is disabled before dispatching again, because otherwise
                // onBackPressed would route straight back into this callback.
                current.setEnabled(false);
                this.getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            OnBackPressedCallback current = this.backPressedCallback;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            } else {
                callback = current;
            }

            callback.setEnabled(false);
            this.getOnBackPressedDispatcher().onBackPressed();
        }

    }

    public final void setBinding(ViewDataBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    protected final void setupBackPressed(Function0 callback) {
        // Only the first call's action is kept, and later calls add the same callback object
        // again.
        if (this.backPressedCallback == null) {
            this.backPressedCallback = new BackPressedCallback(callback);
        }

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        BackPressedCallback registered = this.backPressedCallback;
        if (registered == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
            registered = null;
        }

        dispatcher.addCallback(registered);
    }

    public final class BackPressedCallback extends OnBackPressedCallback {
        private final Function0 callback;

        public BackPressedCallback(Function0 callback) {
            super(true);
            this.callback = callback;
        }

        @Override
        public void handleOnBackPressed() {
            Function0 action = this.callback;
            if (action != null) {
                action.invoke();
            } else {
                BaseBindingActivity.this.handleBack();
            }

        }
    }
}
