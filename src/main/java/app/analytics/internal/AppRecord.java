/*
 * Holds one package's stored measurement metadata as public fields with get and set methods, and
 * tracks in dirty whether any value changed since the last clearDirty call. Every accessor first
 * calls owner.getTaskExecutor().stop() before it reads or writes a field. Each setter compares the
 * old value with the new one and ORs the result into dirty, so storing an unchanged value leaves
 * the flag as it was. Only clearDirty sets dirty back to false, so isDirty and clearDirty let a
 * caller find out whether anything needs writing and then reset the flag. The alias getters near
 * the end read the same fields under other names, so several names can return one value.
 */
package app.analytics.internal;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import app.service.connection.Preconditions;
import app.strings.StringDecoder;

public final class AppRecord {
    /**
     * Holds the encoded warning text that incrementSessionCount logs when the counter wraps; it is
     * decoded once, when the class loads.
     */
    private static String[] keys = {
        StringDecoder.decode("ScKit-d7f4809c51abcd0605a6825b9a7384ceedfa667a14f396d5adc46ce467e4eaf2")
    };
    /**
     * Supplies the task executor checked by every accessor and the logger used for the overflow
     * warning.
     */
    public final MeasurementManager owner;
    /**
     * Set once in the constructor, which rejects null or empty values; it is also passed as the
     * argument of the overflow warning.
     */
    public final String packageName;
    /**
     * Becomes true when any setter stores a value that differs from the current one and stays true
     * until clearDirty. The fields are public, so a direct field write skips this tracking.
     */
    public boolean dirty;
    public String gmpAppId;
    public String appInstanceId;
    public String firebaseInstanceId;
    public long lastMeasurementTime;
    public boolean appUpdated;
    public long lastExperimentTime;
    public String adwordsId;
    public long firstOpenTime;
    public String experimentId;
    public long firstSeenTime;
    public boolean enabled;
    /**
     * The setter stores a copy, but the getter returns the stored list itself, so a caller that
     * changes that list does not set dirty.
     */
    public List<String> userAttributes;
    /**
     * Has three states: null means unset and is kept apart from FALSE by the null-safe comparison
     * in setConsent.
     */
    public Boolean consent;
    public long sessionCount;
    public String googleAppId;
    public long lastScreenTime;
    public long installTime;
    public long lastBundleTime;
    public String appStore;
    public String osVersion;
    public long lastResumeTime;
    public long lastPauseTime;
    public long lastLogTime;
    public long lastEventTime;
    public long lastActivityTime;
    public String installReferrer;
    public long timeZoneOffset;
    public long eventCount;
    public long lastDeepLinkTime;

    /**
     * The checks run before any field is assigned, so a null owner or an empty package leaves no
     * partly built record. A new record starts with dirty false and every other field at zero,
     * null or false.
     */
    public AppRecord(MeasurementManager appContext, String string) {
        Preconditions.checkNotNull(appContext);
        Preconditions.checkNotEmpty(string);
        this.owner = appContext;
        this.packageName = string;
        appContext.getTaskExecutor().stop();
    }

    public final boolean isDirty() {
        this.owner.getTaskExecutor().stop();
        return this.dirty;
    }

    public final String getAppInstanceId() {
        this.owner.getTaskExecutor().stop();
        return this.appInstanceId;
    }

    /**
     * Returns the current id and clears it through setAppInstanceId, so dropping the id is tracked
     * by dirty like any other change.
     */
    public final String takeAppInstanceId() {
        this.owner.getTaskExecutor().stop();
        String string = this.appInstanceId;
        this.setAppInstanceId(null);
        return string;
    }

    public final void setAppInstanceId(String string) {
        this.owner.getTaskExecutor().stop();
        // The OR only adds changes: an equal value never clears a dirty flag left by an earlier
        // change.
        this.dirty |= !BundleFetcher.stringsEqual(this.appInstanceId, string);
        this.appInstanceId = string;
    }

