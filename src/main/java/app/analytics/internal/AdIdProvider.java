/*
 * Fetches an advertising id and its tracking flag from ServiceClient and keeps the pair in fields
 * until a flag-controlled interval runs out. getAdIdIfAllowed checks consent before calling
 * fetchAdIdInfo. hashAdId reads the id through fetchAdIdInfo, so both methods share one cache and
 * one expiry time.
 */
package app.analytics.internal;

import android.util.Pair;

import ads.internal.FeatureFlags5;
import app.net.probe.ServiceClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import app.strings.StringDecoder;

@SuppressWarnings("ALL")
public final class AdIdProvider extends OneShotTask {

    /**
     * Clock time in milliseconds up to which cachedId and limitTracking are returned without a new
     * lookup.
     */
    public long expiresAt;
    public String cachedId;
    public boolean limitTracking;

    public AdIdProvider(ServiceRunner eventManager) {
        super(eventManager);
    }

    @Override
    public final boolean performInitialize() {
        return false;
    }

    public final Pair<String, Boolean> getAdIdIfAllowed(String appInstanceID, ConsentSettings consent) {
        FeatureFlags5.initialize();

        // When the toggleII flag is on and primary consent is denied, no lookup is made and an
        // empty id with false is returned.
        if (this.appComponent.getFlags().getBoolean(null, FlagRegistry.toggleII) && !consent.isPrimaryAllowed()) {
            return new Pair("", Boolean.FALSE);
        } else {
            return this.fetchAdIdInfo(appInstanceID);
        }
    }

    @Deprecated
    public final Pair<String, Boolean> fetchAdIdInfo(String str) {
        this.stop();

        long now = this.appComponent.getClock().currentTimeMillis();

        if ((this.cachedId != null) && (now < this.expiresAt)) {
            return new Pair(this.cachedId, this.limitTracking);
        } else {
            // Expiry is set before the lookup, so an empty id from a failed lookup is also reused
            // until then; with an interval of 60000 and now at 1000, expiresAt becomes 61000.
            this.expiresAt = now + appComponent.getFlags().getLong(str, FlagRegistry.pollIntervalMs);

            ServiceClient.setDebugMode(true);

            try {
                ServiceClient.ClientInfo info = ServiceClient.getInfo(appComponent.getContext());

                // A null info keeps any earlier id and flag, and the new expiry then applies to
                // them.
                if (info != null) {
                    cachedId = info.getToken();
                    limitTracking = info.isValid();
                }

                if (cachedId == null) {
                    cachedId = "";
                }
            } catch (Exception e) {
                // On failure the id becomes empty, but limitTracking keeps its earlier value.
                appComponent.getLogger().getDebugLogger().logWithArg(adIdKeys[0], e);
                cachedId = "";
            }

            ServiceClient.setDebugMode(false);
            return new Pair(cachedId, limitTracking);
        }
    }

    @Deprecated
    public final String hashAdId(String str) {
        this.stop();

        String adCode = fetchAdIdInfo(str).first;
        MessageDigest digest = BundleFetcher.getMessageDigest();
        // A null digest gives null; otherwise the digest bytes, read as a non-negative BigInteger,
        // are formatted with the decoded pattern under Locale.US.
        return digest == null ? null : String.format(Locale.US, adIdKeys[1], new Object[]{new BigInteger(1, digest.digest(adCode.getBytes()))});
    }

    private static String[] adIdKeys;

    static {
        // Decoded once at class load: index 0 is the lookup-failure log message and index 1 is the
        // digest format pattern.
        String[] encoded = {"ScKit-8c778765acbe909c5bbf33b21ca4500c0f81a5861c6fb82d2e4cf318d64b6c60",
                "ScKit-218a831e389a7d2da87edc32298cdc57"};
        String[] decoded = new String[2];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        adIdKeys = decoded;
    }
}
