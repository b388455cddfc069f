/*
 * Holds make-home screen state as three LiveData values: an editor mode seeded from the user
 * repository, a selected image Uri, and a pending (Uri, identifier) request. Observers read the
 * read-only getters, while callers push changes through the setters and requestMakeHome. The
 * chosen mode is only written back to the repository when persistMode is called.
 */
package com.evnovia.feature.makehome;

import app.ui.BaseViewModel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.account.UserRepository2;

import com.evnovia.model.EditorMode;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MakeHomeViewModel extends BaseViewModel {
    private final UserRepository2 userRepository;

    private final MutableLiveData<EditorMode> editorMode;
    private final MutableLiveData<Uri> selectedUri;
    private final MutableLiveData<Pair> pendingAction;

    public MakeHomeViewModel(UserRepository2 userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        // The repository is read once here, so later repository changes do not reach this LiveData
        // until setEditorMode is called.
        editorMode = new MutableLiveData(userRepository.getEditorMode());
        selectedUri = new MutableLiveData();
        pendingAction = new MutableLiveData();

    }

    // The identifier is treated as absent when bit 2 of the mask is set.
    public static void requestMakeHomeDefault(MakeHomeViewModel makeHomeViewModel, Uri uri, String identifier, int mask, Object object) {
        // Example: with mask 2 or 3 the passed identifier is dropped and requestMakeHome posts
        // (uri, null); with mask 0 or 1 it is kept. The trailing object is never read.
        if ((mask & 2) != 0) {
            identifier = null;
        }
        makeHomeViewModel.requestMakeHome(uri, identifier);
    }

    public final LiveData<Pair> getPendingAction() {
        return pendingAction;
    }

    public final LiveData<Uri> getSelectedUri() {
        return selectedUri;
    }

    public final LiveData<EditorMode> getEditorMode() {
        return editorMode;
    }

    public final boolean isCalligraphy() {
        // Returns false while no mode value has been set.
        return editorMode.getValue() == EditorMode.CALLIGRAPHY;
    }

    public final void requestMakeHome(Uri uri, String identifier) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        // LiveData.setValue must run on the main thread, and each call replaces the previous
        // pending pair for observers.
        pendingAction.setValue(new Pair(uri, identifier));
    }

    public final void persistMode() {
        EditorMode editorMode = this.editorMode.getValue();
        // Skips the write when the LiveData holds no mode, for example when the repository
        // supplied null at construction.
        if (editorMode != null) {
            userRepository.setEditorMode(editorMode);
        }
    }

    public final void setSelectedUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");

        this.selectedUri.setValue(uri);
    }

    public final void setEditorMode(EditorMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.editorMode.setValue(mode);
    }
}
