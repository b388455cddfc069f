package app.util

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.evnovia.analytics.Analytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.roundToInt

fun String.Companion.empty(): String = ""

fun Context.dpToPx(dp: Int): Int = ViewUtils.dpToPx(this, dp)

fun Context.screenWidth(): Int = ViewUtils.screenWidth(this)

fun Context.logEvent(name: String, bundle: Bundle? = null, screenName: String? = null) =
    ViewUtils.logEvent(this, name, bundle, screenName)

fun Fragment.logEvent(name: String, bundle: Bundle? = null, screenName: String? = null) =
    ViewUtils.logEvent(requireContext(), name, bundle, screenName)

fun <T : Any> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** The small view helpers the screens call as ViewUtils.x (Java and Kotlin) or import from app.util. */
object ViewUtils {

    @JvmStatic
    fun empty(companion: String.Companion): String = ""

    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, name: String, bundle: Bundle? = null, screen: String? = null) =
        Analytics.logEvent(context, listOfNotNull(name, bundle?.toString(), screen).joinToString(" "))

    @JvmStatic
    @JvmOverloads
    fun logScreenView(context: Context, name: String, bundle: Bundle? = null, screen: String? = null) =
        logEvent(context, name, bundle, screen)

    @JvmStatic
    fun showToast(context: Context, message: String?) =
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) = showToast(fragment.requireContext(), message)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)
}
