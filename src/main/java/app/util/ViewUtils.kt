@file:JvmName("ViewUtils")

package app.util

fun String.Companion.empty(): String = ""

// photo picker (r4-picker)
fun <T> androidx.lifecycle.LiveData<T>.observeOnce(action: (T) -> Unit) {
    observeForever(object : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            action(value)
        }
    })
}

fun android.view.View.onClick(action: (android.view.View) -> Unit) = setOnClickListener(action)
