/*
 * Wraps one private SharedPreferences file, with typed getters and setters that each read or write
 * one key. The user passes through a Gson instance that has a DateTime adapter. The font id list
 * is stored as a comma-joined string. Every setter uses apply: the value is visible to readers at
 * once and written to disk in the background.
 */
package app.preference

import android.content.Context
import com.evnovia.model.EditorMode
import com.evnovia.tour.model.User
import com.evnovia.tour.network.DateTimeConverter
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import util.DeviceUtil
import java.util.UUID

/**
 * The app's stored account state and settings, kept in one SharedPreferences file. The signed-in
 * User is kept whole as JSON.
 */
class AccountPreference(context: Context, private val deviceUtil: DeviceUtil) {

    /**
     * The file name is fixed, so every instance reads and writes the same file.
     */
    private val preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE)
    /**
     * Any DateTime inside User goes through DateTimeConverter when stored or read back.
     */
    private val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()

    /**
     * Returns null when no user is stored. A stored string that is not valid JSON makes fromJson
     * throw.
     */
    fun getUser(): User? = preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) }

    fun getCurrentUser(): User? = getUser()

    /**
     * Replaces the stored user whole; nothing here updates a single field.
     */
    fun saveUser(user: User) = preferences.edit().putString(KEY_USER, gson.toJson(user)).apply()

    /**
     * The id this install signs in with: the system's id for the device, else a random one, kept
     * once chosen.
     */
    fun getDeviceId(): String = preferences.getString(KEY_DEVICE_ID, null)
        ?: (deviceUtil.getDeviceId()?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()).also {
            // A null or blank system id falls back to a random UUID. Because apply updates memory
            // at once, the next call reads this value back instead of choosing again.
            preferences.edit().putString(KEY_DEVICE_ID, it).apply()
        }

    /**
     * Returns an empty string, not null, when no token has been set.
     */
    fun getNotificationToken(): String = preferences.getString(KEY_NOTIFICATION_TOKEN, "")!!

    fun setNotificationToken(token: String) = preferences.edit().putString(KEY_NOTIFICATION_TOKEN, token).apply()

    fun savePushOn(isOn: Boolean) = preferences.edit().putBoolean(KEY_PUSH_ON, isOn).apply()

    /**
     * Push counts as on until a value is saved.
     */
    fun isPushOn(): Boolean = preferences.getBoolean(KEY_PUSH_ON, true)

    fun saveChristianOn(isOn: Boolean) = preferences.edit().putBoolean(KEY_CHRISTIAN_ON, isOn).apply()

    /**
     * Off until a value is saved.
     */
    fun isChristianOn(): Boolean = preferences.getBoolean(KEY_CHRISTIAN_ON, false)

    // Comma-separated user ids
    fun getUserIds(): String = preferences.getString(KEY_USER_IDS, "")!!

    /**
     * Stored exactly as given; nothing here splits or checks the ids.
     */
    fun setUserIds(ids: String) = preferences.edit().putString(KEY_USER_IDS, ids).apply()

    fun isEnabledFlag(): Boolean = preferences.getBoolean(KEY_ENABLED_FLAG, false)

    // Read and written as one flag through isFirstRun / setNotificationsEnabled.
    fun isFirstRun(): Boolean = preferences.getBoolean(KEY_SYNC_ENABLED, false)

    fun setNotificationsEnabled(enabled: Boolean) = preferences.edit().putBoolean(KEY_SYNC_ENABLED, enabled).apply()

    fun isConnected(): Boolean = preferences.getBoolean(KEY_CONNECTED, false)

    fun getPreferredCount(): Int = preferences.getInt(KEY_COUNT, 0)

    fun setRefreshInterval(count: Int) = preferences.edit().putInt(KEY_COUNT, count).apply()

    /**
     * Defaults to CALLIGRAPHY. valueOf throws IllegalArgumentException if the stored name matches
     * no EditorMode constant.
     */
    fun getEditorMode(): EditorMode =
        EditorMode.valueOf(preferences.getString(KEY_EDITOR_MODE, EditorMode.CALLIGRAPHY.name)!!)

    fun setEditorMode(editorMode: EditorMode) = preferences.edit().putString(KEY_EDITOR_MODE, editorMode.name).apply()

    /**
     * Returns 0 until a value is set.
     */
    fun getLastSync(): Long = preferences.getLong(KEY_LAST_SYNC, 0L)

    fun setLastSync(millis: Long) = preferences.edit().putLong(KEY_LAST_SYNC, millis).apply()

    fun getTokenExpiry(): Long = preferences.getLong(KEY_TOKEN_EXPIRY, 0L)

    /**
     * Stored as given, in milliseconds as the parameter name says; nothing here checks the range.
     */
    fun setTokenExpiry(millis: Long) = preferences.edit().putLong(KEY_TOKEN_EXPIRY, millis).apply()

    fun setPostSaveDays(days: Int) = preferences.edit().putInt(KEY_POST_SAVE_DAYS, days).apply()

    fun getVersionCode(): Int = preferences.getInt(KEY_VERSION_CODE, 0)

    // The column count of the calligraphy picker, 3 until one is chosen
    fun getValue(): Int = preferences.getInt(KEY_VALUE, 3)

    fun setValue(value: Int) = preferences.edit().putInt(KEY_VALUE, value).apply()

    // Ids of the downloaded fonts, in download order
    fun getFontIds(): List<String> =
        preferences.getString(KEY_FONT_IDS, "")!!.split(",").filter { it.isNotEmpty() }

    /**
     * Ids must not contain commas. ["a","b"] is stored as "a,b" and read back as [a, b]. An empty
     * list is stored as "", whose single empty piece the getter filters out.
     */
    fun setFontIds(ids: List<String>) = preferences.edit().putString(KEY_FONT_IDS, ids.joinToString(",")).apply()

    /**
     * These strings are the keys in the file; renaming one leaves the value stored under the old
     * key unread.
     */
    private companion object {
        const val KEY_USER = "user"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_NOTIFICATION_TOKEN = "notification_token"
        const val KEY_PUSH_ON = "push_on"
        const val KEY_CHRISTIAN_ON = "christian_on"
        const val KEY_USER_IDS = "user_ids"
        const val KEY_ENABLED_FLAG = "enabled_flag"
        const val KEY_SYNC_ENABLED = "sync_enabled"
        const val KEY_CONNECTED = "connected"
        const val KEY_COUNT = "count"
        const val KEY_EDITOR_MODE = "editor_mode"
        const val KEY_LAST_SYNC = "last_sync"
        const val KEY_TOKEN_EXPIRY = "token_expiry"
        const val KEY_POST_SAVE_DAYS = "post_save_days"
        const val KEY_VERSION_CODE = "version_code"
        const val KEY_VALUE = "value"
        const val KEY_FONT_IDS = "font_ids"
    }
}
