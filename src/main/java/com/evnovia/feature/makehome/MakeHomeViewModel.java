package com.evnovia.feature.makehome;

import app.ui.BaseViewModel;

import android.net.Uri;

import androidx.lifecycle.E_2;
import androidx.lifecycle.LiveData;

import repository.UserRepository;

import com.evnovia.model.EditorMode;

import f6.Intrinsics;

public final class MakeHomeViewModel extends BaseViewModel {
    private final UserRepository userRepository;

    private final E_2<EditorMode> editorMode;
    private final E_2<Uri> selectedUri;
    private final E_2<S5.n_2> pendingAction;

    public MakeHomeViewModel(UserRepository userRepository) {
        super();
        Intrinsics.f(userRepository, "userRepository");
        this.userRepository = userRepository;

        // The mode starts from the value stored in the repository, which persistMode later writes
        // back.
        editorMode = new E_2(userRepository.getEditorMode());
        selectedUri = new E_2();
        pendingAction = new E_2();

    }

    // The identifier is treated as absent when bit 2 of the mask is set.
    public static void requestMakeHomeDefault(MakeHomeViewModel makeHomeViewModel, Uri uri, String identifier, int mask, Object object) {
        if ((mask & 2) != 0) {
            identifier = null;
        }
        makeHomeViewModel.requestMakeHome(uri, identifier);
    }

    public final LiveData<S5.n_2> getPendingAction() {
        return pendingAction;
    }

    public final LiveData<Uri> getSelectedUri() {
        return selectedUri;
    }

    public final LiveData<EditorMode> getEditorMode() {
        return editorMode;
    }

    /**
     * Identity comparison with the enum constant, so any other result, null included, gives false.
     */
    public final boolean isCalligraphy() {
        return editorMode.e() == EditorMode.CALLIGRAPHY;
    }

    /**
     * The uri must be non-null; identifier may be null and is passed through unchanged.
     */
    public final void requestMakeHome(Uri uri, String identifier) {
        Intrinsics.f(uri, "uri");

        pendingAction.n(new S5.n_2(uri, identifier));
    }

    public final void persistMode() {
        // Nothing is written while the holder has no mode, so a stored mode is never overwritten
        // with null.
        EditorMode editorMode = this.editorMode.e();
        if (editorMode != null) {
            userRepository.setEditorMode(editorMode);
        }
    }

    public final void setSelectedUri(Uri uri) {
        Intrinsics.f(uri, "uri");

        this.selectedUri.n(uri);
    }

    public final void setEditorMode(EditorMode mode) {
        Intrinsics.f(mode, "mode");
        this.editorMode.n(mode);
    }
}
