/*
 * Holds settings for an API client: account, requested scopes, sign-in options, the real client
 * package and class names, and a mutable session id. The constructor replaces null scopes and null
 * extra options with empty collections, so those getters never return null. Builder gathers
 * account, scopes and client names and always passes a null extra-options map, popup gravity 0 and
 * no popup view. allRequiredScopes starts as a separate copy of scopes.
 */
package app.gms;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    private final Account account;
    private final Set allRequiredScopes;
    private final SignInOptions attributionOptions;
    private final String realClientClassName;
    private final String realClientPackageName;
    private final Map extraOptions;
    private final View popupView;
    private final int popupGravity;
    private final Set scopes;
    /**
     * The only field that changes after construction; null until setSessionId, and null may be set
     * again.
     */
    private Integer sessionId;

    public ClientSettings(Account account, Set scopes, Map extraOptions, int popupGravity, View popupView, String realClientPackageName, String realClientClassName, SignInOptions attributionOptions, boolean flag) {
        this.account = account;
        Set scopeSet;
        if (scopes == null) {
            scopeSet = Collections.emptySet();
        } else {
            // unmodifiableSet wraps rather than copies, so later changes to the caller's set, such
            // as a Builder's ArraySet after build, still show through getScopes.
            scopeSet = Collections.unmodifiableSet(scopes);
        }

        this.scopes = scopeSet;
        Map options;
        if (extraOptions == null) {
            options = Collections.emptyMap();
        } else {
            // A non-null map is kept by reference without wrapping, unlike scopes.
            options = extraOptions;
        }

        this.extraOptions = options;
        this.popupView = popupView;
        this.popupGravity = popupGravity;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        if (attributionOptions == null) {
            // Null is replaced by the same preset the Builder starts with.
            attributionOptions = SignInOptions.zaa;
        }

        this.attributionOptions = attributionOptions;
        // This HashSet copy is detached from the caller's set before it is wrapped, unlike the
        // scopes field.
        HashSet requiredScopes = new HashSet(this.scopes);
        Iterator iterator = options.values().iterator();
        // Any extra option aborts construction.
        if (iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            throw null;
        } else {
            this.allRequiredScopes = Collections.unmodifiableSet(requiredScopes);
        }
    }

    public final SignInOptions getAttributionOptions() {
        return this.attributionOptions;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public Account getAccount() {
        return this.account;
    }

    /**
     * Never returns null: without an account it builds a new placeholder Account named "<<default
     * account>>" of type "com.google" on every call.
     */
    public Account getAccountOrDefault() {
        Account current = this.account;
        Account result;
        if (current != null) {
            result = current;
        } else {
            result = new Account("<<default account>>", "com.google");
        }

        return result;
    }

    public Set getAllRequiredScopes() {
        return this.allRequiredScopes;
    }

    public final String getRealClientClassName() {
        return this.realClientClassName;
    }

    public String getRealClientPackageName() {
        return this.realClientPackageName;
    }

    public Set getScopes() {
        return this.scopes;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public static final class Builder {
        private final SignInOptions attributionOptions;
        private Account account;
        private String realClientClassName;
        private String realClientPackageName;
        private ArraySet scopes;

        /**
         * Starts with SignInOptions.zaa, the same value the constructor substitutes for null.
         */
        public Builder() {
            this.attributionOptions = SignInOptions.zaa;
        }

        /**
         * The ArraySet is created on first use, so when addScopes is never called scopes stays
         * null and build yields an empty scope set; duplicate scopes collapse.
         */
        public final Builder addScopes(Collection collection) {
            if (this.scopes == null) {
                this.scopes = new ArraySet();
            }

            this.scopes.addAll(collection);
            return this;
        }

        public ClientSettings build() {
            // The extra-options map is null here, so the constructor's extra-option branch is
            // never reached through the Builder.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.realClientPackageName, this.realClientClassName, attributionOptions,
                    false);
        }

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public final Builder setRealClientClassName(String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }

        public Builder setRealClientPackageName(String realClientPackageName) {
            this.realClientPackageName = realClientPackageName;
            return this;
        }
    }
}
