/*
 * Holds the view-tag key under which a SavedStateOwner is stored on a view.
 */
package app.savedstate;

import com.evnovia.R;

public abstract class SavedStateTagIds {

    public static final int SAVED_STATE_OWNER_TAG = R.id.view_saved_state_owner_tag_id;
}
