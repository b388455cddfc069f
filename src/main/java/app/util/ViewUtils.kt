@file:JvmName("ViewUtils")

package app.util

fun String.Companion.empty(): String = ""

// r4-profile (profile edit, notifications): keyboard, storage permission, notification time.
fun android.app.Activity.hideKeyboard(view: android.view.View) {
    (getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

// Runs the block when the image read permission is held; otherwise asks for it under requestCode.
fun android.app.Activity.precheckPermission(requestCode: Int, onGranted: () -> Unit) {
    val permission = if (android.os.Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES
    else android.Manifest.permission.READ_EXTERNAL_STORAGE
    if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
        onGranted()
    } else {
        androidx.core.app.ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }
}

// "5 minutes ago", "2 days ago" and so on.
fun formatTime(dateTime: org.joda.time.DateTime): String =
    android.text.format.DateUtils.getRelativeTimeSpanString(dateTime.millis).toString()

// r4-make (select calli, stock photos): hands the first value of a LiveData to the block, then stops observing.
fun <T> androidx.lifecycle.LifecycleOwner.observeOnce(liveData: androidx.lifecycle.LiveData<T>, block: (T) -> Unit) {
    liveData.observe(this, object : androidx.lifecycle.Observer<T> {
        override fun onChanged(value: T) {
            liveData.removeObserver(this)
            block(value)
        }
    })
}
