package util

import android.os.Build

/**
 * Builds the User-Agent the API client and the web view send: app version, then the device and
 * Android version.
 */
class NetworkUtil(private val deviceUtil: DeviceUtil) {

    fun getUserAgent(isWebView: Boolean = false): String {
        val agent = "app/${deviceUtil.getVersionName()} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
        // The web view keeps the system agent in front and appends the app's.
        return if (isWebView) "${System.getProperty("http.agent").orEmpty()} $agent".trim() else agent
    }
}
