@file:JvmName("ViewUtils")

package app.util

fun String.Companion.empty(): String = ""

// r4-detail (comments): delivers an Rx stream's items on the main thread
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.mainThread(): io.reactivex.rxjava3.core.Observable<T> =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
