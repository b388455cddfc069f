/*
 * Stores a SavedStateOwner on a view as a tag under SAVED_STATE_OWNER_TAG, replacing any earlier
 * owner; passing null clears it.
 */
package app.savedstate;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewTreeSavedStateOwners {

    public static final void set(View view, SavedStateOwner savedStateOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(SavedStateTagIds.SAVED_STATE_OWNER_TAG, savedStateOwner);
    }
}
