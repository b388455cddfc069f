/*
 * Gathers small helpers that screens call from Kotlin as extension functions or from Java as
 * ViewUtils statics. Most of the Kotlin extensions forward to the matching ViewUtils method, so
 * both languages share one body. The rest stand alone: Rx scheduler shortcuts, a one-shot LiveData
 * observer, a keyboard hider, an image permission gate, relative time text and a store page
 * opener.
 */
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

/**
 * Work subscribes on the io pool and results arrive on the main thread; the Single and Completable
 * forms below do the same.
 */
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

    // Joins the non-null parts with spaces into one string, so name "open", no bundle and screen
    // "Home" become "open Home". JvmOverloads gives Java the shorter forms.
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, name: String, bundle: Bundle? = null, screen: String? = null) =
        Analytics.logEvent(context, listOfNotNull(name, bundle?.toString(), screen).joinToString(" "))

    // Takes the same path as logEvent, so screen views and events reach Analytics alike.
    @JvmStatic
    @JvmOverloads
    fun logScreenView(context: Context, name: String, bundle: Bundle? = null, screen: String? = null) =
        logEvent(context, name, bundle, screen)

    @JvmStatic
    fun showToast(context: Context, message: String?) =
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showToast(fragment: Fragment, message: String?) = showToast(fragment.requireContext(), message)

    // Multiplies by the display density and rounds to the nearest pixel, so 16 dp at density 2.625
    // gives 42.0, which is 42, and 10 dp at 1.5 gives 15.
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)
}

// photo picker (r4-picker)
fun <T> androidx.lifecycle.LiveData<T>.observeOnce(action: (T) -> Unit) {
    // observeForever needs no lifecycle owner. The observer removes itself before running the
    // action, so the action sees only the first value delivered, which may be a value the LiveData
    // already holds.
    observeForever(object : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            action(value)
        }
    })
}

fun android.view.View.onClick(action: (android.view.View) -> Unit) = setOnClickListener(action)
// r4-profile (profile edit, notifications): keyboard, storage permission, notification time.
fun android.app.Activity.hideKeyboard(view: android.view.View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

// Runs the block when the image read permission is held; otherwise asks for it under requestCode.
fun android.app.Activity.precheckPermission(requestCode: Int, onGranted: () -> Unit) {
    // From API 33, image reads need READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
    val permission = if (android.os.Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES
    else android.Manifest.permission.READ_EXTERNAL_STORAGE
    if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
        onGranted()
    } else {
        // The answer comes back to the activity's onRequestPermissionsResult under requestCode. On
        // this path onGranted is not run here.
        androidx.core.app.ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }
}

// "5 minutes ago", "2 days ago" and so on.
fun formatTime(dateTime: org.joda.time.DateTime): String =
    android.text.format.DateUtils.getRelativeTimeSpanString(dateTime.millis).toString()

// r4-detail (comments): delivers an Rx stream's items on the main thread
fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.mainThread(): io.reactivex.rxjava3.core.Observable<T> =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

// feed (r4-feed): the store page of this app, for the update prompts
fun openStorePage(context: Context) {
    // NEW_TASK lets a context that is not an activity start the store page.
    context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("market://details?id=${context.packageName}"))
        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
}
