/*
 * A lifecycle owner that also exposes the SavedStateRegistry holding its saved state.
 */
package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SavedStateOwner extends LifecycleOwner {

    SavedStateRegistry getSavedStateRegistry();

}
