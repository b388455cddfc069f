package util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Facts about this install: app version and a device id.
 */
class DeviceUtil(private val context: Context) {

    fun getVersionName(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppVersion(): String = getVersionName()

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Compares dotted versions part by part as numbers: -1 when a is older, 1 when newer, else 0.
     * A missing part counts as 0, so "1.2" equals "1.2.0".
     */
    fun compareVersions(a: String, b: String): Int {
        val left = a.split(".").map { it.toIntOrNull() ?: 0 }
        val right = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(left.size, right.size)) {
            val diff = left.getOrElse(i) { 0 }.compareTo(right.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
