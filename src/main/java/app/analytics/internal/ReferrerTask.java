/*
 * Fetches a referrer record from a bound remote service, turns its deep link into event
 * parameters, and logs one event per new referrer timestamp. The remote call gets a Bundle keyed
 * by the owner's service name; the reply must carry a nonzero timestamp and a non-empty deep link.
 * That link is parsed through the fetcher, may gain a click timestamp, and is logged only if its
 * timestamp differs from the one stored in prefs and the measurement gate passes. All Bundle keys
 * and log messages come from a static table filled once at class load, and both the early return
 * and the normal end unbind the connection.
 */
package app.analytics.internal;

import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;

import ads.internal.FlagLoader;
import ads.internal.RemoteService;

import com.google.android.gms.common.stats.ConnectionTracker;

import java.lang.reflect.Array;

import app.strings.StringDecoder;

public final class ReferrerTask implements Runnable {
    /**
     * Holds the 22 entries decoded in the static initializer; run() reads them by fixed index, so
     * each index must keep its position in the encoded array.
     */
    private static String[] decodedStrings;
    /**
     * The binder whose own owner supplies the app component that run() uses for logging, prefs,
     * config and the event logger.
     */
    public final ServiceBinder owner;
    public final RemoteService client;
    public final ServiceConnection connection;

    public ReferrerTask(ServiceBinder owner, RemoteService client, ServiceConnection connection) {
        this.owner = owner;
        this.client = client;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Every collaborator below (executor, logger, fetcher, prefs, config, event logger) is
        // reached through this connector's appComponent.
        ServiceConnector context = owner.owner;
        String pkg = ServiceBinder.getServiceName(owner);
        RemoteService client = this.client;
        ServiceConnection connection = this.connection;
        context.appComponent.getTaskExecutor().stop();
        Bundle params = new Bundle();
        // The request Bundle holds only this one entry: the service name under the key at table
        // index 0.
        params.putString(Array.get(decodedStrings, 0).toString(), pkg);
        Bundle result = null;
        try {
            // A thrown exception and a null reply both end in result being null, which skips
            // straight to the unbind at the end.
            result = client.fetchReferrer(params);
            if (result == null) {
                context.appComponent.getLogger().getWarnLogger()
                    .logMessage(Array.get(decodedStrings, 1).toString());
            }
        } catch (Exception e) {
            context.appComponent.getLogger().getWarnLogger()
                    .logWithArg(Array.get(decodedStrings, 2).toString(), e.getMessage());
            result = null;
        }
        context.appComponent.getTaskExecutor().stop();
        if(result != null) {
            // The stored value is scaled by 1000, so a reply of 1700000000 becomes 1700000000000;
            // a missing key falls back to 0, which stays 0 and takes the info-log branch without
            // logging an event.
            long ts = result.getLong(Array.get(decodedStrings, 3).toString(), 0) * 1000;
            if(0 == ts) {
                context.appComponent.getLogger().getInfoLogger().logMessage(Array.get(decodedStrings, 4).toString());
            } else {
                String referrerDeepLink = result.getString(Array.get(decodedStrings, 5).toString());
                // Both a missing and an empty deep link are rejected here, so Uri.parse below
                // never sees an empty suffix.
                if(null == referrerDeepLink || referrerDeepLink.isEmpty()) {
                    context.appComponent.getLogger().getWarnLogger()
                            .logMessage(Array.get(decodedStrings, 21).toString());
                } else {
                    context.appComponent.getLogger().getVerboseLogger()
                            .logWithArg(Array.get(decodedStrings, 6).toString(), referrerDeepLink);
                    Bundle eventProps = context.appComponent.getFetcher()
                            .parseDeepLinkParams(Uri.parse(Array.get(decodedStrings, 7).toString() + referrerDeepLink));
                    if(eventProps == null) {
                        context.appComponent.getLogger().getWarnLogger()
                                .logMessage(Array.get(decodedStrings, 8).toString());
                    } else {
                        String source = eventProps.getString(Array.get(decodedStrings, 9).toString());
                        // A click timestamp is needed only when the source parameter is present
                        // and matches neither table entry 10 nor 11, ignoring case; a null source
                        // skips this block entirely.
                        if (null != source && !Array.get(decodedStrings, 10).toString().equalsIgnoreCase(source)
                                && !Array.get(decodedStrings, 11).toString().equalsIgnoreCase(source)) {
                            // Scaled by 1000 like the referrer timestamp; 0 means the key was
                            // absent or zero.
                            long clickTs = result.getLong(Array.get(decodedStrings, 12).toString(), 0) * 1000;
                            if (0 == clickTs) {
                                context.appComponent.getLogger().getWarnLogger()
                                        .logMessage(Array.get(decodedStrings, 13).toString());
                                // This path returns before the stored timestamp is updated, so a
                                // later run with the same reply is checked again.
                                ConnectionTracker.getInstance().unbindService(
                                        context.appComponent.getContext(), connection);
                                return;
                            }
                            eventProps.putLong(Array.get(decodedStrings, 14).toString(), clickTs);
                        }
                        // Comparing the scaled timestamp with the one last stored stops the same
                        // referrer from being logged twice; the else branch only writes a verbose
                        // log.
                        if(ts != context.appComponent.getPrefs().lastReferrerTime.get()) {
                            FlagLoader.load();
                            // The event goes ahead when the flag is off, or when it is on and
                            // measurement is enabled; otherwise the stored time is left unchanged,
                            // so a later run can still log this referrer.
                            if (!context.appComponent.getConfig().isEnabled(null, FlagRegistry.referrerNeedsMeasurement)
                                    || context.appComponent.isMeasurementEnabled()) {
                                // The timestamp is stored before the event is logged, so the next
                                // run with the same value takes the duplicate branch.
                                context.appComponent.getPrefs().lastReferrerTime.set(ts);
                                String referrerSource = Array.get(decodedStrings, 17).toString();
                                context.appComponent.getLogger().getVerboseLogger()
                                        .logWithArg(Array.get(decodedStrings, 16).toString(), referrerSource);
                                // The constant from index 17 is both logged and added to the
                                // parameters under the key at index 18.
                                eventProps.putString(Array.get(decodedStrings, 18).toString(), referrerSource);
                                // The event is logged with table entries 19 and 20 as its first
                                // two arguments and the parsed deep-link parameters as its
                                // payload.
                                context.appComponent.getEventLogger().logEvent(Array.get(decodedStrings, 19).toString(),
                                        Array.get(decodedStrings, 20).toString(), eventProps);
                            }
                        } else {
                            context.appComponent.getLogger().getVerboseLogger()
                                    .logMessage(Array.get(decodedStrings, 15).toString());
                        }
                    }
                }
            }
        }
        // Reached after every branch that does not return early, including a failed or null reply,
        // so the connection is released once per run.
        ConnectionTracker.getInstance().unbindService(context.appComponent.getContext(), connection);
    }

