/*
 * Downloads the remote config, saves its postSaveDays into account preferences, and hands the
 * config back as a Result.
 */
package app.config

import com.evnovia.tour.model.Config
import app.network.ApiService
import app.network.ApiCallHelper.call as safeApiCall
import app.preference.AccountPreference

class ConfigRemoteDataSource(
    private val api: ApiService,
    private val accountPreference: AccountPreference
) {

    suspend fun fetchRemoteConfig(): Result<Config> = safeApiCall {
        api.getConfig().config.apply {
            // apply returns the config itself, so saving the value is only a side effect of the
            // fetch.
            accountPreference.setPostSaveDays(postSaveDays)
        }
    }

}
