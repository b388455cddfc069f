package feature

import androidx.fragment.app.FragmentActivity
import com.evnovia.R
import com.evnovia.feature.photoPicker.PhotoPickerFragment

/**
 * Opens the full-screen preview over the picker's grid; back closes it.
 */
class PhotoPickerNavigator {

    fun openPreview(activity: FragmentActivity, focusKey: String, showOnlySelected: Boolean) {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, PhotoPickerFragment.newInstance(focusKey, showOnlySelected))
            .addToBackStack(null)
            .commit()
    }
}
