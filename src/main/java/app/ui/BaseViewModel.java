/*
 * Base ViewModel that exposes loading, toast, error and visibility state as LiveData and owns
 * RxJava subscriptions. Subclasses add disposables, which are all disposed when the ViewModel is
 * cleared. Toasts and errors are wrapped in SingleEvent, so each is handled once even after
 * re-observation.
 */
package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.ViewUtils;

import com.evnovia.tour.model.ErrorCause;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class BaseViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData loading=new MutableLiveData();

    private final MutableLiveData toastMessage=new MutableLiveData();

    private final MutableLiveData errorEvent=new MutableLiveData();

    /**
     * Starts as true, while the other three have no value until first set.
     */
    private final MutableLiveData visible=new MutableLiveData(true);


    // Bridge for calling showToastMessage with its default argument.
    public static void showToastMessage$default(BaseViewModel viewModel, String message, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToastMessage");
        }
        // Bit 1 of mask means the message was omitted, so it becomes null and then takes the
        // ViewUtils.empty fallback.
        viewModel.showToastMessage((mask & 1) != 0 ? null : message);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops subscriptions tied to this ViewModel, and the CompositeDisposable disposes
        // anything added afterwards right away.
        this.disposables.dispose();
    }

    public final void addDisposable(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.disposables.add(disposable);
    }
    public final LiveData getError() {
        return this.errorEvent;
    }

    public final LiveData getLoading() {
        return this.loading;
    }

    public final LiveData getToast() {
        return this.toastMessage;
    }

    public final void hideLoading() {
        // setValue must be called on the main thread, as with every setter here.
        this.loading.setValue(false);
    }

    public final LiveData getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible.setValue(visible);

    }

    public final void showError(ErrorCause error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.errorEvent.setValue(new SingleEvent(error));

    }

    public final void showLoading() {
        this.loading.setValue(true);

    }

    public final void showToastMessage(String message) {
        // A null message is replaced via ViewUtils.empty, so the event never wraps null.
        this.toastMessage.setValue(new SingleEvent(message == null ? ViewUtils.empty(StringCompanionObject.INSTANCE) : message));
    }
}
