package app.extra

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads an intent extra of the activity by its key; default when the extra is missing.
 */
class ExtraDelegate<T>(private val key: String, private val default: T? = null) : ReadOnlyProperty<Activity, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        (thisRef.intent.extras?.get(key) ?: default) as T
}
