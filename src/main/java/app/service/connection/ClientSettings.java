/*
 * Holds the account, scopes, per-API options and sign-in options that one client connection is set
 * up with. It is built either through the nested Builder or through the full constructor. The
 * constructor wraps the requested scopes read-only and derives allScopes as their union with the
 * scopes of every ScopeHolder in apiOptions. Of the instance fields only sessionId is non-final,
 * so it is the one value that can change after construction. getDefaultAccount falls back to an
 * Account made from two static strings when no account was given.
 */
package app.service.connection;

import android.accounts.Account;
import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import app.strings.StringDecoder;

public final class ClientSettings {

    @Nullable
    public final Account account;
    /**
     * Read-only union of scopes and the scopes held by each apiOptions value; with an empty
     * apiOptions map it has the same members as scopes.
     */
    public final Set<Scope> allScopes;
    public final Set<Scope> scopes;
    /**
     * Never null after construction, because a null argument is replaced by an empty map.
     */
    public final Map<api.ApiOptions<?>, ScopeHolder> apiOptions;
    public final String packageName;
    public final String realClassName;

    @Nullable
    public final View popupView;
    /**
     * Stays null until setSessionId is called, so getSessionId can return null.
     */
    public Integer sessionId;
    public final int gravity;
    public final signin.SignInOptions signInOptions;

    public ClientSettings(@Nullable Account account, @RecentlyNonNull Set<Scope> scopes, @RecentlyNonNull Map<api.ApiOptions<?>, ScopeHolder> apiOptions, int gravity, @Nullable View popupView, @RecentlyNonNull String packageName, @RecentlyNonNull String realClassName, @Nullable signin.SignInOptions signInOptions, boolean unusedFlag) {
        this.account = account;
        // A null set becomes the empty set, so later code can iterate scopes without a null check;
        // otherwise the caller's set is wrapped in a read-only view.
        this.scopes = scopes != null ? Collections.unmodifiableSet(scopes) : Collections.emptySet();
        this.apiOptions = apiOptions != null ? apiOptions : Collections.emptyMap();
        this.popupView = popupView;
        this.gravity = gravity;
        this.packageName = packageName;
        this.realClassName = realClassName;
        // A null argument is replaced by SignInOptions.DEFAULT, so getSignInOptions never returns
        // null.
        this.signInOptions = signInOptions == null ? signin.SignInOptions.DEFAULT : signInOptions;
        // Union of the requested scopes and the scopes of every API
        Set combined = new HashSet(this.scopes);
        ScopeHolder holder;
        // The update clause adds each holder's scopes only after the body has fetched that holder,
        // so every value's scopes are added once. For example, scopes {A} with one holder {B, C}
        // gives {A, B, C}, and a duplicate A in a holder collapses in the set.
        for(Iterator iterator = this.apiOptions.values().iterator(); iterator.hasNext(); combined.addAll(holder.scopes)) {
            holder = (ScopeHolder)iterator.next();
        }

        this.allScopes = Collections.unmodifiableSet(combined);
    }

    @RecentlyNullable
    public Account getAccount() {
        return this.account;
    }

    @RecentlyNonNull
    public Account getDefaultAccount() {
        // Returns the stored account when present; otherwise it builds a new Account on each call,
        // using the two static strings as name and type.
        return this.account != null ? this.account : new Account(encodedDefaults[0].toString(), encodedDefaults[1].toString());
    }

    @RecentlyNonNull
    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @RecentlyNonNull
    public String getPackageName() {
        return this.packageName;
    }

    @RecentlyNonNull
    public Set<Scope> getScopes() {
        return this.scopes;
    }

    @RecentlyNullable
    public final String getRealClassName() {
        return this.realClassName;
    }

    @RecentlyNonNull
    public final signin.SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @RecentlyNullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(@RecentlyNonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Decoded once at class load; index 0 is the default account name and index 1 its type.
     */
    private static String[] encodedDefaults = new String[] { StringDecoder.decode((new String[] { "ScKit-ed33b38a6fbcb10994ca71fbda55c675e679d47c7090f36c0e9299d23b8185c4" })[0]), StringDecoder.decode((new String[] { "ScKit-40caa02c5f9f1a924931443da6c0468d" })[0]) };

    /**
     * Collects the account, scopes, package name and class name for build(). build passes no API
     * options, gravity 0 and no popup view, so the result's allScopes has the same members as its
     * scopes.
     */
    public static final class Builder {

        @Nullable
        public Account account;
        /**
         * Created lazily by addScopes and left null if addScopes is never called; build passes
         * that null on, and the constructor turns it into the empty set.
         */
        public androidx.collection.ArraySet<Scope> scopes;
        public signin.SignInOptions signInOptions = signin.SignInOptions.DEFAULT;
        public String className;
        public String packageName;

        private static String[] encodedBuilderNames;

        @RecentlyNonNull
        public final Builder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @RecentlyNonNull
        public final Builder addScopes(@RecentlyNonNull Collection<Scope> scopes) {
            if(this.scopes == null) {
                this.scopes = new androidx.collection.ArraySet<>();
            }

            // Repeated calls accumulate, and ArraySet keeps a single copy of a scope that is added
            // twice.
            this.scopes.addAll(scopes);
            return this;
        }

        @RecentlyNonNull
        public Builder setPackageName(@RecentlyNonNull String packageName) {
            this.packageName = packageName;
            return this;
        }

        @RecentlyNonNull
        public final Builder setClassName(@RecentlyNonNull String className) {
            this.className = className;
            return this;
        }

        @RecentlyNonNull
        public ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName, this.className, this.signInOptions, false);
        }
    }
}
