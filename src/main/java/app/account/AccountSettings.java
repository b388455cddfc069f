/*
 * Wraps an AccountPreference store and gives typed access to it. The list of user ids is kept as
 * one comma-joined string: reads split it into a set, and each add or remove rewrites the whole
 * string. Times are stored as epoch milliseconds and turned into Joda DateTime values on both read
 * and write. The user name and user id fall back to an empty string from ViewUtils when there is
 * no stored user.
 */
package app.account;

import android.content.Context;

import com.evnovia.model.EditorMode;
import com.evnovia.tour.model.User;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

import app.preference.AccountPreference;

import app.util.ViewUtils;

public final class AccountSettings {
    private final AccountPreference accountPreference;
    private final Context context;

    public AccountSettings(AccountPreference accountPreference, Context context) {
        Intrinsics.checkNotNullParameter(accountPreference, "accountPreference");
        Intrinsics.checkNotNullParameter(context, "context");
        this.accountPreference = accountPreference;
        this.context = context;
    }

    public final Set<String> getUserIds() {
        // Splits on every comma (case-sensitive, no limit) and removes duplicates, so a stored
        // "a,b,a" reads back as {"a", "b"}.
        return CollectionsKt.toSet((Iterable) StringsKt.split(this.accountPreference.getUserIds(), new String[]{","}, false, 0));
    }

    public final boolean isEnabledFlag() {
        return this.accountPreference.isEnabledFlag();
    }

    public final int getPreferredCount() {
        return this.accountPreference.getPreferredCount();
    }

    public final EditorMode getEditorMode() {
        return this.accountPreference.getEditorMode();
    }

    public final DateTime getLastSync() {
        // The stored value is read as epoch milliseconds, the same form setLastSync writes with
        // getMillis().
        return new DateTime(this.accountPreference.getLastSync());
    }

    public final User getUser() {
        return this.accountPreference.getUser();
    }

    /**
     * Gives the stored user's name, or an empty string when there is no user or the name is null,
     * so callers never get null.
     */
    public final String getUserName() {
        User user = this.accountPreference.getUser();
        String name;
        if (user != null) {
            name = user.getName();
            if (name != null) {
                return name;
            }
        }
        name = ViewUtils.empty(StringCompanionObject.INSTANCE);
        return name;
    }

    public final String getUserEmail() {
        User user = this.accountPreference.getUser();
        String email;
        if (user != null) {
            // Callers compare this with user ids (own comments, own profile), so it is the id.
            email = user.getId();
            if (email != null) {
                return email;
            }
        }
        // Used when there is no user.
        email = ViewUtils.empty(StringCompanionObject.INSTANCE);
        return email;
    }

    public final DateTime getTokenExpiry() {
        return new DateTime(this.accountPreference.getTokenExpiry());
    }

    public final boolean isFirstRun() {
        return this.accountPreference.isFirstRun();
    }

    public final boolean isConnected() {
        return this.accountPreference.isConnected();
    }

    public final void removeUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Reads the current set, changes it and writes it back, so two calls that overlap can lose
        // one change.
        Set userIds = CollectionsKt.toMutableSet((Iterable) getUserIds());
        userIds.remove(userId);
        // The limit is -1, so nothing is cut off and "..." is never added. Removing an id that is
        // not present still writes back the same ids.
        accountPreference.setUserIds(CollectionsKt.joinToString((Iterable) userIds, ",", "", "", -1, "...", null));
    }

    public final void addUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Set userIds = CollectionsKt.toMutableSet((Iterable) getUserIds());
        // An id that contains a comma would be split into two ids on the next read.
        userIds.add(userId);
        // The Kotlin set keeps insertion order, so adding "c" to a stored "a,b" writes "a,b,c".
        // Adding an id that is already present leaves the ids unchanged.
        accountPreference.setUserIds(CollectionsKt.joinToString((Iterable) userIds, ",", "", "", -1, "...", null));
    }

    public final void setNotificationsEnabled(boolean flag) {
        this.accountPreference.setNotificationsEnabled(flag);
    }

    public final void setRefreshInterval(int seconds) {
        this.accountPreference.setRefreshInterval(seconds);
    }

    public final void setEditorMode(EditorMode editorMode) {
        Intrinsics.checkNotNullParameter(editorMode, "editorMode");
        this.accountPreference.setEditorMode(editorMode);
    }

    public final void setLastSync(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        // Stores epoch milliseconds, which getLastSync reads back into a DateTime.
        this.accountPreference.setLastSync(dateTime.getMillis());
    }

    public final void setTokenExpiry(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        this.accountPreference.setTokenExpiry(dateTime.getMillis());
    }
}