    // Decodes the encoded string table once when the class is loaded
    static {
        String[] encoded = {
                "ScKit-8fc9ff16b0cb257114b55169bc2e214b",
                "ScKit-1a61b744f28eef8ad1dd260465ef618878ecfe9b920dd2ae27dad4b38e51380e41a2eb1aecbf1f048d7facb427f7274ed5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-dfe4ae061a45cf9f88a82b4a9307720d8c4d9c132b2275e51cbd26a616a826f8f80ca22df22a34104227f86950e548292cd5a21dca11e426d90ae3b11d986afb",
                "ScKit-41c6a80c112ab777c4fd2f735be507e975071fcec08d4a97a5e6767c40efb3f1",
                "ScKit-9871d137f3fb7606e963667eeaf8725fbb0789ab5eda41de215d9b087f22ea0fc233a407ccad2304d6a872bc7a5f61d3d6ddd16859dbc9965623133740e98628",
                "ScKit-09a7fb01b92570ac6d95e50bf62538267cf41b734b71cc317c3a369c286f74df",
                "ScKit-9227d8a6ef066ccfb8e83193cea17b69981e30b12c645dd9e56d508398027dbc",
                "ScKit-2e9bf98f93d280aa471ce0ace299907d",
                "ScKit-373aa798cbebf2082c24ae318e5138c6ca1fbe480472716ee9e19b849c832cfc321e14ae8fe27c2e3942914faa9634e48246b5457128c7aedc7ca460c83b8cd2",
                "ScKit-a74fd9e9c99c02362ac1e6c56680dd66",
                "ScKit-d7d9f7e979e66bada5e932caa8b476c1",
                "ScKit-dd34e98d5cf2365ead238ee65f493063",
                "ScKit-bd15a20afe9d9b39ad2bdc2bfb44e5143435dbe158142a32bdfbd1b96265db577cf41b734b71cc317c3a369c286f74df",
                "ScKit-1a61b744f28eef8ad1dd260465ef61885b3761242652ce6e627c384aed4ffddd3efe1df4d84eabb367c072df0627c83e38be177a66f75eedbf9ab65151b5c614",
                "ScKit-85aa10eff208c595566436b33aa88654",
                "ScKit-1a61b744f28eef8ad1dd260465ef61883ff46bb74ce0bce30098f615192230d252df63c244808843d96183eaf16e35a4eb23857af36a30c842cc3f8574b4044d",
                "ScKit-c26241899051fee1787ef0f08acc05690c8a39db7b4e80a276a19577850ee545b3e1a08180474dcb1d196886a06cb03b7cf41b734b71cc317c3a369c286f74df",
                "ScKit-894cac7d765a1c4387c8dd6a849bd6c5",
                "ScKit-4e0c725072d4aec6a7544218541d739e",
                "ScKit-cff46eea224d1710596c587fb13864bc",
                "ScKit-1cac518858aa83a27bbd7306e957accc",
                "ScKit-2330cf9e1bd985d8a571cad06cc48090e2660f9aae929ec3767cec152ce6add6a00e54ceac93287370f4e0954446180e7cf41b734b71cc317c3a369c286f74df"
        };
        // Sized to match the 22 encoded entries; each index is filled exactly once, and the order
        // of the calls below does not matter because every entry is decoded on its own.
        String[] decoded = new String[22];
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        // The static field is set only after every slot is filled, so run() never sees a partly
        // built table.
        decodedStrings = decoded;
    }
}