    public final long getLastMeasurementTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastMeasurementTime;
    }

    public final void setLastMeasurementTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastMeasurementTime != l;
        this.lastMeasurementTime = l;
    }

    public final boolean isEnabled() {
        this.owner.getTaskExecutor().stop();
        return this.enabled;
    }

    public final void setEnabled(boolean bl) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.enabled != bl;
        this.enabled = bl;
    }

    public final Boolean getConsent() {
        this.owner.getTaskExecutor().stop();
        return this.consent;
    }

    public final void setConsent(Boolean bl) {
        this.owner.getTaskExecutor().stop();
        boolean bl2 = this.dirty;
        int zero = BundleFetcher.ZERO;
        // Null-safe equality in which two nulls count as equal. For example, current TRUE and new
        // null gives not equal, so dirty is set; current null and new FALSE also gives not equal.
        boolean bl3 = this.consent == null && bl == null || this.consent != null && this.consent.equals(bl);
        this.dirty = bl2 | !bl3;
        this.consent = bl;
    }

    public final List<String> getUserAttributes() {
        this.owner.getTaskExecutor().stop();
        return this.userAttributes;
    }

    public final void setUserAttributes(List<String> list) {
        this.owner.getTaskExecutor().stop();
        int zero = BundleFetcher.ZERO;
        // Applies the same null-safe rule to lists. List.equals compares the elements in order, so
        // a new list instance with the same elements in the same order counts as unchanged.
        boolean bl = this.userAttributes == null && list == null || this.userAttributes != null && this.userAttributes.equals(list);
        // An equal list returns early, leaving both the stored list and dirty untouched.
        if (bl) {
            return;
        }
        this.dirty = true;
        // Copies the list so that later edits to the caller's list cannot change this record
        // without setting dirty.
        this.userAttributes = list != null ? new ArrayList<String>(list) : null;
    }

    public final void clearDirty() {
        this.owner.getTaskExecutor().stop();
        this.dirty = false;
    }

    public final String getPackageName() {
        this.owner.getTaskExecutor().stop();
        return this.packageName;
    }

    public final String getGmpAppId() {
        this.owner.getTaskExecutor().stop();
        return this.gmpAppId;
    }

    public final void setGmpAppId(String string) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= !BundleFetcher.stringsEqual(this.gmpAppId, string);
        this.gmpAppId = string;
    }

    public final String getFirebaseInstanceId() {
        this.owner.getTaskExecutor().stop();
        return this.firebaseInstanceId;
    }

    public final void setFirebaseInstanceId(String string) {
        this.owner.getTaskExecutor().stop();
        // TextUtils.isEmpty is true for null and for a zero-length string, so both are stored as
        // null. Replacing null with an empty string therefore does not set dirty.
        String object = true == TextUtils.isEmpty(string) ? null : string;
        this.dirty |= !BundleFetcher.stringsEqual(this.firebaseInstanceId, object);
        this.firebaseInstanceId = object;
    }

    public final String getAdwordsId() {
        this.owner.getTaskExecutor().stop();
        return this.adwordsId;
    }

    public final void setAdwordsId(String string) {
        this.owner.getTaskExecutor().stop();
        // The same rule applies: an empty id is normalized to null before the comparison.
        String object = true == TextUtils.isEmpty(string) ? null : string;
        this.dirty |= !BundleFetcher.stringsEqual(this.adwordsId, object);
        this.adwordsId = object;
    }

    public final String getOsVersion() {
        this.owner.getTaskExecutor().stop();
        return this.osVersion;
    }

    public final void setOsVersion(String string) {
        this.owner.getTaskExecutor().stop();
        // An empty version string is stored as null, the same as in the other normalizing setters.
        String object = true == TextUtils.isEmpty(string) ? null : string;
        this.dirty |= !BundleFetcher.stringsEqual(this.osVersion, object);
        this.osVersion = object;
    }

    public final String getGoogleAppId() {
        this.owner.getTaskExecutor().stop();
        return this.googleAppId;
    }

    public final void setGoogleAppId(String string) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= !BundleFetcher.stringsEqual(this.googleAppId, string);
        this.googleAppId = string;
    }

    public final String getAppStore() {
        this.owner.getTaskExecutor().stop();
        return this.appStore;
    }

    public final void setAppStore(String string) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= !BundleFetcher.stringsEqual(this.appStore, string);
        this.appStore = string;
    }

    public final void setInstallTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.installTime != l;
        this.installTime = l;
    }

    public final long getLastEventTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastEventTime;
    }

    public final long getLastDeepLinkTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastDeepLinkTime;
    }

    public final void setLastEventTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastEventTime != l;
        this.lastEventTime = l;
    }

    public final void setLastDeepLinkTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastDeepLinkTime != l;
        this.lastDeepLinkTime = l;
    }

    public final long getEventCount() {
        this.owner.getTaskExecutor().stop();
        return this.eventCount;
    }

    public final long getTimeZoneOffset() {
        this.owner.getTaskExecutor().stop();
        return this.timeZoneOffset;
    }

    public final void setEventCount(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.eventCount != l;
        this.eventCount = l;
    }

    public final void setTimeZoneOffset(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.timeZoneOffset != l;
        this.timeZoneOffset = l;
    }

    public final String getInstallReferrer() {
        this.owner.getTaskExecutor().stop();
        return this.installReferrer;
    }

    public final boolean isAppUpdated() {
        this.owner.getTaskExecutor().stop();
        return this.appUpdated;
    }

    public final void setInstallReferrer(String string) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= !BundleFetcher.stringsEqual(this.installReferrer, string);
        this.installReferrer = string;
    }

    public final void setAppUpdated(boolean bl) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.appUpdated != bl;
        this.appUpdated = bl;
    }

    public final long getLastExperimentTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastExperimentTime;
    }

    public final void setSessionCount(long l) {
        // Negative counts are rejected before any state changes; incrementSessionCount bypasses
        // this check and applies its own bound.
        Preconditions.checkArgument(l >= 0);
        this.owner.getTaskExecutor().stop();
        boolean bl = this.dirty;
        boolean bl2 = this.sessionCount != l;
        this.dirty = bl | bl2;
        this.sessionCount = l;
    }

    public final void setLastExperimentTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastExperimentTime != l;
        this.lastExperimentTime = l;
    }

    public final long getSessionCount() {
        this.owner.getTaskExecutor().stop();
        return this.sessionCount;
    }

    public final String getExperimentId() {
        this.owner.getTaskExecutor().stop();
        return this.experimentId;
    }

    public final long getFirstOpenTime() {
        this.owner.getTaskExecutor().stop();
        return this.firstOpenTime;
    }

    public final void setExperimentId(String string) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= !BundleFetcher.stringsEqual(this.experimentId, string);
        this.experimentId = string;
    }

    public final void setFirstOpenTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.firstOpenTime != l;
        this.firstOpenTime = l;
    }

    public final long getInstallTime() {
        this.owner.getTaskExecutor().stop();
        return this.installTime;
    }

    public final long getLastBundleTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastBundleTime;
    }

    public final void setLastBundleTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastBundleTime != l;
        this.lastBundleTime = l;
    }

    /**
     * Adds one to the session counter and keeps it within int range.
     */
    public final void incrementSessionCount() {
        this.owner.getTaskExecutor().stop();
        long l = this.sessionCount + 1;
        // Example: a sessionCount of 2147483647 gives l = 2147483648, which is above
        // Integer.MAX_VALUE, so the warning is logged with the package name and the counter
        // restarts at 0.
        if (l > Integer.MAX_VALUE) {
            this.owner.getLogger().getWarnLogger().logWithArg(Array.get(keys, 0).toString(), Logger2.wrapString(this.packageName));
            l = 0;
        }
        // Set without a comparison, because both outcomes, the old value plus one or the wrap to
        // 0, differ from the old value.
        this.dirty = true;
        this.sessionCount = l;
    }

    public final long getLastPauseTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastPauseTime;
    }

    public final void setLastPauseTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastPauseTime != l;
        this.lastPauseTime = l;
    }

    public final long getLastResumeTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastResumeTime;
    }

    public final void setLastResumeTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastResumeTime != l;
        this.lastResumeTime = l;
    }

    public final long getLastActivityTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastActivityTime;
    }

    public final void setLastActivityTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastActivityTime != l;
        this.lastActivityTime = l;
    }

    public final long getLastScreenTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastScreenTime;
    }

    public final void setLastScreenTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastScreenTime != l;
        this.lastScreenTime = l;
    }

    public final long getFirstSeenTime() {
        this.owner.getTaskExecutor().stop();
        return this.firstSeenTime;
    }

    public final void setFirstSeenTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.firstSeenTime != l;
        this.firstSeenTime = l;
    }

    public final long getLastLogTime() {
        this.owner.getTaskExecutor().stop();
        return this.lastLogTime;
    }

    public final void setLastLogTime(long l) {
        this.owner.getTaskExecutor().stop();
        this.dirty |= this.lastLogTime != l;
        this.lastLogTime = l;
    }

    // The names the engine's other parts read these fields by, paired with the fields that the
    // app-metadata update writes from the same request fields.
    public final String getAppVersion() {
        return getExperimentId();
    }

    /**
     * Returns the same field as getAppVersion, so the two can never differ.
     */
    public final String getVersionLabel() {
        return getExperimentId();
    }

    public final long getAppVersionCode() {
        return getLastExperimentTime();
    }

    public final long getSdkVersion() {
        return getInstallTime();
    }

    /**
     * Reads lastDeepLinkTime, so setLastDeepLinkTime is what changes this value.
     */
    public final long getCertificateHash() {
        return getLastDeepLinkTime();
    }

    public final boolean isMeasurementEnabled() {
        return isAppUpdated();
    }

    public final String getInstanceId() {
        return getAppStore();
    }

    public final long getAttributionTime() {
        return getLastMeasurementTime();
    }

    /**
     * isAdPersonalizationEnabled and isSharingEnabled both read enabled, so setEnabled changes
     * both at once.
     */
    public final boolean isAdPersonalizationEnabled() {
        return isEnabled();
    }

    public final boolean isSharingEnabled() {
        return isEnabled();
    }

    public final Boolean getAnalyticsCollectionFlag() {
        return getConsent();
    }

    public final long getConfigRevision() {
        return getTimeZoneOffset();
    }

    public final List<String> getAllowedEvents() {
        return getUserAttributes();
    }

    /**
     * Goes through setFirebaseInstanceId, so an empty token is stored as null.
     */
    public final void setToken(String string) {
        setFirebaseInstanceId(string);
    }

    /**
     * Writes lastBundleTime, the same field that getLastBundleTime returns.
     */
    public final void setConfigFetchFailedTime(long l) {
        setLastBundleTime(l);
    }
}
