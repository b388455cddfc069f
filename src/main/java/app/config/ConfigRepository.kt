/*
 * Delegates config loading to the remote source and answers version questions from stored
 * preferences and the installed app's version name.
 */
package app.config

import app.preference.AccountPreference
import util.DeviceUtil

class ConfigRepository(
    private val accountPreference: AccountPreference,
    private val remoteDataSource: ConfigRemoteDataSource,
    private val deviceUtil: DeviceUtil
) {

    suspend fun loadConfig() = remoteDataSource.fetchRemoteConfig()

    val versionCode: Int
        get() = accountPreference.getVersionCode()

    // The installed version is older than the required minimum
    fun isUpdateRequired(minVersion: String) =
        deviceUtil.compareVersions(deviceUtil.getVersionName(), minVersion) == -1

}
