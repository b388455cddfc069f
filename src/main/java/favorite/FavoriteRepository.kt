package favorite

import android.content.Context

/** The photo picker's favourites store; the DI hands it to PhotoPickerUseCase, which calls nothing on it yet. */
class FavoriteRepository(private val context: Context)
