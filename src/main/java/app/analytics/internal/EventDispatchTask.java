/*
 * Turns a referrer string and a host Uri into analytics output for the tracker's owner. When the
 * session string holds a marker substring, it is appended to a fixed prefix and parsed into
 * queryParams. When needEventSummary is set, host is parsed into params and logged as an event.
 * Configuration flags read through owner.owner.appComponent decide whether queryParams becomes a
 * user property, a separate event, or is skipped, and whether the listener is notified. Every
 * message, key and event name comes by index from the decodedStrings table filled once in the
 * static initializer.
 */
package app.analytics.internal;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.strings.StringDecoder;

public final class EventDispatchTask implements Runnable {

    /**
     * Indexes are fixed, so run reads each entry by position and reordering the encoded array
     * changes behavior.
     */
    private static String[] decodedStrings;

    public final Uri host;

    public final ActivityLifecycleTracker owner;

    public final boolean needEventSummary;

    public final String referrer;

    public final String session;

    static {
        String[] encoded = {"ScKit-0a6bb75c8817fb7873f22abcb530890ed3847e013597c92047eb9bd7cc92dbd774db14577d33fd7b3a0d5ca69fde2b0ece0c1a3ec60d43a9eb704abc68b6f44b",
                "ScKit-4e0c725072d4aec6a7544218541d739e", "ScKit-624cae5872bfb5872f2c36e0750f683d",
                "ScKit-1f7674aa1f27bedcef1087d66aa18452", "ScKit-59571ce268215b5c4de026000bdcf284",
                "ScKit-8db33286f80a99ffd89a65790d3dca8f",
                "ScKit-7e20d2dca1ac6058838a6440b579a491d539ccca2de7fcc700dc8379e7c39854",
                "ScKit-ed52d69c914472d03dc99b7a84cb8158", "ScKit-1cac518858aa83a27bbd7306e957accc",
                "ScKit-34c70a4d10f24a17ea1c4ce77349f5ce", "ScKit-9431c2d1a172f61bbd8b4e09b0c1c642",
                "ScKit-eead5ab328647173a06126458787ec14", "ScKit-cff46eea224d1710596c587fb13864bc",
                "ScKit-59120a6f7ed5ae1d61f00778ed02621e",
                "ScKit-0a6bb75c8817fb7873f22abcb530890e47f383cd6cdc792ae70e65cdeebb29f6",
                "ScKit-8a07fd230ce43e8cbb6d000dcd27a6f3",
                "ScKit-7a6800855629c749d359050fe2c0a2b834e9e79c248363180a982c4ba11871f0eb7960e4423b195a350c13f850fbf7b3",
                "ScKit-c657d6cd83796f7fe94ab23ceb168105", "ScKit-6cbfa8b222f33ca4d06d22be89731b7e",
                "ScKit-8a00ff8cb6792d2141319b720fbb9170a901ddf903a1d847d71a011e83c5b2a6d3ecd013290ae3ddd0480dbe8cdccb79782fe966aafe393a6d466dd679d95598"};
        // Every entry is decoded when the class loads, so a decode failure surfaces as a class
        // initialization error rather than inside run.
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = StringDecoder.decode(encoded[i]);
        }
        decodedStrings = decoded;
    }

    /**
     * Arguments are stored under differently named fields: uri goes to host, the host string to
     * referrer, and isColdLaunch to needEventSummary.
     */
    public EventDispatchTask(ActivityLifecycleTracker activityLifecycleTracker, boolean isColdLaunch, Uri uri, String host, String session) {
        this.owner = activityLifecycleTracker;
        this.needEventSummary = isColdLaunch;
        this.host = uri;
        this.referrer = host;
        this.session = session;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker owner = this.owner;
        boolean needEventSummary = this.needEventSummary;
        Uri host = this.host;
        String referrer = this.referrer;
        String session = this.session;
        owner.owner.stop();
        try {
            boolean parseReferrerEnabled = owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerParamsEnabled);
            String noMarkerMessage = decodedStrings[0];
            String sourceTypeKey = decodedStrings[1];
            String thirdAltParam = decodedStrings[2];
            String secondAltParam = decodedStrings[3];
            String firstAltParam = decodedStrings[4];
            String trackedParamKey = decodedStrings[5];
            Bundle queryParams = null;
            // queryParams is built only when at least one of the three referrer flags is on;
            // otherwise it stays null and each later branch that needs it is skipped.
            if (parseReferrerEnabled || owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerPropertyEnabled) || owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerEventEnabled)) {
                BundleFetcher measurementUtils = owner.owner.appComponent.getMeasurementUtils();
                if (!TextUtils.isEmpty(session)) {
                    // Parsing needs any one of four marker substrings; for example a session
                    // holding only the trackedParamKey text passes here even though the stricter
                    // check further down rejects it.
                    if (session.contains(trackedParamKey) || session.contains(firstAltParam) || session.contains(secondAltParam) || session.contains(thirdAltParam)) {
                        String referrerUriPrefix = decodedStrings[6];
                        // session is non-empty here, so the concat branch is taken and the
                        // prefixed text is parsed as a Uri; a null result from parseDeepLinkParams
                        // leaves queryParams null.
                        queryParams = measurementUtils.parseDeepLinkParams(Uri.parse(session.length() != 0 ? referrerUriPrefix.concat(session) : new String(referrerUriPrefix)));
                        if (queryParams != null) {
                            // Tags the referrer-derived bundle with its own source type so it can
                            // be told apart from the bundle built from host.
                            queryParams.putString(sourceTypeKey, decodedStrings[7]);
                        }
                    } else {
                        measurementUtils.appComponent.getLogger().getVerboseLogger().logMessage(noMarkerMessage);
                    }
                }
            }
            String eventName = decodedStrings[8];
            Bundle params = null;
            // params is parsed from host only when needEventSummary is set; otherwise it stays
            // null, which later counts as lacking the tracked key.
            if (needEventSummary) {
                params = owner.owner.appComponent.getMeasurementUtils().parseDeepLinkParams(host);
                if (params != null) {
                    params.putString(sourceTypeKey, decodedStrings[9]);
                    // Copies the referrer's tracked value into params through the format string at
                    // index 11 only when params has no value of its own, so the host value wins
                    // when both exist.
                    if (owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerParamsEnabled) && !params.containsKey(trackedParamKey) && queryParams != null && queryParams.containsKey(trackedParamKey)) {
                        Object[] args = {queryParams.getString(trackedParamKey)};
                        params.putString(decodedStrings[10], String.format(decodedStrings[11], args));
                    }
                    owner.owner.logEvent(referrer, eventName, params);
                    if (owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.deepLinkListenerEnabled)) {
                        owner.owner.callbackHandler.onEvent(referrer, params);
                    }
                }
            }
            boolean referrerPropertyEnabled = owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerPropertyEnabled);
            String propertyOrigin = decodedStrings[12];
            // The property is set from queryParams only in property mode with event mode off, and
            // only if params did not already report the tracked key.
            if (referrerPropertyEnabled && !owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerEventEnabled) && queryParams != null && queryParams.containsKey(trackedParamKey)
                    && (params == null || !params.containsKey(trackedParamKey))) {
                owner.owner.setUserProperty(propertyOrigin, decodedStrings[13], queryParams.getString(trackedParamKey), true);
            }
            // Everything below needs a referrer string, so an empty or null session ends the task
            // here.
            if (TextUtils.isEmpty(session)) {
                return;
            }
            owner.owner.appComponent.getLogger().getVerboseLogger().logWithArg(decodedStrings[14], session);
            boolean referrerEventEnabled = owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.referrerEventEnabled);
            String propertyName = decodedStrings[15];
            // In event mode the referrer bundle is logged as its own event under the same
            // eventName, or a message is logged when parsing gave nothing; either way the property
            // at index 15 is set to null and the task ends.
            if (referrerEventEnabled) {
                if (queryParams != null) {
                    owner.owner.logEvent(referrer, eventName, queryParams);
                    if (owner.owner.appComponent.getConfig().getBooleanFlag(null, FlagRegistry.deepLinkListenerEnabled)) {
                        owner.owner.callbackHandler.onEvent(referrer, queryParams);
                    }
                } else {
                    owner.owner.appComponent.getLogger().getVerboseLogger().logWithArg(decodedStrings[16], session);
                }
                owner.owner.setUserProperty(propertyOrigin, propertyName, null, true);
                return;
            }
            // Stricter than the parse check: the session must contain trackedParamKey and also one
            // of five other markers. Example: trackedParamKey plus firstAltParam passes;
            // thirdAltParam alone fails and is logged.
            if (!session.contains(trackedParamKey) || (!session.contains(firstAltParam) && !session.contains(secondAltParam) && !session.contains(thirdAltParam)
                    && !session.contains(decodedStrings[17]) && !session.contains(decodedStrings[18]))) {
                owner.owner.appComponent.getLogger().getVerboseLogger().logMessage(noMarkerMessage);
                return;
            }
            if (!TextUtils.isEmpty(session)) {
                // Stores the raw session text as the property value, not a parsed field.
                owner.owner.setUserProperty(propertyOrigin, propertyName, session, true);
            }
        } catch (Exception ex) {
            // Any Exception from parsing, configuration or logging is logged and swallowed; work
            // already done, such as an event logged earlier, is not undone.
            owner.owner.appComponent.getLogger().getErrorLogger().logWithArg(decodedStrings[19], ex);
        }
    }
}
